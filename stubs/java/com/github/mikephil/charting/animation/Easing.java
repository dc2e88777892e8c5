// Stand-in for MPAndroidChart 3.0 (not served here): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
