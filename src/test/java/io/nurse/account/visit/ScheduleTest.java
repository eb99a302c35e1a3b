/*
 * Checks the schedule calendar. On setup it loads plans for a window of 40 days either side of
 * today, then the plans for today alone, both for system 6 and team 3. Tapping a row opens the
 * visit details with the plan's id in the data bundle. Pausing and resuming the screen after
 * opening add-schedule repeats both loads in the same order.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.AddScheduleActivity;
import io.nurse.account.xapp.activity.visit.ScheduleActivity;
import io.nurse.account.xapp.activity.visit.VisitDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The visit-schedule calendar and the day's list. */
public class ScheduleTest extends VisitBase {
    private static final String PLAN = "/api-nurse-service/v1/visitplans/plan/list";

    @Test
    public void showsTheDaysSchedulesOpensOneAndReloadsAfterAdding() throws Exception {
        answer(PLAN, "{\"times\":{\"2024-05-01\":[]},\"data\":[{\"id\":41,\"visitUser\":\"刘院长\","
                + "\"visitAddress\":\"市医院\",\"content\":\"介绍新药\",\"imgs\":[]}]}");
        ActivityController<ScheduleActivity> c = Robolectric.buildActivity(ScheduleActivity.class,
                intent(ScheduleActivity.class, null)).setup();
        ScheduleActivity a = c.get();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -40);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 40);
        // For today 2024-05-10 the window would run from 2024-03-31 to 2024-06-19.
        String range = PLAN + "?systemId=6&visitStartDay=" + f.format(from.getTime()) + "&visitEndDay="
                + f.format(to.getTime()) + "&teamId=3";
        // The range query is checked first and the single-day query second, matching the order
        // they are sent.
        assertEquals(range, request(range + "$").getPath());
        String day = PLAN + "?systemId=6&visitDay=" + f.format(new Date()) + "&teamId=3";
        assertEquals(day, request(day + "$").getPath());
        RecyclerView list = a.findViewById(R.id.rv_schedule);
        // The row shows visitor, address and content in that order.
        assertTrue(texts(row(list, 0)).contains("刘院长|市医院|介绍新药|"));
        row(list, 0).performClick();
        Intent next = started(a);
        assertEquals(VisitDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, next.getBundleExtra("data").getLong("id"));

        a.findViewById(R.id.tv_add).performClick();
        assertEquals(AddScheduleActivity.class.getName(), started(a).getComponent().getClassName());
        // Pausing and resuming brings the screen back; the range query is consumed and the day
        // query is checked again as a reload.
        c.pause().resume();
        request(range + "$");
        assertEquals(day, request(day + "$").getPath());
    }
}
