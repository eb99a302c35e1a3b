/*
 * Read-only propaganda item: id, name, source, collection time and image, all strings that read as
 * null until filled.
 */
package io.nurse.account.xapp.fragment.newfragment.entity;

/**
 * The content of one propaganda item.
 */
public class PropagandaDtoBen {

    private String id;
    private String name;
    private String source;
    /**
     * collectTime is kept as a string, and no date parsing happens here.
     */
    private String collectTime;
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

    public String getCollectTime() {
        return collectTime;
    }

    public String getImg() {
        return img;
    }
}
