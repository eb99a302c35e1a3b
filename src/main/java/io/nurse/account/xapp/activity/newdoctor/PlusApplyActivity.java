/*
 * Provides a form to apply for an extra appointment slot, with patient name, phone and ID card
 * inputs. Sex and birth date are filled in from the ID number as it is typed. The activity acts as
 * its own click listener, and only the date-picker row is registered with it.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IDCardInfoExtractor;

import io.nurse.account.R;

/**
 * 申请加号
 */
public class PlusApplyActivity extends XCompatActivity implements View.OnClickListener {
    private TextView doctorName;
    private EditText patientName;
    private EditText phoneNumber;
    private EditText card;
    private TextView sex;
    private TextView dateBirth;
    private TextView visitTime;
    private LinearLayout llChoiceData;
    private TextView submit;


    @Override
    public Object getContentView() {
        return R.layout.activity_plus_apply;
    }

    @Override
    public void bindViews() {
        //医生姓名
        doctorName = findViewById(R.id.et_patient_name);
        //患者姓名
        patientName = findViewById(R.id.et_patient_name);
        //电话号码
        phoneNumber = findViewById(R.id.et_phone_number);
        //身份证
        card = findViewById(R.id.et_id_card);
        //性别
        sex = findViewById(R.id.tv_sex);
        //出生日期
        dateBirth = findViewById(R.id.tv_date_birth);
        //就诊时间
        visitTime = findViewById(R.id.tv_visit_time);
        //日期选择器
        llChoiceData = findViewById(R.id.ll_choice_data);
        // Routes taps to this activity's onClick, which tells views apart by their id.
        llChoiceData.setOnClickListener(this);
        //申请
        submit = findViewById(R.id.tv_submit);

        card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke builds a new extractor from the trimmed
                // text and overwrites both fields. No length check happens first.
                IDCardInfoExtractor extractor = new IDCardInfoExtractor(card.getText().toString().trim());
                // The parts are joined with dots in year, month, day order.
                dateBirth.setText(extractor.getYear() + "." + extractor.getMonth() + "." +extractor.getDay());
                sex.setText(extractor.getGender());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and any id without a case is ignored.
        switch (v.getId()) {
            case R.id.ll_choice_data:
                break;
        }
    }
}
