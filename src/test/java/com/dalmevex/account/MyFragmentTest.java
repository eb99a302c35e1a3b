/*
 * Tests the "mine" tab fragment hosted in a plain AppCompatActivity. show() stores one agreement,
 * attaches a new fragment to the activity's content view and returns its root. Each test reads the
 * fragment's rows and checks the resulting request, toast or started intent. Data that a test
 * stores before calling show() is in place when the fragment is built.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.dalmevex.account.xapp.fragment.MyFragment;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.user.AgreementBean;
import com.raldenex.user.UserManager;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The "mine" tab, hosted in an activity as MainActivitys hosts it. */
public class MyFragmentTest extends AccountTestBase {

    /**
     * Set only by show(), so it is null until a test calls it.
     */
    private AppCompatActivity host;
    private MyFragment fragment;

    /**
     * The agreement is saved before the fragment exists, so the agreement row reads it when the
     * fragment builds its rows.
     */
    private View show() throws Exception {
        AgreementBean agreement = new AgreementBean();
        agreement.name = "用户协议";
        agreement.url = "http://localhost/agreement.html";
        UserManager.saveAgreementBean(Collections.singletonList(agreement));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = MyFragment.newInstance();
        // commitNow attaches the fragment synchronously, and the idle() that follows runs whatever
        // the fragment posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    @Test
    public void showsTheProfileFromTheServerAndOpensPersonInfo() throws Exception {
        // doctorType 3 is the profile whose exchange-code row is expected to be visible, and the
        // team name is shown with a 所在团队： prefix.
        answer("/api-user/users/doctor", "{\"id\":7,\"doctorName\":\"李代理\",\"doctorType\":3,\"authStatus\":2,\"authStatusName\":\"已认证\",\"teamName\":\"一组\"}");
        View root = show();
        request("/api-user/users/doctor");
        TextView name = root.findViewById(R.id.tv_name);
        // The name is set from the server response, so the test waits for it instead of reading it
        // at once.
        waitUntil(() -> "李代理".equals(name.getText().toString()));
        assertEquals("所在团队：一组", ((TextView) root.findViewById(R.id.tv_where_team)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rnl_exchange_code).getVisibility());
        root.findViewById(R.id.rnlTitle).performClick();
        Intent next = started(host);
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        // The flag tells the profile page it was opened from this tab.
        assertTrue(next.getBooleanExtra("isFromMyFragment", false));
    }

    @Test
    public void switchIdentityNeedsCertification() throws Exception {
        // authStatus 1 counts as not certified here, so the switch-identity row answers with a
        // toast.
        doctor.authStatus = 1;
        UserManager.saveDoctor(doctor);
        View root = show();
        root.findViewById(R.id.ll_switch_identity).performClick();
        assertEquals("未认证，请联系相关人员认证", latestToast());
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        // The token removal gets a null body, after which the stored doctor is cleared.
        answer("/api-uaa/oauth/remove/token", "null");
        View root = show();
        root.findViewById(R.id.logout).performClick();
        request("/api-uaa/oauth/remove/token");
        // The stored doctor's id dropping to 0 is the sign that the session has been cleared.
        waitUntil(() -> UserManager.getDoctor().id == 0);
    }

    @Test
    public void versionRowSaysUpToDate() throws Exception {
        // versionCode "0" is not newer than the installed app, so the version check ends with the
        // up-to-date toast.
        answer("/api-medical-insurance/v1/appversion/last/4", "[{\"versionCode\":\"0\",\"url\":\"http://x/app.apk\",\"isForce\":0}]");
        View root = show();
        LinearLayout rows = root.findViewById(R.id.dongtai_ll);
        // The version row is the last child of the row container.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        request("/api-medical-insurance/v1/appversion/last/4");
        waitUntil(() -> "已是最新版本,无需更新".equals(latestToast()));
    }

    @Test
    public void agreementRowOpensItsPage() throws Exception {
        View root = show();
        LinearLayout rows = root.findViewById(R.id.dongtai_ll);
        // The first row is the single agreement saved by show(), and it opens the web page with
        // the agreement's name and url.
        rows.getChildAt(0).performClick();
        Intent next = started(host);
        assertEquals(AWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", next.getStringExtra("title"));
        assertEquals("http://localhost/agreement.html", next.getStringExtra("h5"));
    }

    @Test
    public void customerCardCallsTheServicePhone() throws Exception {
        // host is still null here because show() has not run, so the permission is granted on the
        // application; with CALL_PHONE granted, the phone row starts a direct call.
        shadowOf(host == null ? org.robolectric.RuntimeEnvironment.getApplication() : host.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        View root = show();
        assertEquals(View.VISIBLE, root.findViewById(R.id.cv_customer).getVisibility());
        root.findViewById(R.id.cv_customer).performClick();
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The phone entry lives in the popup the customer card opens, read as the application's
        // latest popup window.
        popup.getContentView().findViewById(R.id.tv_phone).performClick();
        Intent call = started(host);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call targets the customer service number as a tel: URI.
        assertEquals("tel:4001234567", call.getDataString());
    }
}
