/*
 * Lays out the schedule editing form: title, remarks, patient, schedule time, two reminder
 * switches and reminder time. It wires the back button, the save text and the schedule time field.
 * Tapping the schedule time opens the TimePickerDialog from getInstance and registers a listener
 * that writes the chosen time back into that field.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.util.TimePickerDialog;

public class EditScheduleActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TextView delete;
    private EditText etScheduleTitle;
    private EditText remarks;
    private TextView patientName;
    private TextView scheduleTime;
    private SwitchButton switchRemindMine;
    private SwitchButton switchRemindPatients;
    private TextView remindTime;

    @Override
    public Object getContentView() {
        return R.layout.activity_edit_schedule;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("编辑日程");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        delete = (TextView) findViewById(R.id.tv_delete);
        etScheduleTitle = (EditText) findViewById(R.id.et_schedule_title);
        remarks = (EditText) findViewById(R.id.et_remarks);
        patientName = (TextView) findViewById(R.id.tv_patient_name);
        scheduleTime = (TextView) findViewById(R.id.tv_schedule_time);
        switchRemindMine = (SwitchButton) findViewById(R.id.switch_remind_mine);
        switchRemindPatients = (SwitchButton) findViewById(R.id.switch_remind_patients);
        remindTime = (TextView) findViewById(R.id.tv_remind_time);
        // setRight_txt returns the title object, so the colour can be set in the same chain.
        mLayoutTitle.setRight_txt("保存").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        mLayoutTitle.getRight_txt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        scheduleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTimePicker is called straight after opening the picker to attach the listener
                // that receives the chosen time.
                TimePickerDialog.getInstance(EditScheduleActivity.this).inTimePicker();
                getTimePicker();
            }
        });
    }

    private void getTimePicker() {
        // The listener is set on the object returned by getInstance for this activity, and each
        // tap attaches a new one.
        TimePickerDialog.getInstance(EditScheduleActivity.this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                // The picked time string is shown as-is in the schedule time field.
                scheduleTime.setText(time);
            }

            @Override
            public void onPositionOptions(String pickerTime, Integer position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
}
