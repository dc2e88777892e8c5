/*
 * Gson deserializer that turns a JSON string into a Date. It first tries the configured pattern
 * and time zone, then falls back to a fixed US month-name pattern. It returns null when neither
 * parses.
 */
package com.dorsaza.ticketing.iso.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * One instance is shared by all deserializers. Both setTimeZone and parse change its state, so
     * every use holds its lock.
     */
    public static SimpleDateFormat US_DATETIME_FORMAT = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US);

    private String dateTimeFormat;
    private String timeZone;

    public DateDeserializer(String dateTimeFormat, String timeZone) {
        this.dateTimeFormat = dateTimeFormat;
        this.timeZone = timeZone;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String dateString = json.getAsString();
        try {
            // A new formatter is built on each call, so this path needs no lock. Any exception
            // here, including one from a bad pattern, falls through to the US format.
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat);
            // TimeZone.getTimeZone returns GMT for an ID it does not recognize.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            return dateFormat.parse(dateString);
        } catch (Exception e) { }

        try {
            // Jun 17, 2017 2:20:35 PM
            synchronized (US_DATETIME_FORMAT) {
                US_DATETIME_FORMAT.setTimeZone(TimeZone.getTimeZone(timeZone));
                return US_DATETIME_FORMAT.parse(dateString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

}
