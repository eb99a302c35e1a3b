/*
 * Shows one patient's health record, with profile fields at the top and a three-column grid of
 * member form items below. handleData takes patientId and manageId from the "data" bundle and
 * calls getPatientDetail, which posts them with the current doctor's team id. On success, getData
 * fills the text views and refills the grid list. The edit button opens EditHealthActivity with
 * the same ids and sign 1. Any EditHealthEvent received on the main thread triggers the same
 * request again, so the record is reloaded after an edit. mList is shared with the adapter, so it
 * is cleared and refilled, never replaced.
 */
package io.nurse.account.xapp.activity.patientArchives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.HealthRecordsAdapter;
import io.nurse.account.xapp.bean.patientArchives.EditHealthEvent;
import io.nurse.account.xapp.bean.patientArchives.PatientDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康档案
 */
public class HealthRecordsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView patientName;
    private TextView gender;
    private TextView age;
    private TextView tag;
    private TextView idCard;
    private TextView phoneNumber;
    private TextView address;
    private TextView compileArchives;
    private RecyclerView rvHealthRecords;
    private HealthRecordsAdapter healthRecordsAdapter;
    /**
     * Stays 0 when the intent has no "data" bundle, and the request is still sent with 0.
     */
    private long patientId;
    private long manageId;
    /**
     * The same list instance the adapter holds, so getData must mutate it in place.
     */
    private List<PatientDetailBean.MemberInfoFormItemListDTO> mList;

    @Override
    public Object getContentView() {
        return R.layout.activity_health_records;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("健康档案");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        patientName = findViewById(R.id.tv_patient_name);
        gender = findViewById(R.id.tv_gender);
        age = findViewById(R.id.tv_age);
        tag = findViewById(R.id.tv_tag);
        idCard = findViewById(R.id.tv_idCard);
        phoneNumber = findViewById(R.id.tv_phone_number);
        address = findViewById(R.id.tv_address);
        compileArchives = findViewById(R.id.tv_compile_archives);
        rvHealthRecords = findViewById(R.id.rv_health_records);
        mList = new ArrayList<>();
        rvHealthRecords.setBackgroundColor(getResources().getColor(R.color.white));
        // Three items per grid row, e.g. seven form items fill three rows (3 + 3 + 1).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvHealthRecords.setLayoutManager(gridLayoutManager);

        healthRecordsAdapter = new HealthRecordsAdapter(this, mList);
        rvHealthRecords.setAdapter(healthRecordsAdapter);
        compileArchives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 1);
                bundle.putLong("patientId", patientId);
                bundle.putLong("manageId", manageId);
                IntentUtil.intent(HealthRecordsActivity.this, EditHealthActivity.class, bundle);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditHealthEvent event) {
        // The event's contents are ignored, and any non-null event refetches the whole record.
        if (event != null) {
            getPatientDetail();
        }

    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into the EventBus delivery that onMessageEvent relies
        // on.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the light status bar returns after another screen changes
        // it.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        if (getIntent().getBundleExtra("data") != null) {
            patientId = getIntent().getBundleExtra("data").getLong("patientId");
            manageId = getIntent().getBundleExtra("data").getLong("manageId");
        }
        // Runs whether or not the bundle was present.
        getPatientDetail();
    }

    private void getPatientDetail() {
        XHttp.postNormal(ServiceAPI.class)
                .getPatientDetail(patientId, manageId, String.valueOf(UserManager.getDoctor().teamId))
                .enqueue(new XCallback<PatientDetailBean>() {
                    @Override
                    public void onSuccess(PatientDetailBean patientDetailBean) {
                        // Each of the three callbacks closes the progress HUD, so success, error
                        // code or failure all dismiss it.
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves the previously shown values in place.
                        if (patientDetailBean != null) {
                            getData(patientDetailBean);
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, PatientDetailBean data) {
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

    private void getData(PatientDetailBean bean) {
        PatientDetailBean.PatientVoDTO patientVo = bean.getPatientVo();
        // Empty or null fields clear the view instead of keeping stale text from an earlier load.
        patientName.setText(TextUtils.isEmpty(patientVo.getPatientName()) ? "" : patientVo.getPatientName());
        gender.setText(TextUtils.isEmpty(patientVo.getPatientSex()) ? "" : patientVo.getPatientSex());
        // A null age leaves the old text. An age of 45 shows "45岁".
        if (patientVo.getPatientAge() != null) {
            age.setText(patientVo.getPatientAge() + "岁");
        }
        // Known label codes set the tag text, colour and background. An unknown code hides the
        // tag, and a known code shows it again. An empty label leaves the tag untouched.
        if (!TextUtils.isEmpty(patientVo.getPatientLabel())) {
            tag.setVisibility(View.VISIBLE);
            if (patientVo.getPatientLabel().equals("focus_on")) {
                tag.setText("重点人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_FF2222));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_e02020));
            } else if (patientVo.getPatientLabel().equals("secondary")) {
                tag.setText("次重点人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_F7B500));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_secondary_focus));
            } else if (patientVo.getPatientLabel().equals("normal")) {
                tag.setText("一般人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_1ED175));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_commonly));
            } else {
                tag.setVisibility(View.GONE);
            }
        }

        idCard.setText(TextUtils.isEmpty(patientVo.getPatientIdCardMask()) ? "" : patientVo.getPatientIdCardMask());
        phoneNumber.setText(TextUtils.isEmpty(patientVo.getPatientMobileMask()) ? "" : patientVo.getPatientMobileMask());
        address.setText(TextUtils.isEmpty(patientVo.getDetailAddress()) ? "" : patientVo.getDetailAddress());

        List<PatientDetailBean.MemberInfoFormItemListDTO> memberInfoFormItemList = bean.getMemberInfoFormItemList();
        // Clearing before adding replaces the items. Without the clear, a reload after an edit
        // with 6 items would show 12.
        mList.clear();
        mList.addAll(memberInfoFormItemList);
        healthRecordsAdapter.notifyDataSetChanged();

    }
}
