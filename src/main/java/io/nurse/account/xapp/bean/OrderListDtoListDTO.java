/*
 * Holds one insurance order summary in private fields, each with a plain getter and setter. It is
 * serializable so it can travel inside other serialized objects.
 */
package io.nurse.account.xapp.bean;

/**
 * Paient is Serializable and keeps a list of these objects. Java serialization throws
 * NotSerializableException when it reaches an element whose class does not implement Serializable.
 */
public class OrderListDtoListDTO implements java.io.Serializable {

    /**
     * id and status are primitives, so both read 0 when they are never set.
     */
    private long id;
    private String insuranceNo;
    private String insuredName;
    private String insuranceTakeEffectDate;
    private String insuranceInvalidDate;
    private int status;
    private String insuranceProductName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuranceTakeEffectDate() {
        return insuranceTakeEffectDate;
    }

    public void setInsuranceTakeEffectDate(String insuranceTakeEffectDate) {
        this.insuranceTakeEffectDate = insuranceTakeEffectDate;
    }

    public String getInsuranceInvalidDate() {
        return insuranceInvalidDate;
    }

    public void setInsuranceInvalidDate(String insuranceInvalidDate) {
        this.insuranceInvalidDate = insuranceInvalidDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public void setInsuranceProductName(String insuranceProductName) {
        this.insuranceProductName = insuranceProductName;
    }
}
