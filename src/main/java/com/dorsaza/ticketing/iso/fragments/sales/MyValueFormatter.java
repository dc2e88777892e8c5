/*
 * Formats chart values as a dollar amount with digit grouping and exactly two decimals, e.g.
 * 1234.5 becomes "$1,234.50" and 0.5 becomes "$0.50" where the default locale uses comma grouping
 * and a dot decimal point.
 */
package com.dorsaza.ticketing.iso.fragments.sales;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "$" + mFormat.format(value);
    }
}
