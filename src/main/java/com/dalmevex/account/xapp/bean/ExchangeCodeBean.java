/*
 * Holds a service pack's cover image, name, expiry time and exchange code as strings that can only
 * be read.
 */
package com.dalmevex.account.xapp.bean;

/**
 * One exchange code of a service pack (servicepackexcharge/list).
 */
public class ExchangeCodeBean {
    private String coverImg;
    private String servicePackName;
    private String expireTime;
    private String exchargeCode;

    public String getCoverImg() {
        return coverImg;
    }

    public String getServicePackName() {
        return servicePackName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExchargeCode() {
        return exchargeCode;
    }
}
