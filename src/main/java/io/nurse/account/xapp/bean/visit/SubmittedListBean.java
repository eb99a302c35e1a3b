/*
 * Read-only report row with an id, a type, sender and recipient names, a report name and a
 * creation time.
 */
package io.nurse.account.xapp.bean.visit;

/**
 * One visit report of the submitted/received lists.
 */
public class SubmittedListBean {

    /**
     * Primitive long, so an absent id reads as 0.
     */
    private long id;
    private String type;
    private String userName;
    private String name;
    private String createTime;
    private String toUserName;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getToUserName() {
        return toUserName;
    }
}
