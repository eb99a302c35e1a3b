/*
 * Data holder for a store's contact details, cached by UserManager and cleared by logout.
 */
package com.raldenex.user;

public class Store {

    public String createTime;
    public String updateTime;
    public int id;
    public String name;
    public String province;
    public String phone;
    public String legalPerson;
    public String postCode;
    public String orgCode;
    public String fax;
}
