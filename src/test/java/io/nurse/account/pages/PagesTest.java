/*
 * Opens hosts whose pager pages each load a list and checks the request each page sends. Covered
 * are sign lists by status, orders by action, graphic consultations by tab, service records with
 * search, service packs by system id, agent orders and posters with paging, and appointments with
 * search. open starts a host from intent(cls, null) and returns the first pager in its window.
 * rows counts the items in a page's list adapter and gives 0 before an adapter is set. Tests that
 * ask for more answer ten records, so a second page follows and the rows double.
 */
package io.nurse.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AppointmentRecordActivity;
import io.nurse.account.xapp.activity.DoctorServiceRecordActivity;
import io.nurse.account.xapp.activity.GraphicConsultationActivity;
import io.nurse.account.xapp.activity.MyOrdersListActivity;
import io.nurse.account.xapp.activity.OrderListActivity;
import io.nurse.account.xapp.activity.PosterListActivity;
import io.nurse.account.xapp.activity.SignListActivity;
import io.nurse.account.xapp.activity.newdoctor.ServicePackListActivity;
import io.nurse.account.xapp.fragment.AgentOrderFragment;
import io.nurse.account.xapp.fragment.PosterListFragment;

import org.junit.Test;

/** Pages of the ViewPagerAdapter modes 0-5, 8 and 13, each in the host that builds it. */
public class PagesTest extends Base {

    private ViewPager open(Class<? extends Activity> cls) {
        Activity a = start(cls, intent(cls, null));
        return pager(a.getWindow().getDecorView());
    }

    /**
     * Returns 0 rather than failing while the list has no adapter, so waitUntil can poll it before
     * loading finishes.
     */
    private static int rows(androidx.fragment.app.Fragment f) {
        SuperRecyclerView list = f.getView().findViewById(R.id.superRy);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void signPagesAskByState() throws Exception {
        final String path = "/api-medical-insurance/v1/doctor/signmanage/findListByNurse";
        answer(path, "{\"records\":[{\"id\":1}]}");
        ViewPager p = open(SignListActivity.class);
        // Page 0 asks with status 1, and page 2 with status 3.
        assertEquals("1", query(request(path + "?doctorId=7&keyName=&status=1"), "status"));
        page(p, 2);
        assertEquals("3", query(request(path + "?doctorId=7&keyName=&status=3"), "status"));
    }

    @Test
    public void orderPagesAskByAction() throws Exception {
        final String path = "/api-nurse-service/v1/order/app/todoor/list";
        ViewPager p = open(OrderListActivity.class);
        // The first page asks action all, and page 3 asks action finished starting from page 1.
        assertEquals("all", query(request(path + "?action=all&"), "action"));
        page(p, 3);
        request(path + "?action=finished&page=1");
    }

    @Test
    public void graphicPagesAskByTabId() throws Exception {
        // isLeader is answered false before the host starts; its pages then ask action stay and
        // already.
        answer("/api-doctor-service/v1/doctor/isLeader", "false");
        ViewPager p = open(GraphicConsultationActivity.class);
        request("/api-doctor-service/v1/graphicinformation/app/list?action=stay&page=1");
        page(p, 1);
        request("/api-doctor-service/v1/graphicinformation/app/list?action=already&page=1");
    }

    @Test
    public void serviceRecordPagesKeepTheSearchWhenPaging() throws Exception {
        final String path = "/api-doctor-service/v1/doctor/order/servicePackOrderList/new";
        answer(path, "{\"datas\":[]}");
        ViewPager p = open(DoctorServiceRecordActivity.class);
        // Page 0 sends an empty status, and page 1 sends status 1.
        assertEquals("", query(request(path + "?status=&"), "status"));
        androidx.fragment.app.Fragment f = page(p, 1);
        assertEquals("1", query(request(path + "?status=1"), "status"));
        EditText search = f.getView().findViewById(R.id.et_search);
        search.setText("王");
        // Submitting a search on page 1 asks again with status 1 kept, the typed userName added
        // and the page reset to 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        okhttp3.mockwebserver.RecordedRequest r = request(path + "?status=1");
        assertEquals("王", query(r, "userName"));
        assertEquals("1", query(r, "page"));
    }

    @Test
    public void servicePackPagesAskOnceBySystemId() throws Exception {
        answer("/api-nurse-service/v2/user-doctor/service-packages-list/7", "{\"records\":[{\"servicePackName\":\"护理包\",\"price\":9}]}");
        answer("/api-nurse-service/v1/teamproduct/productTeam-list", "[]");
        ViewPager p = open(ServicePackListActivity.class);
        // Page 0 asks with systemId 6 exactly once and leaves no loading dialog; pages 2 and 3 ask
        // team products with systemId 2 and then 1.
        assertEquals(1, count("/api-nurse-service/v2/user-doctor/service-packages-list/7?systemIds=6&page=1"));
        assertFalse(hudShowing());
        page(p, 2);
        request("/api-nurse-service/v1/teamproduct/productTeam-list?systemId=2&teamId=3&page=1");
        page(p, 3);
        request("/api-nurse-service/v1/teamproduct/productTeam-list?systemId=1&teamId=3&page=1");
        // The loading dialog shown for the team product pages must close once they answer.
        waitUntil(() -> !hudShowing());
    }

    @Test
    public void agentOrderPagesPageOnFromTwo() throws Exception {
        final String path = "/api-medical-insurance/v1/doctor/find-list-by-userid";
        // Ten empty records fill one page, so the list reaches 10 rows and asking for more appends
        // the same ten, reaching 20.
        answer(path, "{\"records\":[{},{},{},{},{},{},{},{},{},{}]}");
        ViewPager p = open(MyOrdersListActivity.class);
        request(path + "?action=all&page=1");
        AgentOrderFragment f = (AgentOrderFragment) page(p, 2);
        request(path + "?action=ensure&page=1");
        waitUntil(() -> rows(f) == 10);
        // Asking for more through the page's utils must request ensure page 2.
        f.srt_utils.onMoreAsked(10, 0, 9);
        request(path + "?action=ensure&page=2");
        waitUntil(() -> rows(f) == 20);
    }

    @Test
    public void posterPagesAskByTabCode() throws Exception {
        // The dictionary gives one poster category with code 2, so the pager has one page and its
        // list asks posters with type 2.
        answer("/api-medical-insurance/v1/datadictionary/getByType/0080", "[{\"name\":\"渠道海报\",\"code\":\"2\"}]");
        answer("/api-medical-insurance/v1/poster", "{\"records\":[{},{},{},{},{},{},{},{},{},{}]}");
        ViewPager p = open(PosterListActivity.class);
        waitUntil(() -> p.getAdapter() != null && p.getAdapter().getCount() == 1);
        PosterListFragment f = (PosterListFragment) page(p, 0);
        assertEquals("2", query(request("/api-medical-insurance/v1/poster?page=1"), "type"));
        waitUntil(() -> rows(f) == 10);
        SuperRecyclerView list = f.getView().findViewById(R.id.superRy);
        com.raldenex.superrecyclerview.ry.XRecyclerViewUtils utils = field(f, "srt_utils");
        // Asking for more must request poster page 2.
        utils.onMoreAsked(10, 0, 9);
        request("/api-medical-insurance/v1/poster?page=2");
    }

    @Test
    public void appointmentPagesAskOnceAndSearch() throws Exception {
        final String path = "/api-vaccine-service/v1/order/usp-order-records-page";
        answer(path, "[]");
        ViewPager p = open(AppointmentRecordActivity.class);
        // Appointments are asked once on start, with an empty queryStatus.
        assertEquals(1, count(path + "?queryStatus=&page=1"));
        androidx.fragment.app.Fragment f = page(p, 0);
        EditText search = f.getView().findViewById(R.id.et_search);
        search.setText("疫苗");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search request must carry the typed text as serviceName, still starting from page 1
        // with limit 10.
        assertEquals("疫苗", query(request(path + "?queryStatus=&page=1&limit=10&serviceName=%E7%96%AB"), "serviceName"));
    }
}
