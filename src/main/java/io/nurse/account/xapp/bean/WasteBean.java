/*
 * Public-field row with a selection flag, name, long id and remark.
 */
package io.nurse.account.xapp.bean;

public class WasteBean {

    public boolean selected;
    public String consumablesName;
    public long serviceConsumablesPackDetailId;
    public String remark;
}
