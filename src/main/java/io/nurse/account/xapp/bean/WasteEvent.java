/*
 * Public-field event payload: two strings, an int tag and selected WasteBean rows.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class WasteEvent {

    public String name;
    public String inputWaste;
    public int tag;
    //选中已使用的数组
    public List<WasteBean> selectedWasteBeans;
}
