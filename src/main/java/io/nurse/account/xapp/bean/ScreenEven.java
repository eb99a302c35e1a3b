/*
 * Carries a filter choice as id, time, type and tab index. Setters fill all four, but only time
 * and type have getters, so a receiver can read back just those two.
 */
package io.nurse.account.xapp.bean;

/**
 * Filter chosen for the submitted reports (EventBus event).
 */
public class ScreenEven {

    private String id;
    private String time;
    private String type;
    private int currentItem;

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
