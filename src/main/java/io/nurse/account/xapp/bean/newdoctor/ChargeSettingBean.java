/*
 * Read-only price row for one consultation function. Function, price and visit count are strings,
 * but status is a primitive int, so an unset status reads as 0, not null.
 */
package io.nurse.account.xapp.bean.newdoctor;

/**
 * Price setting of one consultation function (function "1".."8").
 */
public class ChargeSettingBean {

    private String id;
    private String function;
    private int status;
    private String price;
    private String visitNumber;

    public String getId() {
        return id;
    }

    public String getFunction() {
        return function;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getVisitNumber() {
        return visitNumber;
    }
}
