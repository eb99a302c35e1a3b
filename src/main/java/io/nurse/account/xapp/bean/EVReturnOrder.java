package io.nurse.account.xapp.bean;

/**
 * The doctor's answer to a refund request: posted on the EventBus by the list row and sent as the
 * JSON body of the refund check, so the field names are the request's keys.
 * refundCode 1 agrees, 0 refuses with a reason.
 */
public class EVReturnOrder {

    private String orderId;
    private int refundCode;
    private String refundReason;

    public EVReturnOrder(String orderId, int refundCode, String refundReason) {
        this.orderId = orderId;
        this.refundCode = refundCode;
        this.refundReason = refundReason;
    }

    public int getRefundCode() {
        return refundCode;
    }
}
