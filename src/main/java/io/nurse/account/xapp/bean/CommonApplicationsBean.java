package io.nurse.account.xapp.bean;

/**
 * One application tile of the workbench; url is the route it opens.
 */
public class CommonApplicationsBean {

    private String name;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
