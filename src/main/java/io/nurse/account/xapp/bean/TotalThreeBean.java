package io.nurse.account.xapp.bean;

/**
 * Female and male share in percent.
 */
public class TotalThreeBean {

    private float femalePercent;
    private float malePercent;

    public float getFemalePercent() {
        return femalePercent;
    }

    public float getMalePercent() {
        return malePercent;
    }
}
