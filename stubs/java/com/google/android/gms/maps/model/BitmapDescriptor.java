// Stand-in for Google Maps (not served here): a marker image; here the default marker in one hue.
// Two descriptors of the same hue are equal.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapDescriptor && Float.compare(hue, ((BitmapDescriptor) o).hue) == 0;
    }

    @Override
    public int hashCode() {
        return Float.valueOf(hue).hashCode();
    }

    @Override
    public String toString() {
        return "default marker, hue " + hue;
    }
}
