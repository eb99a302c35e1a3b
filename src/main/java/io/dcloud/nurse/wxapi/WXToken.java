/*
 * Gson-mapped body of the token exchange response; the field names match the JSON keys, which is
 * why they contain underscores. A success fills access_token, openid and related fields, while a
 * failure fills errcode and errmsg, so callers test errcode against 0 first.
 */
package io.dcloud.nurse.wxapi;

public class WXToken {

    private String access_token;
    /**
     * Lifetime of the access token as the server returns it; WXBaseEntryActivity does not read it.
     */
    private long expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    /**
     * Stays 0 when the key is absent from the JSON, which is why a successful response passes the
     * errcode check in getToken.
     */
    private int errcode;
    private String errmsg;

    /**
     * Not part of the server response, so Gson leaves it null unless code sets it.
     */
    private WXUserInfo wxUserInfoBean;

    /**
     * Also not part of the server response; it stays 0 unless set through setApplytime.
     */
    private long applytime;

    public int getErrcode() {
        return errcode;
    }

    public WXToken setErrcode(int errcode) {
        this.errcode = errcode;
        return this;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public WXToken setErrmsg(String errmsg) {
        this.errmsg = errmsg;
        return this;
    }

    public String getAccess_token() {
        return access_token;
    }

    public WXToken setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public WXToken setExpires_in(long expires_in) {
        this.expires_in = expires_in;
        return this;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public WXToken setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
        return this;
    }

    public String getOpenid() {
        return openid;
    }

    public WXToken setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public String getScope() {
        return scope;
    }

    public WXToken setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public String getUnionid() {
        return unionid;
    }

    public WXToken setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public long getApplytime() {
        return applytime;
    }

    public WXToken setApplytime(long applytime) {
        this.applytime = applytime;
        return this;
    }

    public WXUserInfo getWxUserInfoBean() {
        return wxUserInfoBean;
    }

    public WXToken setWxUserInfoBean(WXUserInfo wxUserInfoBean) {
        this.wxUserInfoBean = wxUserInfoBean;
        return this;
    }
}
