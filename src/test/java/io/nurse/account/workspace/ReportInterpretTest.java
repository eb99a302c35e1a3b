/*
 * Robolectric tests for two doctor screens: the report-interpretation order detail and the
 * scanned-patient application detail. open and scan each register the DETAIL reply with answer,
 * start the activity, check the request body for the order id and query type, and wait until the
 * reply's fields show on screen, so every test begins on a filled page. A test then either presses
 * confirm in the doctorTipDialog and checks the STATUS request body, or clicks through and
 * inspects the intent that started returns.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.raldenex.net.base.XConfig;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.CompletionRecordActivity;
import io.nurse.account.xapp.activity.newdoctor.DocumentReportWebActivity;
import io.nurse.account.xapp.activity.newdoctor.EndServiceActivity;
import io.nurse.account.xapp.activity.newdoctor.ReportInterpretDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ScanPatientDetailsActivity;

import org.junit.Test;

/** Report-interpretation orders and scanned-patient applications, opened from the pending lists. */
public class ReportInterpretTest extends Base {
    static final String DETAIL = "/api-doctor-service/v1/doctor/order/doctor-client-detail";
    static final String STATUS = "/api-doctor-service/v1/doctor/order/doctor-client-order-status-change";

    /**
     * Only orderStatus differs between callers: 2 shows 待接单, 8 shows the dial button, and 13 shows
     * 服务完成. For open(8) the reply reads "orderStatus":8.
     */
    private ReportInterpretDetailsActivity open(int status) throws Exception {
        answer(DETAIL, "{\"orderSn\":\"S1\",\"orderType\":\"3\",\"orderStatus\":" + status + ",\"userName\":\"李四\","
                + "\"consultTitle\":\"血常规解读\",\"physicalDocuments\":\"r.pdf\",\"userPhoneShow\":\"138\"}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportInterpretDetailsActivity.class);
        intent.putExtra("orderId", "9");
        ReportInterpretDetailsActivity activity = start(ReportInterpretDetailsActivity.class, intent);
        String body = body(DETAIL);
        // The detail request carries queryType as the JSON number 3, while the status body in
        // pendingOrderIsAccepted carries it as the string "3", so each contains check keeps its
        // exact form.
        assertTrue(body, body.contains("\"queryType\":3") && body.contains("\"orderId\":\"9\""));
        View root = activity.getWindow().getDecorView();
        // The order number text joins the label with orderSn S1 from the reply, so its presence
        // shows the reply has been rendered before any test clicks a view.
        waitUntil(() -> texts(root).contains("订单编号：S1"));
        return activity;
    }

    static void confirm(FragmentActivity activity) {
        idle();
        // With no fragment under the tag doctorTipDialog this gives null and the next line throws,
        // so confirm only works after the click that opens the dialog.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("doctorTipDialog");
        dialog.getDialog().findViewById(R.id.tv_tip_confirm).performClick();
    }

    @Test
    public void pendingOrderIsAccepted() throws Exception {
        ReportInterpretDetailsActivity activity = open(2);
        assertTrue(shown(activity).contains("待接单"));
        // The STATUS reply is set before the click, so it is in place when confirming leads to the
        // status request checked below.
        answer(STATUS, "null");
        activity.findViewById(R.id.tv_unscramble).performClick();
        confirm(activity);
        String body = body(STATUS);
        // Accepting sends status 1 and systemId 17 along with the query type and order id that
        // open used.
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"systemId\":17")
                && body.contains("\"queryType\":\"3\"") && body.contains("\"orderId\":\"9\""));
    }

    @Test
    public void inServiceOrderCopiesNumberShowsReportAndEnds() throws Exception {
        ReportInterpretDetailsActivity activity = open(8);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dial).getVisibility());
        activity.findViewById(R.id.tv_order_number).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text includes the label, matching the shown text rather than the bare S1.
        assertEquals("订单编号：S1", clip.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.tv_document_report).performClick();
        Intent web = started(activity);
        assertEquals(DocumentReportWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL joins the base URL, the pdf viewer path and physicalDocuments r.pdf from the
        // reply.
        assertEquals(XConfig.getBaseURL() + "/online-consultation/view/pdf?url=r.pdf", web.getStringExtra("h5"));

        activity.findViewById(R.id.tv_end_service_again).performClick();
        Intent end = started(activity);
        assertEquals(EndServiceActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("9", end.getStringExtra("orderId"));
        // type is the reply's orderType 3, passed as a string like orderId.
        assertEquals("3", end.getStringExtra("type"));
    }

    @Test
    public void finishedOrderOpensItsCompletionRecord() throws Exception {
        ReportInterpretDetailsActivity activity = open(13);
        assertTrue(shown(activity).contains("服务完成"));
        activity.findViewById(R.id.tv_service_completion_record).performClick();
        Intent next = started(activity);
        assertEquals(CompletionRecordActivity.class.getName(), next.getComponent().getClassName());
        // Here both values travel inside the Bundle extra data, not as top-level extras.
        assertEquals("9", next.getBundleExtra("data").getString("orderId"));
        assertEquals("3", next.getBundleExtra("data").getString("orderType"));
    }

    /**
     * jump and orderId go in a Bundle handed to intent. scan(1, 1) gives the pending case with the
     * agree button, and scan(2, 3) gives the audited case whose result reads 未通过.
     */
    private ScanPatientDetailsActivity scan(int jump, int status) throws Exception {
        answer(DETAIL, "{\"userName\":\"赵六\",\"userAge\":\"30\",\"userIdCard\":\"110\",\"orderStatus\":" + status + "}");
        Bundle data = new Bundle();
        data.putInt("jump", jump);
        data.putString("orderId", "5");
        ScanPatientDetailsActivity activity = start(ScanPatientDetailsActivity.class, intent(ScanPatientDetailsActivity.class, data));
        String body = body(DETAIL);
        assertTrue(body, body.contains("\"queryType\":5") && body.contains("\"orderId\":\"5\""));
        // The header joins userName and userAge with 岁, so 赵六 and 30 give 赵六 30岁.
        waitUntil(() -> shown(activity).contains("赵六 30岁"));
        return activity;
    }

    @Test
    public void scannedPatientIsPassed() throws Exception {
        ScanPatientDetailsActivity activity = scan(1, 1);
        answer(STATUS, "null");
        activity.findViewById(R.id.tv_agree).performClick();
        confirm(activity);
        String body = body(STATUS);
        // Unlike the report order, the scanned-patient status body carries queryType as the number
        // 5.
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"queryType\":5") && body.contains("\"orderId\":\"5\""));
        // Passing the patient finishes the screen, which the test checks by waiting for
        // isFinishing.
        waitUntil(activity::isFinishing);
    }

    @Test
    public void auditedPatientShowsTheResultWithoutButtons() throws Exception {
        ScanPatientDetailsActivity activity = scan(2, 3);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
        waitUntil(() -> texts(activity.findViewById(R.id.ll_audit_status)).contains("未通过"));
    }
}
