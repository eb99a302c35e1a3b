/*
 * Flat holder of four strings (date, noon, sourceNumber and an id) behind plain getters and
 * setters.
 */
package io.nurse.account.xapp.bean.newdoctor;

public class ScheduleRecordBean {

    private String scheduleDate;
    private String noon;
    /**
     * Kept as a String, so numeric use needs parsing. For example, Integer.parseInt("3") gives 3,
     * while a null or non-numeric value throws NumberFormatException.
     */
    private String sourceNumber;
    private String doctorScheduleId;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getNoon() {
        return noon;
    }

    public void setNoon(String noon) {
        this.noon = noon;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getDoctorScheduleId() {
        return doctorScheduleId;
    }

    public void setDoctorScheduleId(String doctorScheduleId) {
        this.doctorScheduleId = doctorScheduleId;
    }
}
