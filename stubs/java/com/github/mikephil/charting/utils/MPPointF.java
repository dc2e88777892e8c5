// Stand-in for MPAndroidChart 3.0 (not served here): a point or offset in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
