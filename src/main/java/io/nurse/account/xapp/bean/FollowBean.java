package io.nurse.account.xapp.bean;

/**
 * Dictionary item: start node of a follow-up.
 */
public class FollowBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
