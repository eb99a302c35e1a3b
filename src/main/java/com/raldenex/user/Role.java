/*
 * Data holder for a role entry with its code, name and owning user.
 */
package com.raldenex.user;

public class Role {
    public long id;
    public String code;
    public String name;
    public long organizationIds;
    public long userId;
}
