/*
 * Data holder for one agreement entry, saved and reloaded as a list by UserManager.
 */
package com.raldenex.user;

public class AgreementBean {

    public String name;
    public String memo;
    public String img;
    public String url;
    public String id;
}
