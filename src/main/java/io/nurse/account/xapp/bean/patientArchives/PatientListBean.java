/*
 * Read-only list row for one patient: ids, name, sex, avatar, address, label, age and service pack
 * price.
 */
package io.nurse.account.xapp.bean.patientArchives;

import java.math.BigDecimal;

/**
 * One patient of the patient list.
 */
public class PatientListBean {

    /**
     * patientId and manageId are boxed Longs and patientAge is a boxed Integer, so each may be
     * null and needs a check before unboxing.
     */
    private Long patientId;
    private Long manageId;
    private String patientName;
    private String patientSex;
    private String headImgUrl;
    private String detailAddress;
    private String patientLabel;
    private Integer patientAge;
    /**
     * BigDecimal holds the price exactly; it is null when absent.
     */
    private BigDecimal servicePackPrice;

    public Long getPatientId() {
        return patientId;
    }

    public Long getManageId() {
        return manageId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPatientLabel() {
        return patientLabel;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public BigDecimal getServicePackPrice() {
        return servicePackPrice;
    }
}
