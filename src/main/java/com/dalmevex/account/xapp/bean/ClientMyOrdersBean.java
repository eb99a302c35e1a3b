/*
 * Holds one order's ids, type and status, the user's name, sex and age, chat and consult details,
 * source, creation time and question text, all exposed through getters only.
 */
package com.dalmevex.account.xapp.bean;

/**
 * One order of the doctor's order list (doctor-client-my-orders). orderType "2" is an online
 * consultation, "3" a report interpretation.
 */
public class ClientMyOrdersBean {
    private String orderId;
    /**
     * A String code, while orderStatus and consultType are ints, so it is matched against strings
     * such as "2", not numbers.
     */
    private String orderType;
    private int orderStatus;
    private String userId;
    private String userName;
    /**
     * userSex and userAge are also Strings, so the age here is text, not a number.
     */
    private String userSex;
    private String userAge;
    private String chatTitle;
    private String groupId;
    private int consultType;
    private String consultTitle;
    private String source;
    private String createTime;
    private String questionDesc;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getConsultType() {
        return consultType;
    }

    public String getConsultTitle() {
        return consultTitle;
    }

    public String getSource() {
        return source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }
}
