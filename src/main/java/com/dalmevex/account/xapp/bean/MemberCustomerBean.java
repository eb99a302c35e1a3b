package com.dalmevex.account.xapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MemberCustomerBean implements Comparable<MemberCustomerBean>, Serializable {

    public long patientId;
    public String patientAge;
    public String patientMobile;
    public String patientName;
    public String headImgUrl;
    public long teamId;
    public long userId;
    public String address;
    public String lableId;
    public String lableName;
    public String patientIdCard;
    public String patientSex;
    public String signEndDate;
    public String signStartDate;
    /**
     * Both pinyin and firstLetter default to "#", and compareTo sorts "#" after every lettered
     * entry.
     */
    public String pinyin = "#";
    public String firstLetter = "#";
    public boolean ischecked = false;

    public MemberCustomerBean(String patientName) {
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

    /**
     * Entries with "#" go last and the rest are ordered by pinyin, ignoring case. Returns 0 when
     * this letter is empty, or when the other bean or its letter is missing, so those entries have
     * no fixed place.
     */
    public int compareTo(MemberCustomerBean another) {

        if (TextUtils.isEmpty(firstLetter) || another == null || TextUtils.isEmpty(another.getFirstLetter())) {
            return 0;
        }
        if (firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }

}
