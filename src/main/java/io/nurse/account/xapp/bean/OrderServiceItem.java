package io.nurse.account.xapp.bean;

/**
 * One service item of a door-to-door order; status 0 not done, 1 done.
 */
public class OrderServiceItem {

    public String title;
    public String details;
    public int status;
    public long itemId;
    public int itemType;
    public String serviceSn;
}
