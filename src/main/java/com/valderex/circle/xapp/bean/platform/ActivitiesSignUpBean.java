package com.valderex.circle.xapp.bean.platform;

/**
 * Result of a sign-up: the sign-up record id.
 */
public class ActivitiesSignUpBean {
    private String id;

    public String getId() {
        return id;
    }
}
