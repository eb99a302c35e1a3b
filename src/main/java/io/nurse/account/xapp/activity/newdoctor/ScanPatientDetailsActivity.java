/*
 * Lets a doctor review, then pass or refuse, a patient who applied by scanning a code. bindViews
 * reads the order id and a jump flag from the launching intent's "data" bundle and shows either
 * the pass/refuse buttons or the audit-status row. handleData then loads the patient through
 * getClientDetail, whose result getDetailsData writes into the views. A pass or refuse tap stores
 * the choice in status and asks for confirmation in DoctorTipDialog. On confirm, getStatusAction
 * posts the choice, broadcasts ApprovalEven over EventBus and closes the screen.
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

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//扫码申请
public class ScanPatientDetailsActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TextView patientInformationTip,patientInformation,
            phoneNumber,card,patientTimeTip,patientTime,
            refuse,agree,auditStatus;
    private RelativeLayout rlBottom;
    private LinearLayout ll_audit_status;
    /**
     * Read from the intent in bindViews and sent with both requests, so bindViews must have run
     * before either request is made.
     */
    private String orderId;
    /**
     * 1 for pass, 2 for refuse; written by the button listener just before the dialog opens and
     * read later by getStatusAction, so a confirm sends the choice of the most recent tap.
     */
    private int status;
    /**
     * One dialog instance serves every tap; its arguments bundle and item listener are replaced
     * each time a button is pressed.
     */
    private DoctorTipDialog doctorTipDialog = new DoctorTipDialog();
    private static final String TAG = ScanPatientDetailsActivity.class.getSimpleName();

    @Override
    public Object getContentView() {
        return R.layout.activity_approval_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("扫码患者审核");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        patientInformationTip=findViewById(R.id.tv_patient_information_tip);
        patientInformation=findViewById(R.id.tv_patient_information);
        phoneNumber=findViewById(R.id.tv_phone_number);
        card=findViewById(R.id.tv_card);
        patientTimeTip=findViewById(R.id.tv_patient_time_tip);
        patientTime = findViewById(R.id.tv_patient_time);
        refuse = findViewById(R.id.tv_refuse);
        agree = findViewById(R.id.tv_agree);
        ll_audit_status = findViewById(R.id.ll_audit_status);
        auditStatus = findViewById(R.id.tv_audit_status);
        rlBottom = findViewById(R.id.rl_bottom);
        ll_audit_status.setVisibility(View.GONE);

        patientInformationTip.setText("患者信息");
        patientTimeTip.setText("申请时间");
        agree.setText("通过");
        // Pass (1) or refuse (2) the scanned patient, as the pending list does for type 5.
        View.OnClickListener audit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = v == agree ? 1 : 2;
                Bundle bundle = new Bundle();
                bundle.putString("content", status == 1 ? "确认通过此扫码患者？" : "确认拒绝此订单？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                // The listener is set after show(). Confirm runs getStatusAction, while cancel
                // leaves status set but sends nothing.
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
        };
        agree.setOnClickListener(audit);
        refuse.setOnClickListener(audit);

        // Expects a Bundle under "data" holding an int jump and a String orderId. jump 2 means
        // already audited; any other value, including a missing key, which getInt reads as 0,
        // shows the buttons.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            int jump = bundle.getInt("jump");
            orderId = getIntent().getBundleExtra("data").getString("orderId");
            if (jump == 2) { //已审核
                rlBottom.setVisibility(View.GONE);
                ll_audit_status.setVisibility(View.VISIBLE);
            } else { //未审核
                rlBottom.setVisibility(View.VISIBLE);
                ll_audit_status.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getClientDetail();
    }



    /**
     * Shows a loading HUD and posts queryType 5 plus orderId as a JSON body, then hands a non-null
     * bean to getDetailsData. Every outcome closes the HUD, and an error code or failure is shown
     * as a toast of the message or error text.
     */
    private void getClientDetail() {
        ProgressDialogUtils.showHUD(mContext,"加载中");
        Map<String,
                Object> params = new HashMap<>();
        params.put("queryType",5);
        params.put("orderId",orderId);
        XHttp.postNormal(ServiceAPI.class)
                .getClientDetail(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<ClientDetailBean>() {
                    @Override
                    public void onSuccess(ClientDetailBean clientDetailBean) {
                        Log.d(TAG, "onSuccess: getSignDetail"+ clientDetailBean);
                        ProgressDialogUtils.closeHUD();
                        // A null bean leaves the views at their layout defaults, with the HUD
                        // already closed.
                        if (clientDetailBean!=null){
                            getDetailsData(clientDetailBean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ClientDetailBean clientDetailBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Posts orderId, the chosen status, systemId 17 and queryType 5 as JSON. Only on success does
     * it post ApprovalEven to EventBus subscribers and finish; on an error code or failure the HUD
     * closes, a toast appears and the screen stays open.
     */
    private void getStatusAction() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        params.put("systemId", 17);
        params.put("queryType", 5);
        XHttp.postNormal(ServiceAPI.class)
                .getStatusAction(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        EventBus.getDefault().post(new ApprovalEven());
                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }

    private void getDetailsData(ClientDetailBean clientDetailBean){
        // Age gets 岁 appended, so a user aged 30 shows as the name, a space and "30岁".
        patientInformation.setText(clientDetailBean.getUserName() + " " + clientDetailBean.getUserAge() + "岁");
        // Concatenating with an empty string turns the phone value into text, so a null value
        // shows as "null".
        phoneNumber.setText(clientDetailBean.getUserPhone() + "");
        card.setText(clientDetailBean.getUserIdCard());
        patientTime.setText(clientDetailBean.getAppointTime());
        // Order status 1 or 2 shows passed and 3 shows not passed; any other value leaves the
        // status text as it was. The row is visible only when jump was 2.
        if (clientDetailBean.getOrderStatus()==1 || clientDetailBean.getOrderStatus()==2) {
            auditStatus.setText("已通过");
        } else if (clientDetailBean.getOrderStatus()==3) {
            auditStatus.setText("未通过");
        }
    }
}
