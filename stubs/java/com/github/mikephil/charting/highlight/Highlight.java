// Stand-in for MPAndroidChart 3.0 (not served here): a selected value, by its data set.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
