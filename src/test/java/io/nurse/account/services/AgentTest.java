/*
 * Robolectric tests of the screens an agent uses for a customer: doctor teams, policy orders, the
 * customer's detail, service packs and service records. Each test stubs an endpoint, starts the
 * activity with its extras, and checks both the query sent and the rows bound. Intents launched by
 * clicks are read back with started() and checked for their target and extras. The pack test sends
 * the items intent through a Parcel before starting the next screen, and the two record tests
 * drive paging and refresh directly through screen.utils.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldenex.base.activity.AWebActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentDoctorListActivity;
import io.nurse.account.xapp.activity.AgentOrderDetailActivity;
import io.nurse.account.xapp.activity.AgentOrderListActivity;
import io.nurse.account.xapp.activity.AgentServiceDetailListActivity;
import io.nurse.account.xapp.activity.AgentServiceDetails;
import io.nurse.account.xapp.activity.AgentServicePackageListActivity;
import io.nurse.account.xapp.activity.CustomerDetailActivity;

import org.junit.Test;

import okhttp3.HttpUrl;

public class AgentTest extends Base {

    /**
     * Each list screen here keeps its rows in a SuperRecyclerView with the id superRy.
     */
    private static RecyclerView list(android.app.Activity a) {
        return ((SuperRecyclerView) a.findViewById(R.id.superRy)).getRecyclerView();
    }

    @Test
    public void doctorTeamsOfOrganization() throws Exception {
        answer("/api-nurse-service/v1/team/list", "[{\"teamName\":\"心内团队\",\"leaderDoctorName\":\"王\",\"signNum\":\"3\"}]");
        AgentDoctorListActivity screen = start(AgentDoctorListActivity.class,
                intent(AgentDoctorListActivity.class, null).putExtra("organizationId", "org9"));
        HttpUrl url = request("/api-nurse-service/v1/team/list").getRequestUrl();
        assertEquals("org9", url.queryParameter("organizationId"));
        // The first load asks for page 1 and passes the organizationId extra.
        assertEquals("1", url.queryParameter("page"));
        assertTrue(texts(row(list(screen), 0)).contains("心内团队"));
    }

    @Test
    public void policyOrderDetail() throws Exception {
        answer("/api-medical-insurance/v1/doctor/find-insurance-order-detail", "{\"insuranceProductName\":\"安心保\","
                + "\"insuranceNo\":\"P001\",\"insuredName\":\"李四\",\"interestDetailDTOS\":[{\"insuranceInterestDetailName\":\"住院\"}]}");
        AgentOrderDetailActivity screen = start(AgentOrderDetailActivity.class,
                intent(AgentOrderDetailActivity.class, null).putExtra("orderId", 55L));
        // The long extra 55 is sent as the text "55".
        assertEquals("55", request("/api-medical-insurance/v1/doctor/find-insurance-order-detail").getRequestUrl().queryParameter("orderId"));
        RecyclerView rv = screen.findViewById(R.id.rv_responsibility_list);
        waitUntil(() -> shown(screen).contains("安心保"));
        String shown = shown(screen);
        assertTrue(shown.contains("安心保") && shown.contains("P001") && shown.contains("李四"));
        // Each entry of interestDetailDTOS becomes a row of rv_responsibility_list.
        assertTrue(texts(row(rv, 0)).contains("住院"));
    }

    /** Unreached: the agent's orders; typing searches again from page 1. */
    @Test
    public void agentOrdersSearch() throws Exception {
        String path = "/api-medical-insurance/v1/order/findByProxyUserSign/sign5";
        // Two stubs, one with an empty keyword and one on the bare path; the first load shows 钱七
        // from the bare stub.
        answer(path + "?status=-1&systemId=6&keyword=", "{\"records\":[{\"medicineManName\":\"赵六\"}]}");
        answer(path, "{\"records\":[{\"medicineManName\":\"钱七\"}]}");
        AgentOrderListActivity screen = start(AgentOrderListActivity.class, intent(AgentOrderListActivity.class, null));
        // The list is per proxy userSign (sign5 in the path), and it sends systemId 6 and page 1.
        HttpUrl first = request(path).getRequestUrl();
        assertEquals("6", first.queryParameter("systemId"));
        assertEquals("1", first.queryParameter("page"));
        assertTrue(texts(row(list(screen), 0)).contains("钱七"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("赵");
        // Typing alone, without a button, sends a request carrying the keyword.
        assertEquals("赵", request(path).getRequestUrl().queryParameter("keyword"));
        // After the search the list holds only 赵六, so the search replaced the rows.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1 && texts(row(list(screen), 0)).contains("赵六"));
    }

    @Test
    public void customerDetailOpensOrdersAndServices() throws Exception {
        answer("/api-medical-insurance/v1/doctor/find-detail-by-userid", "{\"patientName\":\"孙八\",\"patientId\":11,\"userId\":21,"
                + "\"teamId\":3,\"orderListDtoList\":[{\"id\":55,\"insuranceNo\":\"P001\",\"status\":3}]}");
        CustomerDetailActivity screen = start(CustomerDetailActivity.class,
                intent(CustomerDetailActivity.class, null).putExtra("patientId", 11L).putExtra("teamId", 3L));
        // The patientId extra 11 is sent as the query value.
        assertEquals("11", request("/api-medical-insurance/v1/doctor/find-detail-by-userid").getRequestUrl().queryParameter("patientId"));
        RecyclerView rv = screen.findViewById(R.id.ry_customer_insure_list);
        // The policy row opens the order detail with the order id 55 as a long.
        row(rv, 0).performClick();
        Intent order = started(screen);
        assertEquals(AgentOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(55L, order.getLongExtra("orderId", 0));
        // userId 21 can only come from the detail response; memberId 11 and teamId 3 match both
        // the extras and the response.
        screen.findViewById(R.id.rnlDoctorService).performClick();
        Intent packs = started(screen);
        assertEquals(AgentServicePackageListActivity.class.getName(), packs.getComponent().getClassName());
        assertEquals(21L, packs.getLongExtra("userId", 0));
        assertEquals(11L, packs.getLongExtra("memberId", 0));
        assertEquals(3L, packs.getLongExtra("teamId", 0));
    }

    /** The pack list opens the team list, the web page and its service items (a Parcelable list). */
    @Test
    public void servicePacksOpenTheirItems() throws Exception {
        // One pack from organization org9 with one item: category 2 and a limit of 3.
        answer("/api-nurse-service/v1/userservicepack/serviceEquityParentList", "[{\"servicePackName\":\"家庭包\",\"organizationId\":\"org9\","
                + "\"userServicePackListDtos\":[{\"serviceName\":\"上门护理\",\"servicePackId\":8,\"serviceCategory\":2,\"serviceLimitedNumber\":3}]}]");
        Intent in = intent(AgentServicePackageListActivity.class, null).putExtra("userId", 21L).putExtra("memberId", 11L).putExtra("teamId", 3L);
        AgentServicePackageListActivity screen = start(AgentServicePackageListActivity.class, in);
        HttpUrl url = request("/api-nurse-service/v1/userservicepack/serviceEquityParentList").getRequestUrl();
        assertEquals("21", url.queryParameter("userId"));
        assertEquals("11", url.queryParameter("memberId"));
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        android.view.View card = row(list(screen), 0);
        // The teams button passes the pack's organizationId.
        card.findViewById(R.id.tv_doctor_teams).performClick();
        assertEquals("org9", started(screen).getStringExtra("organizationId"));
        card.findViewById(R.id.tv_health_management).performClick();
        Intent web = started(screen);
        assertEquals(AWebActivity.class.getName(), web.getComponent().getClassName());
        // The web link is server_url plus subscribe_service_path, then a token, and it ends with
        // the userId and memberId extras.
        assertTrue(web.getStringExtra("h5").startsWith(screen.getString(R.string.server_url) + screen.getString(R.string.subscribe_service_path) + "token="));
        assertTrue(web.getStringExtra("h5").endsWith("&userId=21&memberId=11"));
        card.findViewById(R.id.tv_subscribe_service).performClick();
        Intent items = started(screen);
        // The items intent is written to a Parcel and read back, as a real launch would do, so its
        // Parcelable list must survive parcelling.
        Parcel p = Parcel.obtain();
        items.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(p);
        // Unparcelling the app's own Parcelable classes needs a class loader that can see them.
        delivered.setExtrasClassLoader(getClass().getClassLoader());

        AgentServiceDetailListActivity detail = start(AgentServiceDetailListActivity.class, delivered);
        waitUntil(() -> list(detail).getAdapter().getItemCount() == 1);
        android.view.View item = row(list(detail), 0);
        // The remaining count of 3 comes from serviceLimitedNumber.
        assertTrue(texts(item).contains("上门护理") && texts(item).contains("剩余次数：3次"));
        // A recount after idle() shows that the item was not bound twice.
        idle();
        assertEquals(1, list(detail).getAdapter().getItemCount());
        item.findViewById(R.id.tvServiceRecord).performClick();
        Intent records = started(detail);
        assertEquals(AgentServiceDetails.class.getName(), records.getComponent().getClassName());
        assertEquals(8L, records.getLongExtra("servicePackId", 0));
        // serviceCategory 2 is handed on as a long, as are servicePackId and userId.
        assertEquals(2L, records.getLongExtra("serviceCategory", 0));
        assertEquals(21L, records.getLongExtra("userId", 0));
    }

    /** A pull-to-refresh of the service records that fails still ends the refreshing. */
    @Test
    public void serviceRecordsRefreshFailureEndsRefreshing() throws Exception {
        // A 500 answer whose message is shown as a toast.
        answerError("/api-nurse-service/v2/user-doctor/list/services", 500, "服务异常");
        AgentServiceDetails screen = start(AgentServiceDetails.class, intent(AgentServiceDetails.class, null));
        // Waits until the first load has run before the pull is simulated.
        waitUntil(() -> screen.utils.getPage() == 1);
        settle();
        SwipeRefreshLayout swipe = ((SuperRecyclerView) screen.findViewById(R.id.superRy)).getSwipeToRefresh();
        // What a pull does: the spinner shows, then the list asks for the first page again.
        swipe.setRefreshing(true);
        ((XRecyclerViewUtils) screen.utils).onRefresh();
        settle();
        assertEquals("服务异常", latestToast());
        // The refresh spinner is cleared even though the request failed.
        assertFalse(swipe.isRefreshing());
    }

    /** Service records page by page: a later page is appended once. */
    @Test
    public void serviceRecordsPaging() throws Exception {
        // Page 1 holds ten records, 记录0 to 记录9, a full page of 10.
        StringBuilder page1 = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page1.append(i == 0 ? "" : ",").append("{\"serviceName\":\"记录").append(i).append("\"}");
        }
        String path = "/api-nurse-service/v2/user-doctor/list/services?page=";
        // Stubs are told apart by the "page=1&" and "page=2&" query prefixes.
        answer(path + "1&", page1.append("]").toString());
        answer(path + "2&", "[{\"serviceName\":\"记录10\"},{\"serviceName\":\"记录11\"}]");
        Intent in = intent(AgentServiceDetails.class, null).putExtra("serviceCategory", 2L).putExtra("servicePackId", 8L).putExtra("userId", 21L);
        AgentServiceDetails screen = start(AgentServiceDetails.class, in);
        HttpUrl url = request(path).getRequestUrl();
        assertEquals("21", url.queryParameter("userId"));
        assertEquals("2", url.queryParameter("serviceCategory"));
        assertEquals("8", url.queryParameter("servicePackId"));
        assertEquals("6", url.queryParameter("systemId"));
        waitUntil(() -> screen.utils.getPage() == 1 && list(screen).getAdapter().getItemCount() == 10);
        // The sleep and idle() let any late answer arrive; the count staying at 10 shows no extra
        // load.
        Thread.sleep(300);
        idle();
        assertEquals(10, list(screen).getAdapter().getItemCount());
        ((XRecyclerViewUtils) screen.utils).onMoreAsked(10, 0, 9);
        request(path + "2&");
        waitUntil(() -> list(screen).getAdapter().getItemCount() >= 12);
        idle();
        // 10 plus 2 is 12: page 2 is appended once, and row 11 is its last record.
        assertEquals(12, list(screen).getAdapter().getItemCount());
        assertTrue(texts(row(list(screen), 11)).contains("记录11"));
    }
}
