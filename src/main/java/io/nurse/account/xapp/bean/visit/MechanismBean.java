/*
 * Read-only hospital entry; organizationId is a boxed Long, so it may be null.
 */
package io.nurse.account.xapp.bean.visit;

/**
 * One hospital.
 */
public class MechanismBean {

    private String organizationName;
    private Long organizationId;

    public String getOrganizationName() {
        return organizationName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }
}
