/*
 * Shows one service order, fetched by the `orderId` intent extra, and lets the doctor accept it,
 * reject it with a reason, mark it done, or hand it to the assign screen. `bindViews` wires the
 * views and listeners, then calls `getGraphicList`, whose success handler runs `setData`;
 * `setData` switches the visible sections on the server's status and, for status 1, calls
 * `isLeader`. `setData` also fills the fields `mState`, `servicePackId`, `systemId` and
 * `serviceSn`, which the later actions read, so a button pressed before the detail arrives works
 * with null or intent values. Every successful action posts `DoctorDoorListRefreshEvent` and
 * closes the screen, except the verification-screen branch of `submitDone`, which closes without
 * posting.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.UserManager;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.DoctorServiceOrderInfo;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ServiceRecordDetailActivity extends XCompatActivity {

    private LinearLayout waiting_accept_ll;
    private TextView done_tv, confirm_tv, cancel_tv, service_order_no_tv, service_userinfo_tv, service_packet_tv, service_product_tv,
            service_time_tv, service_note_tv, service_status_tv, service_cancel_tv;
    private CardView replayed_cv;
    private LayoutTitle mLayoutTitle;
    private LinearLayout cancel_ll;
    private InputDialog inputDialog;
    private String orderId;
    /**
     * Starts from the intent's "state" extra, but `setData` replaces it with the server's query
     * status; `isLeader` reads it when its response arrives.
     */
    private int mState;
    private TextView rightTv;
    private TextView tv_name,tv_zhicheng,tv_dept,tv_ept,tv_dpt;
    private ShapeImageView iv_avatar;
    /**
     * Filled by `setData` and sent as the "orderId" extra of the assign screen, so it differs from
     * the `orderId` field used for detail and review calls.
     */
    private String servicePackId;
    /**
     * Chooses the branch in `submitDone`; it stays null until the detail has loaded.
     */
    private String systemId;
      /**
       * Order number kept from `setData` for `submitDone`, either as the submit argument or as the
       * bundle extra.
       */
      private String serviceSn;
    @Override
    public Object getContentView() {
        return R.layout.activity_waiting_accept_detail;
    }

    @Override
    public void bindViews() {
        replayed_cv = findViewById(R.id.replayed_cv);
        waiting_accept_ll = findViewById(R.id.waiting_accept_ll);
        done_tv = findViewById(R.id.done_tv);
        // Defaults to 1 when the extra is absent; only the title setup before loading relies on
        // it, since `setData` overwrites it.
        mState = getIntent().getIntExtra("state", 1);//传递过来的审核状态
        orderId = getIntent().getStringExtra("orderId");
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务详情");
        cancel_tv=findViewById(R.id.cancel_tv);
        confirm_tv=findViewById(R.id.confirm_tv);
        done_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDone();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing uses an empty remark, so the request body still carries a "reason" key
                // with an empty string.
                cancelOrPass("pass","");
            }
        });
        service_order_no_tv = findViewById(R.id.service_order_no_tv);
        service_userinfo_tv = findViewById(R.id.service_userinfo_tv);
        service_packet_tv = findViewById(R.id.service_packet_tv);
        service_product_tv = findViewById(R.id.service_product_tv);
        service_time_tv = findViewById(R.id.service_time_tv);
        cancel_ll = findViewById(R.id.cancel_ll);
        service_note_tv = findViewById(R.id.service_note_tv);
        service_status_tv = findViewById(R.id.service_status_tv);
        service_cancel_tv = findViewById(R.id.service_cancel_tv);

        //医生信息
        tv_name=findViewById(R.id.tv_name);
        tv_zhicheng=findViewById(R.id.tv_zhicheng);
        tv_dept=findViewById(R.id.tv_dept);
        tv_ept=findViewById(R.id.tv_ept);
        tv_dpt=findViewById(R.id.tv_dpt);
        iv_avatar=findViewById(R.id.iv_avatar);

         //驳回
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click and stored in the field, so the callbacks
                // below read the input of the dialog currently shown.
                inputDialog = new InputDialog(ServiceRecordDetailActivity.this);
                inputDialog.setOnClickBottomListener(new InputDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        inputDialog.dismiss();
                        // The typed text is read from the same dialog instance after dismissing it
                        // and sent as the rejection reason.
                        cancelOrPass("cancel",inputDialog.getInputContent());//取消服务订单
                    }
                    @Override
                    public void onNegtiveClick() {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.show();

            }
        });
        // Both the back icon and the left text close the screen.
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setLeft_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The detail request is started only after every view has been bound, because `setData`
        // writes into all of them.
        getGraphicList();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Asks the server whether the current doctor leads `UserManager.getDoctor().teamId`. The
     * assign button is added only when `mState` is still 1 and the data is exactly `Boolean.TRUE`;
     * false or null leaves the title bar unchanged.
     */
    private void isLeader(){
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class).isLeader(UserManager.getDoctor().teamId).enqueue(new XCallback<XResponse<Boolean>>() {
            @Override
            public void onSuccess(XResponse<Boolean> response) {
                ProgressDialogUtils.closeHUD();
                if(mState==1&&Boolean.TRUE.equals(response.getDatas())){
                    mLayoutTitle.setRight_txt("指派");
                    mLayoutTitle.setRight_txt_color(Color.parseColor("#ffffff"));
                    mLayoutTitle.getRight_txt().setBackground(getResources().getDrawable(R.drawable.shape_blue_radius5));
                    mLayoutTitle.getRight_txt().setPadding(DisplayUtils.dp2px(15),DisplayUtils.dp2px(3),DisplayUtils.dp2px(15),DisplayUtils.dp2px(3));
                    View right_txt = mLayoutTitle.getRight_txt();
                    // The right margin is set through `LinearLayout.LayoutParams`; the cast throws
                    // `ClassCastException` if the title text's parent uses another params type.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) right_txt.getLayoutParams();
                    layoutParams.rightMargin=DisplayUtils.dp2px(20);
                    right_txt.setLayoutParams(layoutParams);
                    mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Request code 110 is the value `onActivityResult` checks before
                            // refreshing the list and closing.
                            ARouter.getInstance().build("/assign/AssignServiceActivity").withString("orderId",servicePackId).navigation(ServiceRecordDetailActivity.this,110);
                        }
                    });
                }
            }

            @Override
            public void onErrCode(String s, String s1, XResponse<Boolean> response) {
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String s) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(s);
            }
        });
    }

    private void getGraphicList() {
        List<Object> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).serviceRecordDetail(orderId).enqueue(
                new XCallback<DoctorServiceOrderInfo>() {
                    @Override
                    public void onSuccess(DoctorServiceOrderInfo serviceRecordBean) {
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves every field at its layout default and no buttons are
                        // switched.
                        if (serviceRecordBean!=null){
                            setData(serviceRecordBean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, DoctorServiceOrderInfo xResponse) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);

                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a `RESULT_OK` return from the assign screen posts the refresh event and closes this
        // one; a cancelled assign leaves the screen open.
        if(requestCode==110&&resultCode==RESULT_OK){
            EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
            finish();
        }
    }

    private void setData(DoctorServiceOrderInfo serviceRecordBean) {
        // From here on, the server status, not the intent extra, decides the layout and the leader
        // check.
        mState=serviceRecordBean.getQueryStatus();
        systemId=serviceRecordBean.getSystemId();
        service_status_tv.setText(serviceRecordBean.getStatusDesc());

        // Status 1 shows the accept/reject bar; 2 adds the done button; 4 adds the
        // rejection-reason row. Any other value, for example 5, gets the same layout as 3, showing
        // only the doctor card.
        if (mState == 1) {//待受理
            done_tv.setVisibility(View.GONE);
            waiting_accept_ll.setVisibility(View.VISIBLE);
            replayed_cv.setVisibility(View.GONE);
            cancel_ll.setVisibility(View.GONE);
            isLeader();
        } else if (mState == 2) {//待服务完成
            done_tv.setVisibility(View.VISIBLE);
            waiting_accept_ll.setVisibility(View.GONE);
            replayed_cv.setVisibility(View.VISIBLE);
            cancel_ll.setVisibility(View.GONE);
        } else if (mState == 3) {//待审核
            done_tv.setVisibility(View.GONE);
            waiting_accept_ll.setVisibility(View.GONE);
            replayed_cv.setVisibility(View.VISIBLE);
            cancel_ll.setVisibility(View.GONE);
        } else if (mState == 4) {//已驳回
            done_tv.setVisibility(View.GONE);
            waiting_accept_ll.setVisibility(View.GONE);
            replayed_cv.setVisibility(View.VISIBLE);
            cancel_ll.setVisibility(View.VISIBLE);
        } else {
            done_tv.setVisibility(View.GONE);
            waiting_accept_ll.setVisibility(View.GONE);
            replayed_cv.setVisibility(View.VISIBLE);
            cancel_ll.setVisibility(View.GONE);
        }
            servicePackId = serviceRecordBean.getServicePackOrderId();
           //医生信息
            if(!TextUtils.isEmpty(serviceRecordBean.getDoctorHeadImgUrl())){
                ImageCache.display(serviceRecordBean.getDoctorHeadImgUrl(),iv_avatar,R.drawable.default_avatar);
            }
            tv_name.setText(serviceRecordBean.getDoctorName());
            tv_zhicheng.setText(serviceRecordBean.getDoctorTitle());
            tv_dept.setText(serviceRecordBean.getOrganizationName());
            tv_ept.setText(serviceRecordBean.getTeamName());
            tv_dpt.setText(serviceRecordBean.getSignNum());





            service_note_tv.setText(serviceRecordBean.getMemo());
            service_order_no_tv.setText(serviceRecordBean.getServiceSn());//订单编号
            service_product_tv.setText(serviceRecordBean.getServiceName());//服务项目
            service_packet_tv.setText(serviceRecordBean.getServicePackName());//服务包名称
            service_time_tv.setText(serviceRecordBean.getServiceDate());//服务时间
            service_userinfo_tv.setText(serviceRecordBean.getUserName());//服务用户
            service_cancel_tv.setText(serviceRecordBean.getReason());//服务驳回原因
            // Kept for `submitDone`, which runs later from the done button.
            serviceSn=serviceRecordBean.getServiceSn();//订单编号
    }

    //提交服务完成
    private void submitDone() {
        // A null or empty `systemId`, or any value other than "24" such as "12", submits the
        // verification directly with an empty first argument and `serviceSn`. Exactly "24" opens
        // `VerificationActivity` with `serviceSn` and closes this screen without posting the
        // refresh event.
        if(TextUtils.isEmpty(systemId)||!systemId.equals("24")){
            XHttp.postNormal(ServiceAPI.class).getVerificationSubmit("",serviceSn).enqueue(new XCallback<XResponse>() {
                @Override
                public void onSuccess(XResponse xResponse) {
                    // The refresh event lets list screens reload before this screen closes.
                    EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
                    finish();
                }
                @Override
                public void onErrCode(String code, String msg, XResponse xListResponse) {
                    ProgressDialogUtils.closeHUD();
                    ToastUtils.show(msg);

                }

                @Override
                public void onFailure(String msg) {
                    ProgressDialogUtils.closeHUD();
                    ToastUtils.show(msg);
                }
            });
        }else{
            Bundle bundle=new Bundle();
            bundle.putString("serviceSn",serviceSn);
            IntentUtil.intent(this,VerificationActivity.class,bundle);
            finish();
        }

    }

    //取消订单或确认订单审核
    private void cancelOrPass(String status,String remark) {
        // The JSON body holds only the reason, for example {"reason":"wrong time"}, or
        // {"reason":""} for a pass.
        Map<String, String> map = new HashMap<>();
        map.put("reason", remark);
        ProgressDialogUtils.showHUD(mContext,"提交中");
        // `orderId` and the status word ("pass" or "cancel") go as call arguments, while the
        // reason travels in the JSON request body.
        XHttp.postJson(ServiceAPI.class).serviceRecordCancelOrPass(orderId,status,RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(
                new XCallback<DoctorServiceResponseBean>() {
                    @Override
                    public void onSuccess(DoctorServiceResponseBean doctorServiceResponseBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("已完成");
                        // Accept and reject both post the same refresh event, then close the
                        // screen.
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String msg, DoctorServiceResponseBean xResponse) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                }
        );
    }
}
