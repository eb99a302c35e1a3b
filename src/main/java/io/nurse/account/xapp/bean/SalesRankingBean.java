/*
 * Holds one ranking row: a name and its total, both kept as strings.
 */
package io.nurse.account.xapp.bean;

/**
 * One sales ranking row.
 */
public class SalesRankingBean {

    private String name;
    private String total;

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }
}
