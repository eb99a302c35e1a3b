/*
 * A menu screen in which six text entries each open a visit-related activity and a back arrow
 * closes the host activity. Everything is wired in bindViews, and nothing is loaded from the
 * network.
 */
package io.nurse.account.xapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.activity.XFragment;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DailyActivity;
import io.nurse.account.xapp.activity.visit.MonthlyReportActivity;
import io.nurse.account.xapp.activity.visit.ScheduleActivity;
import io.nurse.account.xapp.activity.visit.SignInActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanActivity;
import io.nurse.account.xapp.activity.visit.VisitRecordActivity;

public class WriteReportFragment extends XFragment implements View.OnClickListener {

    private ImageView back;
    private TextView visitPlan, schedule, visitRecord, monthlyReport, daily, signIn;

    public static WriteReportFragment newInstance() {
        return new WriteReportFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_write_report;
    }

    /**
     * All six entries share this fragment's onClick, while the back arrow gets its own listener.
     */
    @Override
    public void bindViews() {
        back = mRootView.findViewById(R.id.iv_back);
        visitPlan = mRootView.findViewById(R.id.tv_visit_plan);
        visitPlan.setOnClickListener(this);
        schedule = mRootView.findViewById(R.id.tv_schedule);
        schedule.setOnClickListener(this);
        visitRecord = mRootView.findViewById(R.id.tv_visit_record);
        visitRecord.setOnClickListener(this);
        monthlyReport = mRootView.findViewById(R.id.tv_monthly_report);
        monthlyReport.setOnClickListener(this);
        daily = mRootView.findViewById(R.id.tv_daily);
        daily.setOnClickListener(this);
        signIn = mRootView.findViewById(R.id.tv_sign_in);
        signIn.setOnClickListener(this);

        // finish() ends the whole host activity, not just this fragment.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Maps each entry's view id to one activity class and starts it with getContext(); ids that
     * match no entry do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_visit_plan) {
            IntentUtil.intent(getContext(), VisitPlanActivity.class);
        } else if (v.getId() == R.id.tv_schedule) {
            IntentUtil.intent(getContext(), ScheduleActivity.class);
        } else if (v.getId() == R.id.tv_visit_record) {
            IntentUtil.intent(getContext(), VisitRecordActivity.class);
        } else if (v.getId() == R.id.tv_monthly_report) {
            IntentUtil.intent(getContext(), MonthlyReportActivity.class);
        } else if (v.getId() == R.id.tv_daily) {
            IntentUtil.intent(getContext(), DailyActivity.class);
        } else if (v.getId() == R.id.tv_sign_in) {
            IntentUtil.intent(getContext(), SignInActivity.class);
        }
    }
}
