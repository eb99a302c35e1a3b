package io.nurse.account.xapp.bean.newdoctor;

/**
 * One entry of the patient management list.
 */
public class PatientManageBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
