/*
 * Checks the error messages WXEntryActivity posts on EventBus as WXResult. Results keeps only the
 * latest posted result, so each assertion reads the message for the response just delivered.
 * Creating the activity with no launch intent already posts one error.
 */
package io.dcloud.nurse.wxapi;

import static org.junit.Assert.assertEquals;

import com.raldenex.testing.ScreenTestBase;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** WeChat's answers reach the entry activity; a refused login becomes a WXResult with its message. */
public class WXEntryActivityTest extends ScreenTestBase {

    /**
     * Receives every WXResult on the default EventBus while registered; last is overwritten each
     * time.
     */
    public static class Results {
        public WXResult last;

        @Subscribe
        public void on(WXResult result) {
            last = result;
        }
    }

    @Test
    public void errorCodesBecomeMessages() {
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            // Created without an intent, the activity posts this error at once.
            assertEquals("parameter is not legal", results.last.getError());
            SendAuth.Resp resp = new SendAuth.Resp();
            // -99 matches no known code and gets the unknown-error message; codes and messages
            // pair by index.
            int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_BAN, -99};
            String[] messages = {"登录已取消", "登录被拒绝", "登录被禁止", "登录失败，未知错误"};
            for (int i = 0; i < codes.length; i++) {
                resp.errCode = codes[i];
                a.onResp(resp);
                assertEquals(messages[i], results.last.getError());
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            // ERR_OK still fails when the state is not the one the login expects.
            resp.state = "other";
            a.onResp(resp);
            assertEquals("weixin login failed", results.last.getError());
        } finally {
            // Unregistering in finally keeps this subscriber off the process-wide default bus even
            // if an assertion fails.
            EventBus.getDefault().unregister(results);
        }
    }
}
