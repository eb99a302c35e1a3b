/*
 * Read-only detail of one visit report. It holds the report text (content, exContent, others), the
 * recipient, the visited person's contact, organization and department, the day, start and end
 * time, the result and images.
 */
package io.nurse.account.xapp.bean.visit;

import java.util.List;

/**
 * Detail of one visit report.
 */
public class VisitDetailBean {

    private String content;
    private String exContent;
    private String others;
    private String toUserName;
    private String visitUser;
    private String visitMobile;
    private String visitOrgnization;
    private String visitDepartment;
    private String visitAddress;
    /**
     * visitDay, visitStartTime and visitEndTime are separate strings; this class does not combine
     * or check them.
     */
    private String visitDay;
    private String visitStartTime;
    private String visitEndTime;
    private String visitResult;
    /**
     * getImgs returns this list itself, or null when absent, so callers must check before
     * iterating.
     */
    private List<String> imgs;

    public String getContent() {
        return content;
    }

    public String getExContent() {
        return exContent;
    }

    public String getOthers() {
        return others;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getVisitUser() {
        return visitUser;
    }

    public String getVisitMobile() {
        return visitMobile;
    }

    public String getVisitOrgnization() {
        return visitOrgnization;
    }

    public String getVisitDepartment() {
        return visitDepartment;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public String getVisitDay() {
        return visitDay;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public String getVisitResult() {
        return visitResult;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
