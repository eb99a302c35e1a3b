// Stand-in for TUIKit's CallingMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): a call record message (1 audio, 2 video).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CallingMessageBean extends TUIMessageBean {

    private int callType;

    public int getCallType() {
        return callType;
    }
}
