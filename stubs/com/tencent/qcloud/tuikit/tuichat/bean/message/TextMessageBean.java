// Stand-in for TUIKit's TextMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): a text message and its selected part.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TextMessageBean extends TUIMessageBean {

    private String selectText;

    public String getSelectText() {
        return selectText;
    }
}
