/*
 * Wraps one page of ActivitiesBean records, which are null if absent.
 */
package com.valderex.circle.xapp.bean;

import java.util.List;

/**
 * One page of activities.
 */
public class PopularBean {
    private List<ActivitiesBean> records;

    public List<ActivitiesBean> getRecords() {
        return records;
    }
}
