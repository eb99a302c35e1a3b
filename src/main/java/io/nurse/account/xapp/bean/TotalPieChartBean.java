package io.nurse.account.xapp.bean;

/**
 * One pie slice: name and percent text.
 */
public class TotalPieChartBean {

    private String name;
    private String percent;

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }
}
