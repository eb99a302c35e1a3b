/*
 * Holds two strings: a refund amount kept as text, and a type.
 */
package io.nurse.account.xapp.bean;

public class OrderActionBean {

    public String refundAmount;
    public String type;
}
