/*
 * Chart marker view inflated from the custom_marker_view layout and shown over a touched bar.
 */
package com.dorsaza.ticketing.iso.widgets;

import android.content.Context;

import com.dorsaza.ticketing.iso.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Marker over a touched bar.
 */
public class XYMarkerView extends MarkerView {

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
    }
}
