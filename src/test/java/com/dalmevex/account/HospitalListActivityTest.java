/*
 * Walks the hospital picker end to end. On start the page loads the provinces and then the cities
 * of the first province. Confirming the location popup sets the label and asks for that city's
 * hospitals, grouped by area. Tapping an organization posts a ChooseHospitalEvent and finishes the
 * page. The collector is registered around the run and unregistered in finally.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.HospitalListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Picking a hospital: province and city, then region and organization. */
public class HospitalListActivityTest extends AccountTestBase {

    @Test
    public void picksAHospitalOfTheChosenCity() throws Exception {
        // There is one province, one city and one area with one organization, so each list's first
        // entry is the one chosen by default.
        answer("/api-vaccine-service/v1/areas/doctor/findProvince", "[{\"province\":\"江苏省\",\"provinceId\":\"32\"}]");
        answer("/api-vaccine-service/v1/areas/doctor/findCity", "[{\"city\":\"南京市\",\"cityId\":\"3201\"}]");
        answer("/api-medical-insurance/v1/doctor/doctor-info/find-city-hospital",
                "[{\"area\":\"鼓楼区\",\"organizationDtos\":[{\"id\":9,\"organizationName\":\"市第一医院\"}]}]");
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            HospitalListActivity activity = start(HospitalListActivity.class, intent(HospitalListActivity.class, null));
            // The city request uses provinceId 32, the only province, which shows the cities are
            // fetched for the first province without any tap.
            assertEquals("32", request("/api-vaccine-service/v1/areas/doctor/findCity").getRequestUrl().queryParameter("provinceId"));
            // Opens the location popup, which the next line reads as the application's latest
            // popup window.
            activity.findViewById(R.id.ll_hospital_location).performClick();
            TextView location = activity.findViewById(R.id.tv_hospital_location);
            android.view.View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView cities = popup.findViewById(R.id.rv_city);
            // Waits until the city list holds its one entry before confirming, so the confirm
            // picks a real city.
            waitUntil(() -> cities.getAdapter().getItemCount() == 1);
            // Confirming with nothing tapped keeps the default province and city, and the label
            // joins their names: 江苏省 + 南京市.
            popup.findViewById(R.id.tv_determine).performClick();
            assertEquals("江苏省南京市", location.getText().toString());
            String body = request("/api-medical-insurance/v1/doctor/doctor-info/find-city-hospital").getBody().readUtf8();
            // The hospital query is sent with city 3201 and systemId 4.
            assertTrue(body, body.contains("\"cityId\":\"3201\"") && body.contains("\"systemId\":4"));
            RecyclerView right = activity.findViewById(R.id.right_content_list);
            // Row 0 of the right list is 市第一医院 under 鼓楼区, with id 9.
            row(right, 0).performClick();
            waitUntil(() -> !events.got.isEmpty());
            HospitalListActivity.ChooseHospitalEvent event = (HospitalListActivity.ChooseHospitalEvent) events.got.get(0);
            assertEquals(9, event.id);
            assertEquals("市第一医院", event.name);
            // Choosing a hospital closes the picker after the event is posted.
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
