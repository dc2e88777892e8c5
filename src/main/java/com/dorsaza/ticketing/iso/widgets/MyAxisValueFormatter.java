/*
 * Formats axis values as US dollar amounts, for example 1234.5 as $1,234.50, using one currency
 * NumberFormat built in the constructor and reused for each label.
 */
package com.dorsaza.ticketing.iso.widgets;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.NumberFormat;
import java.util.Locale;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private NumberFormat mFormat;

    public MyAxisValueFormatter() {
        mFormat = NumberFormat.getCurrencyInstance(Locale.US);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
