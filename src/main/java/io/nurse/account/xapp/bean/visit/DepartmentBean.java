package io.nurse.account.xapp.bean.visit;

/**
 * One department of a hospital.
 */
public class DepartmentBean {

    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }
}
