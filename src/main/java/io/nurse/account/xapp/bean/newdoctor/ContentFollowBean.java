package io.nurse.account.xapp.bean.newdoctor;

/**
 * Dictionary item of follow-up content; code "5" education, "6" questionnaire.
 */
public class ContentFollowBean {

    private String name;
    private String value;
    private String code;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
