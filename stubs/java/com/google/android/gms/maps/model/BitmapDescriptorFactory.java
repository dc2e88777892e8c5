// Stand-in for Google Maps (not served here): makes marker images; hues are in degrees.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static final float HUE_YELLOW = 60.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
