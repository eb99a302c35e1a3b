package com.dalmevex.account.xapp.bean;

/**
 * Organization record with the same scalar fields as AgentOrg but without child lists.
 */
public class OrganizationBean {
    public long id;
    public String organizationCode;
    public String organizationName;
    public String detailAddress;
    public int organizationType;
}
