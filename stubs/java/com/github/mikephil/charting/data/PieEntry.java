// Stand-in for MPAndroidChart 3.0 (not served here): one slice of a pie; its value is the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label, Object data) {
        super(0f, value);
    }
}
