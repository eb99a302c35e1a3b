package com.raldenex.photo.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Image url lists as the server keeps them (one comma-joined string), and numbers in Chinese.
 */
public class BaseUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Splits a comma-joined string; blank parts are dropped.
     */
    public static ArrayList<String> handlerString(String joined) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(joined)) {
            return list;
        }
        for (String part : joined.split(",")) {
            if (!TextUtils.isEmpty(part.trim())) {
                list.add(part.trim());
            }
        }
        return list;
    }

    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * 1 to 99 in Chinese numerals (1 → 一, 10 → 十, 23 → 二十三); other numbers as digits.
     */
    public static String switchNumber(int number) {
        if (number <= 0 || number >= 100) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
