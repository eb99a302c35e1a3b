/*
 * Read-only holder for one association-training entry: link, image, title, date range and status.
 */
package com.valderex.circle.xapp.bean;

/**
 * One association-training entry.
 */
public class AssociationBean {
    /**
     * hrefUrl is the link target, and imgUrl is the card image.
     */
    private String hrefUrl;
    private String imgUrl;
    private String title;
    private String expiryStartDate;
    private String expiryEndDate;
    /**
     * The status comes both as display text and as an int code, so a row can show the text without
     * mapping the code.
     */
    private String activityStatusDesc;
    private int activityStatus;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getExpiryStartDate() {
        return expiryStartDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public String getActivityStatusDesc() {
        return activityStatusDesc;
    }

    public int getActivityStatus() {
        return activityStatus;
    }
}
