/*
 * Read-only holder for the detail of one service order: ids, status, the doctor and team, and the
 * service and pack names. Every field is a string except queryStatus. Getters return the fields
 * unchanged, and no code in the class sets them.
 */
package io.nurse.account.xapp.bean;

/**
 * Detail of one service order of a service pack.
 */
public class DoctorServiceOrderInfo {

    /**
     * A primitive int that reads 0 when unset, unlike the nullable Integer of the same name in
     * AgentOrderResponseBean.
     */
    private int queryStatus;
    private String systemId;
    /**
     * status is a string code kept beside its display text statusDesc, whereas
     * DoctorServiceRecordBean holds status as an int.
     */
    private String status;
    private String statusDesc;
    private String servicePackOrderId;
    private String doctorHeadImgUrl;
    private String doctorName;
    private String doctorTitle;
    private String organizationName;
    private String teamName;
    private String signNum;
    private String memo;
    private String serviceSn;
    private String serviceName;
    private String servicePackName;
    private String serviceDate;
    private String userName;
    /**
     * reason and memo are free text returned as stored and may be null.
     */
    private String reason;

    public int getQueryStatus() {
        return queryStatus;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getServicePackOrderId() {
        return servicePackOrderId;
    }

    public String getDoctorHeadImgUrl() {
        return doctorHeadImgUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSignNum() {
        return signNum;
    }

    public String getMemo() {
        return memo;
    }

    public String getServiceSn() {
        return serviceSn;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePackName() {
        return servicePackName;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getReason() {
        return reason;
    }
}
