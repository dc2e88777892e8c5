// Stand-in for MPAndroidChart 3.0 (not served here): a chart with x and y axes. The whole view
// spans the x range of the data; a tap selects the entry nearest to the tapped x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** The span of x values shown; the chart does not zoom, so it is the whole x range. */
    public float getVisibleXRange() {
        if (mData == null || mData.getXMin() > mData.getXMax()) {
            return 0f;
        }
        return getXChartMax() - getXChartMin();
    }

    protected float getXChartMin() {
        return mData.getXMin();
    }

    protected float getXChartMax() {
        return mData.getXMax();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighLightPerTapEnabled
                && getVisibleXRange() > 0 && getWidth() > 0) {
            float x = getXChartMin() + event.getX() / getWidth() * getVisibleXRange();

            // the data set whose nearest entry is closest to the tap
            int best = -1;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                Entry e = closestEntry(mData.getDataSetByIndex(i), x);
                if (e != null && Math.abs(e.getX() - x) < bestDistance) {
                    bestDistance = Math.abs(e.getX() - x);
                    best = i;
                }
            }
            highlightValue(x, best, true);
            performClick();
        }
        return true;
    }
}
