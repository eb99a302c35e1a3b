/*
 * Plain data holder for one app version record, returned by the upgrade check.
 */
package io.dcloud.nurse.bean;

public class AppVersion {

    public int id;
    public String createTime;
    public String updateTime;
    public String versionName;
    public String versionCode;
    public String updateMessage;
    public String url;
    public int isForce;

}
