/*
 * Exercises the ticket list screen end to end under Robolectric against a test server. Each test
 * signs in, opens a status list from a dashboard card, then drives the pager's list fragments, the
 * detail bottom sheet and its dialogs as a user would. The user-side helpers scroll the
 * RecyclerView row by row, which also triggers loading of later pages, and they wait for the
 * SwipeRefreshLayout to stop refreshing before reading. The backend-side helpers call the same
 * server's API directly over HTTP, either to check what the app stored or to set up state from
 * outside the app, and the expected ids and counts follow from the server's seeded data.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TicketPageJobTest extends AppTest {

    /**
     * Query prefix for one ticket's detail as the signed-in user; the ticket id is appended by
     * detail().
     */
    private static final String DETAIL = "GetTicketDetail?UserId=" + USER + "&Password=" + PASSWORD + "&Status=0&TIDX=";

    @Test
    public void listsPerStatusWithLoadMoreAndRefresh() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        Fragment open = shown(page);
        // The first load holds ten rows. Reading every row scrolls to the end and pulls in the
        // rest: fourteen open tickets, from 1024 down to 1011.
        assertEquals(10, count(open));
        List<String> rows = rows(open); // scrolling to the end loads the next page
        assertEquals(14, rows.size());
        assertEquals("1024", rows.get(0));
        assertEquals("1011", rows.get(13));

        // A refresh reloads from the first page only, so the count falls back to ten.
        pullToRefresh(open);
        assertEquals(10, count(open));

        tapTab(page, 3);
        assertEquals(Arrays.asList("1004", "1003", "1002", "1001"), rows(shown(page)));
    }

    /** The search holds for later pages and for a refresh (the name search gives two pages then). */
    @Test
    public void searchByMerchantNameAndNumberAlsoAcrossPages() {
        // two more Sunrise Payments (ISO1001) tickets, opened from another device
        backend("ReOpen?OpenUserName=Dana&OpenUser=" + USER + "&ID=1001");
        // Both calls go straight to the server before the app signs in, so the first list the app
        // loads already includes the new tickets.
        backend("SubTicketCreate?OpenUserName=Dana&OpenUser=" + USER + "&ID=1002");
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        Fragment open = shown(page);

        search(page, 0, "Sunrise");
        // The name search matches fourteen rows, more than a first page of ten, so getting all of
        // them proves the later pages keep the search. The refresh must then return the same rows
        // rather than the unfiltered list.
        List<String> sunrise = Arrays.asList("1029", "1028", "1024", "1023", "1022", "1021", "1019", "1018",
                "1017", "1016", "1014", "1013", "1012", "1011");
        assertEquals(sunrise, rows(open));
        pullToRefresh(open);
        assertEquals(sunrise, rows(open));

        search(page, 1, "4445000000001011");
        assertEquals(Arrays.asList("1028", "1022", "1011"), rows(open)); // 1028 reopened 1001 of the same merchant
    }

    @Test
    public void detailSheetAndAddMemo() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        View sheet = tap(page, "1024");
        assertTrue(text(sheet, R.id.tvTicketNumber).startsWith("# 1024-"));
        LinearLayout messages = sheet.findViewById(R.id.messageView);
        // The message count is taken first so the test can check that the memo is added to the
        // sheet at once, before the server stores it.
        int shown = messages.getChildCount();

        sheet.findViewById(R.id.btAddMemo).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Still failing after a restart");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(shown + 1, messages.getChildCount());
        // The server copy is polled because storing happens asynchronously after the sheet has
        // been updated.
        waitFor("the memo to be stored", () -> memos(1024).contains("Still failing after a restart"));
    }

    @Test
    public void rateCompletedTicket() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvCompleted);
        View sheet = tap(page, "1004");
        // A completed ticket's sheet hides Add Memo.
        assertEquals(View.GONE, sheet.findViewById(R.id.btAddMemo).getVisibility());

        sheet.findViewById(R.id.ratingLayout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.getCustomView().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog.getCustomView().findViewById(R.id.etComment)).setText("Quick fix, thanks");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The sheet's indicator shows the four stars at once, while the server's copy is awaited
        // separately.
        assertEquals(4f, ((RatingBar) sheet.findViewById(R.id.ratingIndicator)).getRating(), 0f);
        waitFor("the rating to be stored", () -> detail(1004).get("Evaluation").getAsInt() == 4);
        assertEquals("Quick fix, thanks", detail(1004).get("EvaluationComment").getAsString());
    }

    @Test
    public void voidOpenTicket() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        View sheet = tap(page, "1024");
        sheet.findViewById(R.id.btVoid).performClick();
        // Voiding closes the sheet. The open list then drops from ten to nine rows, and the
        // dashboard's open count becomes thirteen, one fewer than the fourteen open tickets.
        waitFor("the sheet to close", () -> sheet(page) == null);
        assertEquals(9, count(shown(page)));
        assertEquals(13, backend("GetDashboard?UserId=" + USER + "&Password=" + PASSWORD).getAsJsonObject("obj").get("Open").getAsInt());
    }

    /** Reopen gives a new open ticket in the sheet; issue type 5800000 offers neither Reopen nor Sub-ticket. */
    @Test
    public void reopenCompletedTicket() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvCompleted);
        View closure = tap(page, "1003");
        // Ticket 1003's sheet hides both buttons, so it is opened only for these checks before
        // 1004 is tapped.
        assertEquals(View.GONE, closure.findViewById(R.id.btReopen).getVisibility());
        assertEquals(View.GONE, closure.findViewById(R.id.btSubticket).getVisibility());

        View sheet = tap(page, "1004");
        sheet.findViewById(R.id.btReopen).performClick();
        // The reopened ticket gets the next free id, 1028, and the sheet is replaced with it. The
        // wait re-reads sheet() on every check because the detail view changes.
        waitFor("the reopened ticket", () -> sheet(page) != null && text(sheet(page), R.id.tvTicketNumber).startsWith("# 1028-"));
        assertEquals("Open", text(sheet(page), R.id.tvStatus));
        assertEquals(3, count(shown(page)));
    }

    @Test
    public void subTicket() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        tap(page, "1024").findViewById(R.id.btSubticket).performClick();
        waitFor("the sub-ticket", () -> sheet(page) != null && text(sheet(page), R.id.tvTicketNumber).startsWith("# 1028-"));
        // The sub-ticket's server record names 1024 as its parent.
        assertEquals(1024, detail(1028).get("ParentTIDX").getAsInt());
    }

    @Test
    public void uploadFileAndPhotoToTicket() {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        View sheet = tap(page, "1024");
        ViewGroup attachments = sheet.findViewById(R.id.attachmentLayout);

        // A file in the app cache is picked by handing its file Uri back as the result of the
        // activity the button started.
        File picked = write(new File(page.getCacheDir(), "receipt.txt"), "declined twice".getBytes(StandardCharsets.UTF_8));
        sheet.findViewById(R.id.btPickFile).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the file upload", () -> attachments.getChildCount() == 1);
        assertEquals(page.getString(R.string.message_file_uploaded), ShadowToast.getTextOfLatestToast());

        // Registering a resolver for the image-capture intent makes a camera appear available, so
        // the button starts the capture activity.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera());
        sheet.findViewById(R.id.btTakePhoto).performClick();
        Intent capture = shadowOf(page).getNextStartedActivity();
        // The photo must be written to the output Uri that the app put in the capture intent
        // before the OK result is delivered, because that result carries no data of its own.
        takePhoto((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the photo upload", () -> attachments.getChildCount() == 2);

        String files = detail(1024).getAsJsonArray("att").toString();
        // Both uploads must reach the server: the picked file by its name and the photo by its
        // JPEG type.
        assertTrue(files, files.contains("\"receipt.txt\"") && files.contains("image/jpeg"));
    }

    @Test
    public void downloadAttachment() throws IOException {
        TicketPageActivity page = openTickets(signIn(), R.id.cvOpen);
        View sheet = tap(page, "1011");
        ViewGroup attachments = sheet.findViewById(R.id.attachmentLayout);
        assertEquals("reader-error-log.txt", text(attachments.getChildAt(0), R.id.tvFileName));
        attachments.getChildAt(0).performClick();
        assertEquals(page.getString(R.string.message_downloading_start), ShadowToast.getTextOfLatestToast());

        // the device's download manager fetches the link
        DownloadManager manager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request must be queued with the device's DownloadManager, titled
        // with the attachment's name.
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("reader-error-log.txt", shadowOf(request).getTitle().toString());
        // The queued link is fetched from the test server to prove it serves the attachment's
        // content.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).contains("CHIP READ FAIL"));
        }
    }

    // ---- as a user goes

    /** Taps a dashboard card and returns the ticket page it opens. */
    private static TicketPageActivity openTickets(MainActivity main, int card) {
        main.findViewById(card).performClick();
        return next(main, TicketPageActivity.class);
    }

    /** The list of the selected tab, once its load has landed. */
    private static Fragment shown(TicketPageActivity page) {
        // Waits until the current page's fragment exists, has a view and has stopped refreshing,
        // so callers see a finished load rather than an empty or partial list.
        int position = ((android.support.v4.view.ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem();
        waitFor("the list", () -> page.findFragmentByPosition(position) != null
                && page.findFragmentByPosition(position).getView() != null && !refreshing(page.findFragmentByPosition(position)));
        return page.findFragmentByPosition(position);
    }

    private static boolean refreshing(Fragment list) {
        return ((SwipeRefreshLayout) list.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    private static RecyclerView recycler(Fragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    private static int count(Fragment list) {
        // Counts only the rows loaded so far; rows() raises the count by scrolling.
        return recycler(list).getAdapter().getItemCount();
    }

    /** Scrolls through the whole list as a user does, loading later pages, and returns the ticket ids shown. */
    private static List<String> rows(Fragment list) {
        List<String> rows = new ArrayList<>();
        // count is re-read on every pass, so rows appended by load-more while scrolling extend the
        // loop until no further page arrives.
        for (int i = 0; i < count(list); i++) {
            rows.add(ticketId(row(list, i)));
        }
        return rows;
    }

    private static View row(Fragment list, int position) {
        RecyclerView recycler = recycler(list);
        // scrollToPosition alone does not bind the row. The wait covers layout and any page load
        // the scroll set off, so the view holder exists when it is returned.
        recycler.scrollToPosition(position);
        waitFor("row " + position, () -> !refreshing(list) && recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String ticketId(View row) {
        String number = text(row, R.id.tvTicketNumber); // "# 1024-261217"
        // Takes the digits between the leading "# " and the first dash, e.g. "# 1024-…" gives
        // substring(2, 6) = "1024". A number with no dash makes indexOf return -1 and substring
        // throw.
        return number.substring(2, number.indexOf('-'));
    }

    /** Taps the row of that ticket (scrolling to it) and returns the detail sheet it opens. */
    private static View tap(TicketPageActivity page, String ticketId) {
        Fragment list = shown(page);
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (ticketId.equals(ticketId(row))) {
                row.performClick();
                View sheet = sheet(page);
                // Fails unless the sheet that opens shows the same ticket as the tapped row.
                assertTrue(text(sheet, R.id.tvTicketNumber).startsWith("# " + ticketId + "-"));
                return sheet;
            }
        }
        throw new AssertionError("No ticket " + ticketId);
    }

    private static View sheet(TicketPageActivity page) {
        ViewGroup layout = page.findViewById(R.id.bottomSheet);
        // The bottom sheet layout holds the detail view as its second child. With fewer children
        // no sheet is open, and voidOpenTicket waits for exactly that.
        return layout.getChildCount() > 1 ? layout.getChildAt(1) : null;
    }

    private static void tapTab(TicketPageActivity page, int position) {
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * Pull to refresh: the gesture ends in the refresh listener the list registered on its
     * SwipeRefreshLayout (called here, as the end of the layout's spinner animation does on a device).
     */
    private static void pullToRefresh(Fragment list) {
        try {
            SwipeRefreshLayout layout = list.getView().findViewById(R.id.swipeRefreshLayout);
            // mListener is private in SwipeRefreshLayout, so reflection reads it; if the field is
            // absent, the reflective error is rethrown as an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The listener starts the reload, and the wait ends once the list has stopped refreshing.
        waitFor("the refresh", () -> !refreshing(list));
    }

    /** Opens the search field, picks the category (0 merchant name, 1 merchant #) and submits the query. */
    private static void search(TicketPageActivity page, int category, String query) {
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Expands the search view only while it is collapsed, so a second search in the same test
        // skips the button.
        if (searchView.isIconified()) searchView.findViewById(android.support.v7.appcompat.R.id.search_button).performClick();
        Spinner spinner = (Spinner) toolbar.getMenu().findItem(R.id.spinner).getActionView();
        spinner.setSelection(category);
        // Settling after the selection lets the category change take effect before the query is
        // submitted under it.
        settle();
        // The true argument submits the query, as pressing search does.
        searchView.setQuery(query, true);
        // Waits for the filtered list to load before returning.
        shown(page);
    }

    // ---- the device's part

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- the backend's state

    private JsonObject detail(int ticketId) {
        // Replies wrap their payload under obj.
        return backend(DETAIL + ticketId).getAsJsonObject("obj");
    }

    private String memos(int ticketId) {
        // The memo array is returned as its JSON text so callers can search it for a message.
        return detail(ticketId).getAsJsonArray("memo").toString();
    }

    private JsonObject backend(String call) {
        try {
            // Calls the test server's app API directly, without the app, at server.baseUrl() plus
            // api/App/ and the call.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/App/" + call).openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            // Any I/O failure, including an error status from the server, is rethrown as an
            // AssertionError so the test fails with its cause.
            throw new AssertionError(e);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
