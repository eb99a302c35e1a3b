// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a working month calendar with
// previous/next month buttons, a 7-column day grid, the selected day highlighted and scheme days dotted.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Months change only through the ‹ and › header buttons, unlike the library's CalendarView, which
 * swipes between months in a ViewPager and draws no title header of its own.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no selectable range; the library calls it when a
         * day outside its set range is clicked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final MonthGrid grid;
    private int shownYear;
    /** 1-based. */
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet reaches only LinearLayout, so the calendar attributes the library reads
     * from XML, such as colors and week start, have no effect here, and weeks always begin on
     * Sunday.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = new Calendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerText(context, "‹");
        title = headerText(context, "");
        TextView next = headerText(context, "›");
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF999999);
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new MonthGrid(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateTitle();
    }

    private static TextView headerText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map; replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        grid.invalidate();
    }

    /** Week mode shows only the row that holds the selected day (used by CalendarLayout). */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        grid.requestLayout();
        grid.invalidate();
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1 + delta, 1);
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH) + 1;
        // The same day number is selected in the new month, or its last day if shorter.
        int day = Math.min(selected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        selected = new Calendar(shownYear, shownMonth, day);
        updateTitle();
        grid.requestLayout();
        grid.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
        if (monthListener != null) {
            monthListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private void updateTitle() {
        title.setText(shownYear + "年" + shownMonth + "月");
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private class MonthGrid extends View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;

        MonthGrid(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            rowHeight = 44 * density;
            text.setTextSize(15 * density);
            text.setTextAlign(Paint.Align.CENTER);
        }

        private int rows() {
            return (firstWeekday() + daysInMonth() + 6) / 7;
        }

        private int selectedRow() {
            return (firstWeekday() + selected.getDay() - 1) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (rowHeight * (weekMode ? 1 : rows()));
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            int first = firstWeekday();
            int days = daysInMonth();
            int topRow = weekMode ? selectedRow() : 0;
            float density = getResources().getDisplayMetrics().density;
            for (int day = 1; day <= days; day++) {
                int index = first + day - 1;
                int row = index / 7 - topRow;
                if (row < 0 || (weekMode && row > 0)) {
                    continue;
                }
                float cx = (index % 7) * cell + cell / 2;
                float cy = row * rowHeight + rowHeight / 2;
                boolean isSelected = day == selected.getDay();
                if (isSelected) {
                    // Selection and scheme colors are fixed here, whereas the library takes them
                    // from XML attributes and each Calendar's scheme color.
                    mark.setColor(0xFF1CC8C9);
                    canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.4f, mark);
                }
                text.setColor(isSelected ? 0xFFFFFFFF : 0xFF333333);
                canvas.drawText(String.valueOf(day), cx, cy - (text.descent() + text.ascent()) / 2, text);
                String key = new Calendar(shownYear, shownMonth, day).toString();
                if (schemes.containsKey(key)) {
                    mark.setColor(isSelected ? 0xFFFFFFFF : 0xFFFF8E79);
                    canvas.drawCircle(cx, cy + rowHeight * 0.3f, 2.5f * density, mark);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return super.onTouchEvent(event);
            }
            float cell = getWidth() / 7f;
            int column = (int) (event.getX() / cell);
            int row = (int) (event.getY() / rowHeight) + (weekMode ? selectedRow() : 0);
            int day = row * 7 + column - firstWeekday() + 1;
            if (column < 0 || column > 6 || day < 1 || day > daysInMonth()) {
                return true;
            }
            selected = new Calendar(shownYear, shownMonth, day);
            invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(selected, true);
            }
            return true;
        }
    }
}
