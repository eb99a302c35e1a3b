/*
 * Holds one consultation in public fields, with its question and answer entries in the detail
 * list.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class GraphicBean {

    public Long graphicInformationId;
    public String doctorHeadImg;
    public String doctorName;
    public String doctorTitle;
    public String patientName;
    public String patientGender;
    public String patientIdCard;
    public String patientAge;
    public String organizationName;
    public String deptName;
    public String createTime;
    /**
     * This is a boxed Long and may be null, unlike the primitive userServicePackOrderId, which
     * defaults to 0.
     */
    public Long status;
    public String statusDesc;
    public long userServicePackOrderId;
    public List<GraphicContentBean> detail;
}
