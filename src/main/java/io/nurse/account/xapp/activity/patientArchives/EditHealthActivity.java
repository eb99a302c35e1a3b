/*
 * Lets a user create or edit a patient health record and submits it as JSON. The form holds
 * personal text fields, a chronic-disease flag, a crowd classification and ten radio groups for
 * conditions and vaccination. handleData reads the launching bundle, and when sign is 1 it fetches
 * the patient detail; getData then fills the views, and the checked-change listeners set up by
 * getClickListener copy each choice into the fields. The save button runs isVerifyOk and then
 * getEditHealth, which calls the update endpoint when sign is 1 and the save endpoint otherwise.
 * On success it posts an EditHealthEvent on the default EventBus and closes the screen.
 */
package io.nurse.account.xapp.activity.patientArchives;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.patientArchives.EditHealthEvent;
import io.nurse.account.xapp.bean.patientArchives.PatientDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Both modes share one layout and one submit path. They differ only in whether the existing record
 * is preloaded, and in which endpoint is called together with patientId and manageId.
 */
public class EditHealthActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    /**
     * Personal fields. They are read as trimmed text when saving and, in edit mode, filled by
     * getData from the patient detail.
     */
    private EditText fullName, gender, age, id_number, phone_number, home_address;
    private RadioButton rbChronicDiseaseHave, rbChronicDiseaseNothing;
    /**
     * Chronic-disease flag sent as hasChronicDisease. The "have" button sets it to 1 and the
     * "nothing" button to 0, so if neither button is ever checked the request still carries 0.
     */
    private int hasChronicDisease = 0;
    private EditText servicePackagePrice;
    /**
     * Radio buttons of the condition and vaccination groups. The label text of the checked button
     * is the value sent to the server for that group.
     */
    private RadioButton immunodeficiencyHave, immunodeficiencyNothing, incapacityHave, incapacityNothing;
    private RadioButton notVaccinated, vaccinationNotAll, vaccinationWholeCourse, vaccinationStrengthen;
    private RadioButton coronalHeartStable, coronalHeartInstability, coronalHeartNothing;
    private RadioButton apoplexyStable, apoplexyInstability, apoplexyNothing;
    private RadioButton hypertensionStable, hypertensionInstability, hypertensionNothing;
    private RadioButton diabetesStable, diabetesInstability, diabetesNothing;
    private RadioButton lungResistanceStable, lungResistanceInstability, lungResistanceNothing;
    private RadioButton fjhnStable, fjhnInstability, fjhnNothing, dialyticTherapy;
    private RadioButton tumourStable, tumourInstability,tumourNothing, radiochemotherapy;
    private TextView preservation;//保存
    /**
     * Each string holds the label of the button last checked in its group and is sent as-is under
     * a code such as IDD or CKD. It stays null until a button in that group is checked, either by
     * the user or by getData.
     */
    private String immunodeficiency, incapacity, vaccinated, coronalHeart, apoplexy, hypertension, diabetes, lungResistance, fjhn, tumour;
    private RadioButton rbHeavy, rbSecondaryFocus, rbCommonly;
    /**
     * Crowd classification code, one of focus_on, secondary or normal. It stays null until a
     * classification button is checked, and isVerifyOk refuses to submit while it is null.
     */
    private String classification;
    private int sign;//1编辑健康档案 其他为新建健康档案
    /**
     * Identify the record being edited. Both come from the launching bundle, default to 0 when
     * those extras are absent, and are sent only with the update request.
     */
    private long patientId, manageId;
    private int bindServicePackId;

    @Override
    public Object getContentView() {
        return R.layout.activity_edit_health;
    }

    @Override
    public void bindViews() {
        // The title bar's back arrow only finishes the activity, so nothing typed so far is
        // submitted.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("编辑健康档案");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fullName = (EditText) findViewById(R.id.et_full_name);
        gender = (EditText) findViewById(R.id.et_gender);
        age = (EditText) findViewById(R.id.et_age);
        id_number = (EditText) findViewById(R.id.et_id_number);
        phone_number = (EditText) findViewById(R.id.et_phone_number);
        home_address = (EditText) findViewById(R.id.et_home_address);
        servicePackagePrice = (EditText) findViewById(R.id.et_service_package_price);
        rbChronicDiseaseHave = (RadioButton) findViewById(R.id.rb_chronic_disease_have);
        rbChronicDiseaseNothing = (RadioButton) findViewById(R.id.rb_chronic_disease_nothing);
        immunodeficiencyHave = (RadioButton) findViewById(R.id.immunodeficiency_have);
        immunodeficiencyNothing = (RadioButton) findViewById(R.id.immunodeficiency_nothing);
        incapacityHave = (RadioButton) findViewById(R.id.incapacity_have);
        incapacityNothing = (RadioButton) findViewById(R.id.incapacity_nothing);
        notVaccinated = (RadioButton) findViewById(R.id.not_vaccinated);
        vaccinationNotAll = (RadioButton) findViewById(R.id.vaccination_not_all);
        vaccinationWholeCourse = (RadioButton) findViewById(R.id.vaccination_whole_course);
        vaccinationStrengthen = (RadioButton) findViewById(R.id.vaccination_strengthen);
        rbHeavy = (RadioButton) findViewById(R.id.rb_heavy);
        rbSecondaryFocus = (RadioButton) findViewById(R.id.rb_secondary_focus);
        rbCommonly = (RadioButton) findViewById(R.id.rb_commonly);
        coronalHeartStable = (RadioButton) findViewById(R.id.coronal_heart_stable);
        coronalHeartInstability = (RadioButton) findViewById(R.id.coronal_heart_instability);
        coronalHeartNothing = (RadioButton) findViewById(R.id.coronal_heart_nothing);
        apoplexyStable = (RadioButton) findViewById(R.id.apoplexy_stable);
        apoplexyInstability = (RadioButton) findViewById(R.id.apoplexy_instability);
        apoplexyNothing = (RadioButton) findViewById(R.id.apoplexy_nothing);
        hypertensionStable = (RadioButton) findViewById(R.id.hypertension_stable);
        hypertensionInstability = (RadioButton) findViewById(R.id.hypertension_instability);
        hypertensionNothing = (RadioButton) findViewById(R.id.hypertension_nothing);
        diabetesStable = (RadioButton) findViewById(R.id.diabetes_stable);
        diabetesInstability = (RadioButton) findViewById(R.id.diabetes_instability);
        diabetesNothing = (RadioButton) findViewById(R.id.diabetes_nothing);
        lungResistanceStable = (RadioButton) findViewById(R.id.lung_resistance_stable);
        lungResistanceInstability = (RadioButton) findViewById(R.id.lung_resistance_instability);
        lungResistanceNothing = (RadioButton) findViewById(R.id.lung_resistance_nothing);
        fjhnStable = (RadioButton) findViewById(R.id.fjhn_stable);
        fjhnInstability = (RadioButton) findViewById(R.id.fjhn_instability);
        dialyticTherapy = (RadioButton) findViewById(R.id.dialytic_therapy);
        fjhnNothing = (RadioButton) findViewById(R.id.fjhn_nothing);
        tumourStable = (RadioButton) findViewById(R.id.tumour_stable);
        tumourInstability = (RadioButton) findViewById(R.id.tumour_instability);
        radiochemotherapy = (RadioButton) findViewById(R.id.radiochemotherapy);
        tumourNothing = (RadioButton) findViewById(R.id.tumour_nothing);
        preservation = (TextView) findViewById(R.id.tv_preservation);
        // Submission is gated by isVerifyOk; a failed check only shows a toast and sends nothing.
        preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isVerifyOk()){
                    getEditHealth();
                }
            }
        });
        // The listeners must be attached before any button is checked, because the string fields,
        // classification and hasChronicDisease are filled only through them. A check made before
        // this call would leave its field unset.
        getClickListener();
    }

    /**
     * Checks only the name, the ID card number and that a classification was chosen; every other
     * field and every condition group may be left empty. Text is trimmed first, so input made only
     * of spaces fails. The method returns at the first failure, so only one toast appears.
     */
    private boolean isVerifyOk() {
        if (TextUtils.isEmpty(fullName.getText().toString().trim())) {
            ToastUtils.show("请输入真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(id_number.getText().toString().trim())) {
            ToastUtils.show("请输入身份证好");
            return false;
        }
        if(TextUtils.isEmpty(classification)){
            ToastUtils.show("请选择人群分类");
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Light status-bar mode is applied again on every resume, not just on creation.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Without a data bundle, sign stays 0 and the screen behaves as a new record with blank
        // fields.
        if (getIntent().getBundleExtra("data") != null) {
            sign = getIntent().getBundleExtra("data").getInt("sign");//1编辑健康档案 其他为新建健康档案
            patientId = getIntent().getBundleExtra("data").getLong("patientId");
            manageId = getIntent().getBundleExtra("data").getLong("manageId");
            // Only edit mode loads the existing record; in any other mode the form starts blank.
            if(sign==1){
                getPatientDetail();
            }
        }
    }

    /**
     * Attaches one listener per radio button. Each listener acts only when isChecked is true, so a
     * button becoming unchecked changes nothing and the newest selection wins. Condition groups
     * store the button's label text, the classification buttons store a fixed code, and the
     * chronic-disease pair stores 1 or 0.
     */
    private void getClickListener() {
        rbChronicDiseaseHave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hasChronicDisease = 1;
                }
            }
        });
        rbChronicDiseaseNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hasChronicDisease = 0;
                }
            }
        });
        // Because the stored value is the label text, renaming a button in the layout changes what
        // is sent to the server.
        immunodeficiencyHave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    immunodeficiency = immunodeficiencyHave.getText().toString();
                }
            }
        });
        immunodeficiencyNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    immunodeficiency = immunodeficiencyNothing.getText().toString();
                }
            }
        });
        incapacityHave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    incapacity = incapacityHave.getText().toString();
                }
            }
        });
        incapacityNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    incapacity = incapacityNothing.getText().toString();
                }
            }
        });
        notVaccinated.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vaccinated = notVaccinated.getText().toString();
                }
            }
        });
        vaccinationNotAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vaccinated = vaccinationNotAll.getText().toString();
                }
            }
        });
        vaccinationWholeCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vaccinated = vaccinationWholeCourse.getText().toString();
                }
            }
        });
        vaccinationStrengthen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vaccinated = vaccinationStrengthen.getText().toString();
                }
            }
        });
        // getData reloads the stability groups by comparing texts with fixed literals. These
        // button labels must equal those literals, or a saved value will not select its button
        // again on reload.
        coronalHeartStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    coronalHeart = coronalHeartStable.getText().toString();
                }
            }
        });
        coronalHeartInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    coronalHeart = coronalHeartInstability.getText().toString();
                }
            }
        });
        coronalHeartNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    coronalHeart = coronalHeartNothing.getText().toString();
                }
            }
        });
        apoplexyStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    apoplexy = apoplexyStable.getText().toString();
                }
            }
        });
        apoplexyInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    apoplexy = apoplexyInstability.getText().toString();
                }
            }
        });
        apoplexyNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    apoplexy = apoplexyNothing.getText().toString();
                }
            }
        });
        hypertensionStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hypertension = hypertensionStable.getText().toString();
                }
            }
        });
        hypertensionInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hypertension = hypertensionInstability.getText().toString();
                }
            }
        });
        hypertensionNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hypertension = hypertensionNothing.getText().toString();
                }
            }
        });
        diabetesStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    diabetes = diabetesStable.getText().toString();
                }
            }
        });
        diabetesInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    diabetes = diabetesInstability.getText().toString();
                }
            }
        });
        diabetesNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    diabetes = diabetesNothing.getText().toString();
                }
            }
        });
        lungResistanceStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lungResistance = lungResistanceStable.getText().toString();
                }
            }
        });
        lungResistanceInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lungResistance = lungResistanceInstability.getText().toString();
                }
            }
        });
        lungResistanceNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lungResistance = lungResistanceNothing.getText().toString();
                }
            }
        });
        fjhnStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fjhn = fjhnStable.getText().toString();
                }
            }
        });
        fjhnInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fjhn = fjhnInstability.getText().toString();
                }
            }
        });
        dialyticTherapy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fjhn = dialyticTherapy.getText().toString();
                }
            }
        });
        fjhnNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fjhn = fjhnNothing.getText().toString();
                }
            }
        });
        tumourStable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tumour = tumourStable.getText().toString();
                }
            }
        });
        tumourInstability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tumour = tumourInstability.getText().toString();
                }
            }
        });
        tumourNothing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tumour = tumourNothing.getText().toString();
                }
            }
        });
        radiochemotherapy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tumour = radiochemotherapy.getText().toString();
                }
            }
        });
        // These codes must match the patientLabel strings that getData compares against. A label
        // outside these three leaves every classification button unchecked when the record is
        // reloaded.
        rbHeavy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classification = "focus_on";
                }
            }
        });
        rbSecondaryFocus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classification = "secondary";
                }
            }
        });
        rbCommonly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classification = "normal";
                }
            }
        });
    }

    //获取患者详情
    private void getPatientDetail() {
        // Requests the detail for patientId and manageId within the current doctor's team, with
        // teamId passed as a string. Every callback closes the progress HUD. A null body on
        // success leaves the form blank, and errors only show the server or transport message.
        XHttp.postNormal(ServiceAPI.class).getPatientDetail(patientId,manageId,String.valueOf(UserManager.getDoctor().teamId)).enqueue(new XCallback<PatientDetailBean>() {
            @Override
            public void onSuccess(PatientDetailBean data) {
                ProgressDialogUtils.closeHUD();
                if(data!=null){
                    getData(data);
                }
            }

            @Override
            public void onErrCode(String resultCode, String msg, PatientDetailBean data) {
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

    private void getData(PatientDetailBean data) {
        // Text fields fall back to an empty string when the value is null or empty, so a field is
        // always overwritten rather than left with older content.
        PatientDetailBean.PatientVoDTO patientVo = data.getPatientVo();
        fullName.setText(TextUtils.isEmpty(patientVo.getPatientName())?"":patientVo.getPatientName());
        gender.setText(TextUtils.isEmpty(patientVo.getPatientSex())?"":patientVo.getPatientSex());
        // A null age leaves the age field untouched.
        if(patientVo.getPatientAge()!=null){
            age.setText(patientVo.getPatientAge()+"");
        }
        id_number.setText(TextUtils.isEmpty(patientVo.getPatientIdCard())?"":patientVo.getPatientIdCard());
        phone_number.setText(TextUtils.isEmpty(patientVo.getPatientMobile())?"":patientVo.getPatientMobile());
        home_address.setText(TextUtils.isEmpty(patientVo.getDetailAddress())?"":patientVo.getDetailAddress());
        if(patientVo.getServicePackPrice()!=null){
            // stripTrailingZeros drops padding zeros and toPlainString avoids exponent notation.
            // For example, 120.50 shows as 120.5, and 100.00 shows as 100 rather than 1E+2.
            servicePackagePrice.setText(patientVo.getServicePackPrice().stripTrailingZeros().toPlainString());
        }
        // Any value other than 1 selects "nothing", for example 0 or 2. When the listener is
        // attached and the state changes, setChecked fires it, which sets hasChronicDisease to the
        // matching 1 or 0.
        if(patientVo.getHasChronicDisease()!=null){
            if(patientVo.getHasChronicDisease()==1){
                rbChronicDiseaseHave.setChecked(true);
            }else{
                rbChronicDiseaseNothing.setChecked(true);
            }
        }
        // An unknown label selects no button, which leaves classification null, so isVerifyOk will
        // demand a choice before saving.
        if(!TextUtils.isEmpty(patientVo.getPatientLabel())){
            if(patientVo.getPatientLabel().equals("focus_on")){
                rbHeavy.setChecked(true);
            }else if(patientVo.getPatientLabel().equals("secondary")){
                rbSecondaryFocus.setChecked(true);
            }else if(patientVo.getPatientLabel().equals("normal")){
                rbCommonly.setChecked(true);
            }
        }

        // Form items are looked up by code; a missing code leaves its group unchecked and its
        // string field null. Checking a button here fires its listener, which copies the label
        // into the field, so saving an unchanged form sends back what was loaded.
        Map<String, PatientDetailBean.MemberInfoFormItemListDTO> memberInfoFormItemResult = data.getMemberInfoFormItemResult();
        PatientDetailBean.MemberInfoFormItemListDTO idd = memberInfoFormItemResult.get("IDD");//免疫缺陷
        // IDD and VDDS are read from defaultValue, not from the text. A value of 1 selects the
        // "nothing" button and any other number selects "have"; for example, 0 checks
        // immunodeficiencyHave.
        if(idd!=null){
            if(idd.getDefaultValue()==1){
                immunodeficiencyNothing.setChecked(true);
            }else{
                immunodeficiencyHave.setChecked(true);
            }
        }
        PatientDetailBean.MemberInfoFormItemListDTO vdds = memberInfoFormItemResult.get("VDDS");//残障
        if(vdds!=null){
            if(vdds.getDefaultValue()==1){
                incapacityNothing.setChecked(true);
            }else{
                incapacityHave.setChecked(true);
            }
        }
        PatientDetailBean.MemberInfoFormItemListDTO vaccine = memberInfoFormItemResult.get("VACCINE");//疫苗
        if(vaccine!=null){
            // Three texts are matched exactly; any other text falls through to
            // vaccinationStrengthen.
            if(vaccine.getFormItemValue().equals("未接种")){
                notVaccinated.setChecked(true);
            }else if(vaccine.getFormItemValue().equals("未全程")){
                vaccinationNotAll.setChecked(true);
            }else if(vaccine.getFormItemValue().equals("全程")){
                vaccinationWholeCourse.setChecked(true);
            }else{
                vaccinationStrengthen.setChecked(true);
            }
        }
        PatientDetailBean.MemberInfoFormItemListDTO chd = memberInfoFormItemResult.get("CHD");//冠心病
        if(chd!=null){
            // The stability groups share one mapping: 稳定 selects the stable button, 不稳定 the
            // instability button, and anything else the "nothing" button.
            if(chd.getFormItemValue().equals("稳定")){
                coronalHeartStable.setChecked(true);
            }else if(chd.getFormItemValue().equals("不稳定")){
                coronalHeartInstability.setChecked(true);
            }else{
                coronalHeartNothing.setChecked(true);
            }
        }

        // Same three-way text mapping as CHD, applied to the apoplexy buttons.
        PatientDetailBean.MemberInfoFormItemListDTO dnt = memberInfoFormItemResult.get("DNT");//脑卒中
        if(dnt!=null){
            if(dnt.getFormItemValue().equals("稳定")){
                apoplexyStable.setChecked(true);
            }else if(dnt.getFormItemValue().equals("不稳定")){
                apoplexyInstability.setChecked(true);
            }else{
                apoplexyNothing.setChecked(true);
            }
        }

        PatientDetailBean.MemberInfoFormItemListDTO hbp = memberInfoFormItemResult.get("HBP");//高血压
        if(hbp!=null){
            if(hbp.getFormItemValue().equals("稳定")){
                hypertensionStable.setChecked(true);
            }else if(hbp.getFormItemValue().equals("不稳定")){
                hypertensionInstability.setChecked(true);
            }else{
                hypertensionNothing.setChecked(true);
            }
        }

        // Same mapping, applied to the diabetes buttons; the same mapping is used below for COPD
        // with the lungResistance buttons.
        PatientDetailBean.MemberInfoFormItemListDTO dm = memberInfoFormItemResult.get("DM");//糖尿病
        if(dm!=null){
            if(dm.getFormItemValue().equals("稳定")){
                diabetesStable.setChecked(true);
            }else if(dm.getFormItemValue().equals("不稳定")){
                diabetesInstability.setChecked(true);
            }else{
                diabetesNothing.setChecked(true);
            }
        }

        PatientDetailBean.MemberInfoFormItemListDTO copd = memberInfoFormItemResult.get("COPD");//慢阻肺
        if(copd!=null){
            if(copd.getFormItemValue().equals("稳定")){
                lungResistanceStable.setChecked(true);
            }else if(copd.getFormItemValue().equals("不稳定")){
                lungResistanceInstability.setChecked(true);
            }else{
                lungResistanceNothing.setChecked(true);
            }
        }

        // CKD fills the fjhn buttons and has a fourth text, 透析治疗, which selects dialyticTherapy.
        // The submit map sends fjhn back under the same CKD key.
        PatientDetailBean.MemberInfoFormItemListDTO ckd = memberInfoFormItemResult.get("CKD");
        if(ckd!=null){
            if(ckd.getFormItemValue().equals("稳定")){
                fjhnStable.setChecked(true);
            }else if(ckd.getFormItemValue().equals("不稳定")){
                fjhnInstability.setChecked(true);
            }else if(ckd.getFormItemValue().equals("透析治疗")){
                dialyticTherapy.setChecked(true);
            }else{
                fjhnNothing.setChecked(true);
            }
        }

        // CA adds 放化疗 for radiochemotherapy; as in the other groups, an unmatched text selects
        // tumourNothing.
        PatientDetailBean.MemberInfoFormItemListDTO ca = memberInfoFormItemResult.get("CA");//恶性肿瘤
        if(ca!=null){
            if(ca.getFormItemValue().equals("稳定")){
                tumourStable.setChecked(true);
            }else if(ca.getFormItemValue().equals("不稳定")){
                tumourInstability.setChecked(true);
            }else if(ca.getFormItemValue().equals("放化疗")){
                radiochemotherapy.setChecked(true);
            }else{
                tumourNothing.setChecked(true);
            }
        }


    }

    /**
     * Builds the request body from the view text and the listener-filled fields as they stand at
     * the moment of the tap. Text values are trimmed. Age becomes null when empty and an Integer
     * otherwise; for example, " 65 " becomes 65.
     */
    private void getEditHealth() {
        Map<String, Object> map = new HashMap();
        map.put("patientName", fullName.getText().toString().trim());
        map.put("patientSex", gender.getText().toString().trim());
        // Both ternaries yield the trimmed text, with an empty string when the field is blank.
        map.put("patientIdCard", TextUtils.isEmpty(id_number.getText().toString().trim())?"":id_number.getText().toString().trim());
        map.put("patientMobile", !(TextUtils.isEmpty(phone_number.getText().toString().trim()))?phone_number.getText().toString().trim():"");
        map.put("patientAge", TextUtils.isEmpty(age.getText().toString().trim())?null:Integer.valueOf(age.getText().toString().trim()));
        map.put("detailAddress", home_address.getText().toString().trim());
        map.put("hasChronicDisease", hasChronicDisease);
        // The price is sent as the trimmed string, not as a number; for example, typing 120.5
        // sends "120.5".
        map.put("bindServicePackPrice", servicePackagePrice.getText().toString().trim());
        map.put("patientLabel", classification);
        // teamId comes from the logged-in doctor, the same team used for the detail query.
        map.put("teamId", UserManager.getDoctor().teamId);

        // Condition answers go in a nested map keyed by the same codes getData reads, so a saved
        // record reloads into the same buttons. Groups never checked put null values here; whether
        // those keys reach the server depends on how GsonUtils serializes nulls.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("IDD", immunodeficiency);
        stringMap.put("VDDS", incapacity);
        stringMap.put("VACCINE", vaccinated);
        stringMap.put("CHD", coronalHeart);
        stringMap.put("DNT", apoplexy);
        stringMap.put("HBP", hypertension);
        stringMap.put("DM", diabetes);
        stringMap.put("COPD", lungResistance);
        stringMap.put("CKD", fjhn);
        stringMap.put("CA", tumour);
        map.put("memberInfoFormResultFormatted", stringMap);

        // Edit mode adds patientId and manageId so the update targets that record. Otherwise the
        // same map, without them, goes to the save endpoint.
        if(sign==1){
            map.put("patientId",patientId);
            map.put("manageId",manageId);
            // The map is serialized by GsonUtils and sent as an application/json request body.
            XHttp.postNormal(ServiceAPI.class).getPatientArchivesUpdate(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ProgressDialogUtils.closeHUD();
                    Log.d("nSuccess: ", "getPatientArchivesSave:" + data);
                    // Posting EditHealthEvent before finish lets any subscriber on the default
                    // EventBus learn that the record changed. The activity closes only on success,
                    // so after an error the input stays for another try.
                    EventBus.getDefault().post(new EditHealthEvent());
                    finish();
                }

                @Override
                public void onErrCode(String resultCode, String msg, Object data) {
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
            // New-record branch, with the same callbacks as the update branch: close the HUD, then
            // notify and finish on success, or show a toast on error or failure.
            XHttp.postNormal(ServiceAPI.class).getPatientArchivesSave(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ProgressDialogUtils.closeHUD();
                    Log.d("nSuccess: ", "getPatientArchivesSave:" + data);
                    EventBus.getDefault().post(new EditHealthEvent());
                    finish();
                }

                @Override
                public void onErrCode(String resultCode, String msg, Object data) {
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

    }
}
