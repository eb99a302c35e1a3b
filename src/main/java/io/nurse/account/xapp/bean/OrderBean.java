/*
 * Holds one order, mostly in public fields, with a single private note behind a getter and setter.
 * It also keeps lists of service items and evaluations.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class OrderBean {

    public long orderId;
    public String orderSn;
    public String patientName;
    public String patientIdCard;
    public String patientMobile;
    public String patientGender;
    public String patientAge;
    public String serviceAddress;
    /**
     * Money fields use different types: double for these prices, float for totalAmount and String
     * for refundAmount. Convert them to one type before adding or comparing them.
     */
    public double consumablesPackPrice;
    public String isTrafficPrice;
    public double trafficPrice;
    public double servicePrice;
    /**
     * A float keeps about seven significant decimal digits, so large totals can round when they
     * are stored here.
     */
    public float totalAmount;
    public String refundAmount;
    public String refundReason;
    public int orderStatus;
    public String serviceDate;
    public String orderStatusDesc;
    public String serviceSn;
    public String serviceName;
    public String serviceImg;
    public int userServicePackStatus;
    public String userServicePackStatusDesc;
    public String livePhotos;
    public String idCardImg;
    public String serviceItemStr;
    public String serviceLength;
    public String serviceNote;
    public String outpatientCasesImg;
    public String doctorReviewStatus;
    public long userServicePackOrderId;
    /**
     * Both lists are null until they are assigned, so iterate them only after a null check.
     */
    public List<OrderServiceItem> serviceItem;
    public List<EvaluateBean> evaluate;
    private String note; //备注

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
