// Stand-in for TUIKit's TUIMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): one chat message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {

    /**
     * Never set here: getters give null or 0, unlike TUIKit's.
     */
    private String sender;
    private int msgType;
    private String userId;
    private V2TIMMessage v2TIMMessage;

    public String getSender() {
        return sender;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }
}
