package com.dalmevex.account.xapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TeamMemberBean implements Comparable<TeamMemberBean>, Serializable {
    public long doctorId;
    public String doctorName;
    public String userSign;
    public String mobile;
    public int leader;
    public String title;
    public String headImgUrl;
    public Integer memberId;
    /**
     * "#" is the default for both pinyin and firstLetter, and compareTo sorts it last.
     */
    public String pinyin = "#";
    public String firstLetter = "#";
    public boolean ischecked = false;

    public String getName() {
        return doctorName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * Entries with "#" follow lettered ones, and the rest compare by pinyin, ignoring case.
     * Returns 0 if this letter is empty, or if the other bean or its letter is missing.
     */
    public int compareTo(TeamMemberBean another) {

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
