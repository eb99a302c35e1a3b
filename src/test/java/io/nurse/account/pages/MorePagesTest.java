/*
 * Opens hosts whose pages sit in a ViewPager and checks that each page, once shown, sends its own
 * request. Covered are ranking and data board totals, visit lists with a filter event, consult and
 * nurse room order queries, questionnaires, follow-up plans, refund audit and patient details.
 * open starts a host, keeps it in a field for later started-intent and result checks, and finds
 * the first pager in its window; Base.page then selects a page and returns its fragment. Event
 * tests post on the default EventBus and expect the shown page to send a new request.
 */
package io.nurse.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.NurseConsultingRoomActivity;
import io.nurse.account.xapp.activity.ReturnOrderAuditActivity;
import io.nurse.account.xapp.activity.SalesRankingActivity;
import io.nurse.account.xapp.activity.dataBoard.DoctorDataBoardActivity;
import io.nurse.account.xapp.activity.dataBoard.ServiceRankingActivity;
import io.nurse.account.xapp.activity.newdoctor.ChatFormulateActivity;
import io.nurse.account.xapp.activity.newdoctor.FollowUpManageActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.activity.newdoctor.PatientManageDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.activity.visit.VisitActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanActivity;
import io.nurse.account.xapp.bean.EVReturnOrder;
import io.nurse.account.xapp.bean.ScreenReceivedEven;
import io.nurse.account.xapp.fragment.newfragment.fragment.ConsultRecordsFragment;
import io.nurse.account.xapp.fragment.newfragment.fragment.FollowPlanFragment;
import io.nurse.account.xapp.fragment.newfragment.fragment.PatientScheduleFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Pages of the ViewPagerAdapter modes 6, 7, 9-12 and 14, and of the hosts with their own fragment lists. */
public class MorePagesTest extends Base {
    static final String ORDERS = "/api-doctor-service/v1/doctor/order/doctor-client-orders";

    private Activity host;

    /**
     * Stores the host for the later started() and result checks; the pager is found by a
     * depth-first walk from the decor view.
     */
    private ViewPager open(Class<? extends Activity> cls, Intent intent) {
        host = start(cls, intent);
        return pager(host.getWindow().getDecorView());
    }

    /**
     * Reads the request body as UTF-8; the order and refund endpoints carry their query in the
     * body, not the URL.
     */
    private String body(String prefix) throws Exception {
        return request(prefix).getBody().readUtf8();
    }

    @Test
    public void rankingPagesAskTheirTotals() throws Exception {
        ViewPager p = open(SalesRankingActivity.class, intent(SalesRankingActivity.class, null));
        // The first page's total is asked on start with doctorType 1; pages 1 and 2 are selected
        // before the department and proxy user totals are expected.
        assertEquals("1", query(request("/api-medical-insurance/v1/team/totalTwoPack"), "doctorType"));
        page(p, 1);
        request("/api-medical-insurance/v1/team/totalTwoDept");
        page(p, 2);
        request("/api-medical-insurance/v1/team/totalTwoProxyUser");
    }

    @Test
    public void visitPagesMenuAndReportsFilteredOnce() throws Exception {
        final String path = "/api-nurse-service/v1/visitplans/visit/list";
        answer(path, "[]");
        ViewPager p = open(VisitActivity.class, intent(VisitActivity.class, null));
        // The visit plan menu item opens the plan screen.
        host.findViewById(R.id.tv_visit_plan).performClick();
        assertEquals(VisitPlanActivity.class.getName(), started(host).getComponent().getClassName());
        Fragment look = page(p, 1);
        // The second page holds its own pager of apply and received lists, and its first inner
        // page asks with recordType apply exactly once.
        ViewPager inner = pager(look.getView());
        assertEquals(1, count(path + "?systemId=6&recordType=apply&search=&page=1"));
        page(inner, 1);
        request(path + "?systemId=6&recordType=received");
        // Posting a filter with id 9 must make the received list ask again, with searchUser 9 and
        // page restarted at 1.
        ScreenReceivedEven filter = new ScreenReceivedEven();
        filter.setId("9");
        filter.setTime("2024-05");
        filter.setType("全部");
        EventBus.getDefault().post(filter);
        okhttp3.mockwebserver.RecordedRequest r = request(path + "?systemId=6&recordType=received");
        assertEquals("9", query(r, "searchUser"));
        assertEquals("1", query(r, "page"));
    }

    @Test
    public void dataBoardPagesAskTheirStatistics() throws Exception {
        ViewPager p = open(DoctorDataBoardActivity.class, intent(DoctorDataBoardActivity.class, null));
        request("/api-medical-insurance/v1/team/totalOne");
        page(p, 1);
        request("/api-medical-insurance/v1/team/serviceTotalOne");
    }

    @Test
    public void serviceRankingPagesReplaceTheirRows() throws Exception {
        // One row is answered, so after a refresh the count must stay 1; a refresh that appended
        // instead of replacing would show 2.
        answer("/api-medical-insurance/v1/team/serviceTotalTwoPack", "[{\"name\":\"护理\"}]");
        ViewPager p = open(ServiceRankingActivity.class, intent(ServiceRankingActivity.class, null));
        Fragment f = page(p, 0);
        request("/api-medical-insurance/v1/team/serviceTotalTwoPack");
        com.raldenex.superrecyclerview.SuperRecyclerView list = f.getView().findViewById(R.id.superRy);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Fetches the fragment's utils member so the refresh can be driven directly, without a
        // swipe gesture.
        com.raldenex.superrecyclerview.ry.XRecyclerViewUtils utils = field(f, "utils");
        utils.onRefresh();
        request("/api-medical-insurance/v1/team/serviceTotalTwoPack");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        page(p, 1);
        request("/api-medical-insurance/v1/team/serviceTotalTwoDept");
        page(p, 2);
        request("/api-medical-insurance/v1/team/serviceTotalTwoProxyUser");
    }

    @Test
    public void consultRoomPagesAskEachQueryTypeOnce() throws Exception {
        answer(ORDERS, "[]");
        ViewPager p = open(MineConsultingRoomActivity.class, intent(MineConsultingRoomActivity.class, null));
        // Page 0 is shown on start, and selecting pages 1 to 4 brings the total to five pages.
        for (int i = 1; i < 5; i++) {
            page(p, i);
        }
        String all = "";
        // One order body per page is joined into one string, so each queryType from 1 to 5 can be
        // found in any order.
        for (int i = 0; i < 5; i++) {
            all += body(ORDERS);
        }
        for (int t = 1; t <= 5; t++) {
            assertTrue(all, all.contains("\"queryType\":" + t));
        }
        // Together with the five bodies taken above, a count of zero means the pages sent no
        // further order request.
        assertEquals(0, count(ORDERS));
    }

    @Test
    public void questionnairePagesPickForTheCaller() throws Exception {
        final String path = "/api-nurse-service/v1/questionnaire/survey-list-all";
        answer(path, "[{\"surveyName\":\"睡眠问卷\",\"jumpUrl\":\"http://q/1\",\"surveyId\":4}]");
        // typeJump 7 puts the list into pick mode for its caller, so a row tap returns a result
        // instead of opening a page.
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuestionnaireListActivity.class).putExtra("typeJump", 7);
        ViewPager p = open(QuestionnaireListActivity.class, in);
        // The collected list asks with collectIs 1, while the page at index 1 asks with an empty
        // collectIs.
        assertEquals("1", query(request(path + "?systemId=17&collectIs=1&"), "collectIs"));
        Fragment f = page(p, 1);
        assertEquals("", query(request(path + "?systemId=17&collectIs=&"), "collectIs"));
        androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.rv_question_list);
        // Picking a row returns code 300 with the survey name to the caller and finishes the host.
        row(list, 0).performClick();
        assertEquals(300, shadowOf(host).getResultCode());
        assertEquals("睡眠问卷", shadowOf(host).getResultIntent().getStringExtra("name"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void nurseRoomPagesAskTheirOrders() throws Exception {
        answer(ORDERS, "[]");
        ViewPager p = open(NurseConsultingRoomActivity.class, intent(NurseConsultingRoomActivity.class, null));
        // Two order requests are sent on start; selecting page 2 then asks the my-orders endpoint,
        // whose body must list statuses 9 and 13.
        String first = body(ORDERS) + body(ORDERS);
        page(p, 2);
        String mine = body("/api-doctor-service/v1/doctor/order/doctor-client-my-orders");
        // queryType 1 may be in either start body or in the my-orders body, so all three are
        // searched together.
        assertTrue(first + mine, (first + mine).contains("\"queryType\":1") && mine.contains("\"statusList\":[9,13]"));
    }

    @Test
    public void followUpPagesOpenThePlanForTheChat() throws Exception {
        final String path = "/api-doctor-service/v1/followupplan/list";
        answer(path, "[{\"planName\":\"术后随访\",\"planId\":12}]");
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FollowUpManageActivity.class)
                .putExtra("chatName", "李四").putExtra("chatId", "u9");
        ViewPager p = open(FollowUpManageActivity.class, in);
        // The first page asks plans of type my, and page 1 asks type all.
        request(path + "?type=my");
        Fragment all = page(p, 1);
        request(path + "?type=all");
        android.widget.ListView list = all.getView().findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter after the list is measured and laid out at
        // 480 by 800, so it can be clicked without scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = started(host);
        assertEquals(ChatFormulateActivity.class.getName(), next.getComponent().getClassName());
        // planId 12 comes from the answered plan, and chatId u9 from the host's intent.
        assertEquals(12, next.getBundleExtra("data").getInt("planId"));
        assertEquals("u9", next.getBundleExtra("data").getString("chatId"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1500dp")
    public void refundAuditKeepsItsEventAfterTheViewIsRebuilt() throws Exception {
        final String path = "/api-nurse-service/v1/user-doctor/user/service-refund-order-list";
        answer(path, "[]");
        answer("/api-nurse-service/v1/order/wxorder/order-refund-verify", "null");
        ViewPager p = open(ReturnOrderAuditActivity.class, intent(ReturnOrderAuditActivity.class, null));
        // The refund list bodies sent on start must include verifyStatus 3.
        String first = body(path) + body(path);
        assertTrue(first, first.contains("\"verifyStatus\":3"));
        // The list switches to page 2 and back to 0 before the event, so the event must still
        // reach the first page after that round trip.
        page(p, 2);
        page(p, 0);
        // The event for order o1 must send a verify request naming that order, followed by the
        // refusal success toast.
        EventBus.getDefault().post(new EVReturnOrder("o1", 0, "不符合"));
        assertTrue(request("/api-nurse-service/v1/order/wxorder/order-refund-verify").getBody().readUtf8().contains("\"orderId\":\"o1\""));
        waitUntil(() -> "拒绝退单操作成功".equals(latestToast()));
    }

    @Test
    public void patientDetailPagesAreHosted() throws Exception {
        // Pages 0, 1 and 2 must be the consult record, follow plan and patient schedule fragments,
        // in that order.
        ViewPager p = open(PatientManageDetailsActivity.class, intent(PatientManageDetailsActivity.class, new android.os.Bundle()));
        assertTrue(page(p, 0) instanceof ConsultRecordsFragment);
        assertTrue(page(p, 1) instanceof FollowPlanFragment);
        assertTrue(page(p, 2) instanceof PatientScheduleFragment);
    }
}
