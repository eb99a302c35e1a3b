package com.dalmevex.account.xapp.bean;

/**
 * One institution of the agent institution picker (ground-push-org-list-v2 and its children).
 */
public class InstitutionBean {
    private long id;
    private String organizationName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
