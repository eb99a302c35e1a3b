/*
 * Holds one patient entry with public data fields, a serializable form and a natural order for
 * sorting. pinyin and firstLetter default to "#", so an entry whose letter is never assigned falls
 * into the "#" group, and compareTo places that group last. Callers fill the fields directly, and
 * sorting reads only firstLetter and pinyin.
 */
package io.nurse.account.xapp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Paient implements Comparable<Paient>, Serializable {
    public String pinyin = "#";
    public String firstLetter = "#";
    public boolean ischecked = false;
    public String patientName;
    public long patientId;
    public long userId;
    public String patientMobile;
    public String patientIdCard;
    public String patientSex;
    public String patientAge;
    public String lableId;
    public String lableName;
    public String headImgUrl;
    public String address;
    public String signStartDate;
    public String signEndDate;
    public long teamId;
    /**
     * Serializing a Paient also serializes each element of this list, which works because
     * OrderListDtoListDTO implements Serializable.
     */
    public List<OrderListDtoListDTO> orderListDtoList;

    public Paient(String patientName) {
        this.patientName = patientName;
    }

    public String getName() {
        return patientName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /** Entries starting with "#" sort after all lettered entries; the rest sort by pinyin. */
    @Override
    public int compareTo(Paient another) {

        // An empty letter on either side, or a null argument, counts as equal and returns 0, so a
        // stable sort leaves such entries in their current order.
        if (TextUtils.isEmpty(this.firstLetter) || another == null || TextUtils.isEmpty(another.getFirstLetter()))
            return 0;

        if (this.firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        }
        if (!this.firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        }

        // Reached when both letters are "#" or neither is. For example, "li" against "Wang"
        // compares l with w ignoring case and returns a negative number, so "li" sorts first. Two
        // default "#" pinyins return 0.
        return this.pinyin.compareToIgnoreCase(another.getPinyin());
    }
}
