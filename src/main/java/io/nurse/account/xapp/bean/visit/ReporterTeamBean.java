package io.nurse.account.xapp.bean.visit;

/**
 * One team member a report can name.
 */
public class ReporterTeamBean {

    private String doctorName;
    private Integer userId;

    public String getDoctorName() {
        return doctorName;
    }

    public Integer getUserId() {
        return userId;
    }
}
