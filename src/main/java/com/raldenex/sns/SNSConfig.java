package com.raldenex.sns;

import com.raldenex.library.base.R;
import com.raldenex.utils.AppUtils;

/**
 * App keys of the social platforms, read from the string resources (wechat_app_id,
 * wechat_app_secret). They are settings of the build; left empty, the platform is not set up.
 */
public class SNSConfig {

    public static PlatformConfig getPlatformConfig(SNSEnum platform) {
        switch (platform) {
            case WEIXIN:
            default:
                return new PlatformConfig(AppUtils.getApp().getString(R.string.wechat_app_id),
                        AppUtils.getApp().getString(R.string.wechat_app_secret));
        }
    }

    public static class PlatformConfig {
        private final String appid;
        private final String appSecret;

        PlatformConfig(String appid, String appSecret) {
            this.appid = appid;
            this.appSecret = appSecret;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
