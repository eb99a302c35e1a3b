/*
 * Holds one organization offering a service pack: id, image address, organization name and city,
 * all strings returned unchanged by getters, with no setters.
 */
package io.nurse.account.xapp.bean;

/**
 * One organization that offers a service pack.
 */
public class ServicePackResponseBean {

    private String id;
    private String img;
    private String organizationName;
    private String city;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getCity() {
        return city;
    }
}
