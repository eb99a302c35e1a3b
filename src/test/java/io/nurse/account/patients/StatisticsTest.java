/*
 * Robolectric tests of the sales and service statistics screens and of the ranking and data-board
 * tab screens. Each flow test sets the team and department replies and checks that the first
 * request has empty start and end times and doctorType=1. It then picks a time range through
 * pickRange and taps a department row. Next it starts the following screen with the intent the
 * first one started, switches department through the wheel picker, and checks the new deptId in
 * the query. The range picked on the team screen reaches the department screen through that
 * intent, so its first request already carries the range.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.SalesRankingActivity;
import io.nurse.account.xapp.activity.SalesStatisticsActivity;
import io.nurse.account.xapp.activity.StatisticsDetailsActivity;
import io.nurse.account.xapp.activity.dataBoard.DoctorDataBoardActivity;
import io.nurse.account.xapp.activity.dataBoard.ServiceDepartmentActivity;
import io.nurse.account.xapp.activity.dataBoard.ServiceRankingActivity;
import io.nurse.account.xapp.activity.dataBoard.ServiceStatisticsActivity;
import io.nurse.account.xapp.custom.TimeSlotDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Sales and service statistics: team totals, departments, one department, rankings (a tall screen shows all rows). */
@Config(qualifiers = "w400dp-h1500dp")
public class StatisticsTest extends Base {
    /**
     * Shared path prefix; each test appends the endpoint name.
     */
    static final String TEAM = "/api-medical-insurance/v1/team/";
    /**
     * Two departments: deptId 4 at row 0 and deptId 6 at row 1. The row index tapped decides which
     * id is passed on, and the wheel item index maps to the deptId the same way.
     */
    static final String DEPTS = "{\"allTotal\":12,\"allAmount\":3400,\"list\":[{\"deptName\":\"内科\",\"deptId\":4,\"monthTotal\":5,\"monthAmount\":100,\"userTotal\":2},"
            + "{\"deptName\":\"外科\",\"deptId\":6,\"monthTotal\":7,\"monthAmount\":300,\"userTotal\":3}]}";
    /**
     * The same shape for service counts. The service department test also uses it as the
     * per-person reply, because its rows carry doctorName.
     */
    static final String SDEPTS = "{\"allFinishCount\":8,\"allServiceVisits\":20,\"list\":[{\"deptName\":\"内科\",\"deptId\":4,\"finishCount\":5,\"doctorName\":\"张医生\"},"
            + "{\"deptName\":\"外科\",\"deptId\":6,\"finishCount\":3,\"doctorName\":\"赵医生\"}]}";

    /**
     * Idles so the list is laid out before the row is looked up. findViewHolderForAdapterPosition
     * returns null for a row that is not laid out, which would fail here with a
     * NullPointerException.
     */
    private static void clickRow(Activity a, int listId, int row, int viewId) {
        RecyclerView ry = a.findViewById(listId);
        idle();
        ry.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
    }

    /** Picks a range in the shared time-slot dialog the way its calendar does. */
    private static void pickRange(Activity a, int timeView) throws Exception {
        // Taps the time view so the dialog is shown before its listener is read.
        a.findViewById(timeView).performClick();
        // The listener field is private, so it is read by reflection from the dialog that
        // newInstance returns. Its submit is then called with a fixed one-month range, skipping
        // the calendar taps.
        Field f = TimeSlotDialog.class.getDeclaredField("onDialogListener");
        f.setAccessible(true);
        ((TimeSlotDialog.OnDialogListener) f.get(TimeSlotDialog.newInstance())).submit("2024-01-01", "2024-01-31");
    }

    @Test
    public void salesTotalsThenDepartmentDetail() throws Exception {
        answer(TEAM + "totalTeam", "[{\"deptTotal\":2,\"userTotal\":5,\"monthTotal\":12,\"monthAmount\":3400,\"organizationName\":\"一院\"}]");
        answer(TEAM + "totalDept", DEPTS);
        SalesStatisticsActivity a = start(SalesStatisticsActivity.class, intent(SalesStatisticsActivity.class, null));
        // The first team query has empty startTime, endTime and organizationId, and doctorType=1.
        assertEquals("/api-medical-insurance/v1/team/totalTeam?startTime=&endTime=&organizationId=&doctorType=1", request(TEAM + "totalTeam").getPath());
        request(TEAM + "totalDept");
        waitUntil(() -> shown(a).contains("外科"));
        assertTrue(shown(a).contains("一院"));
        pickRange(a, R.id.tv_time_slot);
        // After the pick, the department query carries the chosen range and no organizationId.
        assertEquals("/api-medical-insurance/v1/team/totalDept?startTime=2024-01-01&endTime=2024-01-31&doctorType=1", request(TEAM + "totalDept").getPath());
        idle();
        // Row 1 is the second department, so the started intent carries id 6.
        clickRow(a, R.id.rv_time_slot, 1, R.id.ll_item);
        Intent next = passed(started(a));
        assertEquals(6, next.getIntExtra("id", 0));

        answer(TEAM + "totalProxyUser", "{\"allTotal\":7,\"allAmount\":300,\"list\":[{\"realName\":\"钱七\",\"monthTotal\":7}]}");
        StatisticsDetailsActivity d = start(StatisticsDetailsActivity.class, next);
        // The detail screen's first request already has the picked range and deptId 6, both taken
        // from the passed intent.
        assertEquals("/api-medical-insurance/v1/team/totalProxyUser?startTime=2024-01-01&endTime=2024-01-31&deptId=6&doctorType=1",
                request(TEAM + "totalProxyUser").getPath());
        waitUntil(() -> shown(d).contains("钱七"));
        // The title opens the department wheel. Item 0 is the first department, so confirming
        // refetches with deptId=4 and the screen then shows its name.
        d.findViewById(R.id.tv_title).performClick();
        ((WheelView) d.findViewById(R.id.options1)).setCurrentItem(0);
        d.findViewById(R.id.tv_finish).performClick();
        assertTrue(request(TEAM + "totalProxyUser").getPath().contains("&deptId=4&"));
        assertTrue(shown(d).contains("内科"));
    }

    @Test
    public void serviceTotalsThenDepartment() throws Exception {
        answer(TEAM + "serviceTotalTeam", "[{\"allServiceVisits\":20,\"finishCount\":8,\"signsCount\":30,\"organizationName\":\"一院\"}]");
        answer(TEAM + "serviceTotalDept", SDEPTS);
        ServiceStatisticsActivity a = start(ServiceStatisticsActivity.class, intent(ServiceStatisticsActivity.class, null));
        // Unlike the sales query, this one has no organizationId parameter.
        assertEquals("/api-medical-insurance/v1/team/serviceTotalTeam?startTime=&endTime=&doctorType=1", request(TEAM + "serviceTotalTeam").getPath());
        request(TEAM + "serviceTotalDept");
        waitUntil(() -> shown(a).contains("外科"));
        // 30 is the signsCount from the team reply.
        assertTrue(shown(a).contains("30"));
        pickRange(a, R.id.ll_time);
        assertTrue(request(TEAM + "serviceTotalDept").getPath().contains("startTime=2024-01-01&endTime=2024-01-31"));
        idle();
        clickRow(a, R.id.rv_time_list, 0, R.id.ll_item);
        Intent next = passed(started(a));
        Bundle data = next.getBundleExtra("data");
        // This screen passes the department id inside a data bundle rather than as a top-level
        // extra.
        assertEquals(4, data.getInt("id"));

        answer(TEAM + "serviceTotalProxyUser", SDEPTS);
        ServiceDepartmentActivity d = start(ServiceDepartmentActivity.class, next);
        assertEquals("/api-medical-insurance/v1/team/serviceTotalProxyUser?startTime=2024-01-01&endTime=2024-01-31&deptId=4&doctorType=1",
                request(TEAM + "serviceTotalProxyUser").getPath());
        waitUntil(() -> shown(d).contains("赵医生"));
        pickRange(d, R.id.tv_department_time);
        // A new range picked on the department screen keeps deptId 4 in the refetch.
        assertTrue(request(TEAM + "serviceTotalProxyUser").getPath().contains("startTime=2024-01-01&endTime=2024-01-31&deptId=4"));
        // Wheel item 1 is the second department, so confirming refetches with deptId 6.
        d.findViewById(R.id.tv_department_title).performClick();
        ((WheelView) d.findViewById(R.id.options1)).setCurrentItem(1);
        d.findViewById(R.id.tv_finish).performClick();
        assertTrue(request(TEAM + "serviceTotalProxyUser").getPath().contains("&deptId=6&"));
    }

    /**
     * Appends each tab title followed by a comma, so three tabs read "a,b,c,".
     */
    private static String tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.tablayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) {
            sb.append(t.getTabAt(i).getText()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void rankingAndBoardTabsOpenTheirFirstPage() throws Exception {
        SalesRankingActivity sales = start(SalesRankingActivity.class, intent(SalesRankingActivity.class, null));
        assertEquals("服务包,科室,人员,", tabs(sales));
        ServiceRankingActivity service = start(ServiceRankingActivity.class, intent(ServiceRankingActivity.class, null));
        assertEquals("服务榜,科室榜,人员榜,", tabs(service));
        DoctorDataBoardActivity board = start(DoctorDataBoardActivity.class, intent(DoctorDataBoardActivity.class, null));
        assertEquals("销量统计,服务统计,", tabs(board));
        for (Activity a : new Activity[]{sales, service, board}) {
            // Each screen uses a different pager id, so the id is chosen per screen before
            // checking that the first page is selected.
            View pager = a.findViewById(a == sales ? R.id.vp_ranking : a == service ? R.id.vp_rank : R.id.vp_follow);
            assertEquals(0, ((ViewPager) pager).getCurrentItem());
        }
    }
}
