// Stand-in for MPAndroidChart 3.0 (not served here): a view shown over a selected value. The charts
// here draw no marker, so it holds nothing.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
    }

    public void setChartView(Chart<?> chart) {
    }
}
