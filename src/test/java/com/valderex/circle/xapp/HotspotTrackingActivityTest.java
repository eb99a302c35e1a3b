/*
 * Starts the hotspot tracking list with two canned catalogs and one canned item. It checks that
 * the item request names the first catalog c1 and page 1, that the row shows its title and source
 * line, and that tapping the first row opens HotspotDetailsActivity with type 3 in its data
 * Bundle.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.activity.HotspotTrackingActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 热点追踪: categories first, then page 1 of the first category; a row opens its detail (type 3).
 */
public class HotspotTrackingActivityTest extends ScreenTestBase {

    @Test
    public void listsFirstCategoryAndOpensDetail() throws Exception {
        answer("/api-vaccine-service/v1/productcatalog/getSelects/12/6", "[{\"id\":\"c1\",\"name\":\"政策\"},{\"id\":\"c2\",\"name\":\"行业\"}]");
        answer("/api-nurse-service/v1/messageContent/web/list",
                "[{\"id\":\"h1\",\"name\":\"新指南发布\",\"source\":\"卫健委\",\"publishTime\":\"2024-01-02\",\"img\":\"\"}]");
        Activity activity = start(HotspotTrackingActivity.class, intent(HotspotTrackingActivity.class, null));

        RecordedRequest list = request("/api-nurse-service/v1/messageContent/web/list");
        assertEquals("c1", list.getRequestUrl().queryParameter("productCatalogId"));
        assertEquals("1", list.getRequestUrl().queryParameter("page"));
        waitUntil(() -> shown(activity).contains("新指南发布"));
        // The source text is shown behind the prefix 来源：, so the row's text must contain the
        // joined string.
        assertTrue(shown(activity).contains("来源：卫健委"));
        firstRow(activity, R.id.superRy).performClick();
        android.content.Intent next = started(activity);
        assertEquals(HotspotDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getBundleExtra("data").getInt("type"));
    }
}
