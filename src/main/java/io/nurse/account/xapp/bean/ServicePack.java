/*
 * Holds a service pack's name, id, image URL and sales count in public fields.
 */
package io.nurse.account.xapp.bean;

public class ServicePack {

    public String servicePackName;
    public int sales;
    public String servicePackId;
    public String imgUrl;
}
