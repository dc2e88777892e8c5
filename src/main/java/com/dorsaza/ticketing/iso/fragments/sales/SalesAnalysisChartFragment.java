/*
 * Shows a merchant's sale amounts as a bar chart over a chosen daily, weekly or monthly range, and
 * breaks down the period of a tapped bar into two pie charts and a grid. onCreateView fixes the
 * end day (yesterday, or the closed date passed in), fills the static start-date maps, builds the
 * spinner, and calls drawBatchBarChart. That sets up the axes and requests the bar values; the
 * reply fills batchBarChartData, loadBarData turns it into one bar per slot, and the map is then
 * emptied. A bar tap goes through onValueSelected and getSelectedDate to getBatchPieData, whose
 * reply fills both pies and the grid. Every chart method reads the range maps, so initStartDates
 * has to run before them.
 */
package com.dorsaza.ticketing.iso.fragments.sales;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentSalesAnalysisChartBinding;
import com.dorsaza.ticketing.iso.models.BarChartData;
import com.dorsaza.ticketing.iso.models.PieChartData;
import com.dorsaza.ticketing.iso.models.SaleRefundDetail;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ITicketService;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.widgets.DayAxisValueFormatter;
import com.dorsaza.ticketing.iso.widgets.MyAxisValueFormatter;
import com.dorsaza.ticketing.iso.widgets.XYMarkerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SalesAnalysisChartFragment extends BaseFragment implements OnChartValueSelectedListener {
    private static final String TAG = "SalesAnalysisChartFragment";
    private static final String BUNDLE_MERCHANT_NUMBER = "OPTION_MERCHANT_NUMBER";
    private static final String BUNDLE_MERCHANT_NAME = "OPTION_DBA_NAME";
    private static final String BUNDLE_MERCHANT_TYPE = "OPTION_TYPE";
    private static final String BUNDLE_CLOSED_DATE = "ClosedDate";

    /**
     * End day shared by all ranges. onCreateView resets it to yesterday, or to the closed date
     * when one is given, before any range is computed.
     */
    private static Calendar yesterdayCalendar = Calendar.getInstance();
    /**
     * Week of year of the end day. Weekly bar requests send it as their end key.
     */
    private static int yesterdayWeekOfYear = yesterdayCalendar.get(Calendar.WEEK_OF_YEAR);
    /**
     * End day as yyyyMMdd. Daily bar requests send it as their end key.
     */
    private static String strYesterday;

    private static final String CHART_SELECT_DAILY_7DAYS = "CHART_SELECT_DAILY_7DAYS";
    private static final String CHART_SELECT_DAILY_14DAYS = "CHART_SELECT_DAILY_14DAYS";
    private static final String CHART_SELECT_WEEKLY_4WEEKS = "CHART_SELECT_WEEKLY_4WEEKS";
    private static final String CHART_SELECT_WEEKLY_8WEEKS = "CHART_SELECT_WEEKLY_8WEEKS";
    private static final String CHART_SELECT_WEEKLY_12WEEKS = "CHART_SELECT_WEEKLY_12WEEKS";
    private static final String CHART_SELECT_MONTHLY_3MONTHS = "CHART_SELECT_MONTHLY_3MONTHS";
    private static final String CHART_SELECT_MONTHLY_6MONTHS = "CHART_SELECT_MONTHLY_6MONTHS";
    private static final String CHART_SELECT_MONTHLY_9MONTHS = "CHART_SELECT_MONTHLY_9MONTHS";
    private static final String CHART_SELECT_MONTHLY_12MONTHS = "CHART_SELECT_MONTHLY_12MONTHS";

    /**
     * Request start key of each range, keyed by the CHART_SELECT constants. Daily ranges use
     * yyyyMMdd, weekly ranges a week number as text, monthly ranges yyyyMM.
     */
    private static TreeMap<String, String> strStartDates = new TreeMap<>();
    /**
     * First day of each range, used to step through the bar slots one day, week or month at a
     * time.
     */
    private static TreeMap<String, Date> startDates = new TreeMap<>();

    /**
     * Set from the spinner on creation and on each change.
     */
    private static String CurrentCategory;

    /**
     * Bar values from the last response, keyed the same way as strStartDates. The reply callback
     * fills it, loadBarData reads it, and it is cleared straight after.
     */
    private static TreeMap<String, Float> batchBarChartData = new TreeMap<>();

    /**
     * Merchant number sent with both service calls. It is copied from merchantNumber in
     * onCreateView, and being static it is shared by every instance.
     */
    private static String MID;

    private FragmentSalesAnalysisChartBinding binding;

    private String merchantNumber;
    private String dbaName;
    /**
     * "Daily", "Weekly" or "Monthly". It picks the spinner options and the range constants; any
     * other value leaves the spinner empty.
     */
    private String type;
    private String days;
    /**
     * Empty text means the range ends yesterday; otherwise a yyyyMMdd day that ends the range.
     */
    private String closedDate;

    /**
     * Packs the merchant number, display name, chart type and closed date into arguments, which
     * onCreate reads back. The closed date must be text, empty or yyyyMMdd, because onCreateView
     * calls equals on it.
     */
    public static SalesAnalysisChartFragment newInstance(String number, String dbaName, String chartType, String close) {
        SalesAnalysisChartFragment fragment = new SalesAnalysisChartFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_MERCHANT_NUMBER, number);
        args.putString(BUNDLE_MERCHANT_NAME, dbaName);
        args.putString(BUNDLE_MERCHANT_TYPE, chartType);
        args.putString(BUNDLE_CLOSED_DATE, close);
        fragment.setArguments(args);
        return fragment;
    }


    public SalesAnalysisChartFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null, and onCreateView fails on closedDate and type.
        if (getArguments() != null) {
            merchantNumber = getArguments().getString(BUNDLE_MERCHANT_NUMBER);
            Log.d(TAG, "merchantNumber - getArg: " + merchantNumber);
            dbaName = getArguments().getString(BUNDLE_MERCHANT_NAME);
            type = getArguments().getString(BUNDLE_MERCHANT_TYPE);
            closedDate = getArguments().getString(BUNDLE_CLOSED_DATE);
        }
    }

    private void setTodayForTest() {
        strYesterday = "20160628";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar c1 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(strYesterday));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        yesterdayCalendar.setTime(c1.getTime());
    }

    private void setMIDForTest() {
        MID = "9145000002002632";
    }


    private void forTestLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar c1 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse("20170903"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int t = c1.get(Calendar.WEEK_OF_YEAR);
        Log.d(TAG, "forTestLog - week of year : " + t);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The end day and the maps are rebuilt here, not in onCreate, so a view recreated on a
        // later day uses that day's yesterday.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_analysis_chart, container, false);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        yesterdayCalendar = Calendar.getInstance();
        // Without a closed date the ranges end the day before today, e.g. today 20170911 gives
        // 20170910.
        yesterdayCalendar.add(Calendar.DATE, -1);
        yesterdayWeekOfYear = yesterdayCalendar.get(Calendar.WEEK_OF_YEAR);
        strYesterday = sdf.format(yesterdayCalendar.getTime());

        if (closedDate.equals("")) {
            strYesterday = sdf.format(yesterdayCalendar.getTime());
        } else {
            // A closed date replaces yesterday as the end day. If it does not parse, the stack
            // trace is printed and c1 keeps the current time, so the end day becomes now.
            strYesterday = closedDate;
            Calendar c1 = Calendar.getInstance();
            try {
                c1.setTime(sdf.parse(strYesterday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            yesterdayCalendar.setTime(c1.getTime());
            yesterdayWeekOfYear = yesterdayCalendar.get(Calendar.WEEK_OF_YEAR);

        }


        Log.d(TAG, "Today : " + this.yesterdayCalendar.getTime());

        MID = merchantNumber;
        Log.d(TAG, "MID : " + MID);

        // Must follow the end-day setup above, since every start date is counted back from
        // yesterdayCalendar.
        initStartDates();


        // The options are listed in the same order as the indices checked in getNowSelected, so
        // position 0 is always the shortest range.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getSpinnerOptions());

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spDays.setAdapter(adapter);

        // getNowSelected reads the spinner, so the adapter must be set first.
        CurrentCategory = getNowSelected();


        // Changing the range clears the bar chart and both pies before drawing. Stale slices stay
        // cleared until a bar of the new range is tapped.
        binding.spDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Log.d(TAG, "spDays - position : " + pos);

                CurrentCategory = getNowSelected();
                Log.d(TAG, "spinner:onItemSelected - CurrentCategory : " + CurrentCategory);

                binding.barChart.clear();
                setUpPieChartWithClear(binding.pieChart1);
                setUpPieChartWithClear(binding.pieChart2);

                drawBatchBarChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Draws the first range right away, using the spinner's current selection.
        drawBatchBarChart();


        return binding.getRoot();

    }

    /**
     * Axis setup must come before the request, because the reply only swaps in bar values and
     * relies on the labels already being in place.
     */
    private void drawBatchBarChart() {
        setupBarChart();
        getBatchBarData();
    }


    /**
     * Builds the labels the spinner shows for this chart type, e.g. two for "Daily", three for
     * "Weekly" and four for "Monthly".
     */
    private List<String> getSpinnerOptions() {
        List<String> spinnerOptions = new ArrayList<>();

        if (type.equals("Daily")) {
            spinnerOptions.add("Last 7 Days");
            spinnerOptions.add("Last 14 Days");
        } else if (type.equals("Weekly")) {
            spinnerOptions.add("Last 4 Weeks");
            spinnerOptions.add("Last 8 Weeks");
            spinnerOptions.add("Last 12 Weeks");
        } else if (type.equals("Monthly")) {
            spinnerOptions.add("Last 3 Months");
            spinnerOptions.add("Last 6 Months");
            spinnerOptions.add("Last 9 Months");
            spinnerOptions.add("Last 12 Months");
        }

        return spinnerOptions;
    }


    private void initStartDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfw = new SimpleDateFormat("w");

        Calendar startCalendar = Calendar.getInstance();

        //startDates 구간
        startCalendar.setTime(yesterdayCalendar.getTime());
        // Each range counts back from the end day so that it ends on that day. For end day
        // 20170910, the 7-day range starts 20170904 (back 6) and the 14-day range starts 20170828
        // (back 13).
        startCalendar.add(Calendar.DATE, -6);
        String strStartDate = sdf.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_DAILY_7DAYS, strStartDate);
        startDates.put(CHART_SELECT_DAILY_7DAYS, startCalendar.getTime());

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.DATE, -13);
        strStartDate = sdf.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_DAILY_14DAYS, strStartDate);
        startDates.put(CHART_SELECT_DAILY_14DAYS, startCalendar.getTime());

        startCalendar.setTime(yesterdayCalendar.getTime());
        // Exactly three weeks back, so the start lies in week W-3 when the end day is in week W.
        // With W = 36 the start key is "33", giving four slots 33 to 36. Going back 49 or 77 days
        // gives W-7 and W-11, for 8 and 12 slots.
        startCalendar.add(Calendar.DATE, -21);
        startDates.put(CHART_SELECT_WEEKLY_4WEEKS, startCalendar.getTime());
        strStartDate = Integer.toString(startCalendar.get(Calendar.WEEK_OF_YEAR));
        Log.d(TAG, "start week : " + strStartDate);
        strStartDates.put(CHART_SELECT_WEEKLY_4WEEKS, strStartDate);

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.DATE, -49);
        startDates.put(CHART_SELECT_WEEKLY_8WEEKS, startCalendar.getTime());
        strStartDate = Integer.toString(startCalendar.get(Calendar.WEEK_OF_YEAR));
        Log.d(TAG, "start week : " + strStartDate);
        strStartDates.put(CHART_SELECT_WEEKLY_8WEEKS, strStartDate);

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.DATE, -77);
        startDates.put(CHART_SELECT_WEEKLY_12WEEKS, startCalendar.getTime());
        strStartDate = Integer.toString(startCalendar.get(Calendar.WEEK_OF_YEAR));
        Log.d(TAG, "start week : " + strStartDate);
        strStartDates.put(CHART_SELECT_WEEKLY_12WEEKS, strStartDate);


        // Monthly keys drop the day, so clamping by Calendar.add (e.g. from the 31st into a
        // shorter month) cannot change which month is chosen.
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");

        startCalendar.setTime(yesterdayCalendar.getTime());
        // Back 2, 5, 8 and 11 months gives 3, 6, 9 and 12 months including the end month. For end
        // month 201709, the 3-month key is 201707.
        startCalendar.add(Calendar.MONTH, -2);
        strStartDate = sdfMonth.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_MONTHLY_3MONTHS, strStartDate);
        startDates.put(CHART_SELECT_MONTHLY_3MONTHS, startCalendar.getTime());

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.MONTH, -5);
        strStartDate = sdfMonth.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_MONTHLY_6MONTHS, strStartDate);
        startDates.put(CHART_SELECT_MONTHLY_6MONTHS, startCalendar.getTime());

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.MONTH, -8);
        strStartDate = sdfMonth.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_MONTHLY_9MONTHS, strStartDate);
        startDates.put(CHART_SELECT_MONTHLY_9MONTHS, startCalendar.getTime());

        startCalendar.setTime(yesterdayCalendar.getTime());
        startCalendar.add(Calendar.MONTH, -11);
        strStartDate = sdfMonth.format(startCalendar.getTime());
        strStartDates.put(CHART_SELECT_MONTHLY_12MONTHS, strStartDate);
        startDates.put(CHART_SELECT_MONTHLY_12MONTHS, startCalendar.getTime());
        Log.d(TAG, "initStartDates : " + strStartDate);
    }

    /**
     * ArrayAdapter reports each item's id as its position, so the ids here are spinner positions.
     * The constant instances returned here are what all callers compare with ==. An unknown type
     * or an out-of-range position gives "", which matches no range.
     */
    private String getNowSelected() {
        if (type.equals("Daily")) {
            if (binding.spDays.getSelectedItemId() == 0) {
                return CHART_SELECT_DAILY_7DAYS;
            } else if (binding.spDays.getSelectedItemId() == 1) {
                return CHART_SELECT_DAILY_14DAYS;
            }
        } else if (type.equals("Weekly")) {
            if (binding.spDays.getSelectedItemId() == 0) {
                return CHART_SELECT_WEEKLY_4WEEKS;
            } else if (binding.spDays.getSelectedItemId() == 1) {
                return CHART_SELECT_WEEKLY_8WEEKS;
            } else if (binding.spDays.getSelectedItemId() == 2) {
                return CHART_SELECT_WEEKLY_12WEEKS;
            }
        } else if (type.equals("Monthly")) {
            if (binding.spDays.getSelectedItemId() == 0) {
                return CHART_SELECT_MONTHLY_3MONTHS;
            } else if (binding.spDays.getSelectedItemId() == 1) {
                return CHART_SELECT_MONTHLY_6MONTHS;
            } else if (binding.spDays.getSelectedItemId() == 2) {
                return CHART_SELECT_MONTHLY_9MONTHS;
            } else if (binding.spDays.getSelectedItemId() == 3) {
                return CHART_SELECT_MONTHLY_12MONTHS;
            }
        }

        return "";
    }


    /**
     * Runs on every draw, so the x labels always follow the current range.
     */
    private void setupBarChart() {
        // Bar taps go to onValueSelected, which loads the pie charts.
        binding.barChart.setOnChartValueSelectedListener(this);

        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(true);

        binding.barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        binding.barChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false);

        binding.barChart.setDrawGridBackground(false);

        // This formatter is used only by the tap marker below; the axis itself gets the slot
        // labels from setupXAxis.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(binding.barChart);

        setupXAxis();


        IAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars grow up from zero, with 15 percent headroom above the tallest one.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = binding.barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = binding.barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setEnabled(false);


        // The marker shows the tapped bar's value over the bar chart.
        XYMarkerView marker = new XYMarkerView(getContext(), xAxisFormatter);
        marker.setChartView(binding.barChart);
        binding.barChart.setMarker(marker);
    }

    /**
     * Builds one label per bar slot by stepping from the range's start date in the same way the
     * loadBarDate methods do, so label i sits under bar i.
     */
    private void setupXAxis() {
        XAxis xAxis = binding.barChart.getXAxis();

        final ArrayList<String> xLabel = new ArrayList<>();
        xLabel.clear();

        Calendar myCalendar = Calendar.getInstance();


        SimpleDateFormat sdfdd = new SimpleDateFormat("dd");
        // Weekly labels show the month abbreviation and week of month in the default locale, e.g.
        // "Sep 2" plus an ordinal suffix.
        SimpleDateFormat sdfw = new SimpleDateFormat("MMM W");
        SimpleDateFormat sdfwn = new SimpleDateFormat("W");
        SimpleDateFormat sdfmm = new SimpleDateFormat("MMM yy");


        // The == checks work because getNowSelected returns these very constant instances.
        if (getNowSelected() == CHART_SELECT_DAILY_7DAYS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_DAILY_7DAYS));

            // Day-of-month labels, e.g. a start of 20170904 gives 04, 05, … 10.
            for (int i = 0; i < 7; i++) {
                String text = sdfdd.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.DATE, 1);
            }

            xAxis.setLabelCount(7);

        } else if (getNowSelected() == CHART_SELECT_DAILY_14DAYS) {

            myCalendar.setTime(startDates.get(CHART_SELECT_DAILY_14DAYS));
            for (int i = 0; i < 14; i++) {
                String text = sdfdd.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.DATE, 1);
            }

            xAxis.setLabelCount(14);

        } else if (getNowSelected() == CHART_SELECT_WEEKLY_4WEEKS) {

            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_4WEEKS));

            for (int i = 0; i < 4; i++) {
                String startW = sdfwn.format(myCalendar.getTime());
                // Weeks 1, 2 and 3 of the month get "st", "nd" and "rd", and weeks 4 and up get
                // "th". For example, a day in the third week of September gives "Sep 3rd".
                String th = ((startW.equals("1") ? "st" : sdfwn.format(myCalendar.getTime()).equals("2") ? "nd" : sdfwn.format(myCalendar.getTime()).equals("3") ? "rd" : "th"));
                String text = sdfw.format(myCalendar.getTime()) + th;
                xLabel.add(text);
                myCalendar.add(Calendar.DATE, 7);
            }

            xAxis.setLabelCount(4);

        } else if (getNowSelected() == CHART_SELECT_WEEKLY_8WEEKS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_8WEEKS));

            for (int i = 0; i < 8; i++) {
                String startW = sdfwn.format(myCalendar.getTime());
                String th = ((startW.equals("1") ? "st" : sdfwn.format(myCalendar.getTime()).equals("2") ? "nd" : sdfwn.format(myCalendar.getTime()).equals("3") ? "rd" : "th"));
                String text = sdfw.format(myCalendar.getTime()) + th;
                xLabel.add(text);
                myCalendar.add(Calendar.DATE, 7);
            }

            xAxis.setLabelCount(8);

        } else if (getNowSelected() == CHART_SELECT_WEEKLY_12WEEKS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_12WEEKS));

            for (int i = 0; i < 12; i++) {
                String startW = sdfwn.format(myCalendar.getTime());
                String th = ((startW.equals("1") ? "st" : sdfwn.format(myCalendar.getTime()).equals("2") ? "nd" : sdfwn.format(myCalendar.getTime()).equals("3") ? "rd" : "th"));
                String text = sdfw.format(myCalendar.getTime()) + th;
                xLabel.add(text);
                myCalendar.add(Calendar.DATE, 7);
            }

            // Twelve weekly bars ask for 6 axis labels, so not every bar carries one. The 12-month
            // range below does the same.
            xAxis.setLabelCount(6);

        } else if (getNowSelected() == CHART_SELECT_MONTHLY_3MONTHS) {

            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_3MONTHS));

            for (int i = 0; i < 3; i++) {
                String text = sdfmm.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.MONTH, 1);
            }

            xAxis.setLabelCount(3);

        } else if (getNowSelected() == CHART_SELECT_MONTHLY_6MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_6MONTHS));

            for (int i = 0; i < 6; i++) {
                String text = sdfmm.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.MONTH, 1);
            }

            xAxis.setLabelCount(6);

        } else if (getNowSelected() == CHART_SELECT_MONTHLY_9MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_9MONTHS));

            for (int i = 0; i < 9; i++) {
                String text = sdfmm.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.MONTH, 1);
            }
            xAxis.setLabelCount(9);

        } else if (getNowSelected() == CHART_SELECT_MONTHLY_12MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_12MONTHS));

            for (int i = 0; i < 12; i++) {
                String text = sdfmm.format(myCalendar.getTime());
                xLabel.add(text);
                myCalendar.add(Calendar.MONTH, 1);
            }
            xAxis.setLabelCount(6);

        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Maps a bar's x value to its label. The value is truncated to int, and any index past the
        // last label gets empty text.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int val = (int) value;
                if (val > xLabel.size() - 1) {
                    return "";
                }
                return xLabel.get(val);
            }
        });

    }


    /**
     * Picks the slot count and step for the current range. Each loader fills barEntries and
     * redraws, so the list needs nothing after this.
     */
    private void loadBarData() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        if (getNowSelected() == CHART_SELECT_DAILY_7DAYS) {
            loadBarDateDaily(barEntries, 7);
        } else if (getNowSelected() == CHART_SELECT_DAILY_14DAYS) {
            loadBarDateDaily(barEntries, 14);
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_4WEEKS) {
            loadBarDateWeekly(barEntries, 4);
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_8WEEKS) {
            loadBarDateWeekly(barEntries, 8);
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_12WEEKS) {
            loadBarDateWeekly(barEntries, 12);
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_3MONTHS) {
            loadBarDateMonthly(barEntries, 3);
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_6MONTHS) {
            loadBarDateMonthly(barEntries, 6);
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_9MONTHS) {
            loadBarDateMonthly(barEntries, 9);
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_12MONTHS) {
            loadBarDateMonthly(barEntries, 12);
        }

        Log.d(TAG, "loadBarData - barEntries" + barEntries.toString());

    }

    /**
     * Builds one bar per day from the range's start date, looking each day up by its yyyyMMdd key.
     * A day missing from batchBarChartData gets a bar of 0; for example, seven days from 20170904
     * look up 20170904 to 20170910 as x 0 to 6.
     */
    private void loadBarDateDaily(ArrayList<BarEntry> barEntries, int days) {
        Calendar calendar = Calendar.getInstance();

        if (days == 7) {
            calendar.setTime(startDates.get(CHART_SELECT_DAILY_7DAYS));
        } else if (days == 14) {
            calendar.setTime(startDates.get(CHART_SELECT_DAILY_14DAYS));
        }


        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // The i-th day becomes x = i, matching the labels from setupXAxis and the index read back
        // by getSelectedDate.
        for (int i = 0; i < days; i++) {
            String date = sdf.format(calendar.getTime());

            if (batchBarChartData.get(date) == null) {
                barEntries.add(new BarEntry(i, 0));
            } else {
                float sal = batchBarChartData.get(date);
                barEntries.add(new BarEntry(i, sal));
            }


            calendar.add(Calendar.DATE, 1);
        }


        // If the chart still holds a data set, its values are replaced in place and the chart is
        // told to refresh. After a clear, a new data set is built instead.
        if (binding.barChart.getData() != null && binding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);

            set1.setValueFormatter(new MyValueFormatter());
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(barEntries, "");
            set.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            data.setBarWidth(.9f);

            binding.barChart.setData(data);

        }

        // Redraws with the new entries.
        binding.barChart.invalidate();
    }

    /**
     * Weekly slots are keyed by the week number as text, stepping a week at a time from the range
     * start, so the numbers start again at 1 in a new year. A week missing from the response gets
     * 0. For example, start week 51 and 4 weeks give the keys 51, 52, 1 and 2 in a year of 52
     * weeks.
     */
    private void loadBarDateWeekly(ArrayList<BarEntry> barEntries, int weeks) {
        Calendar calendar = Calendar.getInstance();

        if (weeks == 4) {
            calendar.setTime(startDates.get(CHART_SELECT_WEEKLY_4WEEKS));
        } else if (weeks == 8) {
            calendar.setTime(startDates.get(CHART_SELECT_WEEKLY_8WEEKS));
        } else if (weeks == 12) {
            calendar.setTime(startDates.get(CHART_SELECT_WEEKLY_12WEEKS));
        }


        for (int i = 0; i < weeks; i++) {
            // Same key form as strStartDates and as the weekNumber entries put in
            // batchBarChartData.
            String week = Integer.toString(calendar.get(Calendar.WEEK_OF_YEAR));
            if (batchBarChartData.get(week) == null) {
                barEntries.add(new BarEntry(i, 0));
            } else {
                float sal = batchBarChartData.get(week);
                barEntries.add(new BarEntry(i, sal));
            }
            calendar.add(Calendar.DATE, 7);
        }

        // Reuses or rebuilds the data set in the same way as the daily loader.
        if (binding.barChart.getData() != null && binding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);

            set1.setValueFormatter(new MyValueFormatter());
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(barEntries, "The year 2017");
            set.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            data.setBarWidth(.9f);

            binding.barChart.setData(data);

        }

        binding.barChart.invalidate();
    }

    /**
     * Builds one bar per month from the range's start, keyed by yyyyMM. A month with no value gets
     * 0; for example, three months from 201707 read 201707, 201708 and 201709.
     */
    private void loadBarDateMonthly(ArrayList<BarEntry> barEntries, int months) {

        Calendar calendar = Calendar.getInstance();

        if (months == 3) {
            calendar.setTime(startDates.get(CHART_SELECT_MONTHLY_3MONTHS));
        } else if (months == 6) {
            calendar.setTime(startDates.get(CHART_SELECT_MONTHLY_6MONTHS));
        } else if (months == 9) {
            calendar.setTime(startDates.get(CHART_SELECT_MONTHLY_9MONTHS));
        } else if (months == 12) {
            calendar.setTime(startDates.get(CHART_SELECT_MONTHLY_12MONTHS));
        }


        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

        for (int i = 0; i < months; i++) {
            String strDate = sdf.format(calendar.getTime());

            if (batchBarChartData.get(strDate) == null) {
                barEntries.add(new BarEntry(i, 0));
            } else {
                float sal = batchBarChartData.get(strDate);
                barEntries.add(new BarEntry(i, sal));
            }


            // A one-month step from a clamped day (e.g. the 31st turned into the 28th) still lands
            // in the next month, so no month is skipped.
            calendar.add(Calendar.MONTH, 1);
        }


        if (binding.barChart.getData() != null && binding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);

            set1.setValueFormatter(new MyValueFormatter());
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(barEntries, "The year 2017");
            set.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            data.setBarWidth(.9f);

            binding.barChart.setData(data);

        }

        binding.barChart.invalidate();
    }

    /**
     * Fills one pie with sale or refund slices by card type. The center text holds the matching
     * total, and the shared grid is filled afterwards.
     */
    private void setPieData(PieChart pieChart, PieChartData pieChartData, boolean isSale) {

        int count = 0;
        List<SaleRefundDetail> saleRefundDetails = null;

        if (isSale) {
            // The sale and refund lists must both be non-null, because their sizes are read
            // directly.
            count = pieChartData.getSaleDetails().size();
            saleRefundDetails = pieChartData.getSaleDetails();
        } else {
            count = pieChartData.getRefundDetails().size();
            saleRefundDetails = pieChartData.getRefundDetails();
        }


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < count; i++) {
            // Each slice is sized by its amount and labelled with its card type, and the amount is
            // also kept as the entry's data.
            entries.add(new PieEntry(saleRefundDetails.get(i).getAmount(), saleRefundDetails.get(i).getCardType(), saleRefundDetails.get(i).getAmount()));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setValueFormatter(new MyValueFormatter());
        dataSet.setValueTextColor(Color.BLACK);

        // These are color resource ids, resolved through the context. With more slices than
        // colors, the colors repeat.
        dataSet.setColors(new int[]{R.color.card_open, R.color.card_assigned, R.color.card_progress, R.color.card_completed, R.color.primary, R.color.nav_header_start}, getContext());

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueFormatter(new MyValueFormatter());


        DecimalFormat formatter = new DecimalFormat("#,##0.00");

        // The total is shown with grouping and two decimals, e.g. 1234.5 becomes "$1,234.50".
        if (isSale) {
            pieChart.setCenterText("$" + formatter.format(pieChartData.getSaleAmount()));
        } else {
            pieChart.setCenterText("$" + formatter.format(pieChartData.getRefundAmount()));
        }
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();

        // Both pies pass the same data, so the second call writes the same grid values again.
        setGridData(pieChartData);
    }


    /**
     * Shows the grid of counts and amounts for the selected period. Counts are grouped with no
     * decimals, e.g. 1234 shows as "1,234".
     */
    private void setGridData(PieChartData pieChartData) {
        binding.cgLayout.setVisibility(View.VISIBLE);

        DecimalFormat countFormatter = new DecimalFormat("#,###");

        binding.cgSaleCount.setText(countFormatter.format(pieChartData.getSaleCount()));
        binding.cgRefundCount.setText(countFormatter.format(pieChartData.getRefundCount()));
        binding.cgNetCount.setText(countFormatter.format(pieChartData.getNetCount()));


        DecimalFormat amountFormatter = new DecimalFormat("#,##0.00");

        // A zero amount shows "-" instead of "$0.00".
        if (pieChartData.getSaleAmount() == 0) {
            binding.cgSaleAmount.setText("-");
        } else {
            binding.cgSaleAmount.setText("$" + amountFormatter.format(pieChartData.getSaleAmount()));
        }

        if (pieChartData.getRefundAmount() == 0) {
            binding.cgRefundAmount.setText("-");
        } else {
            binding.cgRefundAmount.setText("$" + amountFormatter.format(pieChartData.getRefundAmount()));
        }

        if (pieChartData.getNetAmount() == 0) {
            binding.cgNetAmount.setText("-");
        } else {
            binding.cgNetAmount.setText("$" + amountFormatter.format(pieChartData.getNetAmount()));
        }


        // The average per net transaction is net amount divided by net count; for example, 250.00
        // over 4 gives "$62.50". A zero in either value shows "-", which also avoids dividing by
        // zero.
        if (pieChartData.getNetAmount() == 0 || pieChartData.getNetCount() == 0) {
            binding.cgAvgAmount.setText("-");
        } else {
            binding.cgAvgAmount.setText("$" + amountFormatter.format(pieChartData.getNetAmount() / pieChartData.getNetCount()));
        }

    }

    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("$5,123,456.50");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        Log.i(TAG, "onValueSelected - Value: " + e.getY()
                + ", xIndex: " + e.getX()
                + ", DataSet index: " + h.getDataSetIndex());

        // Tapped pie slices are ignored here; only bar taps load new pie data.
        if (e instanceof PieEntry) {
            return;
        }


        // Both pie areas are made visible and restyled before the request, so the charts are ready
        // when the reply arrives.
        binding.llChart1.setVisibility(View.VISIBLE);
        binding.llChart2.setVisibility(View.VISIBLE);

        setUpPieChart(binding.pieChart1);
        setUpPieChart(binding.pieChart2);

        float selectedXIndex = e.getX();

        // Gives the period key of the tapped bar as element 1. Element 0 is the range start for
        // weekly ranges and the same key otherwise.
        String[] StartAndEndDate = getSelectedDate(selectedXIndex);

        Log.d(TAG, "StartAndEndDate : " + StartAndEndDate[0] + " " + StartAndEndDate[1]);

        // The tapped bar's key is sent as both start and end, so only that one day, week or month
        // is requested.
        getBatchPieData(StartAndEndDate[1], StartAndEndDate[1]);

    }

    /**
     * Turns a bar's x index into the period key the service uses: yyyyMMdd, week number or yyyyMM.
     * For weekly ranges, index 0 is the start week and index 1 the week that many weeks later, e.g.
     * start 20 and index 2 give "22", start 52 and index 2 give "2" in a year of 52 weeks. Other
     * ranges return the same key twice.
     */
    private String[] getSelectedDate(float position) {

        String[] StartAndEndDate = {"", ""};
        // Bars sit at whole x values 0 to n-1, so truncating gives the slot index.
        int index = (int) position;

        Calendar myCalendar = Calendar.getInstance();

        SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfyyyyMM = new SimpleDateFormat("yyyyMM");

        if (getNowSelected() == CHART_SELECT_DAILY_7DAYS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_DAILY_7DAYS));
            myCalendar.add(Calendar.DATE, index);

            StartAndEndDate[0] = sdfyyyyMMdd.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        } else if (getNowSelected() == CHART_SELECT_DAILY_14DAYS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_DAILY_14DAYS));
            myCalendar.add(Calendar.DATE, index);

            StartAndEndDate[0] = sdfyyyyMMdd.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_4WEEKS) {
            // Weekly element 0 is the start key of the whole range, not of the tapped week.
            StartAndEndDate[0] = strStartDates.get(CHART_SELECT_WEEKLY_4WEEKS);
            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_4WEEKS));
            // Steps whole weeks from the range start, as loadBarDateWeekly does, so the week
            // number matches the bar's key.
            myCalendar.add(Calendar.DATE, 7 * index);
            StartAndEndDate[1] = Integer.toString(myCalendar.get(Calendar.WEEK_OF_YEAR));
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_8WEEKS) {
            StartAndEndDate[0] = strStartDates.get(CHART_SELECT_WEEKLY_8WEEKS);
            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_8WEEKS));
            myCalendar.add(Calendar.DATE, 7 * index);
            StartAndEndDate[1] = Integer.toString(myCalendar.get(Calendar.WEEK_OF_YEAR));
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_12WEEKS) {
            StartAndEndDate[0] = strStartDates.get(CHART_SELECT_WEEKLY_12WEEKS);
            myCalendar.setTime(startDates.get(CHART_SELECT_WEEKLY_12WEEKS));
            myCalendar.add(Calendar.DATE, 7 * index);
            StartAndEndDate[1] = Integer.toString(myCalendar.get(Calendar.WEEK_OF_YEAR));
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_3MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_3MONTHS));
            // Steps whole months from the range start, matching loadBarDateMonthly's slots.
            myCalendar.add(Calendar.MONTH, index);

            StartAndEndDate[0] = sdfyyyyMM.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_6MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_6MONTHS));
            myCalendar.add(Calendar.MONTH, index);

            StartAndEndDate[0] = sdfyyyyMM.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_9MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_9MONTHS));
            myCalendar.add(Calendar.MONTH, index);

            StartAndEndDate[0] = sdfyyyyMM.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_12MONTHS) {
            myCalendar.setTime(startDates.get(CHART_SELECT_MONTHLY_12MONTHS));
            myCalendar.add(Calendar.MONTH, index);

            StartAndEndDate[0] = sdfyyyyMM.format(myCalendar.getTime());
            StartAndEndDate[1] = StartAndEndDate[0];
        }

        return StartAndEndDate;
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Clearing drops the old slices before the chart is styled again, so a pie from another range
     * is not left showing.
     */
    private void setUpPieChartWithClear(PieChart pieChart) {
        pieChart.clear();

        setUpPieChart(pieChart);
    }

    /**
     * Styles a pie as a donut with center text, rotation and tap highlighting. It sets no data, so
     * it is paired with setPieData.
     */
    private void setUpPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // The reveal animation runs each time a pie is set up, i.e. on every bar tap and every
        // range change.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);

    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");

        super.onResume();
    }


    /**
     * Requests the bar values for the selected range, from its start key to the day, week or month
     * of its end day (yesterday, or the closed date), and draws them in the callback.
     */
    private void getBatchBarData() {
        ITicketService service = getTicketService();

        String fromDate = "";
        // The end key defaults to the end day as yyyyMMdd and stays that way for daily ranges.
        // Weekly and monthly branches replace it.
        String endDate = strYesterday;
        String category = "";

        if (getNowSelected() == CHART_SELECT_DAILY_7DAYS) {
            fromDate = strStartDates.get(CHART_SELECT_DAILY_7DAYS);
            category = "Daily";
        } else if (getNowSelected() == CHART_SELECT_DAILY_14DAYS) {
            fromDate = strStartDates.get(CHART_SELECT_DAILY_14DAYS);
            category = "Daily";
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_4WEEKS) {
            fromDate = strStartDates.get(CHART_SELECT_WEEKLY_4WEEKS);
            // For end week 36 with 4 weeks, the request covers "33" to "36".
            endDate = Integer.toString(yesterdayWeekOfYear);
            category = "Weekly";
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_8WEEKS) {
            fromDate = strStartDates.get(CHART_SELECT_WEEKLY_8WEEKS);
            endDate = Integer.toString(yesterdayWeekOfYear);
            category = "Weekly";
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_12WEEKS) {
            fromDate = strStartDates.get(CHART_SELECT_WEEKLY_12WEEKS);
            endDate = Integer.toString(yesterdayWeekOfYear);
            category = "Weekly";
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_3MONTHS) {
            fromDate = strStartDates.get(CHART_SELECT_MONTHLY_3MONTHS);
            // The end month is that of the end day set in onCreateView, as for daily ranges.
            endDate = new SimpleDateFormat("yyyyMM").format(yesterdayCalendar.getTime());
            category = "Monthly";
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_6MONTHS) {
            fromDate = strStartDates.get(CHART_SELECT_MONTHLY_6MONTHS);
            endDate = new SimpleDateFormat("yyyyMM").format(yesterdayCalendar.getTime());
            category = "Monthly";
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_9MONTHS) {
            fromDate = strStartDates.get(CHART_SELECT_MONTHLY_9MONTHS);
            endDate = new SimpleDateFormat("yyyyMM").format(yesterdayCalendar.getTime());
            category = "Monthly";
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_12MONTHS) {
            fromDate = strStartDates.get(CHART_SELECT_MONTHLY_12MONTHS);
            endDate = new SimpleDateFormat("yyyyMM").format(yesterdayCalendar.getTime());
            category = "Monthly";
        }


        // The reply is handled asynchronously, so the bar values arrive after setupBarChart has
        // already drawn the axes.
        service.GetBatchBarChart(getUserPrefs().getUserID(), getUserPrefs().getPassword(), MID, category, fromDate, endDate).enqueue(new ServiceCallBack<TicketResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(TicketResponse result) {
                JsonElement obj = null;
                // On a failed result, the message (or else the error message) is shown and the
                // chart is left empty.
                if (!result.isSuccess()) {
                    if (!TextUtils.isEmpty(result.getMessage()))
                        showResult(result.getMessage());
                    else if (!TextUtils.isEmpty(result.getErrorMessage())) {
                        showResult(result.getErrorMessage());
                    }
                    return;
                } else {
                    obj = result.getObj();
                }

                // A JSON null list still reaches loadBarData, which then draws every slot as 0.
                if (!obj.isJsonNull()) {
                    JsonArray array = obj.getAsJsonArray();

                    for (JsonElement jsonElement : array) {

                        BarChartData barChartData = GsonUtil.fromJson(jsonElement.getAsJsonObject(), BarChartData.class);

                        Log.d(TAG, "BarChartData: " + ToStringBuilder.reflectionToString(barChartData));

                        // Entries with no date string are treated as weekly and stored under their
                        // week number; others go under their date string. Either way, the keys
                        // match what the loaders look up.
                        if (barChartData.getDateString() == null) {
                            batchBarChartData.put(Integer.toString(barChartData.getWeekNumber()), barChartData.getSaleAmount());
                        } else {
                            batchBarChartData.put(barChartData.getDateString(), barChartData.getSaleAmount());
                        }
                    }

                }

                // The bars must be built before the clear below, which empties the map so values
                // from this range cannot leak into the next request.
                loadBarData();
                batchBarChartData.clear();
            }
        });
    }


    private void getBatchPieData(final String startDate, final String endDate) {
        ITicketService service = getTicketService();


        String category = "";

        // The category follows the range family: daily, weekly or monthly. An empty selection
        // sends "".
        if (getNowSelected() == CHART_SELECT_DAILY_7DAYS || getNowSelected() == CHART_SELECT_DAILY_14DAYS) {
            category = "Daily";
        } else if (getNowSelected() == CHART_SELECT_WEEKLY_4WEEKS || getNowSelected() == CHART_SELECT_WEEKLY_8WEEKS || getNowSelected() == CHART_SELECT_WEEKLY_12WEEKS) {
            category = "Weekly";
        } else if (getNowSelected() == CHART_SELECT_MONTHLY_3MONTHS || getNowSelected() == CHART_SELECT_MONTHLY_6MONTHS || getNowSelected() == CHART_SELECT_MONTHLY_9MONTHS || getNowSelected() == CHART_SELECT_MONTHLY_12MONTHS) {
            category = "Monthly";
        }

        // The reply fills both pies and the grid. A failed result only shows its message, and the
        // pies keep the styling from onValueSelected with no data.
        service.GetBatchPieChart(getUserPrefs().getUserID(), getUserPrefs().getPassword(), MID, category, startDate, endDate).enqueue(new ServiceCallBack<TicketResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(TicketResponse result) {
                JsonElement obj = null;
                if (!result.isSuccess()) {
                    if (!TextUtils.isEmpty(result.getMessage()))
                        showResult(result.getMessage());
                    else if (!TextUtils.isEmpty(result.getErrorMessage())) {
                        showResult(result.getErrorMessage());
                    }
                    return;
                } else {
                    // Pie data comes from the result's list field as a single JSON object, unlike
                    // the bar reply, which reads an array from obj.
                    obj = result.getList();
                }

                if (!obj.isJsonNull()) {
                    PieChartData pieChartData = GsonUtil.fromJson(obj.getAsJsonObject(), PieChartData.class);

                    Log.d(TAG, "PieChartData: " + ToStringBuilder.reflectionToString(pieChartData));

                    // The first pie shows sales and the second refunds, both built from the same
                    // parsed response.
                    setPieData(binding.pieChart1, pieChartData, true);
                    setPieData(binding.pieChart2, pieChartData, false);
                }

            }
        });


    }
}
