// Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tuikit.tuichat.bean), as the app's fork has it:
// the conversation handed to the chat screen, with the app's sign type and order id.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private int type = TYPE_C2C;
    private String signType;
    private String orderId;

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public int getType() {
        return type;
    }

    public String getSignType() {
        return signType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
