/*
 * Holds one public boolean flag, which is false until set.
 */
package io.nurse.account.xapp.bean;

public class ServiceItem {

    public boolean isTurnOff;
}
