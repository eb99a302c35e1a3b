/*
 * Holds three sales figures behind plain getters and setters, with no derived values and null
 * until set.
 */
package io.nurse.account.xapp.bean;

import java.math.BigDecimal;

public class SalesStatisticsBean {

    /**
     * monthAmount is a BigDecimal, so compare amounts with compareTo rather than equals: 1.0 and
     * 1.00 are equal under compareTo but not under equals.
     */
    private BigDecimal monthAmount;
    private Integer monthTotal;
    private Integer todayCount;

    public BigDecimal getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(BigDecimal monthAmount) {
        this.monthAmount = monthAmount;
    }

    public Integer getMonthTotal() {
        return monthTotal;
    }

    public void setMonthTotal(Integer monthTotal) {
        this.monthTotal = monthTotal;
    }

    public Integer getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(Integer todayCount) {
        this.todayCount = todayCount;
    }
}
