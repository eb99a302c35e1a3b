/*
 * Holds one sign record as public mutable fields with no methods. The numeric fields are
 * primitives, so unset ones read as 0 rather than null, while unset String fields stay null. Dates
 * and times are plain text and are never parsed.
 */
package io.nurse.account.xapp.bean;

public class SignBean {

    public long id;
    public long userId;
    public String organizationName;
    public int age;
    public String signStartDate;
    public String signEndDate;
    public String signCycle;
    public String signImag;
    public String createTime;
    public String updateTime;
    public long deleteStatus;
    public String statusDesc;
    public String userName;
    public String lableName;
    public String mobile;
    public String teamName;
    public int status;
    public String idCard;
    public long doctorId;
    public String memberName;
    public int memberAge;
    public String doctorName;
    public String address;
    public String reasons;


}
