/*
 * Immutable menu cell holding a drawable resource id and a title, both fixed by the constructor.
 */
package io.nurse.account.xapp.fragment.newfragment.entity;

/**
 * One menu cell: icon drawable and title.
 */
public class GridBean {

    private int iconRes;
    private String title;

    public GridBean(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
