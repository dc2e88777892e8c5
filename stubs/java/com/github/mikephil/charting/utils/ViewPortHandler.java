// Stand-in for MPAndroidChart 3.0 (not served here): the drawing area of a chart, handed to value
// formatters. Charts here neither zoom nor scroll, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
