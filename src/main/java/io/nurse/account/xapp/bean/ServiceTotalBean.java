/*
 * Holds an organization name and four service counts as boxed Integers, each null until its setter
 * runs. Callers must null-check a count before unboxing it or doing arithmetic with it.
 */
package io.nurse.account.xapp.bean;

public class ServiceTotalBean {

    private String organizationName;
    /**
     * finishCount, pendingServiceCount and allServiceVisits are stored separately.
     * allServiceVisits is not computed from the other two, so nothing makes it equal their sum.
     */
    private Integer finishCount;
    private Integer pendingServiceCount;
    private Integer allServiceVisits;
    private Integer signsCount;

    public Integer getSignsCount() {
        return signsCount;
    }

    public void setSignsCount(Integer signsCount) {
        this.signsCount = signsCount;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getPendingServiceCount() {
        return pendingServiceCount;
    }

    public void setPendingServiceCount(Integer pendingServiceCount) {
        this.pendingServiceCount = pendingServiceCount;
    }

    public Integer getAllServiceVisits() {
        return allServiceVisits;
    }

    public void setAllServiceVisits(Integer allServiceVisits) {
        this.allServiceVisits = allServiceVisits;
    }
}
