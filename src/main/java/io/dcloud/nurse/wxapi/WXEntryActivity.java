/*
 * Concrete callback activity that inherits all WeChat response handling from WXBaseEntryActivity
 * unchanged.
 */
package io.dcloud.nurse.wxapi;

import android.os.Bundle;

public class WXEntryActivity extends WXBaseEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
