/*
 * Mutable holder for three Integer counts, one BigDecimal amount and a name string, reached
 * through plain getters and setters that do no checks or conversion.
 */
package io.nurse.account.xapp.bean;

import java.math.BigDecimal;

public class TotalTeamBean {

    /**
     * Boxed Integer fields start as null rather than 0, so unboxing one into an int before its
     * setter has run throws a NullPointerException.
     */
    private Integer userTotal;
    private Integer deptTotal;
    /**
     * BigDecimal keeps the amount exact in decimal, unlike float or double.
     */
    private BigDecimal monthAmount;
    private Integer monthTotal;
    private String organizationName;

    public Integer getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(Integer userTotal) {
        this.userTotal = userTotal;
    }

    public Integer getDeptTotal() {
        return deptTotal;
    }

    public void setDeptTotal(Integer deptTotal) {
        this.deptTotal = deptTotal;
    }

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

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
