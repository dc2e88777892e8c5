// Stand-in for Google Maps (not served here): a change of the camera's target or zoom.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
