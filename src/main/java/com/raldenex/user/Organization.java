/*
 * Data holder for the organization record that UserManager caches under its own key.
 */
package com.raldenex.user;

public class Organization {

    public long id;
    public long organizationId;
    public int systemId;
    public String organizationCode;
    public String organizationName;
}
