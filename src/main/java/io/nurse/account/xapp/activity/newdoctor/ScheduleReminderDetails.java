/*
 * Schedule-detail screen. bindViews sets a titled header with a back arrow and a 编辑 action that
 * opens EditScheduleActivity, then looks up the title, patient, date, reminder, reminder-time and
 * remark text views. onResume reapplies light status-bar mode. Nothing in this class fills those
 * views with data.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

//日程提醒-日程详情
public class ScheduleReminderDetails extends XCompatActivity{

    private TextView scheduleTitle,patientName,scheduleDate,remindPatient,remindMine,remindTime,remarks;
    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_reminder_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("日程详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLayoutTitle.setRight_txt("编辑").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        // The click listener is attached straight to the right-hand TextView returned by
        // getRight_txt, not through a LayoutTitle setter as the back arrow's is.
        mLayoutTitle.getRight_txt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(ScheduleReminderDetails.this,EditScheduleActivity.class);
            }
        });

        scheduleTitle=findViewById(R.id.tv_schedule_title);
        patientName=findViewById(R.id.tv_patient_name);
        scheduleDate=findViewById(R.id.tv_schedule_date);
        remindPatient=findViewById(R.id.tv_remind_patient);
        remindMine=findViewById(R.id.tv_remind_mine);
        remindTime=findViewById(R.id.tv_remind_time);
        remarks=findViewById(R.id.tv_remarks);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
}
