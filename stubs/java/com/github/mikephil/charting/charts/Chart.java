// Stand-in for MPAndroidChart 3.0 (not served here): the base of the charts. It keeps the data,
// the description and the legend, and tells the listener of a selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected boolean mHighLightPerTapEnabled = true;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    /** Drops the data; the chart is empty afterwards. */
    public void clear() {
        mData = null;
    }

    public void notifyDataSetChanged() {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    /** The marker shown over a selected value; the charts here draw none. */
    public void setMarker(MarkerView marker) {
    }

    /**
     * Selects the entry of data set dataSetIndex whose x is closest to x, as a tap on it does.
     * With callListener the listener gets onValueSelected with that entry, or onNothingSelected
     * when there is no such entry.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry e = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            e = closestEntry(mData.getDataSetByIndex(dataSetIndex), x);
        }
        if (callListener && selectionListener != null) {
            if (e != null) {
                selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), dataSetIndex));
            } else {
                selectionListener.onNothingSelected();
            }
        }
    }

    protected static Entry closestEntry(IDataSet<? extends Entry> set, float x) {
        Entry closest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest;
    }
}
