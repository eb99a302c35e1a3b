/*
 * Read-only catalog entry with an id and a display name, both strings that stay null until filled.
 */
package io.nurse.account.xapp.bean.newdoctor;

/**
 * One catalog of education materials.
 */
public class EducationMaterialsBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
