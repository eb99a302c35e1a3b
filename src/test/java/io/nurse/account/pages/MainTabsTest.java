/*
 * Starts the main activity for a signed-in user and checks its patient and workspace tabs. The
 * tests cover which endpoint each role calls and with which query or body, how rows and counters
 * appear, and where tapping leads. Tabs are found among the activity's fragments by class. Each
 * test registers its server answers before starting the activity, since the tabs send their
 * requests during start. Calling signInAs(3) before start switches the patient tab to the customer
 * endpoint and makes the banner check the saved doctor's auth status.
 */
package io.nurse.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.dcloud.nurse.MainActivitys;
import io.nurse.account.R;
import io.nurse.account.xapp.activity.CustomerDetailActivity;
import io.nurse.account.xapp.activity.newdoctor.MedicineOnlineActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.activity.PaientDetailActivity;
import io.nurse.account.xapp.fragment.PaientFragment;
import io.nurse.account.xapp.fragment.WorkSpaceFragment;

import org.junit.Test;

/** The main screen's patient and workspace tabs, hosted by MainActivitys. */
public class MainTabsTest extends Base {
    static final String PATIENTS = "/api-medical-insurance/v1/signmanage/my-patient-list/new";
    static final String CUSTOMERS = "/api-medical-insurance/v1/doctor/my-user-list";
    /**
     * Three patients in the order 王五, 李四, 张三 with ids 3, 2 and 1, so row 2, and the sole 张三 row
     * after filtering, is id 1.
     */
    static final String LIST = "[{\"patientName\":\"王五\",\"patientId\":3,\"teamId\":3},{\"patientName\":\"李四\",\"patientId\":2,\"teamId\":3},"
            + "{\"patientName\":\"张三\",\"patientId\":1,\"teamId\":3}]";

    private MainActivitys main;

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds;
     * when none is present, it fails the test with that class's simple name.
     */
    private <T extends Fragment> T tab(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void patientsSearchAndOpenTheShownPatient() throws Exception {
        answer(PATIENTS, LIST);
        main = start(MainActivitys.class, new Intent());
        // The patient list is asked with an empty patientName first and proxySign second; the
        // customer request below uses the reverse order.
        assertEquals(PATIENTS + "?patientName=&proxySign=sign5", request(PATIENTS).getPath());
        View root = tab(PaientFragment.class).getView();
        SuperRecyclerView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ((EditText) root.findViewById(R.id.et_search)).setText("zhang");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list.getRecyclerView(), 0).performClick();
        Intent next = started(main);
        assertEquals(PaientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getLongExtra("paientId", 0));
        ((EditText) root.findViewById(R.id.et_search)).setText("123456789012345678901");
        assertEquals("支持搜索的最大长度为20", latestToast());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void agentsSeeCustomers() throws Exception {
        // Switches to role 3 before start, so the patient tab loads from the customer endpoint
        // instead.
        signInAs(3);
        answer(CUSTOMERS, LIST);
        main = start(MainActivitys.class, new Intent());
        assertEquals(CUSTOMERS + "?proxySign=sign5&patientName=", request(CUSTOMERS).getPath());
        View root = tab(PaientFragment.class).getView();
        SuperRecyclerView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 2 is 张三 with patientId 1; an agent's tap opens customer detail and sends the id
        // under patientId.
        row(list.getRecyclerView(), 2).performClick();
        Intent next = started(main);
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getLongExtra("patientId", 0));
    }

    static final String COUNTS = "/api-doctor-service/v1/doctor/order/doctor-client-orders-num";
    static final String TABS = "/api-nurse-service/v1/medicalroleclassify/find-medical-role-classify-list";
    static final String APPS = "/api-nurse-service/v1/medicalroleapplication/find-medical-role-application-list";
    /**
     * One banner page holding one application whose url is the medicine online route.
     */
    static final String ONLINE = "[[{\"name\":\"家医在线\",\"url\":\"/medicineOnline/MedicineOnlineActivity\"}]]";

    /** Clicks the first application of a banner once it is laid out. */
    private void clickFirstApp(View banner) throws Exception {
        // The banner's inner list exists only after the banner lays out its pages, so the click
        // waits until it is found.
        waitUntil(() -> banner.findViewById(R.id.rv_list) != null);
        row(banner.findViewById(R.id.rv_list), 0).performClick();
    }

    @Test
    public void doctorWorkspaceCountersBannerAndServiceTabs() throws Exception {
        // The answer 3 feeds both the in-consultation counter and the new-patient counter awaited
        // below.
        answer(COUNTS, "[3]");
        answer("/api-vaccine-service/v2/orderfy/config/tool_config", "\"1\"");
        answer(TABS, "[{\"title\":\"医疗服务\",\"systemId\":6},{\"title\":\"疫苗服务\",\"systemId\":2}]");
        answer(APPS, ONLINE);
        answer("/api-nurse-service/v2/user-doctor/service-packages-list/7", "{\"records\":[{\"servicePackName\":\"家庭护理包\",\"price\":99}]}");
        main = start(MainActivitys.class, new Intent());
        assertEquals(TABS + "?type=1", request(TABS).getPath());
        // The counters request sends its parameters in the body, which must include systemId 17.
        assertTrue(request(COUNTS).getBody().readUtf8().contains("\"systemId\":17"));
        View root = tab(WorkSpaceFragment.class).getView();
        waitUntil(() -> texts(root).contains("咨询中(3)") && texts(root).contains("新患者(3)") && texts(root).contains("家庭护理包"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_consultation_room).getVisibility());
        // Packages for the first service tab, systemId 6, must be asked exactly once, and no
        // loading dialog may still be showing.
        assertEquals(1, count("/api-nurse-service/v2/user-doctor/service-packages-list/7?systemIds=6&page=1"));
        assertFalse(hudShowing());
        clickFirstApp(root.findViewById(R.id.banner_viewpager_doctor));
        Intent online = started(main);
        assertEquals(MedicineOnlineActivity.class.getName(), online.getComponent().getClassName());
        // The tool config answer "1" reaches the online page as image in its data bundle.
        assertEquals("1", online.getBundleExtra("data").getString("image"));
        root.findViewById(R.id.tv_go_diagnosis).performClick();
        assertEquals(MineConsultingRoomActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void agentWorkspaceBannerNeedsCertificationAndServicesLoadOnce() throws Exception {
        signInAs(3);
        // The doctor is saved again with authStatus 1, and with that value the banner click below
        // shows only the certification toast.
        doctor.authStatus = 1;
        com.raldenex.user.UserManager.saveDoctor(doctor);
        answer(TABS, "[{\"title\":\"疫苗服务\",\"systemId\":2}]");
        answer(APPS, ONLINE);
        answer("/api-medical-insurance/v1/product/list-query-servicepack-by-equitiesuser", "{\"records\":[{\"name\":\"九价疫苗\",\"price\":1}]}");
        main = start(MainActivitys.class, new Intent());
        View root = tab(WorkSpaceFragment.class).getView();
        waitUntil(() -> texts(root).contains("九价疫苗"));
        // Agent packages come from the equities-user endpoint with userSign and systemId 2, asked
        // exactly once.
        assertEquals(1, count("/api-medical-insurance/v1/product/list-query-servicepack-by-equitiesuser?userSign=sign5&systemId=2&page=1"));
        assertFalse(hudShowing());
        clickFirstApp(root.findViewById(R.id.banner_viewpager));
        assertEquals("未认证通过，请联系相关人员认证", latestToast());
    }
}
