package io.nurse.account.xapp.bean;

/**
 * One service item of an order with its used and total times.
 */
public class OrderDetail {

    private String serviceImg;
    private String limitTimes;
    private String serviceLimitNumber;
    private String serviceTotalNumber;

    public String getServiceImg() {
        return serviceImg;
    }

    public String getLimitTimes() {
        return limitTimes;
    }

    public String getServiceLimitNumber() {
        return serviceLimitNumber;
    }

    public String getServiceTotalNumber() {
        return serviceTotalNumber;
    }
}
