/*
 * Formats epoch-millisecond timestamps into date strings, relative "time ago" labels and
 * clock-style durations, and compares instants with the current time. Date patterns come from
 * FormatUtils.getSDF, while the calendar checks use Calendar in the device's default time zone.
 * The public toTimeAgo delegates to the private toTime, which falls back to the yyyy-MM-dd form of
 * toY_M_D_M_D when a relative label does not apply. The duration formatters are plain arithmetic
 * and never read the clock.
 */
package com.raldenex.utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Pattern used by toDateHM; it includes seconds.
     */
    private static final String f_time10 = "HH:mm:ss";

    /** 当前时间是否本年 */
    public static boolean isYear(long createTime) {
        // 获得当前年份
        Calendar c1 = Calendar.getInstance();
        // Both Calendars use the default time zone, so an instant close to the turn of the year is
        // judged by its local year.
        int year1 = c1.get(Calendar.YEAR);
        // 获得消息创建时年份
        Calendar c2 = Calendar.getInstance(); // 实例化日历
        c2.setTimeInMillis(createTime);
        int year2 = c2.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Compares the yyyy-MM-dd text of now and of the given instant, so two instants count as the
     * same day when that pattern renders them identically; the method declares Exception, so
     * callers must catch it.
     */
    public static boolean isToday(long time) throws Exception {
        DateFormat df = FormatUtils.getSDF("yyyy-MM-dd");
        String nowDay = df.format(new Date());
        String day = df.format(new Date(time));
        return nowDay.equals(day);
    }

    /**
     * 判断时间是否在时间段内
     * @param nowTime 当前时间
     * @param beginTime 开始时间
     * @param endTime 结束时间
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /** 显示相对当前的时间描述 */
    private static String toTime(long time) {
        long now = System.currentTimeMillis();
        // Elapsed whole seconds; a future time gives a negative value and is shown as a plain date
        // instead.
        long ago = (now - time) / 1000;
        String value;
        if (ago < 0) {
            return toY_M_D_M_D(time);
        }

        // Thresholds: under 60 s, under 3600 s as truncated minutes (150 s gives "2分钟前"), under
        // 86400 s as truncated hours.
        if (ago < 60) {
            value = "刚刚";
        } else if (ago < 3600) {
            ago = ago / 60;
            value = ago + "分钟前";
        } else if (ago < 86400) {
            ago = ago / 3600;
            value = ago + "小时前";
        } else {
            // 获得当前日期是几号
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(now);

            // 获得消息创建日期
            Calendar c2 = Calendar.getInstance(); // 实例化日历
            c2.setTimeInMillis(time);

            int day1 = c1.get(Calendar.DAY_OF_MONTH);
            int day2 = c2.get(Calendar.DAY_OF_MONTH);

            int month1 = c1.get(Calendar.MONTH);
            int month2 = c2.get(Calendar.MONTH);
            // Past one day, only the same month and year yields a relative count from the
            // day-of-month difference; for example, now at 00:30 on day 3 and time at 23:30 on day
            // 1 is 25 hours, but days = 2, giving "2天前". A month or year change returns the date
            // instead.
            int days = month1 - month2;
            if (days == 0 && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
                days = day1 - day2;
                if (days == 1) {
                    value = "昨天";
                } else {
                    value = days + "天前";
                }
            } else {
                return toY_M_D_M_D(time);
            }
        }

        return value;
    }

    /** 显示相对当前的时间描述 */
    public static String toTimeAgo(long time) {
        return toTime(time);
    }

    /** yyyy-MM-dd */
    public static String toY_M_D_M_D(long time) {
        return FormatUtils.getSDF("yyyy-MM-dd").format(new Date(time));
    }

    /** yyyyMMddHHmmss */
    public static String toY_M_D_M_D_S(long time) {
        return FormatUtils.getSDF("yyyyMMddHHmmss").format(new Date(time));
    }

    /** yyyy-MM-dd HH:mm */
    public static String toY_M_D_H_M(long time) {
        return FormatUtils.getSDF("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String toVideoTime(long time){
        // Millisecond duration to mm:ss; minutes are not capped, so 3,725,000 ms gives "62:05".
        long m = time / 1000 / 60;
        long s = time / 1000 % 60;
        return String.format("%02d:%02d", m, s);
    }

    public static String toVideoTimeBySecond(long time){
        // Same layout as toVideoTime, but the input is already in seconds.
        long m = time / 60;
        long s = time % 60;
        return String.format("%02d:%02d", m, s);
    }

    public static String buildTimeMilli(long milli) {
        // Splits milliseconds into hours, minutes and seconds; 3,725,000 ms gives 1 h, 2 min, 5 s
        // and prints "01:02:05".
        long hour = (milli / 1000) / 3600;
        long minute = (milli / 1000 % 3600) / 60;
        long second = (milli / 1000 % 3600) % 60;

        // Zero or negative durations print a placeholder instead of digits.
        if (milli <= 0) {
            return "--:--";
        }
        // At 100 hours or more the unpadded %d prints every hour digit; below that, hours are
        // padded to two digits, and zero hours drop the hour field.
        if (hour >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", hour, minute, second);
        } else if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.US, "%02d:%02d", minute, second);
        }
    }

    /**
     * Seconds-based twin of buildTimeMilli with the same placeholder and hour-width rules.
     */
    public static String SecToBuildTimeMilli(long sec) {
        long hour = sec/3600;
        long minute = sec%3600/60;
        long second = sec%60;

        if (sec <= 0) {
            return "--:--";
        }
        if (hour >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", hour, minute, second);
        } else if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.US, "%02d:%02d", minute, second);
        }
    }

    /**
     * Unboxing the Long means a null argument throws NullPointerException.
     */
    public static String toY_M_D(Long time) {
        return FormatUtils.getSDF("yyyy-MM-dd").format(new Date(time));
    }

    public static String toY_M_D_Dot(Long time) {
        return FormatUtils.getSDF("yyyy.MM.dd").format(new Date(time));
    }

    public static String toDateHM(long time) {
        return FormatUtils.getSDF(f_time10).format(new Date(time));
    }
}
