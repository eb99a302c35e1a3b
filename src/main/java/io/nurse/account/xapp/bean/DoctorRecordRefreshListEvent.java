/*
 * An empty class with no fields or methods, so instances differ only by type.
 */
package io.nurse.account.xapp.bean;

public class DoctorRecordRefreshListEvent {

}
