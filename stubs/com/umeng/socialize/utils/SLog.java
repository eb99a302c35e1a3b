// Stand-in for Umeng's SLog (com.umeng.socialize.utils): writes to android.util.Log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {

    public static void error(Throwable t) {
        Log.e("umeng_social", "error", t);
    }
}
