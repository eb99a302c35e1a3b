/*
 * Read-only summary row of one consultation order. Its fields are a subset of the order-detail
 * fields covering the user, the question, the appointment and the chat linkage, plus createTime,
 * and it has no attachments or price.
 */
package io.nurse.account.xapp.bean.newdoctor;

/**
 * One consultation order row.
 */
public class ClientOrdersBean {

    private String orderId;
    private String orderType;
    private String createTime;
    private String questionDesc;
    private String userName;
    private String userSex;
    private String userPhone;
    private String userIdCard;
    private String appointTime;
    private String source;
    private String groupId;
    private String userId;
    private String chatTitle;
    /**
     * Here consultType and orderStatus are primitive ints, unlike the boxed Integers in the order
     * detail, so a missing value reads as 0 and cannot be told apart from a real 0.
     */
    private int consultType;
    private int orderStatus;
    private String userAge;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestionDesc() {
        return questionDesc;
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

    public String getUserIdCard() {
        return userIdCard;
    }

    public String getAppointTime() {
        return appointTime;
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

    public int getConsultType() {
        return consultType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getUserAge() {
        return userAge;
    }
}
