package com.dalmevex.account.xapp.bean;

/**
 * Department record linked to an organization by numeric id, with name, code, status and class
 * type.
 */
public class DepartmentBean {
    public long id;
    public long organizationId;
    public String name;
    public String code;
    public int status;
    public String classType;
}
