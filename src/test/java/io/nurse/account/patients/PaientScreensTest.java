/*
 * Exercises the patient screens against stubbed replies: the detail screen with its service
 * records, the full record list with paging, the tag editor, and the patient picker that leads to
 * a pre-order. DETAIL, RECORDS and PAIENT are shared by several tests. openDetail brings
 * PaientDetailActivity to a loaded state, and records builds a records page of any size so paging
 * can be driven. Several intents go through passed, so Serializable extras such as Paient and
 * UserServicePackDto are checked after a Parcel round trip.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DoctorServiceOrderActivity;
import io.nurse.account.xapp.activity.PaientActivity;
import io.nurse.account.xapp.activity.PaientDetailActivity;
import io.nurse.account.xapp.activity.PaientServiceListActivity;
import io.nurse.account.xapp.activity.PaientTagActivity;
import io.nurse.account.xapp.activity.ServiceBuyConfirmActivity;
import io.nurse.account.xapp.activity.WaitingAcceptDetailActivity;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.bean.UserServicePackDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Patient detail, its service records and tags, and picking a patient to buy a pack for. */
public class PaientScreensTest extends Base {
    /**
     * Path prefix of the patient detail call; the patient id follows it as a path segment.
     */
    static final String DETAIL = "/api-medical-insurance/v1/signmanage/my-patient-detail/";
    /**
     * Service-record list path, used by the detail screen with limit 3 and by the full list with
     * limit 10.
     */
    static final String RECORDS = "/api-medical-insurance/v1/doctor/order/servicePackOrderList";
    /**
     * Detail reply used whole and, through bean, as the Paient extra. patientId 9, userId 5 and
     * teamId 3 are the values later checked in queries and extras. The two comma-joined labels let
     * the test look for the second one.
     */
    static final String PAIENT = "{\"patientName\":\"李四\",\"patientId\":9,\"userId\":5,\"teamId\":3,\"patientSex\":\"女\",\"patientAge\":\"30\","
            + "\"lableName\":\"高血压,糖尿病\",\"orderListDtoList\":[{\"id\":1}]}";

    /**
     * Builds a records reply of n entries numbered from `from`, each with serviceName 护理<i>,
     * servicePackOrderId o<i>, status 3 and queryStatus 2, with a comma before every entry but the
     * first. For example, records(11, 3) gives entries 11, 12 and 13, so after a first page of ten
     * the thirteenth row carries o13.
     */
    private static String records(int from, int n) {
        StringBuilder sb = new StringBuilder("{\"datas\":[");
        for (int i = from; i < from + n; i++) {
            sb.append(i > from ? "," : "").append("{\"serviceName\":\"护理").append(i).append("\",\"servicePackOrderId\":\"o")
                    .append(i).append("\",\"status\":3,\"queryStatus\":2}");
        }
        return sb.append("]}").toString();
    }

    /**
     * Starts the detail for patient 9 in team 3 and checks both calls it makes, then waits for the
     * first record row. The detail call has the id in the path and again as patientId. The records
     * call has userId 5, memberId 9, a page of three and the patient name percent-encoded as
     * UTF-8.
     */
    private PaientDetailActivity openDetail() throws Exception {
        answer(DETAIL, PAIENT);
        answer(RECORDS, records(1, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaientDetailActivity.class);
        intent.putExtra("paientId", 9L);
        intent.putExtra("teamId", 3L);
        PaientDetailActivity a = start(PaientDetailActivity.class, intent);
        assertEquals(DETAIL + "9?patientId=9&teamId=3", request(DETAIL).getPath());
        // The status parameter is sent empty but still present, as status=.
        assertEquals(RECORDS + "?status=&userId=5&memberId=9&page=1&limit=3&userName=%E6%9D%8E%E5%9B%9B", request(RECORDS).getPath());
        waitUntil(() -> shown(a).contains("护理1"));
        return a;
    }

    /**
     * Checks the shown name, the sex with age, and the second label. It then checks that three
     * buttons each start their screen with the right data. The service list gets the Paient bean,
     * the tag screen gets userId and memberId as long extras, and the doctor service orders get
     * memberId inside the data bundle.
     */
    @Test
    public void detailShowsPatientAndOpensItsScreens() throws Exception {
        PaientDetailActivity a = openDetail();
        String shown = shown(a);
        assertTrue(shown, shown.contains("李四") && shown.contains("女 30") && shown.contains("糖尿病"));
        assertFalse(hudShowing());
        a.findViewById(R.id.view_service_list).performClick();
        // The service list receives the patient as a Serializable extra, so the intent is
        // round-tripped through a Parcel before it is read.
        Intent list = passed(started(a));
        assertEquals(PaientServiceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(9, ((Paient) list.getSerializableExtra("paient")).patientId);
        a.findViewById(R.id.view_tag).performClick();
        Intent tag = started(a);
        assertEquals(5, tag.getLongExtra("userId", 0));
        assertEquals(9, tag.getLongExtra("memberId", 0));
        a.findViewById(R.id.rnlDoctorService).performClick();
        Intent orders = started(a);
        assertEquals(DoctorServiceOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(9, orders.getBundleExtra("data").getLong("memberId"));
    }

    /**
     * Tapping a record row starts WaitingAcceptDetailActivity with the row's status as state and
     * its order id. The row's done button posts that order id to order-finish; the records are
     * then requested again and a toast confirms.
     */
    @Test
    public void recordRowOpensOrderAndDoneReloads() throws Exception {
        PaientDetailActivity a = openDetail();
        RecyclerView ry = a.findViewById(R.id.ry_service_list);
        ry.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent row = started(a);
        assertEquals(WaitingAcceptDetailActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(3, row.getIntExtra("state", 0));
        assertEquals("o1", row.getStringExtra("orderId"));
        answer("/api-medical-insurance/v1/doctor/order/order-finish", "null");
        ry.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.done_tv).performClick();
        assertEquals("{\"orderId\":\"o1\"}", body("/api-medical-insurance/v1/doctor/order/order-finish"));
        // After the finish call the record list is asked for again.
        request(RECORDS);
        waitUntil(() -> "已完成".equals(latestToast()));
    }

    /**
     * When the detail reply is a JSON null, the loading dialog must still close. No teamId is
     * passed here.
     */
    @Test
    public void detailWithoutBodyClosesHud() throws Exception {
        answer(DETAIL, "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaientDetailActivity.class);
        intent.putExtra("paientId", 9L);
        start(PaientDetailActivity.class, intent);
        request(DETAIL);
        waitUntil(() -> !hudShowing());
    }

    /**
     * Navigates through ARouter by path with long extras, reads the intent that was started, and
     * checks that it opens PaientDetailActivity and carries patient 9 into the detail request
     * path.
     */
    @Test
    public void routeFromTeamMemberListSendsThePatient() throws Exception {
        ARouter.getInstance().build("/paient/paientDetailActivity").withLong("paientId", 9).withLong("teamId", 3).navigation();
        // ARouter navigation without a context starts from the application, so the started intent
        // is read from the application's shadow rather than from an activity's.
        Intent route = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaientDetailActivity.class.getName(), route.getComponent().getClassName());
        answer(DETAIL, PAIENT);
        start(PaientDetailActivity.class, route);
        assertTrue(request(DETAIL).getPath().startsWith(DETAIL + "9?"));
    }

    /**
     * The full list asks for ten per page. Scrolling to the last of ten rows requests page 2,
     * whose three entries bring the count to 13. Tapping the last row starts an intent carrying
     * order o13.
     */
    @Test
    public void serviceListPagesByTen() throws Exception {
        answer(RECORDS, records(1, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaientServiceListActivity.class);
        intent.putExtra("paient", bean(PAIENT, Paient.class));
        PaientServiceListActivity a = start(PaientServiceListActivity.class, passed(intent));
        assertTrue(request(RECORDS).getPath().contains("&page=1&limit=10"));
        SuperRecyclerView sry = a.findViewById(R.id.superRy);
        waitUntil(() -> sry.getAdapter().getItemCount() == 10);
        answer(RECORDS, records(11, 3));
        // Position 9 is the last row of page one; reaching it triggers the next-page request.
        sry.getRecyclerView().scrollToPosition(9);
        assertTrue(request(RECORDS).getPath().contains("&page=2&limit=10"));
        waitUntil(() -> sry.getAdapter().getItemCount() == 13);
        sry.getRecyclerView().scrollToPosition(12);
        // idle lets the scroll settle so the view holder at position 12 exists before it is
        // tapped.
        idle();
        sry.getRecyclerView().findViewHolderForAdapterPosition(12).itemView.performClick();
        assertEquals("o13", started(a).getStringExtra("orderId"));
    }

    /**
     * Two labels come back, the first already chosen. Tapping it leaves none chosen, so submit
     * only toasts. Choosing the second then submits its code t2, its name and memberId 9, and the
     * screen closes.
     */
    @Test
    public void tagsAreChosenAndSubmitted() throws Exception {
        // The trailing ? sets this list path apart from the patient-labels/edit path used on
        // submit.
        answer("/api-medical-insurance/v1/signmanage/patient-labels?", "[{\"name\":\"高血压\",\"code\":\"g1\",\"isChoose\":true},{\"name\":\"糖尿病\",\"code\":\"t2\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaientTagActivity.class);
        intent.putExtra("userId", 5L).putExtra("memberId", 9L).putExtra("teamId", 3L);
        PaientTagActivity a = start(PaientTagActivity.class, intent);
        ViewGroup all = a.findViewById(R.id.tv_all_tag);
        // Label views are added to tv_all_tag once the reply is handled; two children mean both
        // labels are present.
        waitUntil(() -> all.getChildCount() == 2);
        all.getChildAt(0).performClick();
        a.findViewById(R.id.btn_pass).performClick();
        assertEquals("请先选择标签", latestToast());
        all.getChildAt(1).performClick();
        answer("/api-medical-insurance/v1/signmanage/patient-labels/edit", "null");
        a.findViewById(R.id.btn_pass).performClick();
        String sent = body("/api-medical-insurance/v1/signmanage/patient-labels/edit");
        assertTrue(sent, sent.contains("\"lablesList\":\"t2\"") && sent.contains("\"lables\":\"糖尿病\"") && sent.contains("\"memberId\":9"));
        waitUntil(a::isFinishing);
    }

    /**
     * Lists two patients for the pack passed in and refuses to continue without a pick. It also
     * rejects a search longer than 20 characters and filters the list by the search text. It then
     * pre-orders for the picked patient and hands the order on to ServiceBuyConfirmActivity.
     */
    @Test
    public void pickOnePatientThenPreOrder() throws Exception {
        answer("/api-medical-insurance/v1/signmanage/my-patient-list/new", "[{\"patientName\":\"王五\",\"patientId\":21,\"patientMobile\":\"139\"},{\"patientName\":\"李四\",\"patientId\":22}]");
        UserServicePackDto pack = bean("{\"servicePackId\":77,\"servicePackName\":\"康复包\"}", UserServicePackDto.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaientActivity.class).putExtra("userServicePackDto", pack);
        PaientActivity a = start(PaientActivity.class, passed(intent));
        assertTrue(request("/api-medical-insurance/v1/signmanage/my-patient-list/new").getPath().endsWith("proxySign=sign5"));
        SuperRecyclerView list = a.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        a.findViewById(R.id.login_switch).performClick();
        assertEquals("请先选择一名患者", latestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("123456789012345678901");
        assertEquals("支持搜索的最大长度为20", latestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("wang");
        assertEquals(1, list.getAdapter().getItemCount());
        idle();
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // orderId 501 from this reply becomes the orderId extra of the next screen.
        answer("/api-nurse-service/v2/user-doctor/doctor/preorder", "{\"orderId\":501,\"codeUrl\":\"weixin://pay/1\"}");
        a.findViewById(R.id.login_switch).performClick();
        String sent = body("/api-nurse-service/v2/user-doctor/doctor/preorder");
        assertTrue(sent, sent.contains("\"servicePackId\":77") && sent.contains("\"memberId\":21"));
        // The picker finishes after starting the next screen, which carries the order id, the
        // picked name and the pack as a Serializable.
        waitUntil(a::isFinishing);
        Intent next = passed(started(a));
        assertEquals(ServiceBuyConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getLongExtra("orderId", 0));
        assertEquals("王五", next.getStringExtra("paientName"));
        assertEquals("康复包", ((UserServicePackDto) next.getSerializableExtra("package")).servicePackName);
    }
}
