// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter): "12.5 %"
// when the chart shows percent values, else the plain value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        // Unlike the library's DecimalFormat, this adds no thousands separators and always uses a
        // dot as the decimal point.
        return String.format(Locale.US, "%.1f", value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
