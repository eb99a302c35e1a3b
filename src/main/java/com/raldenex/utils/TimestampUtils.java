/*
 * Converts millisecond timestamps to and from date text. Most getters format the instant through
 * getCompleteTime as yyyy-MM-dd HH:mm:ss and then slice that string by splitting on the space, '-'
 * or ':'; index 0 of the space split is the date part and index 1 the time part. Each call builds
 * a new SimpleDateFormat in the default locale and time zone. The two String2Millisecond methods
 * go the other way, parsing a date-only string to local midnight.
 */
package com.raldenex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimestampUtils {


    /**
     * 将毫秒时间戳转换为 yyyy-MM-dd HH:mm:ss 的格式
     *
     * @param timestamp 毫秒时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getCompleteTime(long timestamp) {
        Date date = new Date(timestamp);
        // A fresh formatter per call, so no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mState = ss.format(date);
        return mState;

    }

    /**
     * 将毫秒时间戳转换为 yyyy-MM-dd 的格式
     */
    public static String getFullTime(long timestamp) {
        return getCompleteTime(timestamp).split(" ")[0];
    }

    /**
     * 获取年份
     *
     * @param timestamp 毫秒时间戳
     */
    public static int getYear(long timestamp) {
        // Takes the year field of the yyyy-MM-dd part and parses it to an int.
        return Integer.parseInt(getFullTime(timestamp).split("-")[0]);
    }


    /**
     * 获取月日
     */
    public static String getMonthAndDay(long timestamp) {
        String time = getFullTime(timestamp);
        // Keeps the zero-padded month and day fields, so month 7, day 1 gives "07-01".
        return (time.split("-"))[1] + "-" + (time.split("-"))[2];
    }

    /**
     * 获取时分
     */
    public static String getHourAndMinute(long timestamp) {
        String time = getTime(timestamp);
        // Drops the seconds from the HH:mm:ss of getTime.
        return (time.split(":"))[0] + ":" + (time.split(":"))[1];
    }

    /**
     * 获取月日-时分
     *
     * @return 07-01 12:00
     */
    public static String getMonthDayHourMinute(long timestamp) {
        String time = getMonthAndDay(timestamp) + " " + getHourAndMinute(timestamp);
        return time;
    }

    /**
     * 获取时间 12:00:00
     */
    public static String getTime(long timestamp) {
        return getCompleteTime(timestamp).split(" ")[1];
    }

    /**
     * 获取每月的日期
     */
    public static String getDate(long timestamp) {
        // The characters from index 8 of yyyy-MM-dd are the day; Integer.valueOf strips the
        // padding, so "05" returns "5".
        String day = getCompleteTime(timestamp).split(" ")[0].substring(8);
        return Integer.valueOf(day) + "";
    }

    /**
     * 获取年月时间字符
     *
     * @param timestamp 时间毫秒
     * @return 2020年07月
     */
    public static String getYearAndMonth(long timestamp) {
        String time = getCompleteTime(timestamp).split(" ")[0];
        String[] split = time.split("-");
        return split[0] + "年" + split[1] + "月";
    }

    /**
     * 获取月份
     */
    public static String getMonth(long timestamp) {
        // The month keeps its zero padding, so month 7 returns "07月".
        return getCompleteTime(timestamp).split(" ")[0].split("-")[1] + "月";

    }

    /**
     * 获取斜线格式的日期
     */
    public static String getSlashDay(long timestamp) {
        return getCompleteTime(timestamp).split(" ")[0].replace("-", "/");
    }

    /**
     * 将时间转换为时间戳
     *
     * @param time yyyy-MM-dd 的日期格式
     *             <p>
     *             将yyyy/MM/dd 的日期格式也进行兼容
     */
    public static long String2Millisecond(String time) {
        // Null, empty and whitespace-only input return 0, the same value returned on a parse
        // failure.
        if (time == null || time.trim().equals(""))
            return 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Slashes become dashes so that yyyy/MM/dd input parses with the dash pattern; the result
        // is local midnight of that day.
        time = time.replace("/", "-");
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 将时间转换为时间戳
     *
     * @param time yyyy-MM-dd 的日期格式
     */
    public static long String2Millisecond2(String time) {
        if (time == null || time.trim().equals(""))
            return 0;
        // Unlike String2Millisecond, slashes are not converted, so yyyy/MM/dd input fails to parse
        // and returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取月份的数字
     *
     * @return 08
     */
    public static String getMonthNumber(long timestamp) {
        return "" + getCompleteTime(timestamp).split(" ")[0].split("-")[1];

    }

    /**
     * 将时间戳转换为时间
     */
    public static String Millisecond2String(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        // Formats with dashes, then swaps them for slashes, giving yyyy/MM/dd.
        String s = format.format(calendar.getTime()).replace("-", "/");
        return s;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String Millisecond2String2(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        String s = format.format(calendar.getTime());
        return s;
    }


    /**
     * 获取年月日 时分格式的时间
     */
    public static String getYearMonthDayTime(long timestamp) {
        // Joins the yyyy-MM-dd date with the HH:mm of the same timestamp.
        String time = Millisecond2String2(timestamp) + " " + getHourAndMinute(timestamp);
        return time;
    }

}
