/*
 * Plain mutable data holder with six private fields, each with a getter and a setter that store
 * and return the value unchanged, with no checks.
 */
package io.nurse.account.xapp.fragment.newfragment.entity;

public class FlupBean {

    private String patientName;
    /**
     * The three int fields read as 0 until they are set, so a 0 cannot be told apart from a value
     * that was never assigned. The String fields read as null.
     */
    private int planId;
    private int executedNum;
    private int notExecutedNum;
    private String planName;
    private String sourceName;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getExecutedNum() {
        return executedNum;
    }

    public void setExecutedNum(int executedNum) {
        this.executedNum = executedNum;
    }

    public int getNotExecutedNum() {
        return notExecutedNum;
    }

    public void setNotExecutedNum(int notExecutedNum) {
        this.notExecutedNum = notExecutedNum;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
