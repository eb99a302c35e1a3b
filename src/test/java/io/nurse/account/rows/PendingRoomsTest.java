/*
 * Exercises the accept, agree and refuse buttons of pending consultation rows in the nurse and
 * doctor rooms. The confirm helper taps a button, checks the question shown in the doctorTipDialog
 * child fragment, confirms it and parses the status-change body as JSON. refusedAndReloaded then
 * checks status 2 and waits for the list to empty. That wait only passes because each test answers
 * the order list with [] just before the refuse. Accepts are followed by a wait for the screen
 * started after the change reply.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.NurseConsultingRoomActivity;
import io.nurse.account.xapp.activity.newdoctor.ApprovalDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.activity.newdoctor.ReportInterpretDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ScanPatientDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;

/** Buttons of the pending lists (first page of the consulting rooms): the status change each sends and what follows. */
public class PendingRoomsTest extends Base {
    /**
     * ORDERS + "-num" is answered with an array of zeros before each page opens, and the order
     * list and the status change use their own paths.
     */
    static final String ORDERS = "/api-doctor-service/v1/doctor/order/doctor-client-orders";
    static final String CHANGE = "/api-doctor-service/v1/doctor/order/doctor-client-order-status-change";

    /** Taps the button, checks the dialog's question, confirms it and returns the status change sent. */
    private JSONObject confirm(Fragment page, View button, String question) throws Exception {
        button.performClick();
        // idle runs the pending fragment transaction so the tip dialog can be found by its tag.
        idle();
        DialogFragment tip = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("doctorTipDialog");
        assertEquals(question, ((TextView) tip.getView().findViewById(R.id.tv_tip_content)).getText().toString());
        tip.getView().findViewById(R.id.tv_tip_confirm).performClick();
        // Parsing the body as a JSONObject lets callers check typed fields, such as status as an
        // int.
        return new JSONObject(request(CHANGE).getBody().readUtf8());
    }

    private void refusedAndReloaded(Fragment page, JSONObject sent) throws Exception {
        // Status 2 marks a refusal in the change body; the nurse accept sends 1.
        assertEquals(2, sent.getInt("status"));
        SuperRecyclerView list = page.getView().findViewById(R.id.superRy);
        // The refuse reply makes the page load the list again; because the caller answered ORDERS
        // with [] beforehand, an empty adapter proves the reload happened.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** The nurse's pending list with one consultation order, o9. */
    private Fragment nurseOrder() throws Exception {
        answer(ORDERS + "-num", "[0,0,0]");
        // orderType "2" comes back in the change as queryType "2".
        answer(ORDERS, "[{\"orderId\":\"o9\",\"orderType\":\"2\",\"consultType\":1}]");
        answer(CHANGE, "null");
        return page(NurseConsultingRoomActivity.class, 0);
    }

    @Test
    public void nurseAcceptOpensTheConsultationAndRefuseReloads() throws Exception {
        Fragment page = nurseOrder();
        View row = row(page, 0);
        row.findViewById(R.id.ll_ordinary).performClick();
        assertEquals("o9", started(page.getActivity()).getStringExtra("orderId"));
        JSONObject sent = confirm(page, row.findViewById(R.id.tv_ordinary_order), "确认接单？");
        assertEquals("o9", sent.getString("orderId"));
        assertEquals(1, sent.getInt("status"));
        // systemId 17 is not in the row's JSON, so the screen adds it to the change itself.
        assertEquals(17, sent.getInt("systemId"));
        assertEquals("2", sent.getString("queryType"));
        // The details screen starts only after the change reply arrives, so the test waits for a
        // started activity before reading it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        Intent details = started(page.getActivity());
        assertEquals(ConsultingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getStringExtra("orderId"));
        // Answering the list with [] before the refuse lets refusedAndReloaded see the reload as
        // an empty adapter.
        answer(ORDERS, "[]");
        refusedAndReloaded(page, confirm(page, row.findViewById(R.id.tv_ordinary_refuse), "确认拒绝此订单？"));
        assertEquals("拒绝此单成功", latestToast());
    }

    /** The accept is answered after the user left the list: nothing opens and nothing breaks. */
    @Test
    public void nurseAcceptAnsweredAfterLeaving() throws Exception {
        Fragment page = nurseOrder();
        android.app.Activity screen = page.getActivity();
        confirm(page, row(page, 0).findViewById(R.id.tv_ordinary_order), "确认接单？");
        // The page is removed right after the accept is confirmed and before settle lets the reply
        // be handled, so no screen may start from the detached fragment.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        settle();
        assertNull(org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void doctorRowsOpenTheirDetailsAgreeAndRefuse() throws Exception {
        answer(ORDERS + "-num", "[0,0,0,0,0]");
        // Rows 0, 1 and 2 have orderType 4, 3 and 5, and each type shows its own set of buttons.
        answer(ORDERS, "[{\"orderId\":\"a4\",\"orderType\":\"4\"},{\"orderId\":\"r3\",\"orderType\":\"3\"},{\"orderId\":\"n5\",\"orderType\":\"5\"}]");
        answer(CHANGE, "null");
        Fragment page = page(MineConsultingRoomActivity.class, 0);
        row(page, 2).findViewById(R.id.ll_new_patient).performClick();
        Intent scan = started(page.getActivity());
        assertEquals(ScanPatientDetailsActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getBundleExtra("data").getInt("jump"));
        assertEquals("n5", scan.getBundleExtra("data").getString("orderId"));
        row(page, 1).findViewById(R.id.ll_report).performClick();
        assertEquals(ReportInterpretDetailsActivity.class.getName(), started(page.getActivity()).getComponent().getClassName());

        JSONObject sent = confirm(page, row(page, 0).findViewById(R.id.tv_approval_agree), "确认同意此加号申请？");
        assertEquals("a4", sent.getString("orderId"));
        assertEquals("4", sent.getString("queryType"));
        // As with the nurse accept, the approval screen opens only after the change reply.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        Intent approval = started(page.getActivity());
        assertEquals(ApprovalDetailsActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals("a4", approval.getBundleExtra("data").getString("orderId"));
        // Passing the scanned patient sends queryType "5" and then opens a screen whose data
        // bundle names n5.
        sent = confirm(page, row(page, 2).findViewById(R.id.tv_patient_adopt), "确认通过此扫码患者？");
        assertEquals("5", sent.getString("queryType"));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        assertEquals("n5", started(page.getActivity()).getBundleExtra("data").getString("orderId"));

        // Emptying the list answer before the report refusal lets refusedAndReloaded detect the
        // reload.
        answer(ORDERS, "[]");
        sent = confirm(page, row(page, 1).findViewById(R.id.tv_report_refuse), "确认拒绝此订单？");
        assertEquals("r3", sent.getString("orderId"));
        refusedAndReloaded(page, sent);
    }
}
