/*
 * Holds one refund request: order number and id, pack name and image, medicineManName, order and
 * update times, refund reason and price. All are strings read through getters. Every field is a
 * non-transient String, so Java serialization carries all of them in an Intent extra.
 */
package io.nurse.account.xapp.bean;

import java.io.Serializable;

/**
 * One refund request of an order; Serializable so it travels in an Intent.
 */
public class ReturnOrder implements Serializable {

    private String orderSn;
    private String servicePackName;
    private String servicePackImg;
    private String medicineManName;
    private String orderTime;
    private String updateTime;
    private String refundReason;
    /**
     * Price is a string, so it must be parsed before any arithmetic.
     */
    private String price;
    private String orderId;

    public String getOrderSn() {
        return orderSn;
    }

    public String getServicePackName() {
        return servicePackName;
    }

    public String getServicePackImg() {
        return servicePackImg;
    }

    public String getMedicineManName() {
        return medicineManName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderId() {
        return orderId;
    }
}
