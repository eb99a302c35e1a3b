package io.nurse.account.xapp.bean;

/**
 * The score is text, not a number, so it cannot be summed or averaged without a mapping.
 */
public class EvaluateBean {

    /**
     * satisfactionTitle : 服务评价
     * satisfactionScore : 满意
     */

    public String satisfactionTitle;
    public String satisfactionScore;
}
