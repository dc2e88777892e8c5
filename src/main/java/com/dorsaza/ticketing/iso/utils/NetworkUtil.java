/*
 * Reports the active connection as a ConnectivityManager network type, folding every missing or
 * disconnected case into one sentinel value.
 */
package com.dorsaza.ticketing.iso.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * -1 differs from the ConnectivityManager types, such as TYPE_MOBILE (0) and TYPE_WIFI (1).
     */
    public static final int TYPE_NOT_CONNECTED = -1;

    /**
     * The active network's ConnectivityManager type, or TYPE_NOT_CONNECTED unless the active
     * network is connected.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();

        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }

        return activeNetwork.getType();
    }
}
