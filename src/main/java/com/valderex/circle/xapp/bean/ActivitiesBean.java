/*
 * Read-only holder for one activity, with its name, image, date range and two numeric codes.
 */
package com.valderex.circle.xapp.bean;

/**
 * One meeting / activity (popular activities list, search).
 */
public class ActivitiesBean {
    /**
     * The id is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String img;
    private String expiryStartDate;
    private String expiryEndDate;
    /**
     * Both status and type are raw int codes that default to 0; no meaning is assigned to them
     * here.
     */
    private int activityStatus;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getExpiryStartDate() {
        return expiryStartDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getType() {
        return type;
    }
}
