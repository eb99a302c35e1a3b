package io.nurse.account.xapp.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Locale;

/**
 * Pie slice values of the data board as percents with one decimal and no space, e.g. "12.5%".
 */
public class DateBoardPercentFormatter extends PercentFormatter {

    public DateBoardPercentFormatter(PieChart pieChart) {
        super(pieChart);
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f%%", value);
    }
}
