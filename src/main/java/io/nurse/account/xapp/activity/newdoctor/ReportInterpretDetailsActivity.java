/*
 * Shows one report-interpretation order to the doctor and lets them accept it, refuse it, start
 * interpreting by calling the user, or end the service. The order id comes from the launching
 * intent's extras. getClientDetail posts that id with query type 3, and getDetailsData fills the
 * views, keeps the user phone, order status and type, and decides which buttons show. Accept and
 * refuse both store a status code and open the shared DoctorTipDialog; on confirm, getStatusAction
 * posts that code and reloads the detail. A new call popup is built after every successful load so
 * it carries the current phone, and the detail request also runs on every resume.
 */
package io.nurse.account.xapp.activity.newdoctor;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.adapter.ReportAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;
import io.nurse.account.xapp.util.DoctorTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 文件描述：报告解读详情
 */
@Route(path = "/reportInterpretDetails/ReportInterpretDetailsActivity")
public class ReportInterpretDetailsActivity extends XCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by the success logs of both network calls.
     */
    private static final String TAG = "ReportInterpretDetailsActivity";
    private LayoutTitle mLayoutTitle;
    private TextView orderNumber, interpreted;
    private RoundImageView picture;
    private TextView detailsPhone, orderAmount, amount;
    private TextView nameAge, dial, number, time;
    private ImageView voice;
    private TextView illnessExplain;
    private RecyclerView rvIllnessPic, rvElectronicReport;
    /**
     * Adapter for the horizontal symptom-photo list; its items mirror mImage, so a clicked
     * position indexes the same URL.
     */
    private WrapperRcAdapter mAdapter;
    private LinearLayout llElectronicReport;
    private TextView endServiceAgain, chargeBack, unscramble, tvRefuse;
    /**
     * Photo URLs split from the comma-separated physical photos field; the photo click listener
     * reads it to pick the image to enlarge.
     */
    private List<String> mImage;
    private DoctorTipDialog doctorTipDialog;
    private ShowPhotoDialog mShowPhotoDialog;
    /**
     * Order id from the launching intent, sent with every detail and status request and passed on
     * to the end-service and completion-record screens.
     */
    private String orderId;
    /**
     * Masked display phone from the last loaded detail; the call popup shows it and dials it.
     */
    private String userPhone;
    /**
     * Order status from the last load; the values 2 and 8 decide what the main action button does,
     * and it stays null until the first load succeeds.
     */
    private Integer orderStatus;
    /**
     * Status code for the pending action, 1 for accept and 2 for refuse; it is set just before the
     * confirm dialog opens and read when the user confirms.
     */
    private int status;
    /**
     * Order type from the detail; it is sent as the query type of status actions and passed to the
     * end-service and completion-record screens.
     */
    private String orderType;
    private Integer consultType;
    //报告解读
    private TextView tvDocumentReport;
    private NestedScrollView nestedScrollView;
    private RelativeLayout rl_btn_bottom;
    /**
     * Holds the finish time from the last detail response.
     */
    private String startServiceTime;
    private SimpleRcAdapter mReportAdapter;
    private TextView serviceCompletionRecord;


    @Override
    public Object getContentView() {
        return R.layout.activity_report_interpret_details;
    }

    @Override
    public void bindViews() {
        // The title bar's back icon just finishes the activity.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("报告解读");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollView);
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        orderNumber.setOnClickListener(this);
        interpreted = (TextView) findViewById(R.id.tv_interpreted);
        picture = (RoundImageView) findViewById(R.id.riv_picture);
        detailsPhone = (TextView) findViewById(R.id.tv_details_phone);
        orderAmount = (TextView) findViewById(R.id.tv_order_amount);
        amount = (TextView) findViewById(R.id.tv_amount);
        nameAge = (TextView) findViewById(R.id.tv_name_age);
        dial = (TextView) findViewById(R.id.tv_dial);
        // The dial button starts hidden; only the in-service state shows it.
        dial.setVisibility(View.GONE);
        number = (TextView) findViewById(R.id.tv_number);
        time = (TextView) findViewById(R.id.tv_time);
        illnessExplain = (TextView) findViewById(R.id.tv_illness_explain);
        rvIllnessPic = (RecyclerView) findViewById(R.id.rv_illness_pic);
        rvElectronicReport = (RecyclerView) findViewById(R.id.rv_electronic_report);
        voice = (ImageView) findViewById(R.id.iv_voice);
        serviceCompletionRecord = (TextView) findViewById(R.id.tv_service_completion_record);
        serviceCompletionRecord.setOnClickListener(this);
        llElectronicReport = (LinearLayout) findViewById(R.id.ll_electronic_report);
        endServiceAgain = (TextView) findViewById(R.id.tv_end_service_again);
        endServiceAgain.setOnClickListener(this);
        chargeBack = (TextView) findViewById(R.id.tv_charge_back);
        chargeBack.setOnClickListener(this);
        // Hidden from the start; getDetailsData does not change its visibility in any status
        // branch.
        chargeBack.setVisibility(View.GONE);
        unscramble = (TextView) findViewById(R.id.tv_unscramble);
        unscramble.setOnClickListener(this);
        tvRefuse = (TextView) findViewById(R.id.tv_refuse);
        tvRefuse.setOnClickListener(this);
        tvDocumentReport = (TextView) findViewById(R.id.tv_document_report);
        rl_btn_bottom = (RelativeLayout) findViewById(R.id.rl_btn_bottom);
        rl_btn_bottom.setOnClickListener(this);
        // Each list scrolls horizontally and gets its own layout manager, because one
        // LayoutManager cannot be attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIllnessPic.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvElectronicReport.setLayoutManager(layoutManager2);
        mImage = new ArrayList<>();
        PicAdapter picAdapter = new PicAdapter();
        // SimpleRcAdapter asks for a view holder per view type; returning the same PicAdapter
        // every time makes it the single binder for all photo items.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        rvIllnessPic.setAdapter(mAdapter);
        // One photo dialog instance is reused for every tap.
        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (mImage == null && mImage.size() == 0) {
                    return;
                }
                // The isAdded check stops the same fragment being shown twice on quick taps, since
                // showing a DialogFragment that is already added throws.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    // The tapped position indexes mImage, which holds the same URLs in the same
                    // order as the adapter.
                    bundle.putString("pic", mImage.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });
        // The electronic report list uses ReportAdapter as its single binder in the same way.
        ReportAdapter reportAdapter = new ReportAdapter();
        mReportAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return reportAdapter;
            }
        };
        rvElectronicReport.setAdapter(mReportAdapter);
        // A single tip dialog serves both accept and refuse; the status field and the listener set
        // in getTipDialog tell the two apart.
        doctorTipDialog = new DoctorTipDialog();
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the in-service branch of the main button: shows the call popup
                // at the bottom, anchored to the action button, and dims the page.
                window.showAtLocation(unscramble, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgroundAlpha(0.4f);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is requested again on each resume, so returning from screens this one opens,
        // such as end-service, shows the new order state.
        StatusBarUtil.setLightMode(this);
        getClientDetail();
    }

    @Override
    public void handleData() {
        super.handleData();
        // The orderId extra must be present, because getExtras returns null when the intent
        // carries no extras.
        orderId = getIntent().getExtras().getString("orderId");
        getClientDetail();
    }

    //窗口
    private PopupWindow window;

    private void getPopup() {
        // Inflated without a parent because the PopupWindow supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_report_interpret, null);
        // Full width with height wrapped to the content; the last argument asks for focus, which
        // setFocusable below turns off again.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable means the popup draws only its own layout.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置弹窗外事件不可点击
        window.setOutsideTouchable(false);
        // 设置弹窗不可聚焦
        window.setFocusable(false);
        window.setTouchable(true);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        // The phone is copied into the popup when it is built, which is why getClientDetail
        // rebuilds the popup after each load.
        tv_phone.setText(userPhone);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both popup buttons undo the dimming before dismissing, because dismissing the
                // popup does not reset the window alpha.
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(userPhone);
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
    }

    private void getClientDetail() {
        // The loading HUD is closed in all three callback paths.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        // Query type 3 selects the report-interpretation detail.
        params.put("queryType", 3);//3 报告解读
        params.put("orderId", orderId); //详情id
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params));
        Call<ClientDetailBean> clientDetail = XHttp.postNormal(ServiceAPI.class).getClientDetail(bodys);
        clientDetail.enqueue(new XCallback<ClientDetailBean>() {
            @Override
            public void onSuccess(ClientDetailBean clientDetailBean) {
                Log.d(TAG, "onSuccess: getSignDetail" + clientDetailBean);
                ProgressDialogUtils.closeHUD();
                // A null body leaves the views as they were and skips the popup rebuild.
                if (clientDetailBean != null) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    rl_btn_bottom.setVisibility(View.VISIBLE);
                    getDetailsData(clientDetailBean);
                    // Rebuilt after the data is applied so the popup shows the userPhone just
                    // read.
                    getPopup();
                }
            }

            @Override
            public void onErrCode(String code, String msg, ClientDetailBean clientDetailBean) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // On an error code or a failure, the content and bottom bar are hidden so the page
                // is not left half filled.
                nestedScrollView.setVisibility(View.GONE);
                rl_btn_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                nestedScrollView.setVisibility(View.GONE);
                rl_btn_bottom.setVisibility(View.GONE);
            }
        });
    }

    private void getDetailsData(ClientDetailBean clientDetailBean) {
        // The masked display phone is kept for the call popup, while the plain user phone fills
        // the number view below.
        userPhone = clientDetailBean.getUserPhoneShow();//用户电话
        detailsPhone.setText(clientDetailBean.getConsultTitle());
        ImageCache.display(clientDetailBean.getCoverImg(), picture, R.drawable.ic_default_unscramble);
        orderNumber.setText("订单编号：" + clientDetailBean.getOrderSn());
        // Appending an empty string turns the price into text whatever its type; a null value
        // becomes the text "null".
        amount.setText(clientDetailBean.getOrderPrice() + "");
        nameAge.setText(clientDetailBean.getUserName() + "   " + clientDetailBean.getUserSex() + "   " + clientDetailBean.getUserAge() + "岁");
        number.setText(clientDetailBean.getUserPhone() + "");
        time.setText(clientDetailBean.getAppointTime());
        illnessExplain.setText(clientDetailBean.getQuestionDesc());
        orderStatus = clientDetailBean.getOrderStatus();
        orderType = clientDetailBean.getOrderType();
        consultType = clientDetailBean.getConsultType();
        startServiceTime = clientDetailBean.getFinishTime();
        // Reset before the status branch, which shows it again only for status 8.
        dial.setVisibility(View.GONE);

        // Status 2 awaits acceptance: the main button reads accept, and refuse is shown.
        if (clientDetailBean.getOrderStatus() == 2) {
            rl_btn_bottom.setVisibility(View.VISIBLE);
            interpreted.setText("待接单");
            interpreted.setTextColor(getResources().getColor(R.color.color_FFA300));
            unscramble.setText("接单");
            tvRefuse.setVisibility(View.VISIBLE);
            endServiceAgain.setVisibility(View.GONE);
            serviceCompletionRecord.setVisibility(View.GONE);
        } else if (clientDetailBean.getOrderStatus() == 8) {
            // Status 8 means the order is in service: the main button starts interpretation
            // through the call popup, and the end-service and dial buttons appear.
            rl_btn_bottom.setVisibility(View.VISIBLE);
            interpreted.setText("服务中");
            interpreted.setTextColor(getResources().getColor(R.color.color_006EFF));
            unscramble.setText("开始解读");
            tvRefuse.setVisibility(View.GONE);
            dial.setVisibility(View.VISIBLE);
            endServiceAgain.setVisibility(View.VISIBLE);
            serviceCompletionRecord.setVisibility(View.GONE);
        } else if (clientDetailBean.getOrderStatus() == 13 || clientDetailBean.getOrderStatus() == 9) {
            // Statuses 13 and 9 mean the service is finished: the bottom bar is hidden and the
            // completion record link is shown.
            interpreted.setText("服务完成");
            interpreted.setTextColor(getResources().getColor(R.color.color_006EFF));
            rl_btn_bottom.setVisibility(View.GONE);
            serviceCompletionRecord.setVisibility(View.VISIBLE);
        } else {
            // Any other status is labelled refused and uses the same layout as the finished case.
            interpreted.setText("已拒接");
            interpreted.setTextColor(getResources().getColor(R.color.color_006EFF));
            rl_btn_bottom.setVisibility(View.GONE);
            serviceCompletionRecord.setVisibility(View.VISIBLE);
        }
        // When the photos field is empty, the previous list is kept unchanged.
        if (!TextUtils.isEmpty(clientDetailBean.getPhysicalPhotos())) {
            // Both lists are cleared first because this runs on every reload; without that, the
            // same photos would be appended again each time.
            mAdapter.clear();
            mImage.clear();
            // Splits on commas, so "a.jpg,b.jpg" gives two entries.
            String[] split = clientDetailBean.getPhysicalPhotos().split("\\,");
            for (int i = 0; i < split.length; i++) {
                mImage.add(split[i]);
            }
            mAdapter.addAll(mImage);
            mAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(clientDetailBean.getPhysicalDocuments())) {
            // The electronic report section is shown only when a documents value exists.
            llElectronicReport.setVisibility(View.VISIBLE);
            // The listener captures this response, so the link opens the documents value from the
            // latest load.
            tvDocumentReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReportInterpretDetailsActivity.this, DocumentReportWebActivity.class);
                    intent.putExtra("title", "报告");
                    // The documents value is appended to the query string as it is, without URL
                    // encoding.
                    intent.putExtra("h5", XConfig.getBaseURL() + "/online-consultation/view/pdf?url=" + clientDetailBean.getPhysicalDocuments());
                    startActivity(intent);
                }
            });
        } else {
            llElectronicReport.setVisibility(View.GONE);
        }

    }

    /**
     * A window alpha below 1 dims the whole activity behind the popup; callers use 0.4 while the
     * popup is open and 1 to restore.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_charge_back) {//退单
            Bundle bundle = new Bundle();
            bundle.putString("content", "即将自动退款给患者，是否 确认退单？");
            doctorTipDialog.setArguments(bundle);
            doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
        } else if (v.getId() == R.id.tv_unscramble) {//接单或开始解读
            // Status 2 asks for acceptance, 8 opens the call popup, and any other status does
            // nothing here.
            if (orderStatus == 2) {
                // 1 is the accept code sent by getStatusAction.
                status = 1;
                Bundle bundle = new Bundle();
                bundle.putString("content", "确认接单？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                // The confirm listener is attached each time the dialog opens and reads the status
                // field only when confirmed, so it sends the value set just above.
                getTipDialog();
            } else if (orderStatus == 8) {
                // The popup was built by the last successful load, so it shows the current phone.
                window.showAtLocation(unscramble, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgroundAlpha(0.4f);
            }
        } else if (v.getId() == R.id.tv_refuse) {//拒绝
            // 2 is the refuse code sent by getStatusAction.
            status = 2;
            Bundle bundle = new Bundle();
            bundle.putString("content", "确认拒绝此订单？");
            doctorTipDialog.setArguments(bundle);
            doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
            getTipDialog();
        } else if (v.getId() == R.id.tv_end_service_again) {//结束服务
            // The end-service screen gets the order id and type; onResume reloads the detail when
            // this screen comes back.
            Intent intent = new Intent(this, EndServiceActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", orderType);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_order_number) {
            // Hands the order number view to CopyButtonLibrary.
            new CopyButtonLibrary(this, orderNumber).init();
        }  else if (v.getId() == R.id.tv_service_completion_record) {
            // The completion record screen gets the same order id and type as the end-service
            // screen.
            Bundle bundle = new Bundle();
            bundle.putString("orderId",orderId);
            bundle.putString("orderType",orderType);
            IntentUtil.intent(this, CompletionRecordActivity.class, bundle);
        }
    }

    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                // Reads the fields at confirm time, so status holds the value set by the button
                // that opened the dialog.
                getStatusAction(orderId, status, orderType);
            }

            @Override
            public void itemCancelClick() {
            }
        });
    }

    /**
     * 接单、拒绝等订单状态操作
     *
     * @param orderId
     * @param status
     * @param consultType
     */
    private void getStatusAction(String orderId, int status, String consultType) {
        // Runs only after the user confirms the tip dialog.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        // systemId 17 is sent with every status action.
        params.put("systemId", 17);
        // The third argument, which callers pass as orderType, is sent as queryType.
        params.put("queryType", consultType);
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params));
        Call<XResponse> statusAction = XHttp.postNormal(ServiceAPI.class).getStatusAction(bodys);
        statusAction.enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse xResponse) {
                Log.d(TAG, "onSuccess: getSignDetail" + xResponse);
                ProgressDialogUtils.closeHUD();
                // On success the detail is reloaded so the status label and buttons follow the new
                // state; on an error the page stays as it is and only the message is shown.
                getClientDetail();
            }

            @Override
            public void onErrCode(String code, String msg, XResponse xResponse) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    private void callPhone(String phone) {
        // ACTION_CALL places the call without a confirmation step and needs the CALL_PHONE runtime
        // permission, so the permission is checked first.
        if (XXPermissions.isHasPermission(this, Permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            // When the permission is missing it is requested, and the call is placed in the
            // granted callback.
            XXPermissions.with(this)
                    .permission(Permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                        }
                    });
        }
    }
}
