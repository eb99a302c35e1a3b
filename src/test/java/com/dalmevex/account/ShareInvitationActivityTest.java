/*
 * Opens the invitation screen with a team id and a doctor id in its data bundle, checks that the
 * poster request carries both as query parameters, and waits for the QR image view to hold a
 * bitmap built from the stubbed qrUrl.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.ShareInvitationActivity;

import org.junit.Test;

import okhttp3.HttpUrl;

/** The team invitation poster shows the QR code of the invite link. */
public class ShareInvitationActivityTest extends AccountTestBase {

    @Test
    public void showsTheInviteQrCode() throws Exception {
        answer("/api-nurse-service/v1/team/getPosterAndQrUrl", "{\"qrUrl\":\"http://localhost/join?team=4\"}");
        Bundle data = new Bundle();
        data.putInt("teamId", 4);
        data.putLong("doctorId", 7L);
        ShareInvitationActivity activity = start(ShareInvitationActivity.class, intent(ShareInvitationActivity.class, data));
        HttpUrl url = request("/api-nurse-service/v1/team/getPosterAndQrUrl").getRequestUrl();
        assertEquals("7", url.queryParameter("doctorId"));
        assertEquals("4", url.queryParameter("teamId"));
        ImageView qr = activity.findViewById(R.id.qrcode_iv);
        // The bitmap is set only after the stubbed reply is handled, so the check polls instead of
        // reading the drawable at once.
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
