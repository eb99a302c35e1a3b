/*
 * Carries one public rejectReason string, which is null until assigned.
 */
package io.nurse.account.xapp.bean;

public class SignCheckEvent {
    public String rejectReason;
}
