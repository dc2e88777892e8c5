/*
 * Small lookup helpers over lists and maps, plus a great-circle distance helper. Each lookup
 * returns the first match in iteration order and treats an empty name as no match.
 */
package com.dorsaza.ticketing.iso.utils;

import android.text.TextUtils;

import com.dorsaza.ticketing.iso.models.Contact;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * Uses the spherical law of cosines on coordinates given in degrees. If any one coordinate is
     * exactly zero, the result is Double.MAX_VALUE. Identical points give a cosine of 1, then acos
     * 0, so a distance of 0.
     */
    public static double calcDistMile(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dMile = Double.MAX_VALUE;
        if (latitude1 != 0 && longitude1 != 0 && latitude2 != 0 && longitude2 != 0) {
            double theta = longitude1 - longitude2;
            double dist = Math.sin(latitude1 * Math.PI / 180.0) * Math.sin(latitude2 * Math.PI / 180.0) + Math.cos(latitude1 * Math.PI / 180.0) * Math.cos(latitude2 * Math.PI / 180.0) * Math.cos(theta * Math.PI / 180.0);
            // Caps rounding error above 1.0, which would otherwise make acos return NaN.
            dist = Math.acos(Math.min(dist, 1.0));
            dist = dist * 180.0 / Math.PI;
            // Degrees of arc times 60 gives nautical miles, and times 1.1515 converts that to
            // statute miles.
            dist = dist * 60 * 1.1515;   //statute mile
            dMile = dist;
        }
        return dMile;
    }

    /**
     * Uses an exact, case-sensitive match. Returns -1 for an empty name, a null list or no match.
     */
    public static int findIndex(List<String> names, String name) {
        if (TextUtils.isEmpty(name))
            return -1;

        for (int i = 0; names != null && i < names.size(); i++) {
            if (name.equals(names.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first entry that begins with the given prefix, or -1.
     */
    public static int startsWith(List<String> names, String name) {
        if (TextUtils.isEmpty(name))
            return -1;

        int index = -1;
        for (int i = 0; names != null && i < names.size(); i++) {
            if (names.get(i).startsWith(name)) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return index;
        else
            return index;
    }

    /**
     * Returns the value of the first key starting with the prefix, or null. When several keys
     * match, the map's iteration order decides which one is returned.
     */
    public static Contact findContact(Map<String, Contact> map, String nameStartsWith) {
        Contact contact = null;
        for (Map.Entry<String, Contact> entry : map.entrySet()) {
            if (entry.getKey().startsWith(nameStartsWith)) {
                contact = entry.getValue();
                break;
            }
        }

        if (contact == null)
            return null;
        else
            return contact;
    }

}
