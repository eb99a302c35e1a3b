// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels
// (ids year, month, day, hour, min, second in the custom layout) kept inside the date range;
// returnData() hands the wheels' date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];
    /** Value of each field shown at wheel position 0. */
    private final int[] mins = new int[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar start, Calendar end, Calendar date, boolean[] type, String[] labels,
                          int layoutRes, CustomListener customListener, boolean isDialog, boolean outSideCancelable,
                          int itemVisibleCount, float lineSpacingMultiplier, boolean alphaGradient) {
        super(context, layoutRes, customListener, isDialog, outSideCancelable, itemVisibleCount,
                lineSpacingMultiplier, alphaGradient);
        this.listener = listener;
        this.changeListener = changeListener;
        this.start = start;
        this.end = end;
        View layout = initViews();
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = layout.findViewById(ids[i]);
            wheels[i] = wheel;
            // Here a wheel id that is missing from the custom layout is skipped, and its field
            // keeps the value from the current date; the library expects all six wheel ids in the
            // layout.
            if (wheel == null) {
                continue;
            }
            setUpWheel(wheel);
            wheel.setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
            if (labels != null && labels.length > i) {
                wheel.setLabel(labels[i]);
            }
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    readWheels();
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
        }
        current.setTimeInMillis((date != null ? date : Calendar.getInstance()).getTimeInMillis());
        clampAndFill();
    }

    /** Moves the wheels to the given date (kept inside the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis((date != null ? date : Calendar.getInstance()).getTimeInMillis());
        clampAndFill();
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), null);
        }
    }

    private void readWheels() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] == null ? current.get(FIELDS[i]) : mins[i] + wheels[i].getCurrentItem();
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], 1, values[3], values[4], values[5]);
        // A day past the end of the newly chosen month falls back to that month's last day.
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.setTimeInMillis(c.getTimeInMillis());
        clampAndFill();
    }

    private void clampAndFill() {
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            mins[i] = min;
            if (wheels[i] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Months are kept 0-based in Calendar and shown 1-based.
                int shown = field == Calendar.MONTH ? v + 1 : v;
                items.add(i == 0 ? String.valueOf(shown) : String.format("%02d", shown));
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(value - min);
        }
    }

    public Date getTime() {
        return current.getTime();
    }
}
