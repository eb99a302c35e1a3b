/*
 * Holds one item's data in public fields with no behavior: five strings and two int counters that
 * default to 0.
 */
package io.nurse.account.xapp.bean;

public class ADItemBean{

    public String name;
    public String pic;
    public String url;
    public String note;
    public String sort;
    public int order_count;
    public int click_count;
}
