// Stand-in for Huawei AppGallery Connect's config (com.huawei.agconnect.config): the app ships no
// agconnect-services.json, so no value is found (null).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
