/*
 * Read-only holder for a detail page's config: page value, share image, counts, and the user's
 * like and collect state.
 */
package com.valderex.circle.xapp.bean;

/**
 * Detail page config: page url, share image and the user's like / collect state.
 */
public class DetailsBean {
    private String value;
    private String shareImg;
    private String lookNumber;
    private String likeNumber;
    /**
     * Both statuses are boxed Integer, so a missing status reads as null, which differs from 0;
     * unboxing a null into an int throws NullPointerException.
     */
    private Integer likeStatus;
    private Integer collectStatus;

    public String getValue() {
        return value;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getLookNumber() {
        return lookNumber;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public Integer getCollectStatus() {
        return collectStatus;
    }
}
