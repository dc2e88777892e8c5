// Stand-in for MPAndroidChart 3.0 (not served here): a y axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setPosition(YAxisLabelPosition pos) {
    }

    public void setSpaceTop(float percent) {
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
