// Stand-in for the 7moor customer-service SDK entry (com.m7.imkfsdk.KfStartHelper): the 7moor
// service chat is not rebuilt, so starting it only logs that the service is unavailable.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class KfStartHelper {

    private static final String TAG = "KfStartHelper";

    private KfStartHelper() {
    }

    public static KfStartHelper getInstance(Activity activity) {
        return new KfStartHelper();
    }

    /** Extra user fields for the service chat; nothing is sent, as the service is absent. */
    public void setUserOtherParams(String receptionistId, JSONObject userFields, boolean showGoods, JSONObject goods) {
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.w(TAG, "7moor service chat is not available");
    }
}
