/*
 * Holds the outcome of one WeChat login attempt: an error message, or the token and, when fetched,
 * the user profile. Each setter returns this, so calls can be chained.
 */
package io.dcloud.nurse.wxapi;

public class WXResult{

    public String getError() {
        return error;
    }

    public WXResult setError(String error) {
        this.error = error;
        return this;
    }

    private String error;

    public WXToken getWxToken() {
        return wxToken;
    }

    public WXResult setWxToken(WXToken wxToken) {
        this.wxToken = wxToken;
        return this;
    }

    private WXToken wxToken;

    public WXUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public WXResult setWxUserInfo(WXUserInfo wxUserInfo) {
        this.wxUserInfo = wxUserInfo;
        return this;
    }

    private WXUserInfo wxUserInfo;
}
