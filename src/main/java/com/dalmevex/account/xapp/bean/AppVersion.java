package com.dalmevex.account.xapp.bean;

/**
 * Data holder for an app version record; version code and name are strings, and isForce is an int
 * flag.
 */
public class AppVersion {
    public String createTime;
    public int id;
    public int isForce;
    public String updateTime;
    public String url;
    public String versionCode;
    public String versionName;

}
