/*
 * Robolectric tests that the consulting-room list rows open the right screen with the right
 * extras. Each test sets the orders reply, shows one pager page through Base.page, takes row 0
 * through Base.row, and taps the row or one of its buttons. next returns what the page's activity
 * started, while chat starts are read from the application shadow. The single order in ORDER
 * serves every page: its orderId o9 is checked on each target, and its orderType and ids choose
 * between the one-to-one chat and the group chat.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ApprovalDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.EndServiceActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.activity.NurseConsultingRoomActivity;
import io.nurse.account.xapp.activity.newdoctor.ReportInterpretDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ScanPatientDetailsActivity;
import io.nurse.account.xapp.chat.TUIChatActivity;
import io.nurse.account.xapp.chat.TUIChatGroupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rows of the consulting-room pages (ViewPagerAdapter modes 11 and 14). */
public class ConsultRowsTest extends Base {
    static final String ORDERS = "/api-doctor-service/v1/doctor/order/doctor-client-orders";
    /**
     * One order with orderType "3", userId u9 and consultType 5. The one-to-one chat takes its
     * chatId from userId and its signType from consultType as a string.
     */
    static final String ORDER = "[{\"orderId\":\"o9\",\"orderType\":\"3\",\"userId\":\"u9\",\"chatTitle\":\"李四\",\"consultType\":5,\"orderStatus\":2}]";

    /**
     * Taps the view, idles so the click's work runs, and returns the next activity started from
     * the page's activity.
     */
    private Intent next(Fragment page, View tap) {
        tap.performClick();
        idle();
        return started(page.getActivity());
    }

    @Test
    public void consultingRowsOpenDetailsAndTheChat() throws Exception {
        freshRoutes();
        answer(ORDERS, ORDER);
        Fragment page = page(MineConsultingRoomActivity.class, 1);
        View row = row(page, 0);
        Intent details = next(page, row);
        assertEquals(ConsultingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getStringExtra("orderId"));
        row.findViewById(R.id.tv_ordinary_order).performClick();
        // The chat start is looked up on the application shadow rather than through next.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle info = chat.getBundleExtra("chatInfo");
        assertEquals("u9", info.getString("chatId"));
        assertEquals("5", info.getString("signType"));
        // The one-to-one chat gets chatType 1; the group chat in the next test gets 2.
        assertEquals(1, info.getInt("chatType"));
    }

    @Test
    public void groupConsultOpensTheGroupChat() throws Exception {
        freshRoutes();
        // orderType "2" with a groupId sends the same button to the group chat, with chatId g1
        // instead of a user id.
        answer(ORDERS, "[{\"orderId\":\"o9\",\"orderType\":\"2\",\"groupId\":\"g1\",\"consultType\":5}]");
        Fragment page = page(NurseConsultingRoomActivity.class, 1);
        row(page, 0).findViewById(R.id.tv_ordinary_order).performClick();
        idle();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIChatGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getBundleExtra("chatInfo").getString("chatId"));
        assertEquals(2, chat.getBundleExtra("chatInfo").getInt("chatType"));
    }

    @Test
    public void reportRowsOpenTheReportOrEndIt() throws Exception {
        answer(ORDERS, ORDER);
        // On page 2, the row opens the report details, and the refuse button opens the end-service
        // screen with type "3".
        Fragment page = page(MineConsultingRoomActivity.class, 2);
        View row = row(page, 0);
        Intent details = next(page, row);
        assertEquals(ReportInterpretDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getStringExtra("orderId"));
        Intent end = next(page, row.findViewById(R.id.tv_report_refuse));
        assertEquals(EndServiceActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("3", end.getStringExtra("type"));
        assertEquals("o9", end.getStringExtra("orderId"));
    }

    @Test
    public void approvalAndNewPatientRowsOpenTheirDetails() throws Exception {
        answer(ORDERS, ORDER);
        Fragment approval = page(MineConsultingRoomActivity.class, 3);
        // On the approval page, only the agree button is tapped; it passes orderId in a data
        // bundle.
        Intent details = next(approval, row(approval, 0).findViewById(R.id.tv_approval_agree));
        assertEquals(ApprovalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getBundleExtra("data").getString("orderId"));
        Fragment patients = page(MineConsultingRoomActivity.class, 4);
        Intent scan = next(patients, row(patients, 0));
        assertEquals(ScanPatientDetailsActivity.class.getName(), scan.getComponent().getClassName());
        // The new-patient page passes jump 2 together with the order id in the data bundle.
        assertEquals(2, scan.getBundleExtra("data").getInt("jump"));
        assertEquals("o9", scan.getBundleExtra("data").getString("orderId"));
    }

    @Test
    public void completedRowOpensTheConsultation() throws Exception {
        // This page reads a different endpoint, so only that endpoint is answered; its row opens
        // the same consulting details screen.
        answer("/api-doctor-service/v1/doctor/order/doctor-client-my-orders", ORDER);
        Fragment page = page(NurseConsultingRoomActivity.class, 2);
        Intent details = next(page, row(page, 0));
        assertEquals(ConsultingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getStringExtra("orderId"));
    }
}
