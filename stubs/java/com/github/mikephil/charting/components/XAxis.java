// Stand-in for MPAndroidChart 3.0 (not served here): the x axis of a bar chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public void setPosition(XAxisPosition pos) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
