/*
 * Wraps a list of OrderDataBean entries in the public field records.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class OrderDatasBean {
    public List<OrderDataBean> records;
}
