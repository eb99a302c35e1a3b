/*
 * Health record of one patient. It holds a PatientVoDTO with identity, contact, label, age and
 * price fields, and holds the answered form items twice: once as a list and once as a map keyed by
 * string. The class never links the two collections, so a caller reading one cannot assume that
 * the other holds the same items. All fields are read through getters only.
 */
package io.nurse.account.xapp.bean.patientArchives;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A patient's health record: the patient and the answered form items.
 */
public class PatientDetailBean {

    private PatientVoDTO patientVo;
    private List<MemberInfoFormItemListDTO> memberInfoFormItemList;
    private Map<String, MemberInfoFormItemListDTO> memberInfoFormItemResult;

    public PatientVoDTO getPatientVo() {
        return patientVo;
    }

    public List<MemberInfoFormItemListDTO> getMemberInfoFormItemList() {
        return memberInfoFormItemList;
    }

    public Map<String, MemberInfoFormItemListDTO> getMemberInfoFormItemResult() {
        return memberInfoFormItemResult;
    }

    /**
     * The patient.
     */
    public static class PatientVoDTO {

        private String patientName;
        private String patientSex;
        /**
         * The plain and masked forms of the ID card and of the mobile number are separate fields,
         * and none is computed from another here.
         */
        private String patientIdCard;
        private String patientIdCardMask;
        private String patientMobile;
        private String patientMobileMask;
        private String detailAddress;
        private String patientLabel;
        /**
         * patientAge and hasChronicDisease are boxed Integers and may be null; unboxing them
         * without a check throws.
         */
        private Integer patientAge;
        private Integer hasChronicDisease;
        /**
         * BigDecimal keeps the price exact rather than a binary floating value, and it is null
         * when absent.
         */
        private BigDecimal servicePackPrice;

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientIdCard() {
            return patientIdCard;
        }

        public String getPatientIdCardMask() {
            return patientIdCardMask;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public String getPatientMobileMask() {
            return patientMobileMask;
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

        public Integer getHasChronicDisease() {
            return hasChronicDisease;
        }

        public BigDecimal getServicePackPrice() {
            return servicePackPrice;
        }
    }

    /**
     * One form item and its value.
     */
    public static class MemberInfoFormItemListDTO {

        private String itemName;
        private String formItemValue;
        /**
         * Primitive int, so an absent default reads as 0.
         */
        private int defaultValue;

        public String getItemName() {
            return itemName;
        }

        public String getFormItemValue() {
            return formItemValue;
        }

        public int getDefaultValue() {
            return defaultValue;
        }
    }
}
