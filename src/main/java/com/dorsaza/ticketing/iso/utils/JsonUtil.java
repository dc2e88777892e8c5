/*
 * Reads int, String and boolean members from a Gson JsonObject and falls back to a default when
 * the member is absent or JSON null. The short overloads use 0, an empty string and false.
 */
package com.dorsaza.ticketing.iso.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtil {

    public static int getInt(JsonObject object, String member) {
        return getInt(object, member, 0);
    }

    public static int getInt(JsonObject object, String member, int defaultValue) {
        if (!object.has(member)) {
            return defaultValue;
        }

        JsonElement elem = object.get(member);
        // A present value of the wrong kind, such as an object or a non-numeric string, is not
        // replaced by the default, and getAsInt throws instead.
        if (elem != null && !elem.isJsonNull()) {
            return elem.getAsInt();
        }

        return defaultValue;
    }

    public static String getString(JsonObject object, String member) {
        return getString(object, member, "");
    }

    public static String getString(JsonObject object, String member, String defaultValue) {
        if (!object.has(member)) {
            return defaultValue;
        }

        JsonElement elem = object.get(member);
        if (elem != null && !elem.isJsonNull()) {
            // Numbers and booleans come back as their text form, so 5 becomes "5".
            return elem.getAsString();
        }

        return defaultValue;
    }

    public static boolean getBoolean(JsonObject object, String member) {
        return getBoolean(object, member, false);
    }

    public static boolean getBoolean(JsonObject object, String member, boolean defaultValue) {
        if (!object.has(member)) {
            return defaultValue;
        }

        JsonElement elem = object.get(member);
        if (elem != null && !elem.isJsonNull()) {
            return elem.getAsBoolean();
        }

        return defaultValue;
    }
}
