/*
 * Follows the department picker from request to result. The page posts its long organizationId
 * extra as a JSON body and lists the returned departments. A row tap posts a ChooseDepartmentEvent
 * on the default EventBus and finishes the page. The subscriber collecting that event is
 * unregistered in finally, so later tests do not receive stray events.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.DepartmentListActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Picking a department of the chosen hospital. */
public class DepartmentListActivityTest extends AccountTestBase {

    @Test
    public void listsTheHospitalsDepartmentsAndPicksOne() throws Exception {
        answer("/api-medical-insurance/v1/doctor/doctor-info/find-hospital-department", "[{\"id\":4,\"name\":\"心内科\"},{\"id\":5,\"name\":\"儿科\"}]");
        // The subscriber is registered before the page starts so that no event posted during the
        // run is missed.
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            Intent intent = intent(DepartmentListActivity.class, null);
            // The extra must be a long; the expected body is exactly {"organizationId":12}.
            intent.putExtra("organizationId", 12L);
            DepartmentListActivity activity = start(DepartmentListActivity.class, intent);
            assertEquals("{\"organizationId\":12}", request("/api-medical-insurance/v1/doctor/doctor-info/find-hospital-department").getBody().readUtf8());
            SuperRecyclerView list = activity.findViewById(R.id.superRy);
            // Row 1 is the second department, 儿科, so the event must carry id 5 rather than 4.
            row(list.getRecyclerView(), 1).performClick();
            waitUntil(() -> !events.got.isEmpty());
            DepartmentListActivity.ChooseDepartmentEvent event = (DepartmentListActivity.ChooseDepartmentEvent) events.got.get(0);
            assertEquals("儿科", event.name);
            assertEquals(5, event.id);
            assertTrue(activity.isFinishing());
        } finally {
            // Unregistering here runs even when an assertion fails, which keeps the default bus
            // free of this collector.
            EventBus.getDefault().unregister(events);
        }
    }
}
