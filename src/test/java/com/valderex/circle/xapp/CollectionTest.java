/*
 * Drives the two collection screens against one canned webList response and checks which
 * contentType each tab asks for. One test reaches CollectionActivity through its ARouter path,
 * builds it from the routed Intent and taps the second kind tab. The other starts
 * MyCollectionActivity directly and moves its pager to the third page. Both expect the first load
 * to ask for contentType 3.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valderex.circle.xapp.activity.CollectionActivity;
import com.valderex.circle.xapp.activity.MyCollectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * My collections: the routed screen with its kind tabs, and the tab/pager version.
 */
public class CollectionTest extends ScreenTestBase {
    /**
     * Request path shared by both tests with page 1 and limit 10 fixed; the kind number is
     * appended to the open contentType parameter.
     */
    private static final String KIND = "/api-vaccine-service/v1/operationdetail/web/webList?page=1&limit=10&operationType=3&contentType=";

    private static final String PAGES = "{\"messageContents\":{\"records\":[{\"id\":\"h1\",\"name\":\"收藏的热点\",\"publishTime\":\"2024-01-02\"}]},"
            + "\"messageContentHomePageVos\":{\"records\":[{\"id\":\"x1\",\"name\":\"收藏的交流\",\"lookNumber\":\"1\"}]}}";

    @Test
    public void routedCollectionShowsEachKindOnItsTab() throws Exception {
        answer("/api-vaccine-service/v1/operationdetail/web/webList", PAGES);
        // Navigation only leaves the Intent in the application's shadow, so the activity is then
        // built from that routed Intent.
        ARouter.getInstance().build("/collection/collectionActivity").navigation(RuntimeEnvironment.getApplication());
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), routed.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CollectionActivity.class, routed).setup().get();

        assertEquals("3", request(KIND + "3").getRequestUrl().queryParameter("contentType"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("收藏的热点") || texts(root).contains("收藏的交流"));

        RecyclerView tabs = activity.findViewById(R.id.rv_top_list);
        // The tab list is measured and laid out by hand at 2000 by 100 pixels so that its rows
        // exist as child views before the second one is clicked.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 2000, 100);
        tabs.getChildAt(1).performClick();
        assertEquals("2", request(KIND + "2").getRequestUrl().queryParameter("contentType"));
    }

    @Test
    public void eachCollectionTabLoadsItsOwnKind() throws Exception {
        answer("/api-vaccine-service/v1/operationdetail/web/webList", PAGES);
        MyCollectionActivity activity = start(MyCollectionActivity.class, intent(MyCollectionActivity.class, null));

        assertEquals("3", request(KIND + "3").getRequestUrl().queryParameter("contentType"));
        ViewPager pager = activity.findViewById(R.id.vp_follow);
        // Index 2 is the third page, set without animation; after idle, that page's request must
        // carry contentType 1.
        pager.setCurrentItem(2, false);
        idle();
        String kinds = request(KIND + "1").getRequestUrl().queryParameter("contentType");
        assertTrue(kinds, kinds.contains("1"));
    }
}
