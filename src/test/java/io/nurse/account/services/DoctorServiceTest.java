/*
 * Covers the doctor-side service screens. A patient's order list opens an order detail, a team
 * pack list must not repeat items on load-more, and a records screen branches on a write-off check
 * after a scan. The lists live inside SuperRecyclerView, so the list helper unwraps the inner
 * RecyclerView before rows are read or clicked. Doctor and team ids in the requests come from the
 * signed-in state of Base rather than from the intents.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DoctorOrderDetailsActivity;
import io.nurse.account.xapp.activity.DoctorServiceListActivity;
import io.nurse.account.xapp.activity.DoctorServiceOrderActivity;
import io.nurse.account.xapp.activity.DoctorServiceRecordActivity;
import io.nurse.account.xapp.activity.VerificationActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.fragment.ServiceRecordListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;

public class DoctorServiceTest extends Base {

    /**
     * Returns the RecyclerView wrapped by the screen's superRy view, which the row helper needs.
     */
    private static RecyclerView list(Activity a) {
        return ((SuperRecyclerView) a.findViewById(R.id.superRy)).getRecyclerView();
    }

    /** The patient's orders with this doctor; a row opens its detail with the order parcelled. */
    @Test
    public void serviceOrdersOpenDetail() throws Exception {
        answer("/api-nurse-service/v1/userservicepack/serviceEquityParentList", "[{\"servicePackName\":\"家庭包\",\"orderSn\":\"SN9\","
                + "\"userUsername\":\"孙八\",\"servicePackPrice\":199,\"userServicePackListDtos\":[{\"serviceName\":\"上门护理\"}]}]");
        // userId and memberId go in the intent's data bundle and come back as query parameters;
        // doctorId 7 is not in the bundle, so it comes from the signed-in doctor.
        Bundle data = new Bundle();
        data.putLong("userId", 21L);
        data.putLong("memberId", 11L);
        DoctorServiceOrderActivity screen = start(DoctorServiceOrderActivity.class, intent(DoctorServiceOrderActivity.class, data));
        HttpUrl url = request("/api-nurse-service/v1/userservicepack/serviceEquityParentList").getRequestUrl();
        assertEquals("21", url.queryParameter("userId"));
        assertEquals("11", url.queryParameter("memberId"));
        assertEquals("7", url.queryParameter("doctorId"));
        // Clicking the first row starts the detail activity; that same intent is then used to
        // start it, so the detail reads the order the intent carries.
        row(list(screen), 0).performClick();
        Intent next = started(screen);
        assertEquals(DoctorOrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        DoctorOrderDetailsActivity detail = start(DoctorOrderDetailsActivity.class, next);
        String shown = shown(detail);
        // The detail prefixes its labels, so orderSn SN9 shows as 订单号：SN9.
        assertTrue(shown.contains("订单号：SN9") && shown.contains("用户姓名：孙八") && shown.contains("家庭包"));
        // The nested userServicePackListDtos fill the detail's own list, one row per service.
        assertTrue(texts(row(list(detail), 0)).contains("上门护理"));
    }

    /** Unreached: the team's packs come in one unpaged list; load-more adds nothing. */
    @Test
    public void teamServicePacksNotRepeated() throws Exception {
        // Builds a JSON array of ten packs named 包0 to 包9; the comma is skipped only for i == 0,
        // which keeps the array well formed.
        StringBuilder packs = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            packs.append(i == 0 ? "" : ",").append("{\"servicePackName\":\"包").append(i).append("\"}");
        }
        answer("/api-medical-insurance/v1/teamservicepack/list/3", packs.append("]").toString());
        DoctorServiceListActivity screen = start(DoctorServiceListActivity.class,
                intent(DoctorServiceListActivity.class, null).putExtra("teamId", 3L));
        // teamId is sent both in the path and as a query parameter.
        assertEquals("3", request("/api-medical-insurance/v1/teamservicepack/list/3").getRequestUrl().queryParameter("teamId"));
        XRecyclerViewUtils utils = field(screen, "utils");
        // The first load must end on page 1 with all ten rows before load-more is tried.
        waitUntil(() -> utils.getPage() == 1 && list(screen).getAdapter().getItemCount() == 10);
        // Triggers the utility's load-more path directly; the sleep and idle give any follow-up
        // request time to land before the count is checked again.
        utils.onMoreAsked(10, 0, 9);
        Thread.sleep(300);
        idle();
        assertEquals(10, list(screen).getAdapter().getItemCount());
    }

    /** Unreached: five tabs of service records; a scanned code is written off or verified. */
    @Test
    public void serviceRecordTabsAndScan() throws Exception {
        DoctorServiceRecordActivity screen = start(DoctorServiceRecordActivity.class, intent(DoctorServiceRecordActivity.class, null));
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Five tabs, with the to-accept list at index 1.
        assertEquals(5, tabs.getTabCount());
        assertEquals("待接单", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_follow);
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof ServiceRecordListFragment);

        // CAMERA is granted so that tapping the right icon starts the scanner; its intent is kept
        // to feed results back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.right_res).performClick();
        Intent scan = started(screen);
        // The write-off check is answered per scanned code: SN1 gets true and SN2 gets false, so
        // each result takes a different branch.
        answer("/api-vaccine-service/v1/order/usp-is-write-off?serviceSn=SN1", "true");
        answer("/api-vaccine-service/v1/order/usp-is-write-off?serviceSn=SN2", "false");
        answer("/api-vaccine-service/v1/order/ensure-doctor-signature", "null");
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "SN1"));
        request("/api-vaccine-service/v1/order/usp-is-write-off");
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // A true answer opens VerificationActivity with the code inside its data bundle.
        Intent verify = started(screen);
        assertEquals(VerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("SN1", verify.getBundleExtra("data").getString("serviceSn"));

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "SN2"));
        // A false answer calls the doctor-signature endpoint with the code instead, and the door
        // list refresh event follows.
        assertEquals("SN2", request("/api-vaccine-service/v1/order/ensure-doctor-signature").getRequestUrl().queryParameter("serviceSn"));
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof DoctorDoorListRefreshEvent));

        // A result_type other than 1 carries no code and ends in the parse-failure toast.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", latestToast());
    }
}
