package io.nurse.account.xapp.bean;

/**
 * One service classification tab of the workbench.
 */
public class ClassifyServiceBean {

    private String title;
    private int systemId;

    public String getTitle() {
        return title;
    }

    public int getSystemId() {
        return systemId;
    }
}
