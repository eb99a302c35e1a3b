// Stand-in for the Tencent IM group member record (com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {

    private String faceUrl;
    private String nickName;
    private String userID;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserID() {
        return userID;
    }
}
