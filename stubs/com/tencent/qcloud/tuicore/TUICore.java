// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): the TUIKit pages and services
// (profile, forward, member select, calling) are not rebuilt, so nothing is registered under
// any name: page starts and service calls are logged and do nothing.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class TUICore {

    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Log.w(TAG, "no TUIKit page registered as " + activityName);
    }

    public static void startActivity(Fragment starter, String activityName, Bundle param, int requestCode) {
        Log.w(TAG, "no TUIKit page registered as " + activityName);
    }

    /** Returns null: no service is registered. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Log.w(TAG, "no TUIKit service registered as " + serviceName);
        return null;
    }
}
