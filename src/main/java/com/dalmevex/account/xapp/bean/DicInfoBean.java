package com.dalmevex.account.xapp.bean;

/**
 * Dictionary entry with type, name and code; its organization id is a string here, unlike in
 * DepartmentBean.
 */
public class DicInfoBean {
    public long id;
    public String type;
    public String organizationId;
    public String name;
    public String code;
    public String organizationName;
}
