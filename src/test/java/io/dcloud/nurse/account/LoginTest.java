/*
 * Covers the SMS and password login screens and the agreement page. Each test first logs out. A
 * login posts a token request, sends the returned access token as a Bearer header when fetching
 * the current user, then fetches the doctor. The doctor's id picks the next screen: id 7 leads to
 * MainActivitys and id 0 to PersonInfoActivity. Input checks run in a fixed order that
 * smsLoginRefusesBadInput traces one toast at a time.
 */
package io.dcloud.nurse.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.UserManager;

import io.dcloud.nurse.MainActivitys;
import io.dcloud.nurse.R;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The login screens (SMS code, password) and the agreement page. */
public class LoginTest extends ScreenTestBase {

    @Before
    public void noSession() {
        // Logging out before each test keeps a session from an earlier test out of these screens.
        UserManager.logout();
    }

    @Test
    public void smsLoginOpensMain() throws Exception {
        answer("/api-medical-insurance/v1/sys/verifcation/sendCode", "null");
        answer("/api-uaa/oauth/token", "{\"access_token\":\"t1\"}");
        answer("/api-user/users/current", "{\"id\":5,\"userSign\":\"s5\"}");
        answer("/api-user/users/doctor", "{\"id\":7,\"doctorType\":1}");
        LoginActivity a = start(LoginActivity.class, intent(LoginActivity.class, null));
        a.mEditPhoneNum.setText("13800000000");
        a.mToGetCaptcha.performClick();
        // The code request body holds only the mobile number as JSON.
        assertEquals("{\"mobile\":\"13800000000\"}", request("/api-medical-insurance/v1/sys/verifcation/sendCode").getBody().readUtf8());
        // After sending, the button shows a countdown label beginning with 5 and stops taking
        // clicks.
        waitUntil(() -> a.mToGetCaptcha.getText().toString().startsWith("重新获取(5"));
        assertFalse(a.mToGetCaptcha.isClickable());
        // Sixty seconds on the main looper run the countdown out and restore the original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", a.mToGetCaptcha.getText().toString());

        a.mEditCaptcha.setText("1234");
        // Clicking uncheck is what accepts the agreement; before this click, login only shows the
        // agreement toast.
        a.uncheck.performClick();
        a.mLogin.performClick();
        // The token request carries grant_type=mobile_code, and its body is a multipart form with
        // the mobile and code fields in that order.
        String body = request("/api-uaa/oauth/token?grant_type=mobile_code").getBody().readUtf8();
        assertTrue(body, body.matches("(?s).*name=\"mobile\".*13800000000.*name=\"code\".*1234.*"));
        // The token t1 from the answer comes back as the Bearer header of the current-user
        // request.
        assertEquals("Bearer t1", request("/api-user/users/current").getHeader("Authorization"));
        request("/api-user/users/doctor");
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivitys.class.getName(), started(a).getComponent().getClassName());
        // The doctor fetched after login, with id 7, is stored and opens the main screen.
        assertEquals(7, UserManager.getDoctor().id);
    }

    @Test
    public void secondTapWhileLoggingInSendsNothing() throws Exception {
        LoginActivity a = start(LoginActivity.class, intent(LoginActivity.class, null));
        a.mEditPhoneNum.setText("13800000000");
        a.mEditCaptcha.setText("1234");
        a.uncheck.performClick();
        a.mLogin.performClick();
        // A second tap while the first login is still running must not post another token request.
        a.mLogin.performClick();
        assertEquals(1, count("/api-uaa/oauth/token"));
    }

    @Test
    public void smsLoginRefusesBadInput() {
        LoginActivity a = start(LoginActivity.class, intent(LoginActivity.class, null));
        a.mToGetCaptcha.performClick();
        assertEquals("手机号不能为空", latestToast());
        // This number has ten digits and starts with 2, so the format check rejects it after the
        // emptiness check passes.
        a.mEditPhoneNum.setText("2380000000");
        a.mToGetCaptcha.performClick();
        assertEquals("请输入正确的手机号", latestToast());
        // Agreement acceptance is checked before the captcha: with both missing, only the
        // agreement toast appears.
        a.mLogin.performClick();
        assertEquals("请先阅读并同意用户协议", latestToast());
        a.uncheck.performClick();
        a.mLogin.performClick();
        assertEquals("验证码不能为空", latestToast());
    }

    @Test
    public void passwordLoginOpensPersonInfoForANewDoctor() throws Exception {
        answer("/api-uaa/oauth/token", "{\"access_token\":\"t2\"}");
        answer("/api-user/users/current", "{\"id\":5}");
        // A doctor with id 0 counts as new, so login goes to PersonInfoActivity instead of the
        // main screen.
        answer("/api-user/users/doctor", "{\"id\":0}");
        PwdLoginActivity a = start(PwdLoginActivity.class, intent(PwdLoginActivity.class, null));
        a.edtPhone.setText("zhang");
        a.edtPwd.setText("pw1");
        a.uncheck.performClick();
        a.btnLogin.performClick();
        RecordedRequest token = request("/api-uaa/oauth/token?grant_type=password");
        // Password login uses grant_type=password, with the username and password form fields in
        // that order.
        assertTrue(token.getBody().readUtf8().matches("(?s).*name=\"username\".*zhang.*name=\"password\".*pw1.*"));
        assertEquals("Bearer t2", request("/api-user/users/current").getHeader("Authorization"));
        request("/api-user/users/doctor");
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PersonInfoActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void userAgreementLinkOpensTheSettingsPage() {
        PwdLoginActivity a = start(PwdLoginActivity.class, intent(PwdLoginActivity.class, null));
        a.findViewById(R.id.user_agreement).performClick();
        Intent web = started(a);
        assertEquals(AWebActivity.class.getName(), web.getComponent().getClassName());
        // The link's h5 extra starts with the server_url string followed by user_agreement_path.
        assertTrue(web.getStringExtra("h5").startsWith(a.getString(R.string.server_url) + a.getString(R.string.user_agreement_path)));
    }

    @Test
    public void agreementPageLoadsTheEntryOfItsTitle() throws Exception {
        // The first entry has only a name, no id and no url, so the page has to pick the entry
        // matching its title.
        answer("/api-user/v1/agreement/by-system-id/2", "[{\"name\":\"草稿\"},"
                + "{\"id\":\"1\",\"name\":\"用户使用协议\",\"url\":\"http://localhost/u\"},{\"id\":\"2\",\"name\":\"隐私政策\",\"url\":\"http://localhost/p\"}]");
        // A null title and an explicit title are both run: null selects the third entry and its
        // URL p, while the given title selects the second entry and its URL u.
        for (String title : new String[]{null, "用户使用协议"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("title", title);
            AgreementActivity a = start(AgreementActivity.class, intent);
            request("/api-user/v1/agreement/by-system-id/2");
            TextView center = a.findViewById(R.id.center_txt);
            String expected = title == null ? "隐私政策" : title;
            // The page's title and WebView are checked only after pending work settles.
            settle();
            assertEquals(expected, center.getText().toString());
            assertEquals(title == null ? "http://localhost/p" : "http://localhost/u",
                    shadowOf((WebView) a.findViewById(R.id.agreement_tv)).getLastLoadedUrl());
        }
    }
}
