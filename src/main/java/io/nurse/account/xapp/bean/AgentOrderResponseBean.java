/*
 * Read-only holder for one service order row of a service pack, with no setters or constructor;
 * getters return the fields as stored. Most values are strings, including the dates and ids.
 * queryStatus and isNoneDoctor are boxed Integers, so they can be null and unboxing a null throws.
 * spStatus is a primitive int that reads 0 when unset.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

/**
 * One appointment/service order record of a service pack.
 */
public class AgentOrderResponseBean {

    private String serviceName;
    private String userName;
    private String serviceApplyDate;
    private String serviceDate;
    private String statusDesc;
    private String doctorName;
    private String title;
    private String organizationName;
    private String deptName;
    private String mobile;
    private String company;
    private String address;
    private String img;
    private String serviceSn;
    /**
     * A String here, while OrderDetailActivity reads its id extra as a long, so a caller passing
     * this value on must convert it first.
     */
    private String userServicePackOrderId;
    private String orderId;
    private Integer queryStatus;
    private Integer isNoneDoctor;
    private int spStatus;
    /**
     * The getter returns the stored list itself, so a caller's changes reach this object; the list
     * is null when unset.
     */
    private List<String> physicalDocumentsArray;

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

    public String getDoctorName() {
        return doctorName;
    }

    public String getTitle() {
        return title;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getImg() {
        return img;
    }

    public String getServiceSn() {
        return serviceSn;
    }

    public String getUserServicePackOrderId() {
        return userServicePackOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getQueryStatus() {
        return queryStatus;
    }

    public Integer getIsNoneDoctor() {
        return isNoneDoctor;
    }

    public int getSpStatus() {
        return spStatus;
    }

    public List<String> getPhysicalDocumentsArray() {
        return physicalDocumentsArray;
    }
}
