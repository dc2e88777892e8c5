/*
 * Tests the two routes from a merchant to a new ticket: the My Merchants list, where the user
 * searches and taps a row, and the picker opened from the ticket form, which hands its choice back
 * as an activity result. Both tests walk the wizard to the submit step through submitScreen and
 * send the ticket. They then read it back from the test backend with ticket() to check that the
 * merchant number was stored as OptionalReference. rows polls until the list holds the expected
 * number of items and has laid out rows, so the tests can index children right after it returns.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.MerchantSearchActivity;
import com.dorsaza.ticketing.iso.activities.NewTicketActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MerchantJobTest extends AppTest {

    @Test
    public void myMerchantsSearchThenTapStartsTicketForIt() {
        MainActivity main = signIn();
        // Opening the merchant drawer item must list all 24 stored merchants.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_merchant));
        RecyclerView list = rows(main, 24);

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // setQuery with submit set to false filters as the user types: "harbor" matches two names,
        // and "1099" matches the merchant whose number ends in 1099.
        search.setQuery("harbor", false);
        rows(main, 2);
        assertEquals("Blue Harbor Cafe", text(list.getChildAt(0), R.id.tvDBAName));
        assertEquals("Harbor View Dental", text(list.getChildAt(1), R.id.tvDBAName));
        search.setQuery("1099", false);
        rows(main, 1);
        assertEquals("Cambridge Cycle Shop", text(list.getChildAt(0), R.id.tvDBAName));
        list.getChildAt(0).performClick();

        // Tapping a row must start the wizard already filled with that merchant.
        NewTicketActivity newTicket = next(main, NewTicketActivity.class);
        submitScreen(newTicket);
        assertEquals("4445000000001099", text(newTicket, R.id.tvMerchantNumber));
        newTicket.findViewById(R.id.btSubmit).performClick();
        waitFor("the ticket", newTicket::isFinishing);
        // The ticket is read back by index 1028, and its OptionalReference must be the chosen
        // merchant's number.
        assertEquals("4445000000001099", ticket(1028).get("OptionalReference").getAsString());
    }

    @Test
    public void pickerReturnsItsChoiceToTicketSubmit() {
        MainActivity main = signIn();
        main.findViewById(R.id.tab_new_ticket).performClick();
        NewTicketActivity newTicket = next(main, NewTicketActivity.class);
        submitScreen(newTicket);
        // No merchant has been picked yet, so the merchant card stays hidden.
        assertEquals(View.GONE, newTicket.findViewById(R.id.cvMerchant).getVisibility());

        newTicket.findViewById(R.id.btSearchMerchant).performClick();
        // peek leaves the request in the queue, so next() can still launch the picker. The saved
        // intent is later used to deliver the picker's result back to the form.
        Intent request = shadowOf(newTicket).peekNextStartedActivityForResult().intent;
        MerchantSearchActivity picker = next(newTicket, MerchantSearchActivity.class);
        ((SearchView) picker.findViewById(R.id.searchView)).setQuery("cycle", false);
        RecyclerView list = rows(picker, 1);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result code and intent to the form, as the platform would when the
        // picker closes.
        shadowOf(newTicket).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals("4445000000001099", text(newTicket, R.id.tvMerchantNumber));
        assertEquals(View.VISIBLE, newTicket.findViewById(R.id.cvMerchant).getVisibility());
        // Once a merchant is picked, the reference spinner is locked to its contact. Only the
        // first seven characters of the selected label are compared.
        assertFalse(newTicket.findViewById(R.id.spRefNumber).isEnabled());
        assertEquals("ISO1001", ((Spinner) newTicket.findViewById(R.id.spRefNumber)).getSelectedItem().toString().substring(0, 7));
        newTicket.findViewById(R.id.btSubmit).performClick();
        waitFor("the ticket", newTicket::isFinishing);
        assertEquals("4445000000001099", ticket(1028).get("OptionalReference").getAsString());
    }

    /** Share with the merchant, then "Account Closure", whose codes lead straight to the submit step. */
    private static void submitScreen(NewTicketActivity newTicket) {
        // Each answer is found by its tag, 0 on the share step and 58 on the class step. Each one
        // is awaited first, because a step's answers appear only after it has loaded.
        waitFor("the share step", () -> newTicket.findViewById(R.id.rgAnswer) != null
                && ((RadioGroup) newTicket.findViewById(R.id.rgAnswer)).findViewWithTag(0) != null);
        ((RadioGroup) newTicket.findViewById(R.id.rgAnswer)).findViewWithTag(0).performClick();
        waitFor("the issue classes", () -> ((RadioGroup) newTicket.findViewById(R.id.rgAnswer)).findViewWithTag(58) != null);
        ((RadioGroup) newTicket.findViewById(R.id.rgAnswer)).findViewWithTag(58).performClick();
        waitFor("the submit step", () -> newTicket.findViewById(R.id.btSubmit) != null);
    }

    private static RecyclerView rows(Activity activity, int count) {
        // Both checks are needed: the adapter can already hold the items before the RecyclerView
        // has laid out any child, and callers index children as soon as this returns.
        waitFor(count + " rows", () -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * This overload reads from a row view; calls that pass an activity go to the inherited text
     * helper.
     */
    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** The ticket as the backend holds it. */
    private JsonObject ticket(int tidx) {
        // Calls GetTicketDetail for the test user with the password URL-encoded, and returns the
        // obj member. Any I/O or parse failure is rethrown as an AssertionError, so the test fails
        // instead of erroring.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "api/App/GetTicketDetail?UserId="
                + USER + "&Password=" + java.net.URLEncoder.encode(PASSWORD, "UTF-8") + "&Status=0&TIDX=" + tidx).openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("obj");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
