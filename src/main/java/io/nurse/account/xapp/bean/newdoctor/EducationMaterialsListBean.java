/*
 * Read-only education material with its id, name, image, link and a collected flag.
 */
package io.nurse.account.xapp.bean.newdoctor;

/**
 * One education material.
 */
public class EducationMaterialsListBean {

    private String id;
    private String name;
    private String img;
    private String jumpUrl;
    /**
     * Primitive int flag, so an absent value reads as 0 rather than null.
     */
    private int isCollect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
