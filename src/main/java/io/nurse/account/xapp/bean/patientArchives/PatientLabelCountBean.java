/*
 * Read-only label name with its patient count; the count is held as a string, not a number.
 */
package io.nurse.account.xapp.bean.patientArchives;

/**
 * Patient count of one label.
 */
public class PatientLabelCountBean {

    private String labelName;
    private String num;

    public String getLabelName() {
        return labelName;
    }

    public String getNum() {
        return num;
    }
}
