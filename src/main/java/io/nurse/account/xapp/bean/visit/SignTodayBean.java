/*
 * Read-only sign-in of today with time and address strings, the same shape as one nested sign-in
 * of a day record.
 */
package io.nurse.account.xapp.bean.visit;

/**
 * One sign-in of today.
 */
public class SignTodayBean {

    private String time;
    private String address;

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
