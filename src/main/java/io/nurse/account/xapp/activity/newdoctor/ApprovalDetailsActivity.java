/*
 * Shows one add-on appointment request and lets the doctor agree to it or refuse it. handleData
 * reads orderId from the intent's "data" bundle, and getClientDetail posts it as JSON and passes
 * the result to getDetailsData. getDetailsData fills the patient fields and, from the order
 * status, shows either the agree/refuse bar or a status label. A tap on agree or refuse stores 1
 * or 2 in the shared action field and opens a confirm dialog. Confirming sends orderId and action
 * through getStatusAction; on success it posts ApprovalEven on EventBus and closes the screen.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ApprovalEven;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.DoctorTipDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ApprovalDetailsActivity extends XCompatActivity implements View.OnClickListener {
    private static final String TAG = ApprovalDetailsActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private TextView patientInformation;
    private TextView phoneNumber;
    private TextView card;
    private TextView patientTime;
    private LinearLayout ll_audit_status;
    private TextView auditStatus;
    private RelativeLayout rlBottom;
    private TextView refuse;
    private TextView agree;
    private DoctorTipDialog doctorTipDialog;
    /**
     * Set once in handleData and sent in both requests.
     */
    private String orderId;
    /**
     * Defaults to 0; onClick sets 1 for agree and 2 for refuse, and the value is sent as "status".
     */
    private int action;


    @Override
    public Object getContentView() {
        return R.layout.activity_approval_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("加号审批");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        patientInformation = findViewById(R.id.tv_patient_information);
        phoneNumber = findViewById(R.id.tv_phone_number);
        card = findViewById(R.id.tv_card);
        patientTime = findViewById(R.id.tv_patient_time);
        ll_audit_status = findViewById(R.id.ll_audit_status);
        auditStatus = findViewById(R.id.tv_audit_status);
        rlBottom = findViewById(R.id.rl_bottom);
        refuse = findViewById(R.id.tv_refuse);
        refuse.setOnClickListener(this);
        agree = findViewById(R.id.tv_agree);
        agree.setOnClickListener(this);
         // One dialog instance is reused for both buttons; each tap replaces its arguments before
         // showing it.
         doctorTipDialog = new DoctorTipDialog();
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The launching intent must carry a Bundle extra "data" holding "orderId"; without that
        // bundle, getBundleExtra returns null and the next line throws a NullPointerException.
        Bundle data = getIntent().getBundleExtra("data");
        orderId = data.getString("orderId");
        getClientDetail();
    }

    private void getClientDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The map is serialized by GsonUtils and sent with an application/json body. "status"
        // carries the current action value, which is still 0 unless a button has been tapped.
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("queryType", 4);
        bodyMap.put("systemId", 17);
        bodyMap.put("orderId", orderId);
        bodyMap.put("status", action);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(bodyMap));
        // Every callback path closes the HUD opened above. A null success response leaves the
        // views unchanged, and errors only show a toast.
        XHttp.postNormal(ServiceAPI.class).getClientDetail(requestBody).enqueue(new XCallback<ClientDetailBean>() {
            @Override
            public void onSuccess(ClientDetailBean response) {
                Log.d(TAG, "onSuccess: getSignDetail" + response);
                ProgressDialogUtils.closeHUD();
                if (response != null) {
                    getDetailsData(response);
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, ClientDetailBean response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

        });
    }

    /**
     * 处理数据
     *
     * @param response response
     */
    private void getDetailsData(ClientDetailBean response) {
        // Name and age are joined with two spaces and an age suffix, e.g. name X and age 30 give
        // "X  30岁".
        patientInformation.setText(response.getUserName() +"  "+ response.getUserAge() + "岁");
        phoneNumber.setText(response.getUserPhone());
        card.setText(response.getUserIdCard());
        patientTime.setText(response.getAppointTime());
        // Status 1 shows the agree/refuse bar. Statuses 2, 3 and 4 hide the bar and show a fixed
        // label, and only status 2 recolors that label. Any other value leaves the visibility set
        // by the layout.
        if (response.getOrderStatus() == 2) {
            rlBottom.setVisibility(View.GONE);
            ll_audit_status.setVisibility(View.VISIBLE);
            auditStatus.setText("已通过");
            auditStatus.setTextColor(getResources().getColor(R.color.blue_1cc8c9));

        } else if (response.getOrderStatus() == 1) {
            rlBottom.setVisibility(View.VISIBLE);
            ll_audit_status.setVisibility(View.GONE);

        } else if (response.getOrderStatus() == 3) {
            rlBottom.setVisibility(View.GONE);
            ll_audit_status.setVisibility(View.VISIBLE);
            auditStatus.setText("未通过");

        } else if (response.getOrderStatus() == 4) {
            rlBottom.setVisibility(View.GONE);
            ll_audit_status.setVisibility(View.VISIBLE);
            auditStatus.setText("已取消");
        }

    }

    @Override
    public void onClick(View v) {
        // The two branches differ only in the action value and the prompt text passed to the
        // dialog.
        if (v.getId() == R.id.tv_agree) {
            action = 1;
            if (doctorTipDialog != null) {
                Bundle bundle = new Bundle();
                bundle.putString("content", "确认同意此加号申请？？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                // The listener is attached after show() on the same dialog instance. Confirming
                // then runs getStatusAction with the action set just above.
                getTipDialog();
            }
        } else if (v.getId() == R.id.tv_refuse) {
            action = 2;
            if (doctorTipDialog != null) {
                Bundle bundle = new Bundle();
                bundle.putString("content", "拒绝同意此加号申请？？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                getTipDialog();
            }
        }

    }

    /**
     * Confirming sends the decision. Cancelling does nothing, so action keeps the value of the
     * last tap until the next one.
     */
    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getStatusAction();
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }

    /**
     * 确认同意或拒绝
     */
    private void getStatusAction() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("systemId", 17);
        bodyMap.put("orderId", orderId);
        bodyMap.put("status", action);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(bodyMap));
        // On success, ApprovalEven is posted so that EventBus subscribers can react, and the
        // screen closes. On an error code or failure, the screen stays open with a toast, so the
        // user can try again.
        XHttp.postNormal(ServiceAPI.class).getStatusAction(requestBody).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse response) {
                Log.d(TAG, "onSuccess: getSignDetail" + response);
                ProgressDialogUtils.closeHUD();
                EventBus.getDefault().post(new ApprovalEven());
                finish();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

        });
    }
}
