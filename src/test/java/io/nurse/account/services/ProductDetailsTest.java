/*
 * Exercises the product and service-pack detail screens. Each screen loads its detail by an id
 * sent in the JSON body, renders name, price and sales, and then offers buy, share or send.
 * Several screens share the DRUG fixture at the PRODUCT path; they differ in which intent extra
 * carries the id and in whether type selects send or share. Sharing is checked through the text of
 * the latest shown dialog, and sending through the last posted event. The share guard is checked
 * through toasts after the signed-in doctor is edited.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.user.ChatService;
import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.ChatServiceDetailActivity;
import io.nurse.account.xapp.activity.ChatVaccinesDetailActivity;
import io.nurse.account.xapp.activity.DoctorDrugsServiceActivity;
import io.nurse.account.xapp.activity.DrugsServiceActivity;
import io.nurse.account.xapp.activity.EmptyDetailsActivity;
import io.nurse.account.xapp.activity.PaientActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProductDetailsTest extends Base {
    /**
     * Shared vaccine fixture: the two comma-separated album pictures become two gallery items,
     * price 98.5 shows as ¥98.5, sale 12 shows as 销量 12, and skipUrl is the base of the path sent
     * to chat.
     */
    private static final String DRUG = "{\"name\":\"流感疫苗\",\"price\":98.5,\"sale\":\"12\",\"albumPics\":\"http://p/a.png,http://p/b.png\","
            + "\"skipUrl\":\"http://h5/drug?id=9\",\"img\":\"http://p/c.png\"}";
    private static final String PRODUCT = "/api-medical-insurance/v1/product/detail";

    /**
     * Returns the latest dialog after asserting that one exists and is still showing, so card text
     * is read only from a visible dialog.
     */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Unreached: service pack (chat variant), its items listed; buy opens the patient picker. */
    @Test
    public void chatServiceDetail() throws Exception {
        answer("/api-nurse-service/v2/user-doctor/organization/service-packages/detail", "{\"servicePackName\":\"家庭包\",\"servicePackPrice\":199,"
                + "\"sales\":4,\"albumPics\":\"<p>介绍</p>\",\"serviceList\":[{\"serviceName\":\"上门护理\",\"serviceLimitedNumber\":\"3\"}]}");
        ChatServiceDetailActivity screen = start(ChatServiceDetailActivity.class,
                intent(ChatServiceDetailActivity.class, null).putExtra("packageId", "77"));
        JSONObject body = new JSONObject(request("/api-nurse-service/v2/user-doctor/organization/service-packages/detail").getBody().readUtf8());
        // The package id is sent in the JSON body, not as a query parameter.
        assertEquals("77", body.getString("packageId"));
        waitUntil(() -> shown(screen).contains("家庭包"));
        // Price and sales get their prefixes: 199 shows as ¥199 and 4 as 月销 4.
        assertTrue(shown(screen).contains("¥199") && shown(screen).contains("月销 4"));
        assertTrue(texts(row(screen.findViewById(R.id.ry_services_item), 0)).contains("上门护理"));
        // Here albumPics holds HTML, which is loaded into the web view rather than split into
        // pictures.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("介绍"));
        screen.findViewById(R.id.tv_pay_now).performClick();
        assertEquals(PaientActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /** Unreached: vaccine detail (chat variant); type 1 shows send, else share. */
    @Test
    public void chatVaccinesDetail() throws Exception {
        answer(PRODUCT, DRUG);
        ChatVaccinesDetailActivity screen = start(ChatVaccinesDetailActivity.class,
                intent(ChatVaccinesDetailActivity.class, null).putExtra("packageId", "9").putExtra("type", 1));
        // The screen's packageId extra is sent as productId.
        assertEquals("9", new JSONObject(request(PRODUCT).getBody().readUtf8()).getString("productId"));
        waitUntil(() -> shown(screen).contains("流感疫苗"));
        assertTrue(shown(screen).contains("销量 12"));
        // type 1 shows the send button and hides share.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_send).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_share_to_paient).getVisibility());
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rv_pic)).getAdapter().getItemCount() == 2);
    }

    /** From the team service list: share builds the card; in send mode the card goes to the chat. */
    @Test
    public void doctorDrugsShareAndSend() throws Exception {
        answer(PRODUCT, DRUG);
        DoctorDrugsServiceActivity screen = start(DoctorDrugsServiceActivity.class,
                intent(DoctorDrugsServiceActivity.class, null).putExtra("servicePackId", "9").putExtra("type", 0));
        assertEquals("9", new JSONObject(request(PRODUCT).getBody().readUtf8()).getString("productId"));
        waitUntil(() -> shown(screen).contains("流感疫苗"));
        screen.findViewById(R.id.tv_share_to_paient).performClick();
        String card = texts(shownDialog().getWindow().getDecorView());
        assertTrue(card.contains("流感疫苗") && card.contains("¥98.5"));

        DoctorDrugsServiceActivity send = start(DoctorDrugsServiceActivity.class,
                intent(DoctorDrugsServiceActivity.class, null).putExtra("servicePackId", "9").putExtra("type", 1));
        waitUntil(() -> shown(send).contains("流感疫苗"));
        send.findViewById(R.id.tv_send).performClick();
        // Only the last entry is read, so sending must be the most recent posted event.
        ChatService sent = (ChatService) events.get(events.size() - 1);
        assertEquals("vaccine", field(sent, "type"));
        assertEquals("9", field(sent, "packageId"));
        // The path is skipUrl with a userSign parameter appended after its own query, and the
        // screen closes after sending.
        assertEquals("http://h5/drug?id=9&userSign=sign5@1@3", field(sent, "path"));
        assertTrue(send.isFinishing());
    }

    /** Share needs a certified doctor with a team (same checks on each share screen). */
    @Test
    public void drugsServiceShareChecks() throws Exception {
        answer(PRODUCT, DRUG);
        DrugsServiceActivity screen = start(DrugsServiceActivity.class,
                intent(DrugsServiceActivity.class, null).putExtra("id", "9"));
        assertEquals("9", new JSONObject(request(PRODUCT).getBody().readUtf8()).getString("productId"));
        waitUntil(() -> shown(screen).contains("流感疫苗"));
        // Clearing the team name makes the share tap stop at a toast.
        UserManager.getDoctor().teamName = "";
        screen.findViewById(R.id.tv_share_to_paient).performClick();
        assertEquals("请到个人中心 切换身份页面添加团队", latestToast());
        // With the team still empty, authStatus 1 yields the certification toast instead, which
        // shows the certification check runs before the team check.
        UserManager.getDoctor().authStatus = 1;
        screen.findViewById(R.id.tv_share_to_paient).performClick();
        assertEquals("未认证通过，请联系相关人员认证", latestToast());
        // Status 2 with a team name passes both checks and opens the share card.
        UserManager.getDoctor().authStatus = 2;
        UserManager.getDoctor().teamName = "一队";
        screen.findViewById(R.id.tv_share_to_paient).performClick();
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("¥98.5"));
    }

    /** Insurance product: an HTML feature is shown in the web view, with no loading dialog left. */
    @Test
    public void emptyDetailsHtmlAndShare() throws Exception {
        // Everything comes from intent extras; no endpoint is answered here.
        EmptyDetailsActivity screen = start(EmptyDetailsActivity.class, intent(EmptyDetailsActivity.class, null)
                .putExtra("productFeatureImg", "<p>保障说明</p>").putExtra("name", "安心保").putExtra("price", "300.0").putExtra("id", "P1"));
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("<p>保障说明</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // No dialog may be showing after the HTML loads, so the later shownDialog call sees only
        // the share card.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.tv_share_to_paient).performClick();
        String card = texts(shownDialog().getWindow().getDecorView());
        // The price string is shown as given after ¥, so "300.0" stays ¥300.0.
        assertTrue(card.contains("安心保") && card.contains("¥300.0"));
    }
}
