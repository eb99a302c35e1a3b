/*
 * Read-only holder for one hotspot item, bound by HotspotAdapter, which passes its id, name and
 * image to the detail screen.
 */
package com.valderex.circle.xapp.bean;

/**
 * One hotspot news item.
 */
public class HotspotTrackingBean {
    private String id;
    private String name;
    private String source;
    /**
     * A raw string that HotspotAdapter reformats only when it is longer than ten characters.
     */
    private String publishTime;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImg() {
        return img;
    }
}
