/*
 * Read-only holder for one platform activity, used by both the list and the detail views. It
 * carries ids, status, image, name, address, content, the activity and application date ranges,
 * sign-up counts and a list of sign-up strings.
 */
package com.valderex.circle.xapp.bean.platform;

import java.util.List;

/**
 * One platform activity (list row and detail).
 */
public class ActivitiesListBean {
    /**
     * id is a primitive int defaulting to 0, while formId and activityStatus are boxed and may be
     * null; unboxing a null into an int throws.
     */
    private int id;
    private Integer formId;
    private Integer activityStatus;
    private String imgUrl;
    private String name;
    private String detailAddress;
    private String activityStatusDesc;
    private String content;
    private String expiryStartDate;
    private String expiryEndDate;
    private String applicationStartDate;
    private String applicationEndDate;
    /**
     * Both sign-up counts are strings, so any comparison between them must parse them first.
     */
    private String signUpNumNow;
    private String signUpNum;
    /**
     * Null when absent, so callers must check it before use.
     */
    private List<String> signUpList;

    public int getId() {
        return id;
    }

    public Integer getFormId() {
        return formId;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getActivityStatusDesc() {
        return activityStatusDesc;
    }

    public String getContent() {
        return content;
    }

    public String getExpiryStartDate() {
        return expiryStartDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public String getApplicationStartDate() {
        return applicationStartDate;
    }

    public String getApplicationEndDate() {
        return applicationEndDate;
    }

    public String getSignUpNumNow() {
        return signUpNumNow;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public List<String> getSignUpList() {
        return signUpList;
    }
}
