/*
 * Drives the signed-in main screen under Robolectric and checks each of its jobs against the test
 * backend reached through server. The jobs covered are the dashboard counts and pull-to-refresh,
 * the status cards, the phone and map links, the call-me and call-centre actions, the banner
 * slider, the merchant sync into Realm, push-token registration, the location service's timer and
 * the mobile-terminal drawer item. Background work lands later on the main looper, so the tests
 * poll with waitFor or settle instead of reading results at once. The private helpers find the
 * dashboard fragment, drawer items and slider pages, count timer threads and logged registrations,
 * and register fake maps or terminal activities with the shadow package manager so intent
 * resolution can be tested both with and without a handler.
 */
package com.dorsaza.ticketing.iso;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.dorsaza.ticketing.iso.fragments.home.DashboardFragment;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.services.LocationService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenJobTest extends AppTest {

    /**
     * Runs before every test so that ANDROID_ID is a fixed, non-empty value before any activity
     * reads it.
     */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c7e41d0a386");
    }

    @Test
    public void dashboardShowsCountsRefreshesAndOpensTicketTabsPhonesAndMaps() {
        MainActivity main = signIn();
        // waitForCount advances the main looper while it polls, so the open count is read only
        // once its animation has stopped at the backend's value; the other three counts are then
        // read directly.
        waitForCount(main, R.id.tvOpenCount, "14");
        assertEquals("3", text(main, R.id.tvAssignedCount));
        assertEquals("3", text(main, R.id.tvProgressCount));
        assertEquals("4", text(main, R.id.tvCompletedCount));

        // pull to refresh: the layout hands the pull to its listener, the dashboard
        ((TextView) main.findViewById(R.id.tvOpenCount)).setText("0");
        // The open count is reset to 0 first, so the later wait for 14 can pass only after the
        // refresh has rewritten it, not on the stale value.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // onRefresh is called straight on the fragment. The spinner must be on while the request
        // is in flight and off again once the counts are back.
        dashboard(main).onRefresh();
        assertTrue(swipe.isRefreshing());
        waitForCount(main, R.id.tvOpenCount, "14");
        assertFalse(swipe.isRefreshing());

        // The array is indexed by TicketStatus.getValue(), so its order must match the enum: the
        // card at index n must open the ticket page for the status whose value is n.
        int[] cards = {R.id.cvOpen, R.id.cvAssigned, R.id.cvProgress, R.id.cvCompleted};
        for (TicketStatus status : TicketStatus.values()) {
            main.findViewById(cards[status.getValue()]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
            // only the intent started by its own click.
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(TicketPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(status, page.getSerializableExtra("Ticket.Status"));
        }
        main.findViewById(R.id.cvAssigned).performClick();
        // This launch of the Assigned card is real, to check that the ticket page opens its
        // ViewPager on the tab at that status's value.
        TicketPageActivity ticketPage = next(main, TicketPageActivity.class);
        assertEquals(TicketStatus.Assigned.getValue(), ((ViewPager) ticketPage.findViewById(R.id.viewPager)).getCurrentItem());

        TextView phone = main.findViewById(R.id.tvCAPhone1);
        phone.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number must be exactly the text on the phone field, prefixed with tel:.
        assertEquals(Uri.parse("tel:" + phone.getText()), dial.getData());

        // without a maps app nothing opens; with one, the office's location and name
        TextView location = main.findViewById(R.id.tvHQLocation);
        location.performClick();
        // With no activity that handles geo URIs, the click is expected to start nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        installMaps();
        location.performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The query part is Uri.encode of the label's text, so spaces and punctuation in the
        // office name arrive percent-encoded.
        assertEquals("geo:34.0522,-118.2437?q=" + Uri.encode(location.getText().toString()), map.getDataString());
    }

    /** The spinner stops when the refresh fails: the password was changed on another device, then no network. */
    @Test
    public void refreshSpinnerStopsWhenTheDashboardCannotBeHad() throws Exception {
        MainActivity main = signIn();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The password is changed on the backend directly, so the credentials the app holds no
        // longer match and the next refresh is refused.
        new URL(server.baseUrl() + "api/App/NewPasswordChange?UserId=" + USER + "&Password=Other123").openStream().close();
        dashboard(main).onRefresh();
        // The spinner must stop on the refusal path as well, not only when the refresh succeeds.
        waitFor("the spinner to stop on the refusal", () -> !swipe.isRefreshing());
        // With the server stopped, the next request fails at the network level, which is the
        // second failure path that must clear the spinner.
        server.stop();
        dashboard(main).onRefresh();
        waitFor("the spinner to stop with no network", () -> !swipe.isRefreshing());
    }

    @Test
    public void callMeCreatesTicketThenJoinsItAndRefreshesDashboard() {
        MainActivity main = signIn();
        // The baseline of 14 is awaited before the tap, so the later 15 shows that the new ticket
        // was counted.
        waitForCount(main, R.id.tvOpenCount, "14");

        main.findViewById(R.id.tab_call_me).performClick();
        waitFor("the created toast", () -> main.getString(R.string.message_ticket_created).equals(ShadowToast.getTextOfLatestToast()));
        waitForCount(main, R.id.tvOpenCount, "15");

        // a second call joins the open request instead of opening another ticket
        ShadowToast.reset();
        // The toasts were reset just before this, so the wait can match only a toast raised by
        // this second tap and not the earlier created message.
        main.findViewById(R.id.tab_call_me).performClick();
        waitFor("the joined toast", () -> main.getString(R.string.message_ticket_added).equals(ShadowToast.getTextOfLatestToast()));
        // settle lets pending work run, so a count still at 15 shows the join added no ticket.
        settle();
        assertEquals("15", text(main, R.id.tvOpenCount));
    }

    @Test
    public void callCentreFabAndTabDial() {
        MainActivity main = signIn();
        // The floating button and the bottom tab must both dial the same number, taken from the
        // center_phone_number string resource.
        Uri centre = Uri.parse("tel:" + main.getString(R.string.center_phone_number));

        main.findViewById(R.id.fabCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(centre, dial.getData());

        main.findViewById(R.id.tab_call_center).performClick();
        dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(centre, dial.getData());
    }

    @Test
    public void bannerSliderShowsConfigBannersAndOpensTheirLinks() {
        // The test stops at the login screen rather than calling signIn, so a cached banner file
        // can be removed before the main screen loads the banners.
        LoginActivity login = launchToLogin();
        // the first banner's image is not cached: the slider loads it from the portal
        File cached = login.getFileStreamPath("banner-terminals.png");
        // assertTrue on delete makes the setup fail loudly if the file was not there to remove.
        assertTrue(cached.delete());
        typeAndSignIn(login, USER, PASSWORD);
        MainActivity main = next(login, MainActivity.class);

        SliderLayout slider = main.findViewById(R.id.imageSlider);
        Map<String, BaseSliderView> slides = new HashMap<>();
        // The slider is stepped three times with moveNextPosition(false), and each current slide
        // is keyed by its description. Three distinct keys show three different banners rather
        // than one banner repeated.
        for (int i = 0; i < 3; i++, slider.moveNextPosition(false)) {
            slides.put(slider.getCurrentSlider().getDescription(), slider.getCurrentSlider());
        }
        assertEquals(3, slides.size());
        BaseSliderView terminals = slides.get("New countertop terminals for your merchants");
        // The uncached banner must carry its remote address under the server's base URL.
        assertEquals(server.baseUrl() + "Content/images/banners/banner-terminals.png", terminals.getUrl());
        assertNull(slides.get("Order paper rolls from the app").getUrl()); // cached: loaded from its file

        // slide() finds the page view whose description label matches; clicking that page must
        // open the banner's link with ACTION_VIEW.
        slide(slider, terminals.getDescription()).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://portal.example/Content/terminals", link.getDataString());
    }

    @Test
    public void merchantsReplaceTheStoredOnesOnStart() {
        // Realm is seeded with a merchant that the backend does not return, before signing in, so
        // the sync has a stale row to remove.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Merchant stale = new Merchant();
        stale.setMerchantNumber("4445000000009999");
        realm.insertOrUpdate(stale);
        realm.commitTransaction();

        signIn();
        // The test waits for exactly 24 rows and then checks that the stale number is gone, which
        // shows the stored merchants are replaced rather than merged with the new ones.
        waitFor("the merchants", () -> realm.where(Merchant.class).findAll().size() == 24);
        assertNull(realm.where(Merchant.class).equalTo("MerchantNumber", "4445000000009999").findFirst());
        assertEquals("Blue Harbor Cafe", realm.where(Merchant.class).equalTo("MerchantNumber", "4445000000001011").findFirst().getDBAName());
        realm.close();
    }

    @Test
    public void pushTokenIsRegisteredOnceWhileUnchanged() {
        // The login activity is kept so that it can be reused for the second sign-in after signing
        // out.
        LoginActivity login = launchToLogin();
        typeAndSignIn(login, USER, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        String token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // The preference is polled until it equals FirebaseInstanceId's current token, which marks
        // the end of registration.
        waitFor("the stored token", () -> token.equals(prefs.getString(main.getString(R.string.pref_key_user_token), "")));
        assertFalse(prefs.getString(main.getString(R.string.pref_key_user_device_id), "").isEmpty());
        assertEquals(1, registrations());

        // signing out and in again, the main screen starts anew with the same token
        main.onNavigationItemSelected(menuItem(main, R.id.nav_sign_out));
        // Signing out must finish the main activity; the same login activity is then used to sign
        // in again.
        assertTrue(main.isFinishing());
        typeAndSignIn(login, USER, PASSWORD);
        next(login, MainActivity.class);
        settle();
        assertEquals(token, prefs.getString(main.getString(R.string.pref_key_user_token), ""));
        // After the new main screen has settled, a registration count still at 1 shows that an
        // unchanged token is not sent again.
        assertEquals(1, registrations());
    }

    @Test
    public void locationServiceKeepsOneTimerAndStopsItWhenDestroyed() {
        // A baseline is taken before the service starts, because timer threads left alive by other
        // tests are counted too.
        int before = timerThreads();
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class)
                .create().startCommand(0, 1).startCommand(0, 2);
        // Two startCommand calls on one service must add only one timer thread.
        assertEquals(before + 1, timerThreads());
        service.destroy();
        // Thread exit is asynchronous, so the test polls until the count is back at the baseline
        // after destroy.
        waitFor("the timer to stop", () -> timerThreads() == before);
    }

    /**
     * Counts live threads whose names begin with "Timer-", the default name java.util.Timer gives
     * its thread. Callers compare the result to a baseline, not to zero.
     */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) count++;
        }
        return count;
    }

    @Test
    public void mobileTerminalItemOffersTheStoreOrLaunchesTheApp() {
        MainActivity main = signIn();
        // The terminal app is not installed yet, so the item is expected to show an offer dialog
        // whose positive button opens the store listing.
        main.onNavigationItemSelected(menuItem(main, R.id.nav_mobile_terminal));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the click handling queued on the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dorsaza.upaym2", store.getDataString());

        // A launcher activity is registered for the terminal package so that its launch intent
        // resolves. The second selection must then start that component directly.
        ComponentName terminal = new ComponentName("com.dorsaza.upaym2", "com.dorsaza.upaym2.MainActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(terminal);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(terminal, launcher);
        main.onNavigationItemSelected(menuItem(main, R.id.nav_mobile_terminal));
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(terminal, launch.getComponent());
    }

    // ---- helpers

    /** The number of push registrations the main screen sent (each is logged as it is sent). */
    private static int registrations() {
        int n = 0;
        // Only messages under the MainActivity tag that begin with the send prefix are counted; if
        // that log text changes, the count becomes 0.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            if (item.msg.startsWith("sendRegistrationToServer - Token=")) n++;
        }
        return n;
    }

    /**
     * The drawer item is looked up by id, so tests can pass a real MenuItem to
     * onNavigationItemSelected.
     */
    private static MenuItem menuItem(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.navigationView);
        return nav.getMenu().findItem(id);
    }

    /**
     * Whatever fragment sits in frameLayout is cast to DashboardFragment, so this throws
     * ClassCastException while another screen is shown.
     */
    private static DashboardFragment dashboard(MainActivity main) {
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Waits for the count's animation to end on the value. */
    private static void waitForCount(MainActivity main, int id, String value) {
        // Each poll first moves the main looper clock forward by 100 ms, which advances the count
        // animation; without this step the text would not move toward the target.
        waitFor("count " + value, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return value.equals(text(main, id));
        });
    }

    /** The maps app, as a device that has it installed. */
    private static void installMaps() {
        // The activity is registered on the application's package manager. Its filter pairs
        // ACTION_VIEW with the DEFAULT category and the geo scheme, which a geo view intent needs
        // in order to resolve.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
    }

    /** The page view of the slide with that description. */
    private static View slide(View view, String description) {
        // A depth-first search for a TextView whose text equals the description. Its grandparent
        // is returned as the slide's page, on the assumption that the label sits two levels below
        // the page. The search returns null when no view matches.
        if (view instanceof TextView && description.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent().getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = slide(((ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }
}
