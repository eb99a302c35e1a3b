/*
 * Pairs a code URL string with a numeric order id, both in public fields.
 */
package io.nurse.account.xapp.bean;

public class ServicePackageOrder {

    public String codeUrl;
    public long orderId;


}
