package com.raldenex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Picks a date range on a month calendar: the first tapped day is the start, the second the end
 * (the two are swapped when the end lies before the start). Both go to the listener as
 * "yyyy-MM-dd", and the next tap starts a new range.
 */
public class CalendarListUtils extends LinearLayout {

    private final TextView hint;
    private String start;
    private OnDateSelected onDateSelected;

    public CalendarListUtils(Context context) {
        this(context, null);
    }

    public CalendarListUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hint = new TextView(context);
        int pad = DisplayUtils.dp2px(getResources(), 12);
        hint.setPadding(pad, pad, pad, 0);
        hint.setText("请选择开始日期");
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        CalendarView calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                picked(TimeDateUtils.format(calendar.getTime(), "yyyy-MM-dd"));
            }
        });
    }

    /**
     * One tapped day, "yyyy-MM-dd".
     */
    void picked(String day) {
        if (start == null) {
            start = day;
            hint.setText("开始：" + day + "，请选择结束日期");
            return;
        }
        String first = start.compareTo(day) <= 0 ? start : day;
        String last = start.compareTo(day) <= 0 ? day : start;
        start = null;
        hint.setText("请选择开始日期");
        if (onDateSelected != null) {
            onDateSelected.selected(first, last);
        }
    }

    public void setOnDateSelected(OnDateSelected listener) {
        onDateSelected = listener;
    }

    public interface OnDateSelected {
        void selected(String start, String end);
    }
}
