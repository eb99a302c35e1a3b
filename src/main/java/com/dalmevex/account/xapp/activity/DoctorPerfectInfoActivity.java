/*
 * Collects a doctor's profile on one form: text fields, an ID-number field that fills in birth
 * date and gender as it is typed, a bottom popup with three lists for area, hospital and
 * department, two option pickers for title and the hospital row, and a horizontal strip of
 * certificate images chosen from the gallery. bindViews finds the views, sets up the image adapter
 * and builds the popup through initWindow, while handleData builds both pickers; the row click
 * handlers only show what those steps built. The popup's three choices live in the area,
 * hospitalName and depart fields until its confirm button writes them to the departments label,
 * and gallery results come back through onActivityResult.
 */
package com.dalmevex.account.xapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.AreaAdapter;
import com.dalmevex.account.xapp.adapter.DepartmentAdapter;
import com.dalmevex.account.xapp.adapter.HospitalAdapter;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.pic.GlideEngine;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IDCardInfoExtractor;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生完善信息
 */
public class DoctorPerfectInfoActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private EditText realName;
    private LinearLayout llDepartments;
    private TextView departments;
    private EditText phoneNumber;
    private EditText etCertificateNo;
    private TextView gender;
    private TextView date;
    private EditText business;
    private TextView title;
    private LinearLayout llTitle;
    private TextView time;
    private LinearLayout llTime;
    private TextView hospital;
    private LinearLayout llHospital;
    private EditText goodDirection;
    private EditText synopsis;
    private RecyclerView rvCertificatesList;
    private RelativeLayout rlComplete;

    /**
     * Built in iniProfessionalOptionPicker from handleData; stays null if that method gets a null
     * or empty list.
     */
    private OptionsPickerView pvProfessionOptions;
    private GridImageAdapter adapter;
    /**
     * Shared cap on certificate images: it is both the adapter's selection limit and the gallery's
     * maxSelectNum, so the two stay at 9 together.
     */
    private int maxSelectNum = 9;
    /**
     * Empty list that the adapter starts with; after the first gallery result the adapter holds
     * the selector's list instead.
     */
    private List<LocalMedia> selectPicture;
    private OptionsPickerView pvHospitalOption;
    /**
     * Bottom popup with the area, hospital and department lists, built once in initWindow and
     * reused on every tap of the departments row.
     */
    private PopupWindow window;
    private RecyclerView mRvAreaWindow;
    private RecyclerView mRvHospitalWindow;
    private RecyclerView mRvDepartmentWindow;
    private TextView mCancelWindow;
    private TextView mDetermineWindow;
    /**
     * Current popup choices; each starts as the item at its adapter's current position and is
     * updated on each row tap, so confirming without tapping still yields a value.
     */
    private String area;
    private String hospitalName;
    private String depart;

    /**
     * Opens the gallery only on API 23 and above; on older versions a tap on the add tile does
     * nothing. A missing storage permission is requested with code 1, and the gallery opens in the
     * same call without waiting for the answer.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing adapter.getData() as selectionData pre-checks the images already shown, so
            // the result returned with CHOOSE_REQUEST is the whole new selection rather than only
            // the added images.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //判断是否有写入存储权限
                int hasCode = ContextCompat.checkSelfPermission(DoctorPerfectInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasCode != PackageManager.PERMISSION_GRANTED) {
                    //申请写入存储的权限
                    ActivityCompat.requestPermissions(DoctorPerfectInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                //系统相册
                PictureSelector.create(DoctorPerfectInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isCamera(true)
                        .compress(true)
                        .selectionData(adapter.getData())
                        .minimumCompressSize(100)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    };

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_perfect_info;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("完善信息");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        realName = (EditText) findViewById(R.id.et_real_name);
        llDepartments = (LinearLayout) findViewById(R.id.ll_departments);
        departments = (TextView) findViewById(R.id.tv_departments);
        phoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etCertificateNo = (EditText) findViewById(R.id.et_certificate_no);
        gender = (TextView) findViewById(R.id.tv_gender);
        date = (TextView) findViewById(R.id.tv_date);
        business = (EditText) findViewById(R.id.et_business);
        title = (TextView) findViewById(R.id.tv_title);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        time = (TextView) findViewById(R.id.tv_time);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        hospital = (TextView) findViewById(R.id.tv_hospital);
        llHospital = (LinearLayout) findViewById(R.id.ll_hospital);
        goodDirection = (EditText) findViewById(R.id.et_good_direction);
        synopsis = (EditText) findViewById(R.id.et_synopsis);
        rvCertificatesList = (RecyclerView) findViewById(R.id.rv_certificates_list);
        rlComplete = (RelativeLayout) findViewById(R.id.rl_complete);

        // Horizontal list, so the certificate thumbnails scroll sideways in one row.
        rvCertificatesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectPicture = new ArrayList<>();
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectPicture);
        adapter.setSelectMax(maxSelectNum);
        rvCertificatesList.setAdapter(adapter);

        // afterTextChanged runs after every edit, including partial numbers, and rebuilds the date
        // and gender labels from the whole trimmed text each time.
        etCertificateNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new extractor is made for each change; the date label is its year, month and
                // day joined with dots in that order.
                IDCardInfoExtractor extractor = new IDCardInfoExtractor(etCertificateNo.getText().toString().trim());
                date.setText(extractor.getYear() + "." + extractor.getMonth() + "." + extractor.getDay());
                gender.setText(extractor.getGender());
            }
        });

        llDepartments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the popup built by initWindow at the bottom of the screen and dims the
                // activity to 40% opacity; only the popup's cancel and confirm handlers set the
                // opacity back to 1.
                window.showAtLocation(llDepartments, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgroundAlpha(0.4f);
            }
        });

        // Must run while bindViews is running, because the departments click handler above uses
        // window, which is only created here.
        initWindow();

        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvProfessionOptions is created in handleData, so this relies on handleData
                // having run before the title row is tapped.
                pvProfessionOptions.show();
            }
        });

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTimePicker();
            }
        });

        llHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers initHospitalOptionPicker returning early on an empty list,
                // in which case the tap shows nothing.
                if (pvHospitalOption != null) {
                    pvHospitalOption.show();
                }
            }
        });

    }

    private void getTimePicker() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Inflates popup_department and fills its three vertical lists from fixed string lists, each
     * with its own adapter whose click listener records the chosen string and moves the adapter's
     * current position. The cancel and confirm buttons both restore full opacity and dismiss; only
     * confirm copies the choices to the form.
     */
    private void initWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_department, null);
        mRvAreaWindow = contentView.findViewById(R.id.rv_area);
        List<String> mAreaList = new ArrayList<>();
        mAreaList.add("全部");
        mAreaList.add("鼓楼区");
        mAreaList.add("江宁区");
        mAreaList.add("建邺区");
        mAreaList.add("雨花台区");

        mRvAreaWindow.setLayoutManager(new LinearLayoutManager(this));
        mRvAreaWindow.addItemDecoration(
                new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));

        AreaAdapter areaAdapter = new AreaAdapter(DoctorPerfectInfoActivity.this, mAreaList);
        mRvAreaWindow.setAdapter(areaAdapter);
        // Starting value comes from the adapter's current position so area is never null before
        // the first tap.
        area = mAreaList.get(areaAdapter.getCurrentPosition());
        areaAdapter.notifyDataSetChanged();

        mRvHospitalWindow = contentView.findViewById(R.id.rv_hospital);
        List<String> mHospitalList = new ArrayList<>();
        mHospitalList.add("江苏省人民医院");
        mHospitalList.add("鼓楼医院");
        mHospitalList.add("江苏省口腔医院");
        mHospitalList.add("南京市第一医院");
        mHospitalList.add("南京市口腔医院附 属脑科医院");
        mRvHospitalWindow.setLayoutManager(new LinearLayoutManager(this));
        mRvHospitalWindow.addItemDecoration(
                new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));

        HospitalAdapter hospitalAdapter = new HospitalAdapter(DoctorPerfectInfoActivity.this, mHospitalList);
        mRvHospitalWindow.setAdapter(hospitalAdapter);
        hospitalName = mHospitalList.get(hospitalAdapter.getCurrentPosition());
        hospitalAdapter.notifyDataSetChanged();

        mRvDepartmentWindow = contentView.findViewById(R.id.rv_department);
        List<String> mDepartList = new ArrayList<>();
        mDepartList.add("普通外科");
        mDepartList.add("鼓楼医院");
        mDepartList.add("消化科");
        mDepartList.add("普通外科");
        mDepartList.add("外科");
        mRvDepartmentWindow.setLayoutManager(new LinearLayoutManager(this));
        mRvDepartmentWindow.addItemDecoration(
                new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));

        DepartmentAdapter departmentAdapter = new DepartmentAdapter(DoctorPerfectInfoActivity.this, mDepartList);
        mRvDepartmentWindow.setAdapter(departmentAdapter);
        depart = mDepartList.get(departmentAdapter.getCurrentPosition());
        departmentAdapter.notifyDataSetChanged();

        mCancelWindow = contentView.findViewById(R.id.tv_cancel);
        mDetermineWindow = contentView.findViewById(R.id.tv_determine);

        // Full width and only as tall as its content; the focusable flag passed here is turned off
        // again by setFocusable(false) below.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the popup window has a transparent backdrop behind the
        // inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setTouchable(true);

        mCancelWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });

        areaAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes the same list the adapter shows, so the stored string
                // matches the row that was tapped; the refresh then redraws the highlighted row.
                area = mAreaList.get(position);
                areaAdapter.setCurrentPosition(position);
                areaAdapter.notifyDataSetChanged();
            }
        });

        hospitalAdapter.setOnItemClickListener(new HospitalAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                hospitalName = mHospitalList.get(position);
                hospitalAdapter.setCurrentPosition(position);
                hospitalAdapter.notifyDataSetChanged();
            }
        });

        departmentAdapter.setOnItemClickListener(new DepartmentAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                depart = mDepartList.get(position);
                departmentAdapter.setCurrentPosition(position);
                departmentAdapter.notifyDataSetChanged();
            }
        });

        // The toast joins the three choices with "---", while the label joins them with nothing,
        // e.g. 鼓楼区 + 鼓楼医院 + 消化科 shows 鼓楼区鼓楼医院消化科.
        mDetermineWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(area + "---" + hospitalName + "---" + depart);
                departments.setText(area + hospitalName + depart);
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.4f dims it while the popup is open and 1f
     * restores it.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void handleData() {
        super.handleData();
        List<String> resultProfession = new ArrayList<>();
        resultProfession.add("护士");
        resultProfession.add("主任医生");
        resultProfession.add("院长");
        iniProfessionalOptionPicker(resultProfession);

        List<String> resultHospital = new ArrayList<>();
        resultHospital.add("是");
        resultHospital.add("否");
        initHospitalOptionPicker(resultHospital);
    }

    /**
     * A null or empty list returns before building, leaving pvProfessionOptions null. Otherwise it
     * builds a single-column picker with a custom layout whose finish button commits and whose
     * cancel button closes without committing.
     */
    private void iniProfessionalOptionPicker(final List<String> results) {
        if (results == null || results.size() == 0) {
            return;
        }
        pvProfessionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int opt2, int opt3, View v) {
                // options1 is the chosen index in results; this picker has one column, so opt2 and
                // opt3 are not read.
                String text = results.get(options1);
                title.setText(text);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvAdd = v.findViewById(R.id.tv_add);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the select listener above with the current wheel
                        // position, and only then is the picker closed; cancel skips this step so
                        // the title label keeps its old text.
                        pvProfessionOptions.returnData();
                        pvProfessionOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvProfessionOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvProfessionOptions.setPicker(results);
    }

    /**
     * Same build as the title picker, but the chosen string goes to the hospital label; an empty
     * list leaves pvHospitalOption null, which the hospital row click checks.
     */
    private void initHospitalOptionPicker(final List<String> results) {
        if (results == null || results.size() == 0) {
            return;
        }

        pvHospitalOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int opt2, int opt3, View v) {
                String text = results.get(options1);
                hospital.setText(text);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvAdd = v.findViewById(R.id.tv_add);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvHospitalOption.returnData();
                        pvHospitalOption.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvHospitalOption.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvHospitalOption.setPicker(results);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with CHOOSE_REQUEST are handled; cancelled picks and other
        // request codes leave the image strip as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The selector's list replaces the adapter's list outright; because the
                    // earlier images were passed in as selectionData, this list already contains
                    // them.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
