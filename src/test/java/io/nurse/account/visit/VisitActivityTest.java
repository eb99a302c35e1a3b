/*
 * Drives the visit home screen against a stubbed report list. Each write-report entry must start
 * its own form screen. The look-report entry must switch the pager to its second page, request the
 * submitted reports and list them. Tapping a report opens its details. The report's id is carried
 * from the canned JSON, through the list row, into the details intent.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DailyActivity;
import io.nurse.account.xapp.activity.visit.MonthlyReportActivity;
import io.nurse.account.xapp.activity.visit.ReportDetailsActivity;
import io.nurse.account.xapp.activity.visit.ScheduleActivity;
import io.nurse.account.xapp.activity.visit.SignInActivity;
import io.nurse.account.xapp.activity.visit.VisitActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanActivity;
import io.nurse.account.xapp.activity.visit.VisitRecordActivity;

import org.junit.Test;

/** The visit home: write-report entries and the submitted reports. */
public class VisitActivityTest extends VisitBase {

    @Test
    public void writeTabOpensEachFormAndLookTabOpensAReport() throws Exception {
        // The one stubbed report has id 51, and that number is what the details intent must carry
        // at the end.
        answer("/api-nurse-service/v1/visitplans/visit/list", "[{\"id\":51,\"type\":\"4\",\"name\":\"月报\",\"userName\":\"张医生\","
                + "\"toUserName\":\"王主任\",\"createTime\":\"2024-05-01\"}]");
        VisitActivity a = start(VisitActivity.class, intent(VisitActivity.class, null));
        // ids and screens are parallel arrays: entry i must start screens[i], so both must keep
        // the same length and order.
        int[] ids = {R.id.tv_visit_plan, R.id.tv_schedule, R.id.tv_visit_record, R.id.tv_monthly_report, R.id.tv_daily, R.id.tv_sign_in};
        Class<?>[] screens = {VisitPlanActivity.class, ScheduleActivity.class, VisitRecordActivity.class,
                MonthlyReportActivity.class, DailyActivity.class, SignInActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(a).getComponent().getClassName());
        }

        // Pager page 1 holds the submitted reports; this entry also triggers the list request with
        // systemId 6 and recordType apply.
        a.findViewById(R.id.ll_look_report).performClick();
        idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(request("/api-nurse-service/v1/visitplans/visit/list?systemId=6&recordType=apply").getPath().contains("systemId=6&recordType=apply"));
        SuperRecyclerView list = a.findViewById(R.id.superRy);
        // The row's texts must include the toUserName value followed by the bar the texts output
        // is compared with.
        assertTrue(texts(row(list.getRecyclerView(), 0)).contains("王主任|"));
        row(list.getRecyclerView(), 0).findViewById(R.id.ll_item).performClick();
        Intent next = started(a);
        assertEquals(ReportDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id arrives as a long inside the data bundle, not as a top-level extra.
        assertEquals(51L, next.getBundleExtra("data").getLong("id"));
    }
}
