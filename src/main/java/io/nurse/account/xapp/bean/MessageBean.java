/*
 * Holds one notice's id, title, text, creation time and read status, plus list-only state. The
 * only setters are for readStatus, ischeck and postion, so a list can mark a notice read, checked
 * or placed without making a new object.
 */
package io.nurse.account.xapp.bean;

import java.io.Serializable;

/**
 * One notice of the user; Serializable so it travels in an Intent. ischeck and postion are list state.
 */
public class MessageBean implements Serializable {

    private long id;
    private String title;
    private String message;
    private String createTime;
    private int readStatus;
    /**
     * Neither ischeck nor postion is transient, so Java serialization carries both inside an
     * Intent along with the notice's data.
     */
    private boolean ischeck;
    private int postion;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
