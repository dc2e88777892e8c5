/*
 * Signs in to MainActivity and drives the visited-history list and the paper-roll supply form,
 * checking what the screens show and what the backend server recorded. Each test opens a screen
 * through the activity's navigation handler, waits on views or adapter counts with waitFor, and
 * uses settle to let queued work run. Orders are read back over HTTP with ticket by TIDX, 1028
 * being the first ticket each test expects. The last test stops the server and puts a new one, on
 * the same port, in the inherited server field.
 */
package com.dorsaza.ticketing.iso;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.MerchantSearchActivity;
import com.dorsaza.ticketing.iso.fragments.home.DashboardFragment;
import com.dorsaza.ticketing.iso.fragments.visitedHistory.VisitedHistoryFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitSupplyJobTest extends AppTest {

    @Test
    public void visitedHistoryPages() {
        MainActivity main = signIn();
        open(main, R.id.nav_visited_history);
        // The first page holds exactly 10 visits; rows waits for that count and for a bound row.
        RecyclerView list = rows(main, 10);
        assertEquals("Blue Harbor Cafe (5812)", text(list.getChildAt(0), R.id.tvMerchantName));
        list.scrollToPosition(9);
        // Showing the last loaded row asks for the next page: 10 rows plus 4 more gives 14.
        rows(main, 14);
    }

    /** A refresh pulled while the next page is on its way: the list starts again from the newest visit. */
    @Test
    public void visitedHistoryRefreshedWhileAPageIsOnItsWay() throws InterruptedException {
        MainActivity main = signIn();
        open(main, R.id.nav_visited_history);
        RecyclerView list = rows(main, 10);
        list.scrollToPosition(9);
        // scrollToPosition only requests a layout; measuring at the current size and laying out at
        // once binds row 9 now, so its page request is sent before the refresh below.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom()); // the last row asks for the next page
        Thread.sleep(500); // its reply waits in the main looper's queue
        ((VisitedHistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).onRefresh();
        // Settling after this also runs the page reply queued before the refresh, so the check
        // below sees the list after both.
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        settle();
        list.scrollToPosition(0);
        settle();
        assertEquals("Blue Harbor Cafe (5812)", text(list.getChildAt(0), R.id.tvMerchantName));
    }

    @Test
    public void paperRollsShippedToAPickedMerchant() {
        MainActivity main = signIn();
        open(main, R.id.nav_supply);
        waitFor("the order form", () -> main.findViewById(R.id.btnOrder) != null);
        main.findViewById(R.id.ivTerminalPlusBtn).performClick();
        main.findViewById(R.id.rbShipToMerchant).performClick();
        // With shipping to a merchant chosen, the order stays disabled until a merchant is picked.
        assertFalse(main.findViewById(R.id.btnOrder).isClickable()); // no merchant yet

        main.findViewById(R.id.btSearchMerchant).performClick();
        // Peeked rather than taken, so the request intent is still at hand for receiveResult,
        // which matches it to find the request code.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        MerchantSearchActivity picker = next(main, MerchantSearchActivity.class);
        ((SearchView) picker.findViewById(R.id.searchView)).setQuery("dental", false);
        // Only one merchant matches "dental".
        waitFor("the match", () -> ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildCount() == 1);
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The picker's result is not delivered on its own here; it is handed back to MainActivity
        // by hand.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Harbor View Dental", ((TextView) main.findViewById(R.id.tvMerchantName)).getText().toString());
        assertTrue(main.findViewById(R.id.btnOrder).isClickable());

        main.findViewById(R.id.rbChargeToMerchant).performClick();
        main.findViewById(R.id.btnOrder).performClick();
        waitFor("the order", () -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DashboardFragment);
        assertEquals("Your paper roll order has been sent.", ShadowToast.getTextOfLatestToast());
        // 2000201 is the terminal-roll issue type; charging the merchant adds the memo line and
        // puts the merchant's number in OptionalReference.
        JsonObject ticket = ticket(1028);
        assertEquals(2000201, ticket.get("IssueType").getAsInt());
        assertEquals("4445000000001209", ticket.get("OptionalReference").getAsString());
        assertEquals("Terminal Paper roll : 1 box(es) \n Please charge to Merchant", ticket.get("RequestMemo").getAsString());
        // Only terminal rolls were ordered, so a single ticket was created.
        assertNull(ticket(1029));
    }

    @Test
    public void oneTicketPerPaperTypeShippedToThePartner() {
        MainActivity main = signIn();
        open(main, R.id.nav_supply);
        waitFor("the order form", () -> main.findViewById(R.id.btnOrder) != null);
        // Two terminal boxes and 4 - 1 = 3 POS boxes, so one ticket per paper type.
        for (int i = 0; i < 2; i++) main.findViewById(R.id.ivTerminalPlusBtn).performClick();
        for (int i = 0; i < 4; i++) main.findViewById(R.id.ivPOSPlusBtn).performClick();
        main.findViewById(R.id.ivPOSMinusBtn).performClick();
        main.findViewById(R.id.btnOrder).performClick();
        waitFor("the order", () -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DashboardFragment);
        JsonObject terminal = ticket(1028), pos = ticket(1029);
        // The two tickets may come back in either order, so they are swapped when 1028 is not the
        // terminal one.
        if (terminal.get("IssueType").getAsInt() != 2000201) {
            JsonObject first = terminal;
            terminal = pos;
            pos = first;
        }
        assertEquals(2000201, terminal.get("IssueType").getAsInt());
        assertEquals("Terminal Paper roll : 2 box(es)", terminal.get("RequestMemo").getAsString());
        assertEquals(2000202, pos.get("IssueType").getAsInt());
        assertEquals("POS Paper roll : 3 box(es)", pos.get("RequestMemo").getAsString());
        // Shipped to the partner, the ticket carries the partner reference and an empty
        // OptionalReference.
        assertEquals("ISO1001", pos.get("REFNO").getAsString());
        assertEquals("", pos.get("OptionalReference").getAsString());
        assertNull(ticket(1030));
    }

    /** An order that failed for want of a network goes through when placed again. */
    @Test
    public void paperRollOrderPlacedAgainAfterAFailure() {
        MainActivity main = signIn();
        open(main, R.id.nav_supply);
        waitFor("the order form", () -> main.findViewById(R.id.btnOrder) != null);
        main.findViewById(R.id.ivTerminalPlusBtn).performClick();
        // The port is kept so the restarted server answers at the same base URL the app already
        // uses.
        int port = server.getPort();
        server.stop();
        main.findViewById(R.id.btnOrder).performClick();
        // Lets the failed request finish before the server comes back.
        settle();
        server = BackendServer.start(port);
        main.findViewById(R.id.btnOrder).performClick();
        waitFor("the order", () -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DashboardFragment);
        assertEquals(2000201, ticket(1028).get("IssueType").getAsInt());
        // One ticket only: the failed attempt left none behind.
        assertNull(ticket(1029));
    }

    /**
     * Calls the activity's menu handler with the drawer's own item instead of tapping the drawer.
     */
    private static void open(MainActivity main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(item));
    }

    /**
     * Waits for the exact item count and at least one laid-out child, so getChildAt(0) gives a
     * row.
     */
    private static RecyclerView rows(MainActivity main, int count) {
        waitFor(count + " rows", () -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return main.findViewById(R.id.recyclerView);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The ticket as the backend holds it, or null. */
    private JsonObject ticket(int tidx) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "api/App/GetTicketDetail?UserId=" + USER
                + "&Password=" + URLEncoder.encode(PASSWORD, "UTF-8") + "&Status=0&TIDX=" + tidx).openStream(), StandardCharsets.UTF_8)) {
            JsonObject response = new JsonParser().parse(in).getAsJsonObject();
            // A JSON null obj means the server has no ticket with that TIDX.
            return response.get("obj").isJsonNull() ? null : response.getAsJsonObject("obj");
        } catch (java.io.IOException e) {
            // I/O failures fail the test instead of being declared.
            throw new AssertionError(e);
        }
    }
}
