/*
 * Lets the user fill in a new schedule entry. bindViews sets up the title bar with a back action
 * and a "保存" text action, looks up the form views and adjusts them for adding: the delete action
 * and the patient-name label are hidden, and editable remark and patient-name fields are shown.
 * Tapping the schedule time opens the shared time picker, and the chosen time is written back into
 * that field. An analytics event is logged once per bind.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.util.TimePickerDialog;

public class AddScheduleReminderActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView delete;
    private EditText etScheduleTitle;
    private TextView patientName;
    private TextView scheduleTime;
    private SwitchButton switchRemindMine;
    private SwitchButton switchRemindPatients;
    private TextView remindTime;
    private EditText etRemarks;
    private EditText etPatientName;
    @Override
    public Object getContentView() {
        return R.layout.activity_edit_schedule;
    }
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("添加日程");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutTitle.setRight_txt("保存").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        delete = findViewById(R.id.tv_delete);
        etScheduleTitle = findViewById(R.id.et_schedule_title);
        patientName = findViewById(R.id.tv_patient_name);
        scheduleTime = findViewById(R.id.tv_schedule_time);
       switchRemindMine = findViewById(R.id.switch_remind_mine);
        switchRemindPatients = findViewById(R.id.switch_remind_patients);
        remindTime = findViewById(R.id.tv_remind_time);
        etRemarks = findViewById(R.id.et_remarks);
        etPatientName = findViewById(R.id.et_patient_name);

        // These visibility changes give the add-mode form: there is no delete action, and the
        // patient name is typed into an edit field instead of shown as plain text.
        delete.setVisibility(View.GONE);
        patientName.setVisibility(View.GONE);
        etRemarks.setVisibility(View.VISIBLE);
        etPatientName.setVisibility(View.VISIBLE);

        scheduleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened first and the listener is attached right after, on the same
                // getInstance object, so the chosen time reaches scheduleTime.
                TimePickerDialog.getInstance(AddScheduleReminderActivity.this).inTimePicker();
                getTimePicker();
            }
        });
        // Counts each opening of this screen under the given analytics event key.
        MobclickAgent.onEvent(this, "workbench_addSchedule");  //添加日程

    }
    @Override
    public void onResume() {
        super.onResume();
        // Light status-bar mode is reapplied on every resume, not only at creation.
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Registers the callback on the shared picker: onTimeDialogClick copies the time string as-is
     * into scheduleTime, and the position callback is ignored.
     */
    private void getTimePicker() {
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                scheduleTime.setText(time);
            }

            @Override
            public void onPositionOptions(String time, Integer position) {

            }
        });
    }
}
