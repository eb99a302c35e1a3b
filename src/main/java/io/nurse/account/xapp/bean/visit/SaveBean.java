package io.nurse.account.xapp.bean.visit;

/**
 * Answer of saving a visit report.
 */
public class SaveBean {

}
