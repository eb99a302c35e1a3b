/*
 * Holds one insurance policy record and has no logic. Every field is private and has a plain
 * getter and setter that store and return the value unchanged, without checks or conversion. The
 * coverage lines are kept as a list of the nested InterestDetailDTOSDTO type. A record is filled
 * through the setters and read back through the getters, and no call order is required.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class DatasDTO {

    /**
     * This is a primitive long, so an id that is never set reads as 0 and not null, and callers
     * cannot tell a missing id from a real zero.
     */
    private long id;
    /**
     * Every date in this class is kept as a raw string. Nothing here parses, validates or orders
     * dates, so any comparison or arithmetic on them needs an explicit parse first.
     */
    private String insuranceStartDate;
    private String insuranceLimitDate;
    /**
     * This is primitive, so it defaults to 0 when it is never set.
     */
    private long insurancePersonNum;
    private String insuranceProductId;
    private String insuranceProductName;
    private String insuranceProductType;
    private String insuranceProductTypeName;
    private String insuredName;
    private String insuredMobile;
    /**
     * Identity numbers and mobile numbers are plain strings with no format check, so leading
     * zeros, letters and spacing are kept exactly as given.
     */
    private String insuredIdCard;
    private String policyHolderName;
    private String policyHolderIdCard;
    private String policyHolderMobile;
    private String insuranceTakeEffectDate;
    private String insuranceInvalidDate;
    private String insuranceNo;
    private String insuranceOrganizationId;
    private String insuranceOrganizationName;
    private String explains;
    /**
     * This is a separate value from the nested type's own skilled field, and each level keeps its
     * own copy.
     */
    private String skilled;
    /**
     * This is null until setInterestDetailDTOS runs, so check it for null before iterating.
     */
    private List<InterestDetailDTOSDTO> interestDetailDTOS;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInsuranceStartDate() {
        return insuranceStartDate;
    }

    public void setInsuranceStartDate(String insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }

    public String getInsuranceLimitDate() {
        return insuranceLimitDate;
    }

    public void setInsuranceLimitDate(String insuranceLimitDate) {
        this.insuranceLimitDate = insuranceLimitDate;
    }

    public long getInsurancePersonNum() {
        return insurancePersonNum;
    }

    public void setInsurancePersonNum(long insurancePersonNum) {
        this.insurancePersonNum = insurancePersonNum;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public String getInsuranceProductType() {
        return insuranceProductType;
    }

    public void setInsuranceProductType(String insuranceProductType) {
        this.insuranceProductType = insuranceProductType;
    }

    public String getInsuranceProductTypeName() {
        return insuranceProductTypeName;
    }

    public void setInsuranceProductTypeName(String insuranceProductTypeName) {
        this.insuranceProductTypeName = insuranceProductTypeName;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public void setInsuranceProductName(String insuranceProductName) {
        this.insuranceProductName = insuranceProductName;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public String getInsuredIdCard() {
        return insuredIdCard;
    }

    public void setInsuredIdCard(String insuredIdCard) {
        this.insuredIdCard = insuredIdCard;
    }

    public String getPolicyHolderName() {
        return policyHolderName;
    }

    public void setPolicyHolderName(String policyHolderName) {
        this.policyHolderName = policyHolderName;
    }

    public String getPolicyHolderMobile() {
        return policyHolderMobile;
    }

    public void setPolicyHolderMobile(String policyHolderMobile) {
        this.policyHolderMobile = policyHolderMobile;
    }

    public String getPolicyHolderIdCard() {
        return policyHolderIdCard;
    }

    public void setPolicyHolderIdCard(String policyHolderIdCard) {
        this.policyHolderIdCard = policyHolderIdCard;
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

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public String getInsuranceOrganizationId() {
        return insuranceOrganizationId;
    }

    public void setInsuranceOrganizationId(String insuranceOrganizationId) {
        this.insuranceOrganizationId = insuranceOrganizationId;
    }

    public String getInsuranceOrganizationName() {
        return insuranceOrganizationName;
    }

    public void setInsuranceOrganizationName(String insuranceOrganizationName) {
        this.insuranceOrganizationName = insuranceOrganizationName;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getSkilled() {
        return skilled;
    }

    public void setSkilled(String skilled) {
        this.skilled = skilled;
    }

    public List<InterestDetailDTOSDTO> getInterestDetailDTOS() {
        return interestDetailDTOS;
    }

    /**
     * This stores the list reference it is given, so later changes to that same list show up
     * through getInterestDetailDTOS.
     */
    public void setInterestDetailDTOS(List<InterestDetailDTOSDTO> interestDetailDTOS) {
        this.interestDetailDTOS = interestDetailDTOS;
    }

    /**
     * It is a static nested type, so an element can be built without an enclosing DatasDTO. Each
     * entry of interestDetailDTOS is one of these.
     */
    public static class InterestDetailDTOSDTO {
        /**
         * deleteStatus : 1
         * insuranceInterestDetailName : 意外身故
         * memo : 只涵盖一个赔偿内容身故赔偿
         * skilled : 1万元/份*3份，最高4份；6000元
         * status : 1
         */

        private long deleteStatus;
        private String insuranceInterestDetailName;
        private String memo;
        private String skilled;
        /**
         * Both deleteStatus and status are primitive longs that default to 0. This class gives no
         * meaning to any particular value and does not check the range.
         */
        private long status;

        public String getSkilled() {
            return skilled;
        }

        public void setSkilled(String skilled) {
            this.skilled = skilled;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public long getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(long deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public String getInsuranceInterestDetailName() {
            return insuranceInterestDetailName;
        }

        public void setInsuranceInterestDetailName(String insuranceInterestDetailName) {
            this.insuranceInterestDetailName = insuranceInterestDetailName;
        }
    }
}
