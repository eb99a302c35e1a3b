/*
 * Holds one insurance policy: a numeric id, the policy number, product and insured names, the
 * invalid date and signing period as strings, and an int status. Getters return the fields as
 * stored, and there are no setters.
 */
package io.nurse.account.xapp.bean;

/**
 * One insurance policy row.
 */
public class OrderDataBean {

    /**
     * A long, while the other ids in this package are strings.
     */
    private long id;
    private String insuranceNo;
    private String insuranceProductName;
    private String insuredName;
    private String insuranceInvalidDate;
    private String signStartDate;
    private String signEndDate;
    private int status;

    public long getId() {
        return id;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getInsuranceInvalidDate() {
        return insuranceInvalidDate;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public int getStatus() {
        return status;
    }
}
