/*
 * Robolectric screen tests follow a service pack from its detail screen through share, send to
 * chat, buy, payment polling and the success screen. Most tests go through openPack, which sets
 * the detail reply, starts the detail screen for pack 77 and waits until the pack's service name
 * appears. The PACK JSON also becomes the pack bean handed to the payment screen. Each reply is
 * set with answer before the action that asks for it, and the sent request is then read back with
 * request or body to check its path or content.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.raldenex.user.ChatService;
import com.raldenex.user.UserManager;

import io.dcloud.nurse.MainActivitys;
import io.nurse.account.R;
import io.nurse.account.xapp.activity.PaientActivity;
import io.nurse.account.xapp.activity.PaySucessfulActivity;
import io.nurse.account.xapp.activity.ServiceBuyConfirmActivity;
import io.nurse.account.xapp.activity.TeamServiceDetailActivity;
import io.nurse.account.xapp.bean.UserServicePackDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A pack at an institution: its detail, share/send/buy, the payment code and the result. */
public class PurchaseTest extends Base {
    static final String DETAIL = "/api-nurse-service/v2/user-doctor/organization/service-packages/detail";
    static final String PACK = "{\"servicePackId\":77,\"servicePackName\":\"康复包\",\"servicePackPrice\":99,\"sales\":3,"
            + "\"skipUrl\":\"http://h/p?id=5\",\"img\":\"http://h/i.png\",\"serviceList\":[{\"serviceName\":\"换药\"}]}";

    /**
     * Event-bus subscriber that keeps every ChatService posted while it is registered. The send
     * test registers it before opening the screen and unregisters it in finally, so later tests do
     * not collect into it.
     */
    public static class Chats {
        final List<ChatService> got = new ArrayList<>();

        @Subscribe
        public void on(ChatService c) {
            got.add(c);
        }
    }

    /**
     * Type 0 is the buy/share mode used by the first two tests; type 1 is the send mode with the
     * send button.
     */
    private TeamServiceDetailActivity openPack(int type) throws Exception {
        answer(DETAIL, PACK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamServiceDetailActivity.class);
        intent.putExtra("packageId", 77L).putExtra("organizationId", "org9").putExtra("type", type);
        TeamServiceDetailActivity a = start(TeamServiceDetailActivity.class, intent);
        // The detail request body carries only packageId, from the 77L extra; organizationId and
        // type are not in it.
        assertEquals("{\"packageId\":77}", body(DETAIL));
        waitUntil(() -> shown(a).contains("换药"));
        return a;
    }

    @Test
    public void packDetailShowsAndBuyOpensPatientPicker() throws Exception {
        TeamServiceDetailActivity a = openPack(0);
        String shown = shown(a);
        // The price 99 from PACK is shown as ¥99, and the sales count 3 is shown with its prefix.
        assertTrue(shown, shown.contains("康复包") && shown.contains("¥99") && shown.contains("月销 3"));
        a.findViewById(R.id.tv_pay_now).performClick();
        Intent buy = passed(started(a));
        assertEquals(PaientActivity.class.getName(), buy.getComponent().getClassName());
        // The extra arrives as a serialized UserServicePackDto; the cast to long unboxes
        // servicePackId so that assertEquals compares two longs.
        assertEquals(77L, (long) ((UserServicePackDto) buy.getSerializableExtra("userServicePackDto")).servicePackId);
    }

    @Test
    public void shareNeedsCertificationAndTeam() throws Exception {
        TeamServiceDetailActivity a = openPack(0);
        // Each change to the doctor is saved through UserManager before the tap. authStatus 1
        // gives the certification toast; with authStatus 2, an empty teamName gives the team toast
        // instead.
        doctor.authStatus = 1;
        UserManager.saveDoctor(doctor);
        a.findViewById(R.id.tv_share_to_paient).performClick();
        assertEquals("未认证通过，请联系相关人员认证", latestToast());
        doctor.authStatus = 2;
        doctor.teamName = "";
        UserManager.saveDoctor(doctor);
        a.findViewById(R.id.tv_share_to_paient).performClick();
        assertEquals("请到个人中心 切换身份页面添加团队", latestToast());
    }

    @Test
    public void sendModePostsThePackCardToChat() throws Exception {
        Chats chats = new Chats();
        EventBus.getDefault().register(chats);
        try {
            TeamServiceDetailActivity a = openPack(1);
            a.findViewById(R.id.tv_send).performClick();
            // Both the finish and the posted card are checked right after the click, with no wait
            // in between.
            assertTrue(a.isFinishing());
            String card = new Gson().toJson(chats.got.get(0));
            assertTrue(card, card.contains("\"type\":\"medical\"") && card.contains("\"packageId\":\"77\"")
                    && card.contains("p?id\\u003d5\\u0026organizationId\\u003dorg9\\u0026userSign\\u003dsign5@1@3"));
        } finally {
            EventBus.getDefault().unregister(chats);
        }
    }

    @Test
    public void paymentIsPolledUntilPaidThenSuccessOpensOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceBuyConfirmActivity.class);
        intent.putExtra("package", bean(PACK, UserServicePackDto.class)).putExtra("orderId", 501L).putExtra("codeUrl", "weixin://pay/1")
                .putExtra("paientName", "王五").putExtra("paientPhone", "139");
        // statusCode 0 is the unpaid answer, so after idle the screen is still open.
        answer("/api-nurse-service/v1/order/status", "{\"statusCode\":0}");
        ServiceBuyConfirmActivity a = start(ServiceBuyConfirmActivity.class, passed(intent));
        String shown = shown(a);
        assertTrue(shown, shown.contains("康复包") && shown.contains("王五") && shown.contains("139") && shown.contains("¥99"));
        // The first poll is sent on start, with the orderId 501 extra as the id query parameter.
        assertEquals("/api-nurse-service/v1/order/status?id=501", request("/api-nurse-service/v1/order/status").getPath());
        idle();
        assertFalse(a.isFinishing());
        answer("/api-nurse-service/v1/order/status", "{\"statusCode\":1}");
        // Advances the main looper clock by ten seconds, so a poll scheduled within that span runs
        // and now gets statusCode 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        request("/api-nurse-service/v1/order/status");
        waitUntil(a::isFinishing);
        // A paid status finishes this screen and starts the success screen from it.
        assertEquals(PaySucessfulActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void successFinishGoesToMain() {
        PaySucessfulActivity a = start(PaySucessfulActivity.class, intent(PaySucessfulActivity.class, null));
        a.findViewById(R.id.btn_finish).performClick();
        // The next start is read from the application shadow rather than from the success
        // activity's own shadow.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivitys.class.getName(), main.getComponent().getClassName());
    }
}
