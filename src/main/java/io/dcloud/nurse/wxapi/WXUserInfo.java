/*
 * Gson-mapped profile from the user-info endpoint. WXBaseEntryActivity.getUserInfo builds it from
 * the String body and stores it on WXResult only when errcode is 0.
 */
package io.dcloud.nurse.wxapi;

public class WXUserInfo {

    private String openid;
    private String nickname;
    /**
     * Kept as the integer the server sends; nothing in this class maps it to a label.
     */
    private int sex;
    private String city;
    private String province;
    private String country;
    /**
     * Kept as the URL string exactly as returned; nothing in this class loads the image.
     */
    private String headimgurl;
    private String unionid;
    private String errmsg;
    /**
     * Absent in a successful response, so it stays 0, the value that getUserInfo tests for. errmsg
     * likewise stays null in that case.
     */
    private int errcode;

    public int getErrcode() {
        return errcode;
    }

    public WXUserInfo setErrcode(int errcode) {
        this.errcode = errcode;
        return this;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public WXUserInfo setErrmsg(String errmsg) {
        this.errmsg = errmsg;
        return this;
    }

    public String getOpenid() {
        return openid;
    }

    public WXUserInfo setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public WXUserInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public WXUserInfo setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public WXUserInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public WXUserInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public WXUserInfo setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public WXUserInfo setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
        return this;
    }

    public String getUnionid() {
        return unionid;
    }

    public WXUserInfo setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }
}
