/*
 * Mutable holder of one group member's avatar URL, nickname and user ID. Every field has a setter,
 * so callers can build a member or edit one in place.
 */
package io.nurse.account.xapp.bean.newdoctor;

/**
 * One member of a chat group.
 */
public class GroupMemberListBean {

    private String faceUrl;
    private String nickname;
    private String userID;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
