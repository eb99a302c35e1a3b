/*
 * Read-only holder for one academic exchange article; nothing in the class assigns its fields, so
 * each stays null unless filled from outside, for example by a JSON mapper.
 */
package com.valderex.circle.xapp.bean;

/**
 * One academic exchange article (list rows, collections, search).
 */
public class AcademicExchangeBean {
    private String id;
    private String name;
    private String memo;
    private String img;
    /**
     * The counts are strings, so they are shown as received and are not used in arithmetic.
     */
    private String lookNumber;
    private String commentNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getImg() {
        return img;
    }

    public String getLookNumber() {
        return lookNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }
}
