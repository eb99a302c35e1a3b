/*
 * One row of a service record list, which DoctorServiceResponseBean collects into pages. Names,
 * dates and display status are strings. status and queryStatus are primitive ints that read 0 when
 * unset.
 */
package io.nurse.account.xapp.bean;

/**
 * One service record row of a service pack order.
 */
public class DoctorServiceRecordBean {

    private String serviceName;
    private String userName;
    private String serviceApplyDate;
    private String serviceDate;
    private String statusDesc;
    /**
     * servicePackOrderId and systemId are strings, the same type as the fields of those names in
     * DoctorServiceOrderInfo.
     */
    private String servicePackOrderId;
    private String serviceSn;
    private String systemId;
    private int queryStatus;
    private int status;

    public String getServiceName() {
        return serviceName;
    }

    public String getUserName() {
        return userName;
    }

    public String getServiceApplyDate() {
        return serviceApplyDate;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getServicePackOrderId() {
        return servicePackOrderId;
    }

    public String getServiceSn() {
        return serviceSn;
    }

    public String getSystemId() {
        return systemId;
    }

    public int getQueryStatus() {
        return queryStatus;
    }

    public int getStatus() {
        return status;
    }
}
