/*
 * Read-only id and name pair for one exam category.
 */
package com.valderex.circle.xapp.bean;

/**
 * One exam category.
 */
public class ExaminationTopBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
