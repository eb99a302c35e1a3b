/*
 * Checks the "unused" tab of the exchange-code page. Its first list load is delayed, so the looper
 * is advanced past the delay before the request is awaited. The test then checks that the code row
 * is rendered, and rendered only once.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.ExchangeCodeActivity;

import org.junit.Test;

import java.time.Duration;

/** My exchange codes: the "unused" tab asks for status 0 and shows each code once. */
public class ExchangeCodeActivityTest extends AccountTestBase {

    @Test
    public void unusedTabListsTheCodes() throws Exception {
        // The status-0 list gets the one code, while the plain list path is answered with an empty
        // array, as other list calls receive.
        answer("/api-nurse-service/v1/servicepackexcharge/list?page=1&limit=10&status=0&",
                "[{\"servicePackName\":\"体检套餐\",\"expireTime\":\"2030-01-01\",\"exchargeCode\":\"AB12\"}]");
        answer("/api-nurse-service/v1/servicepackexcharge/list", "[]");
        ExchangeCodeActivity activity = start(ExchangeCodeActivity.class, intent(ExchangeCodeActivity.class, null));
        // The list's first load is posted 100 ms after the page is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Waits for the unused tab's first-page request: page 1, ten rows, status 0 and proxy user
        // 5.
        request("/api-nurse-service/v1/servicepackexcharge/list?page=1&limit=10&status=0&proxyUserId=5$");
        View pager = activity.findViewById(R.id.vp_follow);
        waitUntil(() -> texts(pager).contains("体检套餐|截止时间：2030-01-01|AB12|"));
        String shown = texts(pager);
        // Equal first and last positions mean "AB12" appears exactly once across the pager, so the
        // code is not shown twice.
        assertEquals(shown.indexOf("AB12"), shown.lastIndexOf("AB12"));
    }
}
