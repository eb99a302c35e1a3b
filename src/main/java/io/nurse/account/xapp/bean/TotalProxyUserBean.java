/*
 * Holds an overall Integer count and BigDecimal amount together with a list of per-entry rows,
 * each carrying its own count, amount and name string. Every accessor only reads or writes one
 * field, with no checks, defaults or derivation, so all fields stay null until set.
 */
package io.nurse.account.xapp.bean;

import java.math.BigDecimal;
import java.util.List;

public class TotalProxyUserBean {

    private Integer allTotal;
    private BigDecimal allAmount;
    /**
     * The list reference is stored and returned as given, so a change made through either
     * reference shows in the other. Nothing ties allTotal or allAmount to the sums over the rows.
     */
    private List<ListDTO> list;

    public Integer getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(Integer allTotal) {
        this.allTotal = allTotal;
    }

    public BigDecimal getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(BigDecimal allAmount) {
        this.allAmount = allAmount;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so it can be created without an enclosing TotalProxyUserBean
     * instance.
     */
    public static class ListDTO {

        private BigDecimal monthAmount;
        private Integer monthTotal;
        private String realName;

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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
