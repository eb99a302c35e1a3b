/*
 * Data holder for one menu entry; UserManager checks entry names to decide isProxy.
 */
package com.raldenex.user;

public class SysMenus {

    public String url;
    public String name;
    public String path;
    public String logoUrl;
}
