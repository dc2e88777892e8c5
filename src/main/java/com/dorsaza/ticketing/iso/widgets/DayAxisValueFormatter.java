/*
 * Turns a chart x-axis value, read as a count of days where days 1 to 366 fall in 2016, into a
 * label. When the chart shows more than 180 x units the label is month and year; otherwise it is
 * month and day with an ordinal suffix. determineMonth and determineDayOfMonth both walk month
 * lengths from getDaysForMonth, and each uses determineYear on the running day total to decide
 * whether February is a leap month.
 */
package com.dorsaza.ticketing.iso.widgets;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {

    /**
     * Indexed by the 0-based month that determineMonth returns.
     */
    protected String[] mMonths = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    /**
     * Read on every label, so the label format follows the chart's current visible range.
     */
    private BarLineChartBase<?> chart;


    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int dayValue = (int) value;
        int year = determineYear(dayValue);
        int month = determineMonth(dayValue);
        String monthName = mMonths[month % mMonths.length];

        String yearName = String.valueOf(year);

        if (chart.getVisibleXRange() > 180 ) {
            return monthName + " " + yearName;
        } else {
            // Year and month combine into a month count from January 2016. For example, day 40
            // gives month 1 and year 0, so index 1; January's 31 days are subtracted, leaving Feb
            // 9th.
            year = year - 2016;
            int dayOfMonth = determineDayOfMonth(dayValue, month + year * 12);
            String appendix = "";
            switch (dayOfMonth) {
                case 1:
                    appendix = "st";
                    break;
                case 2:
                    appendix = "nd";
                    break;
                case 3:
                    appendix = "rd";
                    break;
                case 21:
                    appendix = "st";
                    break;
                case 22:
                    appendix = "nd";
                    break;
                case 23:
                    appendix = "rd";
                    break;
                case 31:
                    appendix = "st";
                    break;
                default:
                    appendix = "th";
                    break;
            }

            // Day 0 maps to month 0 with nothing subtracted, so it yields an empty label.
            return dayOfMonth == 0 ? "" : monthName + " " + dayOfMonth + appendix;
        }
    }

    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            boolean is29Feb = false;

            // Before 1582 every fourth year is leap, with year 0 and below shifted by one; after
            // it the Gregorian century rule applies; 1582 itself gets 28 days.
            if (year < 1582)
                is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

            return is29Feb ? 29 : 28;
        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

    private int determineMonth(int dayOfYear) {

        int month = -1;
        int days = 0;

        // Stops at the first month whose end reaches the day, so a month's last day stays in that
        // month; inputs of 0 or less skip the loop and give January.
        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12)
                month = 0;

            int year = determineYear(days);
            days += getDaysForMonth(month, year);
        }

        return Math.max(month, 0);
    }

    private int determineDayOfMonth(int days, int month) {

        int count = 0;
        int daysForMonths = 0;

        while (count < month) {

            int year = determineYear(daysForMonths);
            daysForMonths += getDaysForMonth(count % 12, year);
            count++;
        }

        return days - daysForMonths;
    }

    /**
     * Fixed day thresholds. Every day past 1461 counts as 2020.
     */
    private int determineYear(int days) {

        if (days <= 366)
            return 2016;
        else if (days <= 731)
            return 2017;
        else if (days <= 1096)
            return 2018;
        else if (days <= 1461)
            return 2019;
        else
            return 2020;
    }
}
