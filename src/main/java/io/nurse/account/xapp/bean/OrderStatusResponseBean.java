/*
 * Pairs a status string with a numeric statusCode and an order id.
 */
package io.nurse.account.xapp.bean;

public class OrderStatusResponseBean {

    public String status;
    public int statusCode;
    public long orderId;
}
