/*
 * Serializable holder for one visit record. Nine text fields are set together by the constructor,
 * plus a numeric id that the constructor leaves at 0 until setId is called. Every field has a
 * plain getter and setter with no checks, so any value, null included, is stored as given.
 */
package io.nurse.account.xapp.bean.visit;

import java.io.Serializable;

/**
 * Each field is a String or a long, types that serialize by default, so instances can be
 * serialized as a whole.
 */
public class DoctorVisit implements Serializable {

    private String name;
    /**
     * Not among the constructor's arguments, so a new instance reports id 0 until setId assigns
     * one.
     */
    private long id;
    private String visitUser;
    private String visitOrgnization;
    private String visitDay;
    private String visitAddress;
    private String content;
    private String visitResult;
    private String others;
    private String img;

    /**
     * Arguments map one to one, in order, onto the same-named fields; img is kept as the raw
     * string passed in.
     */
    public DoctorVisit(String name, String visitUser, String visitOrgnization, String visitDay, String visitAddress, String content, String visitResult, String others, String img) {
        this.name = name;
        this.visitUser = visitUser;
        this.visitOrgnization = visitOrgnization;
        this.visitDay = visitDay;
        this.visitAddress = visitAddress;
        this.content = content;
        this.visitResult = visitResult;
        this.others = others;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisitUser() {
        return visitUser;
    }

    public void setVisitUser(String visitUser) {
        this.visitUser = visitUser;
    }

    public String getVisitOrgnization() {
        return visitOrgnization;
    }

    public void setVisitOrgnization(String visitOrgnization) {
        this.visitOrgnization = visitOrgnization;
    }

    public String getVisitDay() {
        return visitDay;
    }

    public void setVisitDay(String visitDay) {
        this.visitDay = visitDay;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public void setVisitAddress(String visitAddress) {
        this.visitAddress = visitAddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVisitResult() {
        return visitResult;
    }

    public void setVisitResult(String visitResult) {
        this.visitResult = visitResult;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
