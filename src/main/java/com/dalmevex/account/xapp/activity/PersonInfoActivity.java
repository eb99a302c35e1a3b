/*
 * Runs a profile-completion screen: it prefills fields from the stored doctor, lets the user pick
 * values through wheel pickers, a province and city popup and separate list activities, and posts
 * the result as a profile update. Choices arrive as EventBus events, whose handlers store them in
 * the selection fields and row texts that the validators and submit methods later read. The
 * position code decides, through switchRole and the submit handler, whether the doctor rows or the
 * agent rows show and which request goes out. Network callbacks build the pickers and fill the
 * popup lists, which initWindow must create first.
 */
package com.dalmevex.account.xapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.AreaTextHolder;
import com.dalmevex.account.xapp.adapter.CityAdapter;
import com.dalmevex.account.xapp.adapter.ProvinceAdapter;
import com.dalmevex.account.xapp.bean.AgentDepartmentBean;
import com.dalmevex.account.xapp.bean.AgentOrg;
import com.dalmevex.account.xapp.bean.DepartmentBean;
import com.dalmevex.account.xapp.bean.DicInfoBean;
import com.dalmevex.account.xapp.bean.FindProvinceBean;
import com.dalmevex.account.xapp.bean.FindProvinceCityBean;
import com.dalmevex.account.xapp.bean.InstitutionBean;
import com.dalmevex.account.xapp.bean.OrganizationBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.dalmevex.account.xapp.presenter.PresenterManager;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.ToolItemView;
import com.raldenex.widget.dialog.AutoBottomMenuDialog;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 完善个人信息--Activity
 */
public class PersonInfoActivity extends XCompatActivity implements WrapperRcAdapter.OnItemClickListener {

    private static final String TAG = PersonInfoActivity.class.getSimpleName();

    private LayoutTitle mLayoutTitle;
    private Unbinder mBind;
    private Button mBtnSubmit;
    private EditText edtGoodAt;//擅长领域
    private EditText edtIntroduce;//个人简介
    private EditText edtRealName;//真实姓名
    /**
     * Each row shows a label on the left and a value on the right. Besides the bean fields, the
     * right-hand text also serves as state: isVerifyOk and the institution click handler read it,
     * and the pickers' finish buttons blank it to force a new choice.
     */
    private ToolItemView sexView, hospitalView, departmentView, positionView, zhichengView, agentRegionView, agentInstitutionView,
            agentDepartmentView, agentOrganView, dateView, phoneView, certificateTypeView, certificateView;

    /**
     * The province and city popup, built once by initWindow and shown from the region row; its
     * buttons restore the window alpha that the row's click dims.
     */
    private PopupWindow window;

    AutoBottomMenuDialog dialog;

    private IPersonalPresenter mPersonalPresenter;

    /**
     * Row containers whose visibility switchRole flips between the doctor set and the agent set;
     * the certificate, date and phone containers are not touched there.
     */
    public RelativeLayout rnlDept, rnlGoodAt, rnlHospital, rnlIntroduce, rnlZhicheng, rnlDate, rnlCertificate, rnlCertificateType,
            rnlPhone;

    /**
     * Snapshot of the stored doctor taken in bindViews. It seeds every selection field and is read
     * again by switchRole and both submit methods, so it must be non-null from bindViews on.
     */
    private Doctor doctor;
    /**
     * Current selections. Each starts as an empty instance so reads before any choice don't hit
     * null; bindViews seeds them from the doctor, and the event handlers replace them with fresh
     * objects rather than editing them.
     */
    private DicInfoBean sexDic = new DicInfoBean();
    private DicInfoBean zhichengDic = new DicInfoBean();
    private DicInfoBean positionDic = new DicInfoBean();
    private DicInfoBean agentOrganDic = new DicInfoBean();
    private OrganizationBean organizationBean = new OrganizationBean();
    private DepartmentBean departmentBean = new DepartmentBean();
    /**
     * Wheel data for the agent picker, filled by handlerAgentOrg: level one holds top-level
     * organization names, level two the child names of each, level three the department names of
     * each child.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The pickers stay null until their dictionary response arrives and builds them, which is why
     * every row's click handler checks for null first.
     */
    public OptionsPickerView pvSexOptions;
    public OptionsPickerView pvProfessionOptions;
    public OptionsPickerView pvOrganizationTypeOptions;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Objects behind the agent picker's labels, indexed the same way, so onOptionsSelect can turn
     * the chosen positions back into a child organization and a department.
     */
    private ArrayList<ArrayList<ArrayList<AgentOrg.AgentDept>>> deptItems = new ArrayList<>();
    private ArrayList<ArrayList<AgentOrg>> agentOrgItems = new ArrayList<>();
    public OptionsPickerView pvPositionOptions;
    private InstitutionBean institutionBean = new InstitutionBean();
    private AgentDepartmentBean agentDepartmentBean = new AgentDepartmentBean();
    /**
     * mArea and mAreaId hold the province name and code, mCityName and cityId the city currently
     * picked in the popup, and cityIds the city last confirmed there. For example, tapping a
     * province, letting its cities load and pressing confirm makes cityId the first city's id and
     * copies it into cityIds.
     */
    private String mArea, mCityName, mAreaId, cityId, cityIds;
    /**
     * Read from the launching intent in handleData; after a successful submit, true only finishes,
     * while false also opens the main route.
     */
    private boolean isFromMyFragment;
    /**
     * Lists backing the two popup adapters. They are created once in initWindow and later refilled
     * in place with clear and addAll, so the adapters keep pointing at the same lists.
     */
    private List<FindProvinceBean> mAreaList;
    private AreaTextHolder areaTextHolder;
    private List<FindProvinceCityBean> mCityList;
    private EditText etJobNumber;
    private RelativeLayout rnlJobNumber, rnlAgentOrgan, rnlAgentRegion, rnlAgentInstitution, rnlAgentDepartment;
    public OptionsPickerView pvAgentOptions;

    /**
     * Adds nothing to the superclass; the view setup lives in bindViews and the data loading in
     * handleData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles DepartmentListActivity's ChooseDepartmentEvent. A new DepartmentBean holds its id
     * and name, which isDoctorVerifyOk checks and submitDoctorInfo sends as both deptId and
     * deptCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DepartmentListActivity.ChooseDepartmentEvent event) {
        if (event != null) {
            departmentView.setRightText(event.name);
            departmentBean = new DepartmentBean();
            departmentBean.id = event.id;
            departmentBean.name = event.name;
        }
    }

    /**
     * Handles HospitalListActivity's ChooseHospitalEvent. The new OrganizationBean's id is what
     * the department row requires before it opens and what isDoctorVerifyOk checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HospitalListActivity.ChooseHospitalEvent event) {
        if (event != null) {
            hospitalView.setRightText(event.name);
            organizationBean = new OrganizationBean();
            organizationBean.id = event.id;
            organizationBean.organizationName = event.name;
        }
    }

    /**
     * Posted by the position picker. Because that picker posts on the main thread and this handler
     * runs on MAIN, EventBus calls it before post returns, so positionDic already holds the new
     * code when the picker's finish button goes on to clear rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChoosePositionEvent event) {
        if (event != null) {
            positionDic = new DicInfoBean();
            positionView.setRightText(event.name);
            positionDic.code = event.code;
            positionDic.id = event.id;
            positionDic.name = event.name;
            // Codes 3 and 7 switch to the agent layout, and every other code switches to the
            // doctor layout. Integer.parseInt throws if the picked code is null or not a number.
            if (Integer.parseInt(positionDic.code) == 3
                    || Integer.parseInt(positionDic.code) == 7) {
                switchRole(true, false);
            } else {
                switchRole(false, false);
            }
        }
    }

    /**
     * Posted by the sex picker; the code it stores is sent as doctorSex and checked by isVerifyOk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChooseSexEvent event) {
        if (event != null) {
            sexDic = new DicInfoBean();
            sexView.setRightText(event.name);
            sexDic.code = event.code;
            sexDic.id = event.id;
            sexDic.name = event.name;
        }
    }

    /**
     * Posted by the title picker; submitDoctorInfo sends the name as title and the code as
     * professionalTitle, and isDoctorVerifyOk requires the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChooseZhichengEvent event) {
        if (event != null) {
            zhichengDic = new DicInfoBean();
            zhichengView.setRightText(event.name);
            zhichengDic.code = event.code;
            zhichengDic.id = event.id;
            zhichengDic.name = event.name;
        }
    }

    /**
     * Posted by the agent picker. When the chosen child organization has no departments the event
     * carries no name, so the row falls back to the organization name. Both this handler and the
     * organization-type handler replace agentOrganDic, and the last one to arrive wins; this one
     * leaves code unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChooseAgentOrgEvent event) {
        if (event != null) {
            agentOrganView.setRightText(TextUtils.isEmpty(event.name) ? event.organizationName : event.name);
            agentOrganDic = new DicInfoBean();
            agentOrganDic.organizationId = event.organizationId;
            agentOrganDic.id = event.id;
            agentOrganDic.name = event.name;
            agentOrganDic.organizationName = event.organizationName;
        }
    }

    /**
     * Posted by the organization-type picker, which fills only name, id and code, so the row shows
     * the name. The code is what the institution row passes to InstitutionActivity and what
     * submitAgentInfo sends as organizationType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChooseOrganizationTypeEvent event) {
        if (event != null) {
            agentOrganView.setRightText(TextUtils.isEmpty(event.name) ? event.organizationName : event.name);
            agentOrganDic = new DicInfoBean();
            agentOrganDic.organizationId = event.organizationId;
            agentOrganDic.organizationName = event.organizationName;
            agentOrganDic.id = event.id;
            agentOrganDic.name = event.name;
            agentOrganDic.code = event.code;
        }
    }

    /**
     * Handles InstitutionActivity's ChooseInstitutionEvent. The submit handler requires this id to
     * be non-zero, and the agent department row requires this name before it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final InstitutionActivity.ChooseInstitutionEvent event) {
        if (event != null) {
            agentInstitutionView.setRightText(event.name);
            institutionBean = new InstitutionBean();
            institutionBean.setId(event.id);
            institutionBean.setOrganizationName(event.name);
        }
    }

    /**
     * Handles AgentDepartmentActivity's ChooseAgentDepartmentEvent; submitAgentInfo sends the id
     * and name stored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AgentDepartmentActivity.ChooseAgentDepartmentEvent event) {
        if (event != null) {
            agentDepartmentView.setRightText(event.name);
            agentDepartmentBean = new AgentDepartmentBean();
            agentDepartmentBean.setName(event.name);
            agentDepartmentBean.setId(event.id);
        }
    }

    /**
     * Required by WrapperRcAdapter.OnItemClickListener; the popup lists use their adapters' own
     * click listeners set in initWindow.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_person_info;
    }

    /**
     * Builds the screen in a fixed order: the title bar, then the selection fields seeded from the
     * doctor, then each row reading those fields for its shown value and wiring its click.
     * initWindow is called here and must run before getProvince, which fills the lists it creates.
     * The initial role layout and the submit handler come last, followed by the read-only switch
     * for authStatus 2.
     */
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("完善信息");

        // The back arrow finishes the screen and logs an analytics event.
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        MobclickAgent.onEvent(PersonInfoActivity.this, "Login_return");
                    }
                });

        ButterKnife.bind(this);

        edtGoodAt = findViewById(R.id.edt_good_at);
        edtIntroduce = findViewById(R.id.edt_introduce);
        edtRealName = findViewById(R.id.edt_real_name);

        rnlDept = findViewById(R.id.rnlDept);
        rnlGoodAt = findViewById(R.id.rnlGoodAt);
        rnlHospital = findViewById(R.id.rnlHospital);
        rnlIntroduce = findViewById(R.id.rnlIntroduce);
        rnlZhicheng = findViewById(R.id.rnlZhicheng);
        rnlDate = findViewById(R.id.rnl_date);
        rnlCertificate = findViewById(R.id.rnl_certificate);
        rnlCertificateType = findViewById(R.id.rnl_certificate_type);
        rnlPhone = findViewById(R.id.rnl_phone);
        etJobNumber = findViewById(R.id.et_job_number);
        rnlJobNumber = findViewById(R.id.rnl_job_number);
        // Every line below dereferences doctor, so UserManager must hold one. String.valueOf turns
        // the numeric doctorType into the string code that the role checks parse back; a
        // doctorType of 3 becomes "3" and shows the agent rows.
        doctor = UserManager.getDoctor();
        positionDic.code = String.valueOf(doctor.doctorType);
        positionDic.name = doctor.doctorTypeName;
        edtRealName.setText(doctor.doctorName);
        etJobNumber.setText(doctor.doctorCode);
        sexDic.name = doctor.sexName;
        sexDic.code = doctor.doctorSex;
        agentOrganDic.name = doctor.organizationTypeDesc;
        agentOrganDic.code = doctor.organizationType;
        // The stored region seeds both cityIds and cityId, so the institution row can pass the
        // stored city code without the popup being opened. A non-empty stored city name also keeps
        // getProvince from overwriting this region.
        mArea = doctor.province;
        mAreaId = doctor.provinceCode;
        mCityName = doctor.city;
        cityIds = doctor.cityCode;
        cityId = doctor.cityCode;
        // The stored organization and department seed both the doctor-side beans and the
        // agent-side beans; deptId is turned into a string for the agent bean.
        institutionBean.setOrganizationName(doctor.organizationName);
        institutionBean.setId(doctor.organizationId);
        agentDepartmentBean.setName(doctor.deptName);
        agentDepartmentBean.setId(String.valueOf(doctor.deptId));
        organizationBean.id = doctor.organizationId;
        organizationBean.organizationName = doctor.organizationName;
        departmentBean.id = doctor.deptId;
        departmentBean.name = doctor.deptName;
        // The stored title seeds both the code and the name, so a profile submitted without
        // re-picking sends that same text as title and professionalTitle.
        zhichengDic.code = doctor.title;
        zhichengDic.name = doctor.title;
        edtGoodAt.setText(doctor.skilled);
        edtIntroduce.setText(doctor.intro);
        positionView = findViewById(R.id.view_position);//职位
        positionView.getIconImg().setVisibility(View.GONE);
        positionView.setLeftText(getResources().getString(R.string.person_position));//职位
        // Rows with no value show the please_choose placeholder; the agent checks compare against
        // this same string.
        positionView.setRightText(TextUtils.isEmpty(positionDic.name) ? getResources().getString(R.string.please_choose) : positionDic.name);
        positionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvPositionOptions is built only after the dictionary request for type 19
                // returns, so an early tap does nothing.
                if (pvPositionOptions == null) return;
                //弹出选择器
                pvPositionOptions.show();
            }
        });
        sexView = findViewById(R.id.view_sex);
        sexView.setLeftText(getResources().getString(R.string.sex));//性别
        sexView.getIconImg().setVisibility(View.GONE);
        sexView.setRightText(TextUtils.isEmpty(sexDic.name) ? getResources().getString(R.string.please_choose) : sexDic.name);
        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvSexOptions == null) return;
                //弹出选择器
                pvSexOptions.show();
            }
        });
        //证件号
        certificateView = findViewById(R.id.view_certificate);
        certificateView.setLeftText("证件号");
        certificateView.getIconImg().setVisibility(View.GONE);
        // Certificate number, certificate type and phone are display-only: the right arrow is
        // hidden and no click listener is set. The values come from UserManager.getUser, which
        // must be non-null.
        certificateView.setRightText(UserManager.getUser().idCard);
        certificateView.getRightImage().setVisibility(View.GONE);

        //证件号类型
        certificateTypeView = findViewById(R.id.view_certificate_type);
        certificateTypeView.setLeftText("证件号类型");
        certificateTypeView.getIconImg().setVisibility(View.GONE);
        certificateTypeView.setRightText("居民身份证");
        certificateTypeView.getRightImage().setVisibility(View.GONE);

        //出生日期
        dateView = findViewById(R.id.view_date);
        // Only the label is set; this class assigns no birth date value.
        dateView.setLeftText("出生日期");
        dateView.getIconImg().setVisibility(View.GONE);
        dateView.getRightImage().setVisibility(View.GONE);

        //手机号
        phoneView = findViewById(R.id.view_phone);
        phoneView.setLeftText("手机号");//手机号
        phoneView.getIconImg().setVisibility(View.GONE);
        phoneView.setRightText(UserManager.getUser().mobile);
        phoneView.getRightImage().setVisibility(View.GONE);


        hospitalView = findViewById(R.id.view_hospital);
        hospitalView.setLeftText(getResources().getString(R.string.hospital));//所在医院
        hospitalView.getIconImg().setVisibility(View.GONE);
        hospitalView.setRightText(TextUtils.isEmpty(organizationBean.organizationName) ? getResources().getString(R.string.please_choose) : organizationBean.organizationName);
        // Opens HospitalListActivity; the choice comes back through ChooseHospitalEvent.
        hospitalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonInfoActivity.this, HospitalListActivity.class);
                startActivity(intent);
            }
        });

        departmentView = findViewById(R.id.view_department);
        departmentView.setLeftText(getResources().getString(R.string.department));//所在科室
        departmentView.getIconImg().setVisibility(View.GONE);
        departmentView.setRightText(TextUtils.isEmpty(departmentBean.name) ? getResources().getString(R.string.please_choose) : departmentBean.name);
        departmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The department list needs a hospital id, so the row refuses to open while
                // organizationBean.id is 0, as it is for a profile whose stored organizationId is
                // 0.
                if (organizationBean == null || organizationBean.id == 0) {
                    ToastUtils.show("请先选择医院");
                    return;
                }
                Intent intent = new Intent(PersonInfoActivity.this, DepartmentListActivity.class);
                intent.putExtra("organizationId", organizationBean.id);
                startActivity(intent);
            }
        });

        zhichengView = findViewById(R.id.view_zhicheng);//职称
        zhichengView.getIconImg().setVisibility(View.GONE);
        zhichengView.setLeftText(getResources().getString(R.string.zhicheng));
        zhichengView.setRightText(TextUtils.isEmpty(zhichengDic.name) ? getResources().getString(R.string.please_choose) : zhichengDic.name);
        zhichengView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvProfessionOptions == null) return;
                pvProfessionOptions.show();
            }
        });

        //经济组织
        rnlAgentOrgan = findViewById(R.id.rnlAgentOrgan);
        agentOrganView = findViewById(R.id.view_agent_organ);//经济组织
        agentOrganView.getIconImg().setVisibility(View.GONE);
        agentOrganView.setLeftText(getResources().getString(R.string.agent_organ));
        agentOrganView.setRightText(TextUtils.isEmpty(agentOrganDic.name) ? getResources().getString(R.string.please_choose) : agentOrganDic.name);
        agentOrganView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvOrganizationTypeOptions == null) return;
                //弹出选择器
                pvOrganizationTypeOptions.show();
            }
        });

        //归属地
        rnlAgentRegion = findViewById(R.id.rnlAgentRegion);
        agentRegionView = findViewById(R.id.view_agent_region);//归属地
        agentRegionView.getIconImg().setVisibility(View.GONE);
        agentRegionView.setLeftText(getResources().getString(R.string.agent_Region));
        // Shows province and city joined with no separator; for example mArea "P" and mCityName
        // "C" give "PC". The placeholder appears when no city name is stored.
        agentRegionView.setRightText(TextUtils.isEmpty(mCityName) ? getResources().getString(R.string.please_choose) : mArea + mCityName);
        agentRegionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initWindow runs later in bindViews, before any tap can arrive, so window is set
                // by then. The dim to 0.4 is undone by the popup's confirm and cancel buttons.
                window.showAtLocation(rnlAgentRegion, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgroundAlpha(0.4f);//0.0-1.0
            }
        });

        initWindow();

        //所在机构
        rnlAgentInstitution = findViewById(R.id.rnlAgentInstitution);
        agentInstitutionView = findViewById(R.id.view_agent_institution);//所在机构
        agentInstitutionView.getIconImg().setVisibility(View.GONE);
        agentInstitutionView.setLeftText(getResources().getString(R.string.agent_institution));
        agentInstitutionView.setRightText(TextUtils.isEmpty(institutionBean.getOrganizationName()) ?
                getResources().getString(R.string.please_choose) : institutionBean.getOrganizationName());
        agentInstitutionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Institutions are looked up by organization type and city, so both must be chosen
                // first; agentOrganDic.name may already come from the stored organizationTypeDesc.
                if (TextUtils.isEmpty(agentOrganDic.name)) {
                    ToastUtils.show("请选择机构类型");
                    return;
                }
                // The region counts as unchosen while its shown text is the placeholder or blank
                // (the position picker blanks it).
                if (TextUtils.isEmpty(agentRegionView.getmRightText().getText()) || getString(R.string.please_choose).equals(agentRegionView.getmRightText().getText().toString())) {
                    ToastUtils.show("请选择您所在区域");
                    return;
                }

                Intent intent = new Intent(PersonInfoActivity.this, InstitutionActivity.class);
                intent.putExtra("organizationType", String.valueOf(agentOrganDic.code));
                // Prefers the confirmed cityIds. cityId is the fallback, used when no city is
                // stored and the popup was never confirmed; it then holds the first city getCity
                // loaded.
                if (!TextUtils.isEmpty(cityIds))
                    intent.putExtra("cityCode", String.valueOf(cityIds));
                else
                    intent.putExtra("cityCode", String.valueOf(cityId));
                startActivity(intent);
            }
        });

        //科室
        rnlAgentDepartment = findViewById(R.id.rnlAgentDepartment);
        agentDepartmentView = findViewById(R.id.view_agent_department);//科室
        agentDepartmentView.getIconImg().setVisibility(View.GONE);
        agentDepartmentView.setLeftText(getResources().getString(R.string.agent_department));
        agentDepartmentView.setRightText(TextUtils.isEmpty(agentDepartmentBean.getName()) ? getResources().getString(R.string.please_choose) : agentDepartmentBean.getName());
        agentDepartmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agent department list is looked up by institution id, so an institution name
                // must be present first.
                if (TextUtils.isEmpty(institutionBean.getOrganizationName())) {
                    ToastUtils.show("请选择机构");
                    return;
                }
                Intent intent = new Intent(PersonInfoActivity.this, AgentDepartmentActivity.class);
                intent.putExtra("organizationId", String.valueOf(institutionBean.getId()));
                startActivity(intent);
            }
        });


        // Sets the first layout from the stored doctorType, since checkDoctorType is true; later
        // position picks call switchRole with false, so only the picked code counts.
        switchRole(false, true);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position codes other than 3 and 7 submit the doctor fields once
                // isDoctorVerifyOk passes. Codes 3 and 7 must pass isVerifyOk and have an
                // institution before the agent fields go out. Integer.valueOf throws on a null or
                // non-numeric code.
                if (Integer.valueOf(positionDic.code) != 3
                        && Integer.valueOf(positionDic.code) != 7
                ) {
                    if (isDoctorVerifyOk()) submitDoctorInfo();
                } else if (isVerifyOk()) {
                    // The agent branch also needs a non-zero institution id, which catches a row
                    // still showing the placeholder, since isVerifyOk only tests that text for
                    // emptiness.
                    if (TextUtils.isEmpty(String.valueOf(institutionBean.getOrganizationName())) ||
                            institutionBean.getId() == 0) {
                        ToastUtils.show("请选择代理人所在保险机构");
                        return;
                    }
                    submitAgentInfo();
                } else if (isVerifyOk() && isDoctorVerifyOk()) {
                    submitDoctorInfo();
                }
                // Logged on every tap, whatever the validation result.
                MobclickAgent.onEvent(PersonInfoActivity.this, "Login_register");
            }
        });

        // With authStatus 2 the form is read-only: no submit button, and the rows listed in
        // initEditEnable are disabled.
        if (doctor.authStatus == 2) {
            mBtnSubmit.setVisibility(View.GONE);
            initEditEnable(false);
        } else {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }

        // Hides the soft keyboard when the name field loses focus; the same listener follows for
        // the three other text fields. getSystemService can return null, hence the check, and
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        edtRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点，隐藏键盘。
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        edtGoodAt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点，隐藏键盘。
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点，隐藏键盘。
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        etJobNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { // 失去焦点，隐藏键盘。
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    /**
     * Shows the agent rows or the doctor rows. isAgent true always gives the agent set. With
     * isAgent false and checkDoctorType false both tests pass and the doctor set shows. With
     * isAgent false and checkDoctorType true the stored doctorType decides: 3 fails the outer test
     * and takes the outer agent branch, 7 passes the outer test but fails the inner one, and any
     * other type gives the doctor set.
     */
    private void switchRole(boolean isAgent, boolean checkDoctorType) {
        if (!isAgent && (doctor.doctorType != 3 || !checkDoctorType)) {
            if (!isAgent && (doctor.doctorType != 7 || !checkDoctorType)) {
                //医生角色信息展示
                rnlAgentRegion.setVisibility(View.GONE);
                rnlAgentInstitution.setVisibility(View.GONE);
                rnlAgentDepartment.setVisibility(View.GONE);
                rnlAgentOrgan.setVisibility(View.GONE);
                rnlJobNumber.setVisibility(View.GONE);

                rnlHospital.setVisibility(View.VISIBLE);
                rnlDept.setVisibility(View.VISIBLE);
                rnlZhicheng.setVisibility(View.VISIBLE);
                edtGoodAt.setVisibility(View.VISIBLE);
                edtIntroduce.setVisibility(View.VISIBLE);
                rnlGoodAt.setVisibility(View.VISIBLE);
                rnlIntroduce.setVisibility(View.VISIBLE);
            } else {
                //代理人角色信息展示
                agentOrganView.setVisibility(View.VISIBLE);
                rnlAgentRegion.setVisibility(View.VISIBLE);
                rnlAgentInstitution.setVisibility(View.VISIBLE);
                rnlAgentDepartment.setVisibility(View.VISIBLE);
                rnlAgentOrgan.setVisibility(View.VISIBLE);
                rnlJobNumber.setVisibility(View.VISIBLE);

                rnlHospital.setVisibility(View.GONE);
                rnlDept.setVisibility(View.GONE);
                rnlZhicheng.setVisibility(View.GONE);
                edtGoodAt.setVisibility(View.GONE);
                edtIntroduce.setVisibility(View.GONE);
                rnlGoodAt.setVisibility(View.GONE);
                rnlIntroduce.setVisibility(View.GONE);
            }
        } else {
            //代理人角色信息展示
            rnlAgentRegion.setVisibility(View.VISIBLE);
            rnlAgentInstitution.setVisibility(View.VISIBLE);
            rnlAgentDepartment.setVisibility(View.VISIBLE);
            rnlAgentOrgan.setVisibility(View.VISIBLE);
            rnlJobNumber.setVisibility(View.VISIBLE);

            rnlHospital.setVisibility(View.GONE);
            rnlDept.setVisibility(View.GONE);
            rnlZhicheng.setVisibility(View.GONE);
            edtGoodAt.setVisibility(View.GONE);
            edtIntroduce.setVisibility(View.GONE);
            rnlGoodAt.setVisibility(View.GONE);
            rnlIntroduce.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the listed rows and edit fields on or off together; a disabled view does not pass taps
     * to its click listener, so the pickers and list screens behind these rows can't be opened.
     */
    private void initEditEnable(boolean isEnable) {
        positionView.setEnabled(isEnable);
        sexView.setEnabled(isEnable);
        hospitalView.setEnabled(isEnable);
        zhichengView.setEnabled(isEnable);
        departmentView.setEnabled(isEnable);
        edtRealName.setEnabled(isEnable);
        edtGoodAt.setEnabled(isEnable);
        edtIntroduce.setEnabled(isEnable);
        etJobNumber.setEnabled(isEnable);
    }

    /**
     * Builds the agent organization picker once handlerAgentOrg has filled the option lists, and
     * returns early while any of the three levels is empty. setPicker receives options1Items, and
     * the selection starts at position 0, 0, 0.
     */
    private void iniAgentOptionPicker() {
        if (options1Items == null || options1Items.size() == 0) {
            return;
        }
        if (options2Items == null || options2Items.size() == 0) {
            return;
        }

        if (options3Items == null || options3Items.size() == 0) {
            return;
        }

        pvAgentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the chosen positions back through deptItems and agentOrgItems. Department
                // fields are copied only when the chosen child has departments; for example, child
                // 1 of organization 0 with an empty department list yields an event carrying only
                // organizationName, which the handler then shows.
                ChooseAgentOrgEvent event = new ChooseAgentOrgEvent();
                if (deptItems.get(options1).get(options2) != null &&
                        deptItems.get(options1).get(options2).size() > 0) {
                    event.name = deptItems.get(options1).get(options2).get(options3).name;
                    event.id = deptItems.get(options1).get(options2).get(options3).id;
                    event.organizationId = deptItems.get(options1).get(options2).get(options3).organizationId;
                }
                event.organizationName = agentOrgItems.get(options1).get(options2).organizationName;
                EventBus.getDefault().post(event);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Only the finish button delivers a selection, by calling returnData
                        // before dismissing; cancel just dismisses, so no event is posted.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvAgentOptions.returnData();
                                pvAgentOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvAgentOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvAgentOptions.setPicker(options1Items);//添加数据
        pvAgentOptions.setSelectOptions(0, 0, 0);
    }

    /**
     * Builds the organization-type picker from the type 5 dictionary. textItem and cardItem were
     * filled in the same order, so the chosen first-level index picks the matching bean; an empty
     * or null list leaves the picker null and the row inert.
     */
    private void organizationTypeOptionPicker(List<String> textItem, final List<DicInfoBean> cardItem) {
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        pvOrganizationTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DicInfoBean bean = cardItem.get(options1);
                if (bean == null) {
                    return;
                }
                ChooseOrganizationTypeEvent event = new ChooseOrganizationTypeEvent();
                event.name = bean.name;
                event.id = bean.id;
                event.code = bean.code;
                EventBus.getDefault().post(event);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOrganizationTypeOptions.returnData();
                                pvOrganizationTypeOptions.dismiss();
                                // With position 3, choosing an organization type blanks the
                                // institution and department texts, since institutions are looked
                                // up by type. Only the texts are cleared; the beans keep their
                                // values, but isVerifyOk reads the institution text and stops at
                                // that check until a new institution arrives.
                                if (Integer.parseInt(positionDic.code) == 3) {
                                    agentInstitutionView.getmRightText().setText("");
                                    agentDepartmentView.getmRightText().setText("");
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOrganizationTypeOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvOrganizationTypeOptions.setPicker(textItem);//添加数据
    }

    /**
     * Builds the title picker from the type 18 dictionary; as with the other pickers, a null bean
     * at the chosen index posts nothing.
     */
    private void iniProfessionalOptionPicker(List<String> textItem, final List<DicInfoBean> cardItem) {
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        pvProfessionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DicInfoBean bean = cardItem.get(options1);
                if (bean == null) {

                    return;
                }
                ChooseZhichengEvent event = new ChooseZhichengEvent();
                event.name = bean.name;
                event.id = bean.id;
                event.code = bean.code;
                EventBus.getDefault().post(event);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvProfessionOptions.returnData();
                                pvProfessionOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvProfessionOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvProfessionOptions.setPicker(textItem);//添加数据
    }

    /**
     * Builds the sex picker from the type 8 dictionary; the bean's code becomes doctorSex on
     * submit.
     */
    private void iniSexOptionPicker(List<String> textItem, final List<DicInfoBean> cardItem) {
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DicInfoBean bean = cardItem.get(options1);
                if (bean == null) {

                    return;
                }
                ChooseSexEvent event = new ChooseSexEvent();
                event.name = bean.name;
                event.id = bean.id;
                event.code = bean.code;
                EventBus.getDefault().post(event);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvSexOptions.returnData();
                                pvSexOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvSexOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvSexOptions.setPicker(textItem);//添加数据
    }

    /**
     * Builds the position picker from the type 19 dictionary. Its event drives switchRole, and its
     * finish button then blanks the rows that belong to the newly chosen role.
     */
    private void iniPositionOptionPicker(List<String> textItem, final List<DicInfoBean> cardItem) {
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }

        pvPositionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DicInfoBean bean = cardItem.get(options1);
                if (bean == null) {

                    return;
                }
                ChoosePositionEvent event = new ChoosePositionEvent();
                event.name = bean.name;
                event.id = bean.id;
                event.code = bean.code;
                EventBus.getDefault().post(event);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvPositionOptions.returnData();
                                pvPositionOptions.dismiss();
                                // By now the event handler has stored the new code. An agent code
                                // blanks the organization type, region, institution and department
                                // texts, which makes the region and institution checks fail until
                                // they are chosen again; any other code blanks hospital and
                                // department. The beans behind those rows keep their values, and
                                // isDoctorVerifyOk checks the bean ids rather than the texts.
                                if (Integer.parseInt(positionDic.code) == 3 || Integer.parseInt(positionDic.code) == 7) {
                                    agentOrganView.getmRightText().setText("");
                                    agentRegionView.getmRightText().setText("");
                                    agentInstitutionView.getmRightText().setText("");
                                    agentDepartmentView.getmRightText().setText("");
                                } else {
                                    departmentView.getmRightText().setText("");
                                    hospitalView.getmRightText().setText("");
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvPositionOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvPositionOptions.setPicker(textItem);//添加数据
    }

    /**
     * Checks the doctor-only fields in order and stops at the first gap with a toast: skilled
     * text, title code, hospital id, then department id. Name, sex and position are not checked
     * here.
     */
    private boolean isDoctorVerifyOk() {
        if (TextUtils.isEmpty(edtGoodAt.getText().toString())) {
            ToastUtils.show("请输入擅长领域");
            return false;
        }
        if (TextUtils.isEmpty(zhichengDic.code)) {
            ToastUtils.show("请选择职称");
            return false;
        }
        if (organizationBean.id == 0) {
            ToastUtils.show("请选择所在医院");
            return false;
        }
        if (departmentBean.id == 0) {
            ToastUtils.show("请选择所在科室");
            return false;
        }
        return true;
    }

    /**
     * Checks the shared and agent fields in order, stopping at the first gap: name, sex code,
     * position code, institution text, then department text. The department text must be neither
     * empty nor the placeholder; the institution text is only tested for emptiness.
     */
    private boolean isVerifyOk() {
        if (TextUtils.isEmpty(edtRealName.getText().toString())) {
            ToastUtils.show("请输入真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(sexDic.code)) {
            ToastUtils.show("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(positionDic.code)) {
            ToastUtils.show("请选择身份");
            return false;
        }
        if (TextUtils.isEmpty(agentInstitutionView.getmRightText().getText().toString())) {
            ToastUtils.show("请选择机构");
            return false;
        }
        if (TextUtils.isEmpty(agentDepartmentView.getmRightText().getText().toString())
                || getString(R.string.please_choose).equals(agentDepartmentView.getmRightText().getText().toString())) {
            ToastUtils.show("请选择部门");
            return false;
        }
        return true;
    }

    /**
     * Re-reads the doctor after a submit, saves it through UserManager and posts a new empty
     * Doctor on EventBus. The callback's parameter shadows the doctor field, which stays
     * unchanged. Every outcome closes the progress HUD.
     */
    private void getDoctorInfo() {
        XHttp.postNormal(AccountAPI.class)
                .getDoctorInfo().enqueue(new XCallback<Doctor>() {

            @Override
            public void onSuccess(Doctor doctor) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user" + doctor);
                if (doctor != null) {
                    UserManager.saveDoctor(doctor);
                    EventBus.getDefault().post(new Doctor());
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, Doctor doc) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);

            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Posts the dictionary type as a JSON body such as {"type": 8} and turns the answer into one
     * picker. The beans and a name list in the same order go to the builder matching the type: 8
     * sex, 19 position, 18 title, 5 organization type; other types and a null list build nothing.
     * Each outcome closes the progress HUD, so the first of these responses can close the HUD that
     * getProvince opened.
     */
    public void getDicInfo(int type) {
        HashMap<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("type", type);
        XHttp.postJson(AccountAPI.class)
                .getDictInfo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(paramsmap)))
                .enqueue(new XCallback<List<DicInfoBean>>() {
                    @Override
                    public void onSuccess(List<DicInfoBean> dicInfoBeans) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo" + dicInfoBeans);
                        if (dicInfoBeans != null) {
                            List<String> nameList = new ArrayList<>();
                            for (DicInfoBean bean : dicInfoBeans) {
                                nameList.add(bean.name);
                            }
                            if (type == 8) {
                                iniSexOptionPicker(nameList, dicInfoBeans);
                            } else if (type == 19) {
                                iniPositionOptionPicker(nameList, dicInfoBeans);
                            } else if (type == 18) {
                                iniProfessionalOptionPicker(nameList, dicInfoBeans);
                            } else if (type == 5) {
                                organizationTypeOptionPicker(nameList, dicInfoBeans);
                            }
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<DicInfoBean> obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Loads the agent organization tree and hands a non-null list to handlerAgentOrg, which builds
     * the agent picker.
     */
    public void getAgentOrg() {

        XHttp.postJson(AccountAPI.class)
                .getAgentOrg()
                .enqueue(new XCallback<List<AgentOrg>>() {
                    @Override
                    public void onSuccess(List<AgentOrg> list) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getAgentOrg" + list);
                        if (list != null) {
                            handlerAgentOrg(list);
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<AgentOrg> obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Flattens the tree into per-level lists. For organization A with children B (departments d1,
     * d2) and C (none), it appends options1Items [A], options2Items [[B, C]], options3Items [[[d1,
     * d2], []]], agentOrgItems [[B, C]] and deptItems [[[d1, d2], []]]. The lists are appended to,
     * not cleared, and every orgChildren and deptChildren must be non-null.
     */
    private void handlerAgentOrg(List<AgentOrg> data) {
        for (AgentOrg item : data) {
            options1Items.add(item.organizationName);
        }
        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> childName = new ArrayList<>();
            ArrayList<AgentOrg> childOrg = new ArrayList<>();
            ArrayList<ArrayList<String>> deptName = new ArrayList<>();
            ArrayList<ArrayList<AgentOrg.AgentDept>> deptList = new ArrayList<>();
            for (int j = 0; j < data.get(i).orgChildren.size(); j++) {
                childName.add(data.get(i).orgChildren.get(j).organizationName);
                childOrg.add(data.get(i).orgChildren.get(j));
                ArrayList<String> deptChildName = new ArrayList<>();
                ArrayList<AgentOrg.AgentDept> deptChildList = new ArrayList<>();
                for (AgentOrg.AgentDept item : data.get(i).orgChildren.get(j).deptChildren) {
                    deptChildName.add(item.name);
                    deptChildList.add(item);
                }
                deptName.add(deptChildName);
                deptList.add(deptChildList);
            }
            if (childName.size() > 0)
                options2Items.add(childName);
            agentOrgItems.add(childOrg);
            if (deptName.size() > 0)
                options3Items.add(deptName);
            deptItems.add(deptList);
        }
        iniAgentOptionPicker();
    }

    /**
     * Sends the doctor profile. A stored doctor name wins over the name field, and idCard and
     * mobile come from the stored user. The department id doubles as deptCode, the title name goes
     * out as title and its code as professionalTitle, and doctorType carries the position code as
     * a string.
     */
    public void submitDoctorInfo() {
        User user = UserManager.getUser();
        HashMap<String, Object> paramsmap = new HashMap<>();
        String intro = TextUtils.isEmpty(edtIntroduce.getText().toString()) ? "" : edtIntroduce.getText().toString();
        long doctorId = 0L;
        if (doctor != null) {
            doctorId = doctor.id;
            if (!TextUtils.isEmpty(doctor.doctorName)) {
                paramsmap.put("doctorName", doctor.doctorName);
            } else {
                paramsmap.put("doctorName", edtRealName.getText().toString());
            }
            paramsmap.put("idCard", UserManager.getUser().idCard);
            paramsmap.put("mobile", UserManager.getUser().mobile);
        }
        paramsmap.put("id", doctorId);
        paramsmap.put("doctorCode", doctor.doctorCode);
        paramsmap.put("deptId", departmentBean.id);
        paramsmap.put("deptName", departmentBean.name);
        paramsmap.put("organizationId", organizationBean.id);
        paramsmap.put("organizationName", organizationBean.organizationName);
        paramsmap.put("intro", intro);
        paramsmap.put("deptCode", departmentBean.id);
        paramsmap.put("organizationCode", organizationBean.organizationCode);
        paramsmap.put("skilled", edtGoodAt.getText().toString());
        paramsmap.put("doctorSex", sexDic.code);
        paramsmap.put("userId", user.id);
        paramsmap.put("title", zhichengDic.name);
        paramsmap.put("professionalTitle", zhichengDic.code);
        paramsmap.put("doctorType", positionDic.code);
        Log.i(TAG, "submitDoctorInfo: param" + GsonUtils.toString(paramsmap));
        // The map becomes a JSON body. On success the stored doctor is refreshed, then the screen
        // either finishes or first opens the main route, depending on isFromMyFragment; errors
        // only show their message.
        XHttp.postJson(AccountAPI.class)
                .updateDoctorInfo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(paramsmap)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交成功");
                        getDoctorInfo();
                        if (isFromMyFragment) {
                            finish();
                        } else {
                            ARouter.getInstance().build("/app/main").navigation();
                            finish();
                        }
                        MobclickAgent.onEvent(PersonInfoActivity.this, "Register_success", "doctor");
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Sends the agent profile. A stored doctorName and doctorCode win over the name and job number
     * fields, department and institution come from the agent-side beans, and province and city
     * come from the region fields as they stand.
     */
    public void submitAgentInfo() {
        User user = UserManager.getUser();
        HashMap<String, Object> paramsmap = new HashMap<>();
        long doctorId = 0L;
        if (doctor != null) {
            doctorId = doctor.id;
            if (!TextUtils.isEmpty(doctor.doctorName)) {
                paramsmap.put("doctorName", doctor.doctorName);
            } else {
                paramsmap.put("doctorName", edtRealName.getText().toString());
            }
            paramsmap.put("idCard", UserManager.getUser().idCard);
            paramsmap.put("mobile", UserManager.getUser().mobile);
            if (!TextUtils.isEmpty(doctor.doctorCode)) {
                paramsmap.put("doctorCode", doctor.doctorCode);
            } else {
                paramsmap.put("doctorCode", etJobNumber.getText().toString());
            }
        }
        paramsmap.put("id", doctorId);
        paramsmap.put("deptId", agentDepartmentBean.getId());
        paramsmap.put("deptName", agentDepartmentBean.getName());
        paramsmap.put("organizationId", institutionBean.getId());
        paramsmap.put("organizationName", institutionBean.getOrganizationName());
        paramsmap.put("province", mArea);
        paramsmap.put("provinceCode", mAreaId);
        paramsmap.put("city", mCityName);
        // Sends the city from the popup, the stored profile or the first loaded city; InstitutionActivity receives
        // the same city once the popup is confirmed.
        paramsmap.put("cityCode", cityId);
        // The organization type goes out as its code here, as in the InstitutionActivity extra.
        paramsmap.put("organizationType", agentOrganDic.code);
        paramsmap.put("doctorSex", sexDic.code);
        paramsmap.put("userId", user.id);
        paramsmap.put("doctorType", positionDic.code);
        Log.i(TAG, "submitAgentInfo: param" + GsonUtils.toString(paramsmap));
        XHttp.postJson(AccountAPI.class)
                .updateDoctorInfo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(paramsmap)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交成功");
                        getDoctorInfo();
                        if (isFromMyFragment) {
                            finish();
                        } else {
                            ARouter.getInstance().build("/app/main").navigation();
                            finish();
                        }
                        MobclickAgent.onEvent(PersonInfoActivity.this, "Register_success", "agent");
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Reapplies the light status bar style on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);

    }

    /**
     * Starts five independent requests: four dictionaries that build the pickers, and the province
     * list. They can finish in any order; each picker stays null, and its row inert, until its own
     * response arrives.
     */
    @Override
    public void handleData() {
        super.handleData();
        Intent intent = getIntent();
        isFromMyFragment = intent.getBooleanExtra("isFromMyFragment", false);
        getDicInfo(19);
        getDicInfo(8);
        getDicInfo(18);
        getDicInfo(5);
        getProvince();

        mPersonalPresenter = PresenterManager.getInstance().getPersonalPresenter();

    }

    /**
     * Builds the region popup with a province list, a city list, cancel and confirm. Province taps
     * load the cities, city taps only change the current city, and confirm commits it to the row
     * and cityIds.
     */
    private void initWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hospital_list, null);

        RecyclerView rv_province = contentView.findViewById(R.id.rv_province);
        mAreaList = new ArrayList<>();
        rv_province.setLayoutManager(new LinearLayoutManager(this));
        rv_province.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0f, 10));// 添加分割线
        provinceAdapter = new ProvinceAdapter(PersonInfoActivity.this, mAreaList);
        rv_province.setAdapter(provinceAdapter);
        provinceAdapter.notifyDataSetChanged();

        RecyclerView mCityRecyclerView = contentView.findViewById(R.id.rv_city);
        mCityList = new ArrayList<>();
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0f, 10));// 添加分割线
        cityAdapter = new CityAdapter(PersonInfoActivity.this, mCityList);
        mCityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_determine = contentView.findViewById(R.id.tv_determine);

        // Created focusable, then set non-focusable and not outside-touchable, so a touch outside
        // does not dismiss it; the confirm and cancel buttons close it and restore the alpha.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setTouchable(true); // 设置popupwindow可点击


        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is ignored while cityId is null, for example right after a province tap
                // and before its cities arrive.
                if (cityId == null) return;
                agentRegionView.setRightText(mArea + mCityName);
                cityIds = cityId;
                setBackgroundAlpha(1.0f);
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup. mArea, mAreaId, mCityName and cityId keep whatever
                // was tapped, while cityIds and the row text stay as last confirmed.
                setBackgroundAlpha(1.0f);
                window.dismiss();
            }
        });

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Picking a province clears mCityName and cityId and reloads the city list. When
                // that response arrives, they move to its first city.
                mArea = mAreaList.get(position).getProvince();
                mAreaId = mAreaList.get(position).getProvinceId();
                mCityName = null;
                cityId = null;
                // The adapter highlights the stored position, so the whole list is redrawn.
                provinceAdapter.setCurrentPosition(position);
                provinceAdapter.notifyDataSetChanged();
                getCity(mAreaList.get(position).getProvinceId());
            }
        });

        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Only cityId changes here. cityIds, which InstitutionActivity receives, follows it
                // when the popup is confirmed.
                mCityName = mCityList.get(position).getCity();
                cityId = mCityList.get(position).getCityId();
                cityAdapter.setCurrentPosition(position);
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the loading HUD and fetches provinces. Only a non-empty list replaces mAreaList; an
     * empty or null answer leaves the popup as it was.
     */
    private void getProvince() {
        ProgressDialogUtils.show(mContext, "正在加载....");
        XHttp.postNormal(AccountAPI.class)
                .getFindProvince()
                .enqueue(new XCallback<List<FindProvinceBean>>() {
                    @Override
                    public void onSuccess(List<FindProvinceBean> datas) {
                        ProgressDialogUtils.closeHUD();
                        if (datas != null && datas.size() > 0) {
                            mAreaList.clear();
                            mAreaList.addAll(datas);
                            provinceAdapter.notifyDataSetChanged();
                            // Without a stored city this sets the province name and code to the
                            // first province in the list. getCity then does the same for mCityName
                            // and cityId, so submitAgentInfo sends the first loaded entries unless
                            // the user picks others. A stored region is kept as shown.
                            if (TextUtils.isEmpty(mCityName)) {
                                mArea = mAreaList.get(0).getProvince();
                                mAreaId = mAreaList.get(0).getProvinceId();
                                getCity(mAreaList.get(0).getProvinceId());
                            }
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<FindProvinceBean> obj) {
                        ToastUtils.show(errMsg);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    /**
     * Fetches the cities of one province. A non-null answer, even an empty one, replaces the city
     * list.
     */
    private void getCity(String areaId) {
        XHttp.postNormal(AccountAPI.class)
                .getFindProvinceCityAreas(areaId)
                .enqueue(new XCallback<List<FindProvinceCityBean>>() {
                    @Override
                    public void onSuccess(List<FindProvinceCityBean> datas) {
                        ProgressDialogUtils.closeHUD();
                        if (datas != null) {
                            mCityList.clear();
                            mCityList.addAll(datas);
                            cityAdapter.notifyDataSetChanged();
                            // An empty city list clears the list and leaves the city name and id
                            // unset.
                            if (!mCityList.isEmpty()) {
                                mCityName = mCityList.get(0).getCity();
                                cityId = mCityList.get(0).getCityId();
                            }
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<FindProvinceCityBean> obj) {
                        ToastUtils.show(errMsg);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Event types posted by this activity's pickers. They are inner classes, so each instance
     * holds a reference to the activity; EventBus matches subscribers by class, so each event type
     * reaches only its own handler.
     */
    public class ChoosePositionEvent {
        public String name;
        public long id;
        public String code;

    }

    public class ChooseSexEvent {
        public String name;
        public long id;
        public String code;
    }

    public class ChooseZhichengEvent {
        public String name;
        public long id;
        public String code;
    }

    /**
     * Posted by the organization-type picker, which fills name, id and code; the handler also
     * copies organizationId and organizationName.
     */
    public class ChooseOrganizationTypeEvent {
        public String name;
        public long id;
        public String organizationId;
        public String organizationName;
        public String organName;
        public String code;
    }

    /**
     * Posted by the agent picker; its handler shows organizationName when name is empty.
     */
    public class ChooseAgentOrgEvent {
        public String name;
        public long id;
        public String organizationId;
        public String organizationName;
        public String organName;
    }

}
