// Stand-in for Umeng's WXCallbackActivity (com.umeng.socialize.weixin.view): the base of the app's
// WeChat entry activity. Umeng is never initialised here, so there is no WeChat handler
// (mWxHandler stays null) and the subclass handles WeChat's answers itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.weixin.handler.UmengWXHandler;

public class WXCallbackActivity extends Activity {

    protected UmengWXHandler mWxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
