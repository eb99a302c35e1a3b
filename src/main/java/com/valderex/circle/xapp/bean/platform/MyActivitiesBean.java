/*
 * Read-only holder for one activity the user joined. It carries the activity's data plus the
 * user's own join id, status and name, and a redirect url.
 */
package com.valderex.circle.xapp.bean.platform;

/**
 * One activity the user joined.
 */
public class MyActivitiesBean {
    private Integer id;
    /**
     * The join record's id, kept apart from the activity id; ActivitiesDialog reads a join id from
     * an int argument of this name and passes it on as a string.
     */
    private Integer keepActivityJoinId;
    /**
     * The user's own status code is kept separately from the activity's status code; both are ints
     * that default to 0.
     */
    private int myActivityStatus;
    private int type;
    private int activityStatus;
    private String imgUrl;
    private String activityStatusDesc;
    private String name;
    private String myName;
    private String detailAddress;
    /**
     * Left as a raw string; nothing here checks it.
     */
    private String redirectUrl;
    private String expiryStartDate;
    private String expiryEndDate;

    public Integer getId() {
        return id;
    }

    public Integer getKeepActivityJoinId() {
        return keepActivityJoinId;
    }

    public int getMyActivityStatus() {
        return myActivityStatus;
    }

    public int getType() {
        return type;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActivityStatusDesc() {
        return activityStatusDesc;
    }

    public String getName() {
        return name;
    }

    public String getMyName() {
        return myName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getExpiryStartDate() {
        return expiryStartDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }
}
