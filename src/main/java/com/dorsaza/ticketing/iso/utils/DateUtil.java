/*
 * Converts the app's yyyyMMddHHmmss timestamp strings into Date and Calendar values and US-style
 * display text, and formats elapsed times. Most display methods parse with toDate, set the device
 * default zone on one of the shared static formatters, then format with it. Because those
 * formatters are shared and mutable, each caller sets the zone right before formatting. toDate
 * parses with a new formatter in the default zone. Depending on the method, a parse failure gives
 * null, the input unchanged, the current time or an empty string.
 */
package com.dorsaza.ticketing.iso.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;

public class DateUtil {

    private static final String TAG = DateUtil.class.getSimpleName();

    // 20170830164645
    public static SimpleDateFormat DEFAULT_TIMESTAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Receipt pattern with a dash between the date and the hour-minute part. Like the other shared
     * formatters, callers set its zone just before formatting.
     */
    public static SimpleDateFormat RECEIPT_TIMESTAMP_FORMATTER = new SimpleDateFormat("yyyyMMdd-HHmm", Locale.US);
    // 20170830
    public static SimpleDateFormat SALES_ANALYSIS_FORMATTER = new SimpleDateFormat("yyyyMMdd", Locale.US);

    // 8/30/2017 04:46:45 PM
    public static SimpleDateFormat DISPLAY_DATE_TIME_FORMATTER = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.US);
    public static SimpleDateFormat RECEIPT_DATE_FORMATTER = new SimpleDateFormat("M/d/yyyy", Locale.US);
    public static SimpleDateFormat RECEIPT_TIME_FORMATTER = new SimpleDateFormat("hh:mm:ss a", Locale.US);

    // Sep 4, 2017
    public static SimpleDateFormat DISPLAY_SIMPLE_DATE_FORMATTER = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    public static SimpleDateFormat DISPLAY_SIMPLE_DAY_FORMATTER = new SimpleDateFormat("MMM d", Locale.US);
    // Friday, Sep 8, 2017
    public static SimpleDateFormat DISPLAY_DATE_FORMATTER = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US);
    public static SimpleDateFormat DISPLAY_DAY_FORMATTER = new SimpleDateFormat("EEEE, MMM d", Locale.US);
    // September, 2017
    public static SimpleDateFormat DISPLAY_MONTH_FORMATTER = new SimpleDateFormat("MMMM, yyyy", Locale.US);
    // Sep 8, 2017 and Sep 8, 2017 2:20 PM
    public static DateFormat US_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
    /**
     * Minute-precision pattern. DateDeserializer has a separate seconds-precision formatter with
     * the same name.
     */
    public static SimpleDateFormat US_DATETIME_FORMAT = new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US);

    // 6/17/2017 12:48 PM
    public static SimpleDateFormat US_TIMESTAMP_FORMAT = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US);

    // 2:20 PM
    public static SimpleDateFormat DISPLAY_TIME_FORMATTER = new SimpleDateFormat("h:mm a", Locale.US);


    // Time measurements in milliseconds
    public static long secondsInMilli = 1000;
    /**
     * Derived constants: a minute is 60,000 ms, an hour is 3,600,000 ms and a day is 86,400,000
     * ms.
     */
    public static long minutesInMilli = secondsInMilli * 60;
    public static long hoursInMilli = minutesInMilli * 60;
    public static long daysInMilli = hoursInMilli * 24;


    /**
     * Parses with the caller's pattern in the default zone and displays in the same zone, so the
     * shown clock time matches the input.
     */
    public static String toDisplayDateTime(String dateInput, String inputDateFormat) {
        Date date = toDate(dateInput, inputDateFormat);
        DISPLAY_DATE_TIME_FORMATTER.setTimeZone(getMyTimeZone());
        return DISPLAY_DATE_TIME_FORMATTER.format(date);
    }

    public static String toDisplayDateTime(String timestamp) {
        Date date = toDate(timestamp, "yyyyMMddHHmmss");
        DISPLAY_DATE_TIME_FORMATTER.setTimeZone(getMyTimeZone());
        return DISPLAY_DATE_TIME_FORMATTER.format(date);
    }

    /**
     * All receipt helpers follow the same steps: parse the 14-digit timestamp, set the local zone
     * on the shared formatter, then format.
     */
    public static String toReceiptDate(String timestamp) {
        Date date = toDate(timestamp, "yyyyMMddHHmmss");
        RECEIPT_DATE_FORMATTER.setTimeZone(getMyTimeZone());
        return RECEIPT_DATE_FORMATTER.format(date);
    }

    public static String toReceiptTime(String timestamp) {
        Date date = toDate(timestamp, "yyyyMMddHHmmss");
        RECEIPT_TIME_FORMATTER.setTimeZone(getMyTimeZone());
        return RECEIPT_TIME_FORMATTER.format(date);
    }

    public static String toReceiptTimestamp(String timestamp) {
        Date date = toDate(timestamp, "yyyyMMddHHmmss");
        RECEIPT_TIMESTAMP_FORMATTER.setTimeZone(getMyTimeZone());
        return RECEIPT_TIMESTAMP_FORMATTER.format(date);
    }

    /**
     * Adds a Today or Yesterday prefix when the date falls on that calendar day. Otherwise it
     * shows the weekday and month-day, without a year. isSameDay compares year and day of year, so
     * a timestamp from late last night counts as Yesterday no matter how few hours have passed.
     */
    public static String toDisplayDay(String timeStamp) {
        Date date = toDate(timeStamp, "yyyyMMddHHmmss");
        Date today = new Date();
        // Same clock time one day earlier; only its calendar day is used.
        Date yesterday = DateUtil.getDate(-1);
        Log.d(TAG, "date=" + date + " today=" + today + " yesterday=" + yesterday);
        if (DateUtils.isSameDay(today, date)) {
            DISPLAY_SIMPLE_DAY_FORMATTER.setTimeZone(getMyTimeZone());
            return "Today, " + DISPLAY_SIMPLE_DAY_FORMATTER.format(date);
        } else if (DateUtils.isSameDay(yesterday, date)) {
            DISPLAY_SIMPLE_DAY_FORMATTER.setTimeZone(getMyTimeZone());
            return "Yesterday, " + DISPLAY_SIMPLE_DAY_FORMATTER.format(date);
        } else {
            DISPLAY_DAY_FORMATTER.setTimeZone(getMyTimeZone());
            return DISPLAY_DAY_FORMATTER.format(date);
        }
    }

    /**
     * Follows the same rules as toDisplayDay, but every branch includes the year.
     */
    public static String toDisplayDate(String timeStamp) {
        Date date = toDate(timeStamp, "yyyyMMddHHmmss");
        Date today = new Date();
        Date yesterday = DateUtil.getDate(-1);
        Log.d(TAG, "date=" + date + " today=" + today + " yesterday=" + yesterday);
        if (DateUtils.isSameDay(today, date)) {
            DISPLAY_SIMPLE_DATE_FORMATTER.setTimeZone(getMyTimeZone());
            return "Today, " + DISPLAY_SIMPLE_DATE_FORMATTER.format(date);
        } else if (DateUtils.isSameDay(yesterday, date)) {
            DISPLAY_SIMPLE_DATE_FORMATTER.setTimeZone(getMyTimeZone());
            return "Yesterday, " + DISPLAY_SIMPLE_DATE_FORMATTER.format(date);
        } else {
            DISPLAY_DATE_FORMATTER.setTimeZone(getMyTimeZone());
            return DISPLAY_DATE_FORMATTER.format(date);
        }
    }

    public static String toDisplayMonth(String timeStamp) {
        Date date = toDate(timeStamp, "yyyyMMddHHmmss");
        DISPLAY_MONTH_FORMATTER.setTimeZone(getMyTimeZone());
        return DISPLAY_MONTH_FORMATTER.format(date);
    }

    public static String toDisplayTime(String timeStamp) {
        Date date = toDate(timeStamp, "yyyyMMddHHmmss");
        DISPLAY_TIME_FORMATTER.setTimeZone(getMyTimeZone());
        return DISPLAY_TIME_FORMATTER.format(date);
    }

    public static TimeZone getMyTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * Always UTC, unlike getMyTimeZone, which follows the device setting.
     */
    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static String getDateString(Date date) {
        DISPLAY_DATE_FORMATTER.setTimeZone(getMyTimeZone());
        return DISPLAY_DATE_FORMATTER.format(date);
    }

    /**
     * Counts whole minutes from timeStart to now, truncated toward zero, and passes them to
     * toDuration. A start time in the future gives a negative count, shown as 0 min.
     */
    public static String getElapsedTime(Date timeStart) {
        Calendar c = getCalendar();
        Date timeEnd = c.getTime();
        int durationInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeEnd.getTime() - timeStart.getTime());
        return toDuration(durationInMinutes);
    }

    /**
     * Splits the minutes into days, hours and minutes and prints only the non-zero parts. For
     * 1505, one day (1440) leaves 65, one hour leaves 5, giving 1d 1h 5m. Exactly 120 gives 2h
     * followed by a trailing space. Anything below 1 gives 0 min.
     */
    public static String toDuration(int durationInMinutes) {
        if (durationInMinutes < 1) {
            return "0 min";
        }

        int totalMinutes = durationInMinutes;

        int days = 0;
        int hours = 0;
        int minutes = 0;

        if (totalMinutes >= 24 * 60) {
            days = totalMinutes / (24 * 60);
            totalMinutes = totalMinutes % (24 * 60); // remaining minutes
        }

        if (totalMinutes >= 60) {
            hours = totalMinutes / 60;
            totalMinutes = totalMinutes % 60;
        }

        minutes = totalMinutes;

        StringBuffer duration = new StringBuffer();
        if (days > 0)
            duration.append(String.format("%dd ", days));

        if (hours > 0)
            duration.append(String.format("%dh ", hours));

        if (minutes > 0)
            duration.append(String.format("%dm", minutes));

        return duration.toString();
    }

    public static Calendar getCalendar() {
        return getCalendar(new Date());
    }

    public static Calendar getCalendar(Date date) {
        // Creates a new Calendar in the device zone on each call, set to the given instant.
        Calendar c = GregorianCalendar.getInstance(getMyTimeZone());
        c.setTime(date);
        return c;
    }

    // yyyyMMddHHmmss
    public static String getTimestamp() {
        return getTimestamp(getCalendar().getTime());
    }

    public static String getTimestamp(Date date) {
        return getTimestamp(date, getMyTimeZone());
    }

    /**
     * Sets the zone on the shared formatter before formatting, so the same instant gives different
     * digits in different zones.
     */
    public static String getTimestamp(Date date, TimeZone timeZone) {
        DEFAULT_TIMESTAMP_FORMATTER.setTimeZone(timeZone);
        return DEFAULT_TIMESTAMP_FORMATTER.format(date);
    }

    /**
     * Gives the timestamp for now shifted by whole calendar days; a negative value goes back in
     * time.
     */
    public static String getTimestamp(int days) {
        DEFAULT_TIMESTAMP_FORMATTER.setTimeZone(getMyTimeZone());
        return DEFAULT_TIMESTAMP_FORMATTER.format(getDate(days));
    }

    public static String getTimestamp(String format, int days) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        formatter.setTimeZone(getMyTimeZone());
        return formatter.format(getDate(days));
    }

    public static String getCurrentTime(String pattern) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat(pattern, Locale.US);
        timeFormatter.setTimeZone(getMyTimeZone());
        return timeFormatter.format(getCalendar().getTime());
    }

    /**
     * Adds calendar days in the local zone and keeps the time of day. For example, -1 gives this
     * moment's clock time yesterday.
     */
    public static Date getDate(int days) {
        Calendar cal = GregorianCalendar.getInstance(getMyTimeZone());
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * The field is a Calendar constant such as Calendar.MONTH, and the amount may be negative.
     */
    public static Date getDate(int field, int days) {
        Calendar cal = GregorianCalendar.getInstance(getMyTimeZone());
        cal.add(field, days);
        return cal.getTime();
    }

    /**
     * Formats a UTC instant with a literal Z suffix and no milliseconds.
     */
    public static String getISODate(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    public static String toString(Date date, String format) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.US);
        dateFormatter.setTimeZone(getMyTimeZone());
        return dateFormatter.format(date);
    }

    public static String getCurrentDateString() {
        return getCurrentTime("yyyy/MM/dd");
    }

    public static String getToday() {
        return getCurrentTime("yyyy-MM-dd");
    }

    public static String getNow() {
        return getCurrentTime("yyyy-MM-dd-HH-mm");
    }

    public static Date toDate(String dateInString) {
        return toDate(dateInString, "yyyyMMddHHmmss");
    }

    /**
     * Creates a new formatter on each call, so no shared state is touched. Returns null on a
     * ParseException. SimpleDateFormat is lenient by default, so out-of-range fields roll over
     * into the next unit instead of failing.
     */
    public static Date toDate(String dateInString, String format) {
        Date date = null;

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);

        try {
            date = formatter.parse(dateInString);
        } catch (ParseException e) {
            return null;
        }

        return date;
    }

    /**
     * Converts from one pattern to another and returns the input unchanged when it does not parse.
     */
    public static String toDate(String dateInString, String inputFormat, String outputFormat) {
        Date date = toDate(dateInString, inputFormat);
        if (date != null) {
            return toString(date, outputFormat);
        } else {
            return dateInString;
        }
    }

    /**
     * Falls back to the current time in the device zone when the input does not parse.
     */
    public static Calendar toCalendar(String dateInString, String format) {
        Date date = toDate(dateInString, format);
        if (date == null) {
            return getCalendar();
        } else {
            return getCalendar(date);
        }
    }

    /**
     * Gives the time elapsed since a millisecond epoch value as hours:minutes:seconds, with no
     * zero padding. For example, 3725 seconds gives 1:2:5. Hours are not limited to 24.
     */
    public static String getTimeInfo(long starttime) {
        long now = System.currentTimeMillis();
        // elapsed seconds
        int duration = (int) ((now - starttime) / 1000);

        int h = (duration) / (3600);
        int m = (duration % 3600) / (60);
        int s = duration % 60;

        return h + ":" + m + ":" + s;
    }

    /**
     * Gives elapsed seconds with a fractional part. %03f keeps the default six decimals, so 1500
     * ms gives 1.500000.
     */
    public static String getTimeInfoMs(long starttime) {
        long now = System.currentTimeMillis();
        // elapsed milliseconds
        long duration = now - starttime;

        float ms = duration / 1000f;

        return String.format("%03f", ms);
    }

    // yyyyMMddHHmmss
    public static boolean isExpired(String expiration) {
        Calendar c = getCalendar();
        Date now = c.getTime();

        Date expirationDate = toDate(expiration);
        // compareTo is positive only when now is strictly after the expiration, so an expiration
        // equal to now does not count as expired.
        int i = now.compareTo(expirationDate);

        return i > 0;
    }


    /**
     * Uses the medium US date style. A null date or a formatting exception gives an empty string.
     */
    public static String displayDate(Date date) {
        if (date == null)
            return "";

        try {
            US_DATE_FORMAT.setTimeZone(getMyTimeZone());
            return US_DATE_FORMAT.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }


    /**
     * Handles null and errors the same way as displayDate, but adds the hour and minute to the
     * month-name date.
     */
    public static String displayDateTime(Date date) {
        if (date == null)
            return "";

        try {
            US_DATETIME_FORMAT.setTimeZone(getMyTimeZone());
            return US_DATETIME_FORMAT.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Handles null and errors the same way, using the numeric month/day/year with hour and minute.
     */
    public static String displayTimestamp(Date date) {
        if (date == null)
            return "";

        try {
            US_TIMESTAMP_FORMAT.setTimeZone(getMyTimeZone());
            return US_TIMESTAMP_FORMAT.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Parses a string in the form yyyy-MM-dd'T'HH:mm:ss in the device zone and keeps only its
     * M/d/yyyy date. The zone is not set here, so RECEIPT_DATE_FORMATTER uses whatever zone it
     * last received. Any exception gives an empty string.
     */
    public static String convertApprovedDate(String dateApproved) {
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String approvedDate = "";
        try {
            Date date = parser.parse(dateApproved);
            approvedDate = RECEIPT_DATE_FORMATTER.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return approvedDate;
    }

    /**
     * Parses the same way as convertApprovedDate but outputs the compact yyyyMMdd form. This
     * formatter's zone is not set here.
     */
    public static String convertClosedDateForSalesAnalysis(String dateClosed) {
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String closedDate = "";
        try {
            Date date = parser.parse(dateClosed);
            closedDate = SALES_ANALYSIS_FORMATTER.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return closedDate;
    }

}
