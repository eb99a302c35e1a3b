/*
 * Holds a doctor's identity, workplace, contact and bank details as plain strings. Only getters
 * are present, and no code in the class sets a field.
 */
package io.nurse.account.xapp.bean;

/**
 * Doctor's details shown for verification.
 */
public class DoctorMesDetailBean {

    private String doctorName;
    private String idCard;
    private String organizationName;
    private String deptName;
    private String mobile;
    /**
     * The card number and the bank name are separate fields with separate getters.
     */
    private String bankCardNumber;
    private String bank;

    public String getDoctorName() {
        return doctorName;
    }

    public String getIdCard() {
        return idCard;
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

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBank() {
        return bank;
    }
}
