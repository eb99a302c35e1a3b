/*
 * Read-only holder of a department name, a doctor name and a visit count, all as strings; with no
 * setters, unset fields read as null.
 */
package io.nurse.account.xapp.bean;

/**
 * Service visits of one department or doctor.
 */
public class ServiceTotalTwoDeptBean {

    private String deptName;
    private String doctorName;
    private String allServiceVisits;

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getAllServiceVisits() {
        return allServiceVisits;
    }
}
