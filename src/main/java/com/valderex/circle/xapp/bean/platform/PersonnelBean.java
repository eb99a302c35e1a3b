/*
 * Read-only holder for one person who signed up: head image url, name, title and organization
 * name.
 */
package com.valderex.circle.xapp.bean.platform;

/**
 * One person signed up for an activity.
 */
public class PersonnelBean {
    private String headImgUrl;
    private String name;
    private String doctorTitle;
    private String doctorOrganizationName;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorOrganizationName() {
        return doctorOrganizationName;
    }
}
