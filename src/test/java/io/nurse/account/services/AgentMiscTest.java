/*
 * Robolectric tests of agent screens: promotion counters, a list of institutions with search,
 * order tabs, and poster sharing. Each test stubs the endpoint before starting the activity,
 * because the activity sends its request on start. It then reads the recorded request and the text
 * shown. poster() builds the intent the poster tests share; only code changes, and it decides
 * whether the QR link is fetched from the server or built on the device.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.ChatService;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentPosterShareActivity;
import io.nurse.account.xapp.activity.ExhibitionCenterActivity;
import io.nurse.account.xapp.activity.MechanismListActivity;
import io.nurse.account.xapp.activity.MyOrdersListActivity;
import io.nurse.account.xapp.activity.TeamServiceDetailActivity;
import io.nurse.account.xapp.fragment.AgentOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;

public class AgentMiscTest extends Base {
    /**
     * Bare path of the institution list; the stub with the search query is registered before the
     * bare one.
     */
    private static final String ORGS = "/api-nurse-service/v1/organization/listByServicePackId";

    /** Opened by route with a member's userSign: that member's promotion counters. */
    @Test
    public void exhibitionCenterCounters() throws Exception {
        answer("/api-medical-insurance/v1/usersharerelation/exhibitionCenter", "{\"miniappFollowTodayNum\":3,\"continualShareDay\":5,"
                + "\"miniappFollowTotalNum\":40,\"insureSuccNum\":2,\"insureFailNum\":1,\"sellServicePackNum\":6}");
        ExhibitionCenterActivity screen = start(ExhibitionCenterActivity.class,
                intent(ExhibitionCenterActivity.class, null).putExtra("userSign", "sign9"));
        // The userSign extra reaches the query unchanged.
        assertEquals("sign9", request("/api-medical-insurance/v1/usersharerelation/exhibitionCenter").getRequestUrl().queryParameter("userSign"));
        // Waits for one counter to be bound before reading the rest: 3次, 5天, 40, 2人投保, 1人退保 and 6人
        // each come from one stubbed field.
        waitUntil(() -> shown(screen).contains("2人投保"));
        String shown = shown(screen);
        assertTrue(shown.contains("3次") && shown.contains("5天") && shown.contains("40") && shown.contains("1人退保") && shown.contains("6人"));
    }

    /** Institutions offering a pack: a search replaces the rows, even after a load-more; a row opens the pack there. */
    @Test
    public void institutionsSearchAndOpen() throws Exception {
        answer(ORGS + "?servicePackId=8&organizationName=%E4%BB%81", "[{\"id\":\"org2\",\"organizationName\":\"仁心诊所\"}]");
        answer(ORGS, "[{\"id\":\"org1\",\"organizationName\":\"博爱医院\",\"city\":\"杭州\"}]");
        MechanismListActivity screen = start(MechanismListActivity.class,
                intent(MechanismListActivity.class, null).putExtra("servicePackId", 8L).putExtra("type", 1));
        HttpUrl url = request(ORGS).getRequestUrl();
        assertEquals("8", url.queryParameter("servicePackId"));
        // The first load sends organizationName as an empty value rather than leaving it out.
        assertEquals("", url.queryParameter("organizationName"));
        RecyclerView rows = screen.mMechanismListView.getRecyclerView();
        XRecyclerViewUtils utils = field(screen, "utils");
        // First page bound: utils is on page 1 and the list has one row.
        waitUntil(() -> utils.getPage() == 1 && rows.getAdapter().getItemCount() == 1);
        settle();
        // A load-more before the search, so that the search results must replace the rows rather
        // than be added to them.
        utils.onMoreAsked(1, 0, 0);
        settle();
        ((EditText) screen.findViewById(R.id.et_search)).setText("仁");
        waitUntil(() -> texts(row(rows, 0)).contains("仁心诊所"));
        // The sleep and idle() let any late load-more answer arrive; a count of 1 afterwards shows
        // that no rows were added.
        Thread.sleep(200);
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row opens TeamServiceDetailActivity with org2 from the search result, packageId 8
        // from the servicePackId extra and the type extra 1.
        row(rows, 0).performClick();
        Intent next = started(screen);
        assertEquals(TeamServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("org2", next.getStringExtra("organizationId"));
        assertEquals(8L, next.getLongExtra("packageId", 0));
        assertEquals(1, next.getIntExtra("type", 0));

        ((EditText) screen.findViewById(R.id.et_search)).setText("123456789012345678901");
        assertEquals("支持搜索的最大长度为20", latestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        // Posting a ChatService event on the default bus finishes the screen.
        EventBus.getDefault().post(new ChatService());
        assertTrue(screen.isFinishing());
    }

    /** Unreached: the agent's orders in five tabs. */
    @Test
    public void myOrdersTabs() {
        MyOrdersListActivity screen = start(MyOrdersListActivity.class, intent(MyOrdersListActivity.class, null));
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Five tabs; pager page 0 is an AgentOrderFragment.
        assertEquals(5, tabs.getTabCount());
        ViewPager pager = screen.findViewById(R.id.vp_follow);
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof AgentOrderFragment);
    }

    private AgentPosterShareActivity poster(String code) {
        // Every extra is fixed except code.
        return start(AgentPosterShareActivity.class, intent(AgentPosterShareActivity.class, null).putExtra("title", "春季海报")
                .putExtra("url", "http://p/poster.png").putExtra("appId", "wx1").putExtra("code", code)
                .putExtra("wxShareUrl", "http://h5/share").putExtra("posterId", 12));
    }

    /** From the poster list: the QR link comes from the server for code "1", else it is built here. */
    @Test
    public void posterQrCode() throws Exception {
        answer("/api-pbm-production/pbm-production/v1/wx/createTemporaryQRCode", "{\"url\":\"http://qr/1\"}");
        AgentPosterShareActivity screen = poster("1");
        // appId comes from the intent, while shareCode sign5 and systemId 6 come from outside the
        // intent.
        JSONObject body = new JSONObject(request("/api-pbm-production/pbm-production/v1/wx/createTemporaryQRCode").getBody().readUtf8());
        assertEquals("wx1", body.getString("appId"));
        assertEquals("sign5", body.getString("shareCode"));
        assertEquals(6, body.getInt("systemId"));
        ImageView qr = screen.findViewById(R.id.qrcode_iv);
        // The QR image is set only after the server link arrives.
        waitUntil(() -> qr.getDrawable() != null);
        assertTrue(shown(screen).contains("春季海报"));

        AgentPosterShareActivity local = poster("2");
        // With code "2" the image is present right after start, without waiting on a request.
        assertNotNull(((ImageView) local.findViewById(R.id.qrcode_iv)).getDrawable());
    }

    /** The configure dialog hides unticked fields; download saves the poster. */
    @Test
    public void posterConfigureAndSave() throws Exception {
        AgentPosterShareActivity screen = poster("2");
        screen.findViewById(R.id.ll_configure_information).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // root is the first child of the dialog's content; child 3 is a CheckBox and child 5
        // confirms.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((CheckBox) root.getChildAt(3)).setChecked(false);
        root.getChildAt(5).performClick();
        // Unticking child 3 makes tv_phone INVISIBLE, so it keeps its space, while tv_name stays
        // visible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_name).getVisibility());

        // The storage permission is granted before the download click; the toast shows the save
        // succeeded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.ll_download).performClick();
        assertEquals("保存图片到相册成功", latestToast());
    }
}
