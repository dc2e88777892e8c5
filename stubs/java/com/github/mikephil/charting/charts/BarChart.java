// Stand-in for MPAndroidChart 3.0 (not served here): a bar chart drawn as plain rectangles from
// zero, the selected bar darker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Bars are centred on their x, so the range reaches half a bar beyond the first and last. */
    @Override
    protected float getXChartMin() {
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float getXChartMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float range = getVisibleXRange();
        if (range <= 0 || mData.getYMax() <= 0) {
            return;
        }
        float scaleX = getWidth() / range;
        float scaleY = getHeight() / mData.getYMax();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                int color = set.getColor(j);
                paint.setColor(isHighlighted(i, e) ? Color.rgb(Color.red(color) / 2, Color.green(color) / 2, Color.blue(color) / 2) : color);
                float left = (e.getX() - mData.getBarWidth() / 2f - getXChartMin()) * scaleX;
                canvas.drawRect(left, getHeight() - Math.max(e.getY(), 0f) * scaleY,
                        left + mData.getBarWidth() * scaleX, getHeight(), paint);
            }
        }
    }
}
