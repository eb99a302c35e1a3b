package com.dalmevex.account.xapp.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.dalmevex.account.xapp.bean.MemberCustomerBean;
import com.dalmevex.account.xapp.bean.TeamMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chinese to pinyin (the platform's ICU Han-Latin transliteration, tones removed) and the index
 * letters of a sorted member list.
 */
public class Cn2Spell {

    private static Transliterator transliterator;

    /**
     * The whole text in pinyin without tones or spaces, e.g. "张三" gives "zhangsan". Letters and
     * digits stay as they are.
     */
    public static String getPinYin(String chinese) {
        if (TextUtils.isEmpty(chinese)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chinese).replace(" ", "");
    }

    /**
     * The distinct first letters of the members, in list order.
     */
    public static List<String> getLetterGroupByChinese(List<TeamMemberBean> list) {
        ArrayList<String> letters = new ArrayList<>();
        if (list != null) {
            for (TeamMemberBean item : list) {
                if (item != null && !letters.contains(item.getFirstLetter())) {
                    letters.add(item.getFirstLetter());
                }
            }
        }
        return letters;
    }

    /**
     * The distinct first letters of the customers, in list order.
     */
    public static List<String> getCustomerLetterGroupByChinese(List<MemberCustomerBean> list) {
        ArrayList<String> letters = new ArrayList<>();
        if (list != null) {
            for (MemberCustomerBean item : list) {
                if (item != null && !letters.contains(item.getFirstLetter())) {
                    letters.add(item.getFirstLetter());
                }
            }
        }
        return letters;
    }
}
