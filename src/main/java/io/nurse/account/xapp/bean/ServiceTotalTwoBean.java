/*
 * Pairs a service name with its boxed finish count, both null until set and returned unchanged by
 * the getters.
 */
package io.nurse.account.xapp.bean;

public class ServiceTotalTwoBean {

    private Integer finishCount;
    private String serviceName;

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
