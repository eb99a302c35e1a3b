/*
 * Starts the circle's detail and web screens with prepared Bundles or Intent extras and checks the
 * requests they send, the page their WebView loads and what their buttons do. The two detail
 * screens ask getConfigVo for a page address under a key of their own, record a view through
 * doOperation, load the returned address and toggle a like starting from the status in the config
 * reply. The web screens load their h5 extra, the sign-in screen checks before it signs, and the
 * assistant page posts an event when closed.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.valderex.circle.xapp.activity.AssistantActivity;
import com.valderex.circle.xapp.activity.CircleWebActivity;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.activity.OnlineDetailsWebActivity;
import com.valderex.circle.xapp.activity.QualityDetailsActivity;
import com.valderex.circle.xapp.activity.SignInActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Detail and web pages of the circle.
 */
public class DetailsTest extends ScreenTestBase {

    /**
     * Bundle in the shape the detail screens read: an id, a content type number and a title.
     */
    private static Bundle detail(String id, int type) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putInt("type", type);
        data.putString("title", "标题");
        return data;
    }

    /**
     * The config reply carries the page URL, the view and like counts and the starting like
     * status; doOperation answers with a JSON null body.
     */
    private void answerConfig(int likeStatus) {
        answer("/api-vaccine-service/v1/config/getConfigVo", "{\"value\":\"http://localhost/page/1\",\"lookNumber\":\"阅读 9\","
                + "\"likeNumber\":\"3\",\"likeStatus\":" + likeStatus + ",\"collectStatus\":0}");
        answer("/api-vaccine-service/v1/operationdetail/web/doOperation", "null");
    }

    @Test
    public void hotspotDetailLoadsItsPageAndLikes() throws Exception {
        answerConfig(0);
        HotspotDetailsActivity activity = start(HotspotDetailsActivity.class, intent(HotspotDetailsActivity.class, detail("h1", 3)));

        // The config body must name the hotspot page key and the id h1 from the Bundle, so the
        // lookup is built from the extras.
        String config = request("/api-vaccine-service/v1/config/getConfigVo").getBody().readUtf8();
        assertTrue(config, config.contains("\"key\":\"jump_message_hotpoint_url\"") && config.contains("\"refId\":\"h1\""));
        // Opening the screen records a view: operationType 1 with contentType 3, the type given
        // through detail("h1", 3).
        RecordedRequest view = request("/api-vaccine-service/v1/operationdetail/web/doOperation");
        assertEquals("1", view.getRequestUrl().queryParameter("operationType"));
        assertEquals("3", view.getRequestUrl().queryParameter("contentType"));
        WebView web = activity.findViewById(R.id.web_view);
        waitUntil(() -> "http://localhost/page/1".equals(shadowOf(web).getLastLoadedUrl()));
        // The label is the prefix 点赞 followed by likeNumber from the config reply, so "3" shows as
        // 点赞3.
        assertEquals("点赞3", ((TextView) activity.findViewById(R.id.tv_fabulous)).getText().toString());

        // With likeStatus 0 in the config reply, a click sends operationType 2 with operationValue
        // 1, turning the like on.
        activity.findViewById(R.id.tv_fabulous).performClick();
        RecordedRequest like = request("/api-vaccine-service/v1/operationdetail/web/doOperation");
        assertEquals("2", like.getRequestUrl().queryParameter("operationType"));
        assertEquals("1", like.getRequestUrl().queryParameter("operationValue"));
    }

    @Test
    public void qualityDetailAsksForTheCoursePage() throws Exception {
        answerConfig(1);
        QualityDetailsActivity activity = start(QualityDetailsActivity.class, intent(QualityDetailsActivity.class, detail("q1", 1)));

        assertTrue(request("/api-vaccine-service/v1/config/getConfigVo").getBody().readUtf8().contains("jump_curriculum_url"));
        WebView web = activity.findViewById(R.id.web_view);
        waitUntil(() -> "http://localhost/page/1".equals(shadowOf(web).getLastLoadedUrl()));
        activity.findViewById(R.id.tv_fabulous).performClick();
        // doOperation is read twice so that the one kept is the second, the click, after the view
        // record sent on start.
        RecordedRequest unlike = null;
        for (int i = 0; i < 2; i++) {
            unlike = request("/api-vaccine-service/v1/operationdetail/web/doOperation");
        }
        // likeStatus 1 in the config reply makes the click turn the like off, so operationValue is
        // 0.
        assertEquals("2", unlike.getRequestUrl().queryParameter("operationType"));
        assertEquals("0", unlike.getRequestUrl().queryParameter("operationValue"));
    }

    @Test
    public void circleWebLoadsH5AndClosesWithout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleWebActivity.class).putExtra("h5", "http://localhost/banner");
        CircleWebActivity activity = start(CircleWebActivity.class, intent);
        assertEquals("http://localhost/banner", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // Built without the h5 extra, the screen must finish itself during setup.
        Activity empty = Robolectric.buildActivity(CircleWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleWebActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void onlineDetailLoadsCourseAndSharesThroughTheAbsentService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineDetailsWebActivity.class)
                .putExtra("h5", "http://localhost/course?id=1&title=").putExtra("title", "护理课");
        OnlineDetailsWebActivity activity = start(OnlineDetailsWebActivity.class, intent);
        assertEquals("http://localhost/course?id=1&title=", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // On this screen login_switch opens the share dialog; ShadowDialog hands back the dialog
        // shown last.
        activity.findViewById(R.id.login_switch).performClick();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking the WeChat target must end, once idle has run the posted work, in the toast
        // 没有安装应用 rather than a share.
        share.findViewById(R.id.tv_share_wechat).performClick();
        idle();
        assertEquals("没有安装应用", latestToast());
    }

    @Test
    public void signInChecksThenSignsOnce() throws Exception {
        // The check answers not yet signed in, so the button first reads 我要签到; the sign-in
        // endpoint answers with a JSON null.
        answer("/api-nurse-service/v1/activity-meeting/whether-signin/", "{\"whetherSignin\":false}");
        answer("/api-nurse-service/v1/activity-meeting/signin/", "null");
        Bundle data = new Bundle();
        data.putString("h5", "http://localhost/meeting/5");
        data.putString("title", "活动详情");
        data.putInt("activityStatus", 2);
        data.putString("id", "5");
        SignInActivity activity = start(SignInActivity.class, intent(SignInActivity.class, data));

        // Both sign-in paths end in the activity id, taken from the id string in the Bundle.
        request("/api-nurse-service/v1/activity-meeting/whether-signin/5");
        TextView sign = activity.findViewById(R.id.tv_sign);
        settle();
        assertEquals("我要签到", sign.getText().toString());
        activity.findViewById(R.id.ll_sign_in).performClick();
        request("/api-nurse-service/v1/activity-meeting/signin/5");
        waitUntil(() -> "已签到".contentEquals(sign.getText()));
        // A second tap after the label has turned to 已签到 must give the repeat-sign-in toast.
        activity.findViewById(R.id.ll_sign_in).performClick();
        assertEquals("已签到，请勿重复签到", latestToast());
    }

    public static class Events {
        String got;

        @Subscribe
        public void on(String event) {
            got = event;
        }
    }

    @Test
    public void assistantShowsItsPageAndClosesTheRecruitFlow() {
        Bundle data = new Bundle();
        data.putString("img", "http://localhost/assistant");
        data.putString("title", "智能助手");
        AssistantActivity activity = start(AssistantActivity.class, intent(AssistantActivity.class, data));
        assertEquals("http://localhost/assistant", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Registered just before the back tap and unregistered in finally, so a failing assert
        // does not leave it on the default bus for later tests.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            activity.findViewById(R.id.left_res).performClick();
            assertEquals("assistant", events.got);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
