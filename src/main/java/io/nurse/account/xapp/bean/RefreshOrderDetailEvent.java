/*
 * Empty type with no fields or methods; an instance carries nothing but its type.
 */
package io.nurse.account.xapp.bean;

public class RefreshOrderDetailEvent {
}
