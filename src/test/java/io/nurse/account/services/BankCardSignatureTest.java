/*
 * Robolectric tests of adding a bank card and drawing an electronic signature. The card screen
 * posts the card number and bank from its extras, together with a doctorId and a card type, then
 * finishes with result 103. Bad input is stopped with a toast before any request is sent. The
 * signature screen accepts a save only after a stroke, writes sign.png and hands its path back
 * with result 107.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AddBankCardActivity;
import io.nurse.account.xapp.activity.ElectronicSignatureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

public class BankCardSignatureTest extends Base {

    /** Opened from the verification screen with the card it shows; saving returns 103. */
    @Test
    public void addBankCardSavesAndReturns() throws Exception {
        answer("/api-medical-insurance/v1/doctoraccount", "null");
        Intent intent = intent(AddBankCardActivity.class, null)
                .putExtra("bankCardNumber", "6222020200112345679").putExtra("bank", "工商银行");
        AddBankCardActivity screen = start(AddBankCardActivity.class, intent);
        // The doctor's name is shown though the intent carries none.
        assertEquals("张医生", ((TextView) screen.findViewById(R.id.tv_doctor_name)).getText().toString());
        screen.findViewById(R.id.tv_submit).performClick();
        JSONObject body = new JSONObject(request("/api-medical-insurance/v1/doctoraccount").getBody().readUtf8());
        assertEquals("6222020200112345679", body.getString("bankCardNumber"));
        assertEquals("工商银行", body.getString("bank"));
        // doctorId 7 and bankCardType 1 are added by the screen, not taken from the intent.
        assertEquals(7, body.getInt("doctorId"));
        assertEquals(1, body.getInt("bankCardType"));
        waitUntil(screen::isFinishing);
        assertEquals(103, shadowOf(screen).getResultCode());
    }

    @Test
    public void addBankCardChecksInput() {
        AddBankCardActivity screen = start(AddBankCardActivity.class, intent(AddBankCardActivity.class, null));
        EditText card = screen.findViewById(R.id.et_card_number);
        // With both fields empty the first check fails.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完善银行卡信息", latestToast());
        // This number differs only in its last digit from the one the save test accepts, yet it is
        // rejected.
        card.setText("6222020200112345678");
        ((EditText) screen.findViewById(R.id.et_receiving_bank)).setText("工商银行");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("银行卡不正确请重新输入", latestToast());
    }

    /** A drawn signature is saved as a PNG and its path handed back with result 107. */
    @Test
    public void signatureSavesAndReturnsPath() {
        ElectronicSignatureActivity screen = start(ElectronicSignatureActivity.class, intent(ElectronicSignatureActivity.class, null));
        // Saving before drawing gives a toast.
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请先签名", latestToast());
        View pad = screen.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        // Down, move and up, all at time t, draw one stroke from (10,10) to (60,40).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
        screen.findViewById(R.id.tv_save).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // 0x6B is 107.
        assertEquals(0x6B, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("path");
        // The returned path ends in /sign.png, and the file is not empty.
        assertTrue(path.endsWith("/sign.png") && new File(path).length() > 0);
        assertTrue(screen.isFinishing());
    }
}
