/*
 * Drives two reject flows through Robolectric and checks the JSON each one posts. In the first
 * flow, a refund row's refuse dialog must have a reason picked before it posts to the verify
 * endpoint, and the same row's agree goes through a tip dialog to the same endpoint. In the
 * second, a sign detail screen's reject dialog posts its typed text when the keyboard's done
 * action fires. Each test first gives answer the JSON for the paths the screen calls, then taps
 * views and reads the recorded request body for the endpoint.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.ReturnOrderAuditActivity;
import io.nurse.account.xapp.activity.SignDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Refund audit rows' dialogs and the reject-reason input. */
public class MiscDialogsTest extends Base {
    /**
     * Both the refuse and the agree tap post to this one path, so the test tells them apart by
     * whether the reason text is in the body.
     */
    static final String VERIFY = "/api-nurse-service/v1/order/wxorder/order-refund-verify";

    @Test
    public void refundRowsRefuseWithAReasonOrAgree() throws Exception {
        answer("/api-nurse-service/v1/user-doctor/user/service-refund-order-list", "[{\"orderId\":\"o1\",\"price\":\"10\"}]");
        answer(VERIFY, "null");
        Fragment page = page(ReturnOrderAuditActivity.class, 0);
        View row = row((RecyclerView) page.getView().findViewById(R.id.recyclerview), 0);
        row.findViewById(R.id.refuse).performClick();
        Dialog reasons = dialog();
        // With no reason picked, the confirm button answers with a toast.
        reasons.findViewById(R.id.confim).performClick();
        assertEquals("请选择一项", latestToast());
        // r2 is the option whose reason text the refused body is checked for.
        reasons.findViewById(R.id.r2).performClick();
        reasons.findViewById(R.id.confim).performClick();
        String refused = request(VERIFY).getBody().readUtf8();
        assertTrue(refused, refused.contains("\"orderId\":\"o1\"") && refused.contains("用户个人原因"));

        row.findViewById(R.id.passthrough).performClick();
        // Advances the main looper's clock by 1100 ms so tasks posted with a delay up to that long
        // run before the tip dialog is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        DialogFragment tip = (DialogFragment) page.getActivity().getSupportFragmentManager().findFragmentByTag("tipDialog");
        ((io.nurse.account.xapp.util.TipDialogFragment) tip).confirm.performClick();
        String agreed = request(VERIFY).getBody().readUtf8();
        // The agree body names the same order but must not carry the refusal reason.
        assertTrue(agreed, agreed.contains("\"orderId\":\"o1\"") && !agreed.contains("用户个人原因"));
    }

    @Test
    public void rejectReasonIsSentFromTheKeyboardToo() throws Exception {
        final String sign = "/api-medical-insurance/v1/doctor/signmanage/";
        answer(sign + "findById/11", "{\"memberName\":\"李四\"}");
        answer(sign + "audit", "null");
        // state 1 and signId 11 make the screen load record 11, which is why findById/11 is
        // answered and then read before reject is tapped.
        SignDetailActivity a = start(SignDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignDetailActivity.class)
                .putExtra("state", 1).putExtra("signId", 11L));
        request(sign + "findById/11");
        a.findViewById(R.id.btn_reject).performClick();
        EditText input = dialog().findViewById(R.id.et_input_message);
        input.setText("资料不全");
        // Fires the text field's editor action instead of any button, so the audit request must go
        // out from the keyboard action alone.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String sent = request(sign + "audit").getBody().readUtf8();
        // Status 3 is the value the reject path is expected to send alongside the typed reason.
        assertTrue(sent, sent.contains("\"status\":3") && sent.contains("\"reasons\":\"资料不全\""));
    }

    /**
     * Local wrapper so the test can call shadowOf on a looper without a static import of
     * Robolectric's Shadows.
     */
    private static org.robolectric.shadows.ShadowLooper shadowOf(android.os.Looper looper) {
        return org.robolectric.Shadows.shadowOf(looper);
    }
}
