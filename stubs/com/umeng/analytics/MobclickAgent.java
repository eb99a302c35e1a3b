// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the analytics service is not
// rebuilt and never initialised, so events are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
