// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns a value into the text drawn on a slice.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** value is the slice's percent when the chart uses percent values, else its value. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
