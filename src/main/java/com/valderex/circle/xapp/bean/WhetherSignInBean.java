package com.valderex.circle.xapp.bean;

/**
 * Whether the user already signed in to an activity.
 */
public class WhetherSignInBean {
    private Boolean whetherSignin;

    public Boolean getWhetherSignin() {
        return whetherSignin;
    }
}
