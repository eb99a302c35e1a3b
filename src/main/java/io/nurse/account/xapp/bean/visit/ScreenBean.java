package io.nurse.account.xapp.bean.visit;

/**
 * One option of the report filter; checked is list state.
 */
public class ScreenBean {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
