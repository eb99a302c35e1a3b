/*
 * Robolectric tests of the door-service order screens: accepting, rejecting, assigning, completing
 * or writing off an order, signing a write-off, choosing refund lines and handing over waste. Most
 * tests open a screen through open, which sets the order-detail and team-leader replies, starts
 * the screen with a state extra and order o1, reads the detail request and waits until the service
 * name shows. The state extra, together with the order's queryStatus and systemId, decides which
 * buttons and actions the screen offers. Each test then taps one and checks the request path or
 * body, that the screen finishes, and which refresh event was posted.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.ServiceRecordDetailActivity;
import io.nurse.account.xapp.activity.TerminalServiceActivity;
import io.nurse.account.xapp.activity.VerificationActivity;
import io.nurse.account.xapp.activity.WaitingAcceptDetailActivity;
import io.nurse.account.xapp.activity.WasteDeliverActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.DoctorRecordRefreshListEvent;
import io.nurse.account.xapp.bean.WasteEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Service orders: accept/reject/assign/complete, write-off with signature, refunds, waste hand-over. */
public class ServiceOrdersTest extends Base {
    /**
     * Ends in o1, the orderId extra that open passes, so the detail request goes to this exact
     * path.
     */
    static final String DETAIL = "/api-medical-insurance/v1/doctor/order/detail/o1";
    static final String LEADER = "/api-doctor-service/v1/doctor/isLeader";
    /**
     * Ends with a slash: the reply is set on this prefix, and the request is read back with pass
     * or cancel appended, as in body(ACTION + "pass").
     */
    static final String ACTION = "/api-medical-insurance/v1/doctor/cancelOrPass/o1/";
    static final String WRITE_OFF = "/api-vaccine-service/v1/order/ensure-doctor-signature";

    /**
     * Builds an order-detail reply that has queryStatus as a number and status as the same value
     * in a string. For example, order(2, "24") gives queryStatus 2, status "2" and systemId "24".
     * Every other field is fixed, including serviceSn SN88, which the write-off checks expect.
     */
    private static String order(int queryStatus, String systemId) {
        return "{\"queryStatus\":" + queryStatus + ",\"status\":\"" + queryStatus + "\",\"systemId\":\"" + systemId + "\",\"statusDesc\":\"待受理\","
                + "\"servicePackOrderId\":\"o1\",\"serviceSn\":\"SN88\",\"serviceName\":\"上门换药\",\"userName\":\"王五\",\"doctorName\":\"张医生\"}";
    }

    private <T extends Activity> T open(Class<T> cls, int state, String order, boolean leader) throws Exception {
        answer(DETAIL, order);
        // The leader answer is a bare JSON boolean, "true" or "false" from String.valueOf.
        answer(LEADER, String.valueOf(leader));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("state", state).putExtra("orderId", "o1");
        T a = start(cls, intent);
        // The detail request is read before waiting for the screen. The leader request is left for
        // the test to read, as the first test does.
        request(DETAIL);
        waitUntil(() -> shown(a).contains("上门换药"));
        return a;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; contentEquals
     * compares against any CharSequence, so styled text still matches. Returns null when nothing
     * matches, and the caller's performClick then fails with a NullPointerException.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first EditText under root, or null when there is none.
     * The reject test uses it to reach the dialog's reason field.
     */
    private static EditText firstEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void recordDetailAcceptsForEveryoneButAssignsOnlyForLeaders() throws Exception {
        ServiceRecordDetailActivity a = open(ServiceRecordDetailActivity.class, 1, order(1, "6"), false);
        // With leader false, once the leader reply has been read and applied, the accept bar shows
        // but no assign label appears.
        request(LEADER);
        idle();
        assertTrue(a.findViewById(R.id.waiting_accept_ll).isShown());
        assertFalse(shown(a).contains("指派"));
        answer(ACTION, "null");
        a.findViewById(R.id.confirm_tv).performClick();
        // Accepting posts to the pass path with an empty reason.
        assertEquals("{\"reason\":\"\"}", body(ACTION + "pass"));
        waitUntil(a::isFinishing);
        assertTrue(posted(DoctorDoorListRefreshEvent.class));
    }

    @Test
    public void leaderAssignsAndAssignmentClosesTheOrder() throws Exception {
        ServiceRecordDetailActivity a = open(ServiceRecordDetailActivity.class, 1, order(1, "6"), true);
        waitUntil(() -> shown(a).contains("指派"));
        // login_switch is the assign button on this screen; tapping it starts the assign screen
        // for a result.
        a.findViewById(R.id.login_switch).performClick();
        Intent assign = shadowOf(a).getNextStartedActivityForResult().intent;
        // The assign screen is checked by its full class name, and it receives orderId o1.
        assertEquals("com.dalmevex.account.xapp.activity.AssignServiceActivity", assign.getComponent().getClassName());
        assertEquals("o1", assign.getStringExtra("orderId"));
        // An OK result from the assign screen finishes the detail screen at once, with no wait,
        // and posts the door-list refresh.
        shadowOf(a).receiveResult(assign, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertTrue(posted(DoctorDoorListRefreshEvent.class));
    }

    @Test
    public void rejectSendsTheReason() throws Exception {
        WaitingAcceptDetailActivity a = open(WaitingAcceptDetailActivity.class, 1, order(1, "6"), false);
        a.findViewById(R.id.cancel_tv).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The reason is typed into the first EditText of the dialog's window. The button labelled
        // 确定 is then found by its text and tapped.
        firstEdit(d.getWindow().getDecorView()).setText("时间冲突");
        answer(ACTION, "null");
        find(d.getWindow().getDecorView(), "确定").performClick();
        assertEquals("{\"reason\":\"时间冲突\"}", body(ACTION + "cancel"));
        waitUntil(a::isFinishing);
        // This screen posts DoctorRecordRefreshListEvent, not the door-list event that the record
        // detail screen posts.
        assertTrue(posted(DoctorRecordRefreshListEvent.class));
    }

    @Test
    public void doneWritesOffOrAsksForSignature() throws Exception {
        // State 2 with systemId 6 writes off directly: the done tap sends an empty
        // doctorSignatureImg along with serviceSn SN88.
        ServiceRecordDetailActivity a = open(ServiceRecordDetailActivity.class, 2, order(2, "6"), false);
        answer(WRITE_OFF, "null");
        a.findViewById(R.id.done_tv).performClick();
        assertEquals(WRITE_OFF + "?doctorSignatureImg=&serviceSn=SN88", request(WRITE_OFF).getPath());
        waitUntil(a::isFinishing);
        // The same state with systemId 24 opens the signature screen instead, passing serviceSn in
        // the data bundle.
        ServiceRecordDetailActivity b = open(ServiceRecordDetailActivity.class, 2, order(2, "24"), false);
        b.findViewById(R.id.done_tv).performClick();
        Intent sign = started(b);
        assertEquals(VerificationActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("SN88", sign.getBundleExtra("data").getString("serviceSn"));
        // On the waiting-accept screen, the done tap finishes the order by orderId instead of
        // writing it off.
        WaitingAcceptDetailActivity c = open(WaitingAcceptDetailActivity.class, 2, order(2, "6"), false);
        answer("/api-medical-insurance/v1/doctor/order/order-finish", "null");
        c.findViewById(R.id.done_tv).performClick();
        assertEquals("{\"orderId\":\"o1\"}", body("/api-medical-insurance/v1/doctor/order/order-finish"));
        waitUntil(c::isFinishing);
    }

    @Test
    public void writeOffNeedsSignatureThenSendsIt() throws Exception {
        answer("/api-vaccine-service/v1/doctor/doctorMes-detail", "{\"doctorName\":\"张医生\",\"bank\":\"工行\",\"bankCardNumber\":\"6222\"}");
        android.os.Bundle data = new android.os.Bundle();
        data.putString("serviceSn", "SN88");
        VerificationActivity a = start(VerificationActivity.class, intent(VerificationActivity.class, data));
        waitUntil(() -> shown(a).contains("工行"));
        // Submitting before a signature has been uploaded only shows the sign-first toast.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请签名", latestToast());
        a.findViewById(R.id.tv_account_information).performClick();
        Intent bank = shadowOf(a).getNextStartedActivityForResult().intent;
        // The bank card number from the doctor-info reply is handed to the account screen.
        assertEquals("6222", bank.getStringExtra("bankCardNumber"));
        a.findViewById(R.id.tv_signature).performClick();
        Intent pad = shadowOf(a).getNextStartedActivityForResult().intent;
        // An empty temp PNG gives the upload step a real file path to read.
        File png = File.createTempFile("sign", ".png");
        answer("/api-file/files-anon-multiple", "[{\"url\":\"http://f/sign.png\"}]");
        // The signature pad's result is delivered with code 0x6B and the file path in the path
        // extra, after which the upload request is made.
        shadowOf(a).receiveResult(pad, 0x6B, new Intent().putExtra("path", png.getPath()));
        request("/api-file/files-anon-multiple");
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        answer(WRITE_OFF, "null");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals(WRITE_OFF + "?doctorSignatureImg=http%3A%2F%2Ff%2Fsign.png&serviceSn=SN88", request(WRITE_OFF).getPath());
        waitUntil(a::isFinishing);
        assertTrue(posted(DoctorDoorListRefreshEvent.class));
    }

    @Test
    public void refundChecksAmountsThenSendsTheTickedLines() throws Exception {
        // The screen gets signId 31 and three prices: service 100, consumables 20 and traffic 10.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminalServiceActivity.class).putExtra("signId", 31L)
                .putExtra("title", "协议退款").putExtra("servicePrice", 100.0).putExtra("consumablesPackPrice", 20.0)
                .putExtra("trafficPrice", 10.0).putExtra("isTrafficPrice", "1");
        TerminalServiceActivity a = start(TerminalServiceActivity.class, intent);
        a.findViewById(R.id.btn_submit).performClick();
        // With no line ticked, the submit is refused.
        assertEquals("请选择至少一项退款", latestToast());
        ((CheckBox) a.findViewById(R.id.service_cb)).setChecked(true);
        ((EditText) a.findViewById(R.id.service_money_et)).setText("150");
        a.findViewById(R.id.btn_submit).performClick();
        // 150 is above the 100 service price and is rejected with the service-fee toast; the lone
        // dot entered next fails the same check.
        assertEquals("服务费退款金额不合法", latestToast());
        ((EditText) a.findViewById(R.id.service_money_et)).setText(".");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("服务费退款金额不合法", latestToast());
        ((EditText) a.findViewById(R.id.service_money_et)).setText("60");
        ((CheckBox) a.findViewById(R.id.haocai_cb)).setChecked(true);
        ((EditText) a.findViewById(R.id.service_packet_et)).setText("");
        a.findViewById(R.id.btn_submit).performClick();
        // A ticked consumables line with an empty amount is refused, even though the service line
        // is now valid.
        assertEquals("耗材费退款金额不合法", latestToast());
        ((CheckBox) a.findViewById(R.id.haocai_cb)).setChecked(false);
        ((CheckBox) a.findViewById(R.id.bus_cb)).setChecked(true);
        ((EditText) a.findViewById(R.id.reason_et)).setText("未服务");
        answer("/api-nurse-service/v1/order/app/todoor/action", "null");
        a.findViewById(R.id.btn_submit).performClick();
        okhttp3.mockwebserver.RecordedRequest r = request("/api-nurse-service/v1/order/app/todoor/action");
        // signId 31 is sent as userServicePackOrderId, with action pactrefund.
        assertEquals("/api-nurse-service/v1/order/app/todoor/action?userServicePackOrderId=31&action=pactrefund", r.getPath());
        String sent = r.getBody().readUtf8();
        // Only ticked lines are sent. The service line carries the typed "60", and the traffic
        // line carries "10.0", which is the traffic price extra as a string rather than a typed
        // amount.
        assertTrue(sent, sent.contains("\"reason\":\"未服务\"") && sent.contains("[{\"refundAmount\":\"60\",\"type\":\"serviceAmount\"},"
                + "{\"refundAmount\":\"10.0\",\"type\":\"trafficAmount\"}]"));
        waitUntil(a::isFinishing);
        assertTrue(posted(DoctorDoorListRefreshEvent.class));
    }

    @Test
    public void wastePickedAndHandedBack() throws Exception {
        answer("/api-nurse-service/v1/order/app/todoor/garbageDisposal-consumables/list", "[{\"consumablesName\":\"纱布\"},{\"consumablesName\":\"针头\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WasteDeliverActivity.class).putExtra("userServicePackOrderId", 31L);
        WasteDeliverActivity a = start(WasteDeliverActivity.class, intent);
        // The consumables list is requested with order id 31, taken from the extra.
        assertTrue(request("/api-nurse-service/v1/order/app/todoor/garbageDisposal-consumables/list").getPath().endsWith("?userServicePackOrderId=31"));
        RecyclerView ry = a.findViewById(R.id.ry_deliver);
        // Waits until the second of the two listed items has a bound row.
        waitUntil(() -> ry.findViewHolderForAdapterPosition(1) != null);
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择投递物", latestToast());
        // Ticks the second item, 针头, and then adds 手套 as free text.
        ry.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) a.findViewById(R.id.edt_complement)).setText("手套");
        a.findViewById(R.id.btn_submit).performClick();
        WasteEvent e = null;
        // Keeps the last WasteEvent found in events, so an earlier one from the same test would
        // not be the one checked.
        for (Object o : events) {
            if (o instanceof WasteEvent) {
                e = (WasteEvent) o;
            }
        }
        // The event name joins the picked item and the typed extra with a comma, while
        // selectedWasteBeans holds only the one item picked from the list.
        assertEquals("针头,手套", e.name);
        assertEquals(1, e.tag);
        assertEquals(1, e.selectedWasteBeans.size());
        assertTrue(a.isFinishing());
    }
}
