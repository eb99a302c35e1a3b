/*
 * Declares an empty public class that has no fields or methods.
 */
package io.nurse.account.xapp.bean.patientArchives;

public class EditHealthEvent {
}
