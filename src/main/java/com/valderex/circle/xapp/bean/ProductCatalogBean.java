/*
 * Read-only id and name pair for one catalog tab.
 */
package com.valderex.circle.xapp.bean;

/**
 * One catalog (category tab).
 */
public class ProductCatalogBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
