package com.raldenex.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Date strings: reformatting, today and days around it, the first day of the month.
 */
public class TimeDateUtils {

    private static final String[] FULL_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss"};

    /**
     * Reads date with fromFormat and writes it with toFormat; text that does not parse comes back
     * unchanged.
     */
    public static String formatDate(String fromFormat, String toFormat, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return FormatUtils.getSDF(toFormat).format(FormatUtils.getSDF(fromFormat).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getCurrentTime(String format) {
        return format(new Date(), format);
    }

    public static String getNow(String format) {
        return format(new Date(), format);
    }

    /**
     * Today moved by days (negative for the past), in the given format.
     */
    public static String getOldDate(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), format);
    }

    public static String format(Date date, String format) {
        return FormatUtils.getSDF(format).format(date);
    }

    /**
     * A date-time string from the server (e.g. "2021-05-03 12:30:00") as its day "2021-05-03";
     * empty when it is no date-time.
     */
    public static String transferFormat(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        for (String pattern : FULL_PATTERNS) {
            try {
                return format(FormatUtils.getSDF(pattern).parse(time), "yyyy-MM-dd");
            } catch (ParseException ignored) {
            }
        }
        return "";
    }

    /**
     * A calendar day written as "yyyyMMdd" (the calendar view's toString) as "yyyy-MM-dd".
     */
    public static String dateConvertion(String date) {
        return formatDate("yyyyMMdd", "yyyy-MM-dd", date);
    }

    public static String getFirstdayofThisMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Milliseconds of the time text in the given format; 0 when it does not parse.
     */
    public static long getStringToDate(String time, String format) {
        try {
            return FormatUtils.getSDF(format).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm" as its day "yyyy-MM-dd".
     */
    public static String formatTime(String time) {
        return formatDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd", time);
    }
}
