/*
 * Robolectric tests of the merchant sales analysis, checked against the backend's own figures.
 * sales() finds the merchant in the backend's location list and signs in, then simulates a GPS fix
 * at the merchant. It opens Nearby, taps the nearest row and then the sales analysis button. The
 * location found is kept in a field so tests can read the merchant's closing date. Each test picks
 * a Daily, Weekly or Monthly page and a range, then compares each bar with GetBatchBarChart.
 * Tapping a bar must fill the pies and a totals grid matching GetBatchPieChart for that slot.
 * days(), weeks() and months() rebuild the expected slot keys, oldest first, ending yesterday or
 * on a closed merchant's closing day.
 */
package com.dorsaza.ticketing.iso;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.adapters.SalesPagerAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesJobTest extends AppTest {
    private static final String CAFE = "4445000000001011";
    private static final String CYCLE_SHOP = "4445000000001099"; // closed 45 days ago
    private static final String GROCER = "4445000000001341"; // the solo agent's, closed in week 2 of a year

    /** The merchant's location as the backend lists it, and the agent who signed in. */
    private JsonObject location;
    /**
     * Defaults to the main test agent; sales() overwrites both so backend queries use the same
     * credentials as the sign-in.
     */
    private String user = USER, password = PASSWORD;

    @Test
    public void barsPerPeriodAndATappedBarsPiesAndGrid() {
        // Daily shows 7 bars, Weekly 4 and Monthly 3 by default, each range ending yesterday.
        MainActivity main = sales(CAFE);
        View daily = page(main, 0);
        assertBars(daily, CAFE, "Daily", days(yesterday(), 7));
        // Index 5 of the 7 daily slots is day(yesterday, 1), the day before yesterday: slot i is
        // (6 - i) days back.
        chart(daily).highlightValue(5, 0, true);
        waitFor("the pies", () -> daily.findViewById(R.id.cgLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.llChart1).getVisibility());
        assertTrue(((PieChart) daily.findViewById(R.id.pieChart1)).getData().getDataSetByIndex(0).getEntryCount() > 0);
        assertGrid(daily, pie(CAFE, "Daily", day(yesterday(), 1), day(yesterday(), 1)));

        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertBars(page(main, 1), CAFE, "Weekly", weeks(yesterday(), 4));
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertBars(page(main, 2), CAFE, "Monthly", months(yesterday(), 3));
    }

    @Test
    public void anotherRangeEndsYesterday() {
        View monthly = page(sales(CAFE), 2);
        // Option 1 of the range spinner on the monthly page widens it to 6 months.
        choose(monthly, 1);
        assertBars(monthly, CAFE, "Monthly", months(yesterday(), 6));
    }

    @Test
    public void aClosedMerchantsRangesEndOnItsClosingDay() throws java.text.ParseException {
        MainActivity main = sales(CYCLE_SHOP);
        Calendar closed = Calendar.getInstance();
        // Only the first 10 characters, the yyyy-MM-dd part, of the backend's ClosedDate are
        // parsed.
        closed.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(location.get("ClosedDate").getAsString().substring(0, 10)));
        View daily = page(main, 0);
        assertBars(daily, CYCLE_SHOP, "Daily", days(closed, 7));
        // The last daily bar is the closing day itself, and it must show sales.
        assertTrue(chart(daily).getData().getDataSetByIndex(0).getEntryForIndex(6).getY() > 0);
        assertBars(page(main, 1), CYCLE_SHOP, "Weekly", weeks(closed, 4));
        assertBars(page(main, 2), CYCLE_SHOP, "Monthly", months(closed, 3));
    }

    /** Weeks are numbered within a year: a weekly range across the new year goes on from week 1, bars and taps alike. */
    @Test
    public void weeksAcrossTheNewYearStartAgainAtOne() throws java.text.ParseException {
        // This merchant belongs to the solo agent, so sign-in and backend queries use that
        // account.
        View weekly = page(sales(SOLO_USER, SOLO_PASSWORD, GROCER), 1);
        Calendar closed = Calendar.getInstance();
        closed.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(location.get("ClosedDate").getAsString().substring(0, 10)));
        String[] slots = weeks(closed, 4);
        assertBars(weekly, GROCER, "Weekly", slots);
        // Index 3 is the last of the 4 weeks, the closing week, so the pie must be fetched for
        // that one week number.
        chart(weekly).highlightValue(3, 0, true);
        waitFor("the week's grid", () -> weekly.findViewById(R.id.cgLayout).getVisibility() == View.VISIBLE);
        assertGrid(weekly, pie(GROCER, "Weekly", slots[3], slots[3]));
    }

    /** Counts as #,###; amounts as $#,##0.00 or "-" when zero; the average is the net amount per net sale. */
    @Test
    public void totalsGridOfATappedBar() {
        MainActivity main = sales(CAFE);
        View daily = page(main, 0);
        // Option 1 of the daily spinner widens the range to 14 days.
        choose(daily, 1);
        String[] last14 = days(yesterday(), 14);
        waitBars(daily, 14);
        int quiet = -1;
        // Searches from the newest day back for the latest day whose backend refund amount is
        // zero.
        for (int i = 13; i >= 0 && quiet < 0; i--) {
            if (pie(CAFE, "Daily", last14[i], last14[i]).get("RefundAmount").getAsFloat() == 0) quiet = i;
        }
        chart(daily).highlightValue(quiet, 0, true);
        JsonObject day = pie(CAFE, "Daily", last14[quiet], last14[quiet]);
        waitFor("the day's grid", () -> text(daily, R.id.cgSaleCount).equals(count(day, "SaleCount")));
        assertGrid(daily, day);
        // A zero refund amount must be shown as "-", not "$0.00".
        assertEquals("-", text(daily, R.id.cgRefundAmount));
    }

    private void assertGrid(View page, JsonObject pie) {
        assertEquals(count(pie, "SaleCount"), text(page, R.id.cgSaleCount));
        assertEquals(count(pie, "RefundCount"), text(page, R.id.cgRefundCount));
        assertEquals(count(pie, "NetCount"), text(page, R.id.cgNetCount));
        assertEquals(amount(pie, "SaleAmount"), text(page, R.id.cgSaleAmount));
        assertEquals(amount(pie, "RefundAmount"), text(page, R.id.cgRefundAmount));
        assertEquals(amount(pie, "NetAmount"), text(page, R.id.cgNetAmount));
        float net = pie.get("NetAmount").getAsFloat();
        // The average cell divides net amount by net count, e.g. 250.00 over 4 sales gives
        // "$62.50"; a zero net amount shows "-".
        assertEquals(net == 0 ? "-" : "$" + money(net / pie.get("NetCount").getAsInt()), text(page, R.id.cgAvgAmount));
    }

    private static String count(JsonObject pie, String key) {
        // Groups thousands with commas and drops decimals, e.g. 1234 gives "1,234".
        return new DecimalFormat("#,###").format(pie.get(key).getAsInt());
    }

    private static String amount(JsonObject pie, String key) {
        float value = pie.get(key).getAsFloat();
        // Zero is shown as "-"; any other value is prefixed with "$", e.g. 1234.5 gives
        // "$1,234.50".
        return value == 0 ? "-" : "$" + money(value);
    }

    private static String money(float value) {
        // Always two decimals and at least one integer digit, e.g. 0.5 gives "0.50".
        return new DecimalFormat("#,##0.00").format(value);
    }

    /** The bars are the backend's figures for these slots (day, week number or month keys), oldest first. */
    private void assertBars(View page, String mid, String type, String[] slots) {
        waitBars(page, slots.length);
        Map<String, Float> figures = new HashMap<>();
        // Queries one backend call spanning the first to the last slot instead of one call per
        // slot.
        for (JsonElement e : backend("GetBatchBarChart", mid, type, slots[0], slots[slots.length - 1]).getAsJsonArray("obj")) {
            JsonObject row = e.getAsJsonObject();
            // Daily and monthly rows are keyed by DateString, weekly rows by WeekNumber, so both
            // match the slot strings built here.
            figures.put(row.has("DateString") ? row.get("DateString").getAsString() : row.get("WeekNumber").getAsString(), row.get("SaleAmount").getAsFloat());
        }
        IDataSet<?> bars = chart(page).getData().getDataSetByIndex(0);
        for (int i = 0; i < slots.length; i++) {
            Float expected = figures.get(slots[i]);
            // A slot the backend did not return must show a zero bar; values are compared within
            // 0.001.
            assertEquals(type + " " + slots[i], expected == null ? 0f : expected, bars.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    private static void waitBars(View page, int n) {
        // Waits until the first data set holds n entries, so a range change is seen only after the
        // new bars are drawn.
        waitFor(n + " bars", () -> chart(page).getData() != null && chart(page).getData().getDataSetByIndex(0).getEntryCount() == n);
    }

    private static Calendar yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return c;
    }

    private static String day(Calendar end, int back) {
        Calendar c = (Calendar) end.clone();
        c.add(Calendar.DATE, -back);
        // Counts back from a clone so the caller's Calendar is not moved; the key has the form
        // yyyyMMdd.
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    private static String[] days(Calendar end, int n) {
        String[] slots = new String[n];
        // Slot i is (n - 1 - i) days back, so with n = 7 slot 0 is six days before the end and
        // slot 6 is the end.
        for (int i = 0; i < n; i++) slots[i] = day(end, n - 1 - i);
        return slots;
    }

    /** The week numbers of the n weeks up to the end's, as the weeks are numbered within a year. */
    private static String[] weeks(Calendar end, int n) {
        Calendar c = (Calendar) end.clone();
        // Starts n - 1 weeks before the end, e.g. 21 days back for n = 4, then steps 7 days each
        // time.
        c.add(Calendar.DATE, -7 * (n - 1));
        String[] slots = new String[n];
        // WEEK_OF_YEAR starts again at 1 in a new year, so four weeks over the turn of a year read
        // like 52, 1, 2, 3.
        for (int i = 0; i < n; i++, c.add(Calendar.DATE, 7)) slots[i] = Integer.toString(c.get(Calendar.WEEK_OF_YEAR));
        return slots;
    }

    private static String[] months(Calendar end, int n) {
        String[] slots = new String[n];
        for (int i = 0; i < n; i++) {
            Calendar c = (Calendar) end.clone();
            // Moves to the 1st of the month before stepping back, so the month arithmetic never
            // depends on the end's day.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -(n - 1 - i));
            // Keys have the form yyyyMM; with n = 3, slot 0 is two months before the end's month
            // and slot 2 is that month.
            slots[i] = new SimpleDateFormat("yyyyMM").format(c.getTime());
        }
        return slots;
    }

    private static BarChart chart(View page) {
        return page.findViewById(R.id.barChart);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Picks a range; the caller waits for its bars. */
    private static void choose(View page, int option) {
        ((Spinner) page.findViewById(R.id.spDays)).setSelection(option);
    }

    private static View page(MainActivity main, int position) {
        // The pager exists only after the sales analysis has replaced the merchant detail.
        waitFor("the sales analysis", () -> main.findViewById(R.id.viewPager) != null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        waitFor("page " + position, () -> {
            android.support.v4.app.Fragment f = ((SalesPagerAdapter) pager.getAdapter()).getRegisteredFragment(position);
            // The page is ready only when the adapter has a fragment for it, the fragment has a
            // view, and its chart has data.
            return f != null && f.getView() != null && chart(f.getView()).getData() != null;
        });
        return ((SalesPagerAdapter) pager.getAdapter()).getRegisteredFragment(position).getView();
    }

    private MainActivity sales(String mid) {
        return sales(USER, PASSWORD, mid);
    }

    /** Sign in, a GPS fix at the merchant, Nearby, its row (the nearest), and its sales analysis. */
    private MainActivity sales(String user, String password, String mid) {
        this.user = user;
        this.password = password;
        // Lists up to 200 merchant locations near a fixed point for this agent and keeps the row
        // whose merchant number matches.
        for (JsonElement e : backend("getAppMerchantLocation?UserId=" + user + "&Password=" + enc(password) + "&skip=0&take=200&lng=-71&lat=42").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("Merchant_Number").getAsString().equals(mid)) location = e.getAsJsonObject();
        }
        MainActivity main = signIn(user, password);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Y_Addr is the latitude and X_Addr the longitude, so the simulated fix sits on the
        // merchant and its row sorts nearest.
        fix.setLatitude(location.get("Y_Addr").getAsDouble());
        fix.setLongitude(location.get("X_Addr").getAsDouble());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_merchant_location));
        waitFor("the locations", () -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            // Waits both for adapter items and for laid-out child views, since the next step
            // clicks the first child.
            return list != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        waitFor("the detail", () -> main.findViewById(R.id.btSalesAnalysis) != null);
        // Confirms the tapped nearest row is the intended merchant before opening its analysis.
        assertEquals(mid, ((TextView) main.findViewById(R.id.tvMerchantNumber)).getText().toString());
        main.findViewById(R.id.btSalesAnalysis).performClick();
        return main;
    }

    private JsonObject pie(String mid, String type, String start, String end) {
        // The pie totals of one slot or range are read from the response's "list" object.
        return backend("GetBatchPieChart", mid, type, start, end).getAsJsonObject("list");
    }

    private JsonObject backend(String call, String mid, String type, String start, String end) {
        return backend(call + "?UserId=" + user + "&Password=" + enc(password) + "&MID=" + mid + "&DateType=" + type
                + "&StartDate=" + start + "&EndDate=" + end);
    }

    private JsonObject backend(String call) {
        // Reads the response as UTF-8 and parses it as one JSON object; the reader is closed on
        // every path.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "api/App/" + call).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails without a throws clause
            // on each caller.
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) {
        try {
            // URL-encodes the password for the query string.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
