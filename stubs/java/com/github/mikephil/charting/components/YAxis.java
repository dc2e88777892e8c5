// Stand-in for MPAndroidChart 3.0 (not served here): a y axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition pos) {
        position = pos;
    }

    /** Space left above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
