/*
 * Read-only detail of one consultation order: order identifiers, type, status and price, the
 * user's identity and contact fields, the question with its images, nursing records and
 * physical-exam attachments, and chat linkage through groupId, userId and chatTitle. No method
 * assigns a field, so every getter returns the stored reference, or null when the field was never
 * filled.
 */
package io.nurse.account.xapp.bean.newdoctor;

import java.util.List;

/**
 * Detail of one consultation order.
 */
public class ClientDetailBean {

    private String consultTitle;
    private String coverImg;
    private String orderSn;
    private String userName;
    private String userSex;
    private String userPhone;
    /**
     * Kept beside userPhone as its own field; neither getter derives one from the other, so a
     * caller that shows a phone number must pick one of them explicitly.
     */
    private String userPhoneShow;
    private String userIdCard;
    private String appointTime;
    private String questionDesc;
    private String orderType;
    private String finishTime;
    private String source;
    private String groupId;
    private String userId;
    private String chatTitle;
    private String orderId;
    private String nursingRecords;
    private String nursingRecordsImg;
    private String physicalPhotos;
    private String physicalDocuments;
    /**
     * consultType and orderStatus are boxed Integers, so code that unboxes them into int
     * comparisons throws a NullPointerException when the value is absent.
     */
    private Integer consultType;
    private Integer orderStatus;
    /**
     * The price is held as text, so any arithmetic on it needs parsing by the caller.
     */
    private String orderPrice;
    private String userAge;
    /**
     * getConsultImgs returns this list itself, so a caller that modifies the result changes the
     * bean; it is null when no images were filled in.
     */
    private List<String> consultImgs;

    public String getConsultTitle() {
        return consultTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPhoneShow() {
        return userPhoneShow;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getSource() {
        return source;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNursingRecords() {
        return nursingRecords;
    }

    public String getNursingRecordsImg() {
        return nursingRecordsImg;
    }

    public String getPhysicalPhotos() {
        return physicalPhotos;
    }

    public String getPhysicalDocuments() {
        return physicalDocuments;
    }

    public Integer getConsultType() {
        return consultType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getUserAge() {
        return userAge;
    }

    public List<String> getConsultImgs() {
        return consultImgs;
    }
}
