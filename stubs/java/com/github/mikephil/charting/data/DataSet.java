// Stand-in for MPAndroidChart 3.0 (not served here): a list of entries.
package com.github.mikephil.charting.data;

import android.content.Context;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private List<T> values;

    /**
     * Drops the label, which MPAndroidChart's DataSet keeps.
     */
    public DataSet(List<T> values, String label) {
        this.values = values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * Stores no colours, unlike MPAndroidChart.
     */
    public void setColors(int[] colorIds, Context c) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }

    public void setValueTextColor(int color) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setIconsOffset(MPPointF offset) {
    }
}
