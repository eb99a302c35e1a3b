/*
 * Read-only id and name pair for one platform-training catalog.
 */
package com.valderex.circle.xapp.bean.platform;

/**
 * One platform-training catalog.
 */
public class PlatformBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
