package com.dalmevex.account.xapp.bean;

import java.util.List;

/**
 * Area record whose ids are kept as strings, holding a list of the OrganizationBean entries under
 * it.
 */
public class AreaBean {
    public long id;
    public String area;
    public String cityid;
    public String areaid;
    public List<OrganizationBean> organizationDtos;
}
