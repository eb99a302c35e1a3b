/*
 * Shows one picture-and-text consultation: the question text and images, the patient's name, sex
 * and age, and then either a reply box or the answer already given, and it lets the user send a
 * reply. bindViews sets the first panel visibility from the "state" extra. handleData reads askId
 * and starts two requests at once: the detail fetch, which stores mCurrentGraphic and then runs
 * setAskDetail, and the team-leader check, which may add an assign button to the title bar. A sent
 * reply, or an assign screen that returns RESULT_OK, posts RefreshAskListEvent on EventBus and
 * closes this screen.
 */
package io.nurse.account.xapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.base.activity.ImagePreviewActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.photo.utils.BaseUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.GraphicBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.MultiImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :  图文咨询详情页面
 */
public class GraphicConsultationDetailActivity extends XCompatActivity
        implements MultiImageView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = GraphicConsultationDetailActivity.class.getSimpleName();
    private CardView replayed_cv;//已回复
    private MultiImageView multiImageView;
    private TextView name_tv;
    private TextView sex_tv;
    private TextView content_tv;
    private EditText tv_document;
    private ShapeImageView iv_avatar;
    private TextView tv_org;
    private TextView tv_name;
    private TextView tv_zhicheng;
    private TextView tv_dept;
    private TextView tv_reply;
    private Button btn_submit;
    private CardView unreply_cv;//未回复
    private LayoutTitle mLayoutTitle;
    private long askId;
    /**
     * Read from the "state" extra with 1 as default, so a missing extra hides every panel;
     * setAskDetail can later change visibility based on the server status.
     */
    private int mState;//1 未接诊 2 已接诊 3 已回复
    /**
     * Image URLs handed to ImagePreviewActivity on a tap; setAskDetail replaces the list once the
     * detail loads.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Read from the "isLeader" extra; it is only read by initPointTask, which compares it with
     * "1".
     */
    private String isLeader;//是否为组长
    /**
     * Stays null until the detail request succeeds with a non-null body; the assign click and
     * submitReply both check for null before reading it.
     */
    private GraphicBean mCurrentGraphic;

    @Override
    public Object getContentView() {
        return R.layout.activity_graphic_consultation_detail;
    }

    @Override
    public void bindViews() {
        mState = getIntent().getIntExtra("state", 1);
        isLeader = getIntent().getStringExtra("isLeader");
        replayed_cv = findViewById(R.id.replayed_cv);
        multiImageView = findViewById(R.id.pic_ls);
        name_tv = findViewById(R.id.name_tv);
        sex_tv = findViewById(R.id.sex_tv);
        content_tv = findViewById(R.id.content_tv);
        tv_document = findViewById(R.id.tv_document);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_org = findViewById(R.id.tv_org);
        tv_name = findViewById(R.id.tv_name);
        tv_zhicheng = findViewById(R.id.tv_zhicheng);
        tv_dept = findViewById(R.id.tv_dept);
        tv_reply = findViewById(R.id.tv_reply);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        unreply_cv = findViewById(R.id.unreply_cv);
        // State 2 changes nothing here, so the layout defaults stay until setAskDetail applies the
        // server status.
        if (mState == 3) {//已回复
            replayed_cv.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            unreply_cv.setVisibility(View.GONE);
        }
        // Hides the answer card, the reply box and the submit button; setAskDetail shows the reply
        // box again if the server reports status 2.
        if (mState == 1) {//待接诊
            replayed_cv.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            unreply_cv.setVisibility(View.GONE);
        }

        mLayoutTitle = new LayoutTitle(GraphicConsultationDetailActivity.this);
        mLayoutTitle.setCenter_txt("咨询详情");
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
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Defaults to 0 when the extra is absent; both the detail request and the reply use this
        // id.
        askId = getIntent().getLongExtra("askId", 0);
        // The two requests are started one after the other but neither waits for the other, so
        // their callbacks can arrive in either order.
        getAskDetail();
        isLeader();
    }

    private void getAskDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getGraphicinforDetail(askId).enqueue(new XCallback<GraphicBean>() {
            @Override
            public void onSuccess(GraphicBean result) {
                Log.d(TAG, "onSuccess: getAskDetail" + result);
                ProgressDialogUtils.closeHUD();
                if (result != null) {
                    mCurrentGraphic = result;
                    setAskDetail();
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, GraphicBean response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String throwable) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(throwable);
            }
        });
    }

    /**
     * Adds the 指派 title button for a team leader while the order is unaccepted.
     */
    private void isLeader() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Asks whether the logged-in doctor leads the team given by its teamId; the answer arrives
        // wrapped in XResponse<Boolean>.
        XHttp.postNormal(ServiceAPI.class).isLeader(UserManager.getDoctor().teamId).enqueue(new XCallback<XResponse<Boolean>>() {
            @Override
            public void onSuccess(XResponse<Boolean> result) {
                Log.d(TAG, "onSuccess: isLeader" + result);
                ProgressDialogUtils.closeHUD();
                // Boolean.TRUE.equals also treats a null payload as false, and the check uses
                // mState from the intent rather than the server status.
                if (mState == 1 && Boolean.TRUE.equals(result.getDatas())) {//未接诊的时候显示指派按钮
                    mLayoutTitle.setRight_txt("指派");
                    mLayoutTitle.setRight_txt_color(Color.parseColor("#ffffff"));
                    mLayoutTitle.getRight_txt().setBackground(getResources().getDrawable(R.drawable.shape_blue_radius5));
                    mLayoutTitle.getRight_txt().setPadding(DisplayUtils.dp2px(20), DisplayUtils.dp2px(3), DisplayUtils.dp2px(20), DisplayUtils.dp2px(3));
                    View btnRight = mLayoutTitle.getRight_txt();
                    // The button's layout params are cast to LinearLayout.LayoutParams so that a
                    // 15dp right margin can be set.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnRight.getLayoutParams();
                    layoutParams.rightMargin = DisplayUtils.dp2px(15);
                    btnRight.setLayoutParams(layoutParams);
                    mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the detail has not loaded yet, the tap does nothing, because the
                            // order id comes from the detail.
                            if (mCurrentGraphic == null) return;
                            // Opens the assign screen with userServicePackOrderId as "orderId";
                            // request code 110 is the one onActivityResult waits for.
                            ARouter.getInstance().build("/assign/AssignServiceActivity")
                                    .withString("orderId", String.valueOf(mCurrentGraphic.userServicePackOrderId))
                                    .navigation(GraphicConsultationDetailActivity.this, 110);
                        }
                    });
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse<Boolean> response) {
                ProgressDialogUtils.closeHUD();
                Log.i(TAG, "onErrCode: " + errMsg);
            }

            @Override
            public void onFailure(String throwable) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(throwable);
            }
        });
    }

    /**
     * Only the first entry of detail is shown. Status 2 shows the reply box and submit button, and
     * status 3 or 4 shows the stored answer. Any other status, or an empty detail list, leaves the
     * visibility that bindViews set.
     */
    private void setAskDetail() {
        if (mCurrentGraphic.detail != null && mCurrentGraphic.detail.size() > 0) {
            content_tv.setText(mCurrentGraphic.detail.get(0).question);
            multiImageView.setList(BaseUtils.handlerString(mCurrentGraphic.detail.get(0).questionImg));
            urls = BaseUtils.handlerString(mCurrentGraphic.detail.get(0).questionImg);
            multiImageView.setOnItemClickListener(this);
            if (mCurrentGraphic.status == 2) {
                replayed_cv.setVisibility(View.GONE);
                btn_submit.setVisibility(View.VISIBLE);
                unreply_cv.setVisibility(View.VISIBLE);
            } else if (mCurrentGraphic.status == 3 || mCurrentGraphic.status == 4) {
                replayed_cv.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                unreply_cv.setVisibility(View.GONE);
                tv_reply.setText(mCurrentGraphic.detail.get(0).answer);
            }
        }
        name_tv.setText(mCurrentGraphic.patientName);
        // Builds "gender age岁": gender "男" with age "30" gives "男 30岁", an empty age gives "男 岁",
        // and an empty gender gives "" whatever the age is.
        sex_tv.setText(TextUtils.isEmpty(mCurrentGraphic.patientGender) ? "" :
                mCurrentGraphic.patientGender + " " + (TextUtils.isEmpty(mCurrentGraphic.patientAge) ? "" : mCurrentGraphic.patientAge) + "岁");
    }


    /**
     * Adds the same assign button from the "isLeader" extra instead of a server call, with 15dp
     * padding and a 20dp margin, and it sends askId as "orderId" rather than
     * userServicePackOrderId.
     */
    private void initPointTask() {
        if (isLeader != null) {
            if (isLeader.equals("1")) {
                mLayoutTitle.setRight_txt("指派");
                mLayoutTitle.setRight_txt_color(Color.parseColor("#ffffff"));
                mLayoutTitle.getRight_txt().setBackground(getResources().getDrawable(R.drawable.shape_blue_radius5));
                mLayoutTitle.getRight_txt().setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(3), DisplayUtils.dp2px(15), DisplayUtils.dp2px(3));
                View btnRight = mLayoutTitle.getRight_txt();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnRight.getLayoutParams();
                layoutParams.rightMargin = DisplayUtils.dp2px(20);
                btnRight.setLayoutParams(layoutParams);
                mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/assign/AssignServiceActivity")
                                .withString("orderId", "" + askId)
                                .navigation(GraphicConsultationDetailActivity.this, 110);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the assign screen opened with code 110; a successful result refreshes the
        // list and closes this detail screen.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new RefreshAskListEvent());
            finish();
        }
    }

    /**
     * Posts JSON {"answer": text, "graphicInformationRecordId": id} for askId, and the record id
     * is left out when the detail has not loaded. On success it shows a toast, posts
     * RefreshAskListEvent and finishes.
     */
    private void submitReply() {//回复
        ProgressDialogUtils.showHUD(mContext, "提交中");
        Map<String, Object> map = new HashMap<>();
        map.put("answer", tv_document.getText().toString());
        if (mCurrentGraphic != null && mCurrentGraphic.detail != null && mCurrentGraphic.detail.size() > 0) {
            map.put("graphicInformationRecordId", mCurrentGraphic.detail.get(0).graphicInformationRecordId);
        }
        Log.i(TAG, "submitReply: param" + GsonUtils.toString(map));
        XHttp.postNormal(ServiceAPI.class).replayGraphic(askId, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse result) {
                Log.d(TAG, "onSuccess: actionFinish" + result);
                ProgressDialogUtils.closeHUD();
                ToastUtils.show("提交成功");
                EventBus.getDefault().post(new RefreshAskListEvent());
                finish();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String throwable) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(throwable);
            }
        });
    }

    /**
     * Opens the full-screen preview on the tapped image, passing every question image URL and the
     * tapped index.
     */
    @Override
    public void onItemClick(View view, int position) {
        //点击放大图片
        Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imgUrls", urls);
        intent.putExtra("position", position);
        view.getContext().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交回复
                // Only a truly empty box is refused; a reply made only of spaces passes this check
                // and is sent.
                if (TextUtils.isEmpty(tv_document.getText().toString())) {
                    ToastUtils.show("请先填写回复内容");
                    return;
                }
                submitReply();
                break;
        }
    }

    /**
     * Marker event with no fields, posted on the default EventBus after a reply or a successful
     * assignment so that subscribers can reload their list.
     */
    public class RefreshAskListEvent {
    }
}
