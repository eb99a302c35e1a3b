/*
 * Holds three public string fields. expireSeconds is text, so it must be parsed before any time
 * arithmetic.
 */
package io.nurse.account.xapp.bean;

public class GetQRcodeResponse {

    public String expireSeconds;
    public String url;
    public String ticket;

}
