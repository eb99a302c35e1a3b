/*
 * Converts between date strings, timestamps and Date objects and turns a past Date into a relative
 * Chinese phrase. Each method is static and creates its own SimpleDateFormat. Parse failures are
 * absorbed: getStringToDate falls back to the current time and date2TimeStamp to "0".
 */
package io.nurse.account.xapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

public class TimeUtil {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days and a year as 12 of those, 372 days.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 返回文字描述的日期
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }


    /**
     * 将字符串转为时间戳
     */
    public static long getStringToDate(String user_time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = new Date();
        try {
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 时间戳转换为时间
     */
    public static String getToTime(long user_time, String dateFormat) {
        String re_time = "";
        Date d;
        String timeStr = String.valueOf(user_time);
        if (timeStr.length() >= 13) {   //判读是否为毫秒级
            d = new Date(user_time);
        } else {
            d = new Date(user_time * 1000);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        re_time = sdf.format(d);
        return re_time;
    }

    /**
     * Returns seconds as a string; any failure, including a null input, gives "0".
     */
    public static String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }


    /**
     * 根据年和月得到月末日期
     */
    public static String getEndTime(int year, int month) {
        YearMonth ym = YearMonth.of(year, month);
        ZonedDateTime endOfMonth = ym.atEndOfMonth().atTime(23, 59, 59, 999).atZone(ZoneId.of("Asia/Shanghai"));
        return new SimpleDateFormat("yyyyMMdd").format(Date.from(endOfMonth.toInstant()));
    }
}
