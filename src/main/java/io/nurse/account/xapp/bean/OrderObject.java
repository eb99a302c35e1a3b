/*
 * Holds a list of OrderBean in records behind a getter and setter. The list is null until it is
 * set.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class OrderObject {

    private List<OrderBean> records;

    public List<OrderBean> getRecords() {
        return records;
    }

    public void setRecords(List<OrderBean> records) {
        this.records = records;
    }
}
