/*
 * Read-only scheduled visit: id, start and end time strings, the visited person, the address,
 * content text and an image list.
 */
package io.nurse.account.xapp.bean.visit;

import java.util.List;

/**
 * One scheduled visit.
 */
public class RecordListBean {

    /**
     * Primitive long id, so an absent id reads as 0.
     */
    private long id;
    private String visitStartTime;
    private String visitEndTime;
    private String visitUser;
    private String visitAddress;
    private String content;
    /**
     * getImgs returns this list itself, or null when absent.
     */
    private List<String> imgs;

    public long getId() {
        return id;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public String getVisitUser() {
        return visitUser;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
