/*
 * Holds one poster category as a name and a code string, read through getters.
 */
package io.nurse.account.xapp.bean;

/**
 * Dictionary item: one poster category.
 */
public class PosterTabResponseBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
