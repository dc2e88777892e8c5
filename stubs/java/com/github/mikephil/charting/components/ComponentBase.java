// Stand-in for MPAndroidChart 3.0 (not served here): settings shared by the legend, the description
// and the axes.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextSize(float size) {
    }
}
