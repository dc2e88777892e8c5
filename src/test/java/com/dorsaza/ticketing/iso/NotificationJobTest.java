/*
 * Robolectric tests of push messages, run against the app's own services and activities. A ticket
 * push goes through MessagingService or through the launcher intent SplashActivity reads. The
 * tests then check the unread Realm record, the one posted notification, the inbox badge and list,
 * and that a tap leads through sign-in to the ticket page on the tab for the pushed status.
 * InstanceIDService is checked to register a token only once a user id is stored. An update push
 * must offer the update dialog only above a version code. Helpers build RemoteMessages, read back
 * the posted notification and grant the splash screen's permissions.
 */
package com.dorsaza.ticketing.iso;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.SplashActivity;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.dorsaza.ticketing.iso.fragments.notification.NotificationListFragment;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.notification.InstanceIDService;
import com.dorsaza.ticketing.iso.notification.MessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationJobTest extends AppTest {

    /**
     * Runs before each test so the token test can expect this exact ANDROID_ID in the stored
     * device id pref.
     */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c7e41d0a386");
    }

    @Test
    public void pushIsStoredNotifiedCountedAndItsTapOpensTheTicketPageAfterSignIn() {
        // Sign in first, so the dashboard is already on screen when the push arrives and can show
        // the new badge count.
        MainActivity main = signIn();
        push("m-1", 1_700_000_000_000L, "Ticket assigned", "Ticket 1008 was assigned", "1008", "1");

        Realm realm = Realm.getDefaultInstance();
        // The stored record is found by the push's message id, and it must arrive unread.
        NotificationMessage stored = realm.where(NotificationMessage.class).equalTo("messageID", "m-1").findFirst();
        assertEquals("Ticket assigned", stored.getTitle());
        assertFalse(stored.isRead());
        realm.close();

        // onlyNotification also fails unless exactly one notification was posted for this push.
        Notification notification = onlyNotification();
        assertEquals("Ticket assigned", notification.extras.getString(Notification.EXTRA_TITLE));
        // The badge counts unread messages, so one unread push must read "1".
        waitFor("the badge", () -> "1".equals(inboxBadge(main)));

        // the tap opens the sign-in screen, then the ticket page on the message's tab
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // The intent saved in the notification's PendingIntent starts LoginActivity, so the ticket
        // id and status must survive sign-in to reach the ticket page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tapped).setup().get();
        typeAndSignIn(login, USER, PASSWORD);
        MainActivity signedIn = next(login, MainActivity.class);
        TicketPageActivity page = next(signedIn, TicketPageActivity.class);
        // Status data "1" must open the pager on the Assigned tab.
        assertEquals(TicketStatus.Assigned.getValue(), ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void notificationTappedInTheBackgroundIsStoredAndOpensTheTicketPageAfterSignIn() {
        // the system shows it and starts the launcher with the message's data
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .putExtra("google.message_id", "m-2")
                .putExtra("google.sent_time", 1_700_000_000_000L)
                .putExtra("TicketID", "1005")
                .putExtra("TicketStatus", "2");
        // SplashActivity gets extras the way the system delivers them for a notification tapped
        // while the app is in the background; launch() answers its permission request before the
        // hand-over to sign-in.
        LoginActivity login = next(launch(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get()), LoginActivity.class);

        Realm realm = Realm.getDefaultInstance();
        // The message is already in Realm before anyone signs in, so the splash screen stores it
        // from the launcher extras.
        assertEquals("1005", realm.where(NotificationMessage.class).equalTo("messageID", "m-2").findFirst().getTicketID());
        realm.close();

        typeAndSignIn(login, USER, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        TicketPageActivity page = next(main, TicketPageActivity.class);
        // Status data "2" must open the In Progress tab.
        assertEquals(TicketStatus.InProgress.getValue(), ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void tokenRefreshRegistersOnceAUserIsStored() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String tokenKey = RuntimeEnvironment.getApplication().getString(R.string.pref_key_user_token);

        // no user yet: nothing is sent
        Robolectric.setupService(InstanceIDService.class).onTokenRefresh();
        settle();
        // With no user id stored, the refresh must leave the token pref empty; the "" default
        // makes an absent key and an empty value count alike.
        assertEquals("", prefs.getString(tokenKey, ""));

        // commit() writes at once, so the user id is in place before the second refresh reads it.
        prefs.edit().putString(RuntimeEnvironment.getApplication().getString(R.string.pref_key_user_id), USER).commit();
        Robolectric.setupService(InstanceIDService.class).onTokenRefresh();
        // The expected value is whatever FirebaseInstanceId reports, so the pref must end up
        // holding that same token string.
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor("the registered token", () -> token.equals(prefs.getString(tokenKey, "")));
        // The device id saved with the token must be the ANDROID_ID set in deviceId().
        assertEquals("5f2b9c7e41d0a386", prefs.getString(RuntimeEnvironment.getApplication().getString(R.string.pref_key_user_device_id), ""));
    }

    @Test
    public void inboxListsNewestFirstMarksOpenedReadAndOpensTheTicketPage() {
        MainActivity main = signIn();
        // The two sent times are 600_000 ms (ten minutes) apart, so m-new is the newer and must be
        // listed first.
        push("m-old", 1_700_000_000_000L, "Older", "Ticket 1011 was opened", "1011", "0");
        push("m-new", 1_700_000_600_000L, "Newer", "Ticket 1003 was completed", "1003", "3");
        // Calls the drawer's handler directly with the inbox item, as a tap on that menu entry
        // would.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_inbox));
        waitFor("the inbox", () -> currentFragment(main) instanceof NotificationListFragment);

        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor("the rows", () -> list.getChildCount() == 2);
        assertEquals("Newer", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Older", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // Neither message has been opened yet, so the badge must count both.
        assertEquals("2", inboxBadge(main));

        // Opening the newest row must mark only m-new read; m-old stays unread.
        list.getChildAt(0).performClick();
        Realm realm = Realm.getDefaultInstance();
        assertTrue(realm.where(NotificationMessage.class).equalTo("messageID", "m-new").findFirst().isRead());
        assertFalse(realm.where(NotificationMessage.class).equalTo("messageID", "m-old").findFirst().isRead());
        realm.close();
        TicketPageActivity page = next(main, TicketPageActivity.class);
        assertEquals(TicketStatus.Completed.getValue(), ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        // The opened row must be redrawn with its unread mark INVISIBLE, not GONE or visible.
        waitFor("the read row", () -> list.getChildAt(0).findViewById(R.id.unreadMark).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void updatePushAboveThisVersionOffersTheUpdate() {
        LoginActivity login = launchToLogin();
        // the user taps each while the sign-in screen is on top: it comes to that screen
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, tapUpdatePush("49"));
        // Version code 49 must show no dialog and 50 must show one, so the app's threshold lies
        // between the two.
        assertNull(ShadowDialog.getLatestDialog());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, tapUpdatePush("50"));
        assertUpdateOffered(login);
        // Dismissed, so the later isShowing check can only pass on a dialog opened after this
        // point.
        ShadowDialog.getLatestDialog().dismiss();

        // with the dashboard on top, the tap starts a fresh sign-in screen
        typeAndSignIn(login, USER, PASSWORD);
        next(login, MainActivity.class);
        // A sign-in screen created from the tap, not only one reached through onNewIntent, must
        // open the dialog.
        assertUpdateOffered(Robolectric.buildActivity(LoginActivity.class, tapUpdatePush("50")).setup().get());
    }

    // ---- helpers

    private static Intent tapUpdatePush(String versionCode) {
        // An update push carries version code and name as data; the message id "m-" plus the code
        // keeps the two pushes apart.
        RemoteMessage update = new RemoteMessage.Builder("com.dorsaza.ticketing.iso")
                .setMessageId("m-" + versionCode).setSentTime(1_700_000_000_000L)
                .addData("versionCode", versionCode).addData("versionName", "1.2.0")
                .setNotification("Update", "A new version is out").build();
        Robolectric.setupService(MessagingService.class).onMessageReceived(update);
        // onlyNotification demands one posted notification on each call, so the second update push
        // must replace the first instead of adding to it.
        Intent tapped = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
        // With FLAG_ACTIVITY_SINGLE_TOP, a sign-in screen already on top gets the tap through
        // onNewIntent.
        assertTrue((tapped.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        return tapped;
    }

    private static void assertUpdateOffered(LoginActivity login) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected text puts "v" before the pushed version name, so "1.2.0" reads "v1.2.0".
        assertEquals(login.getString(R.string.update_message_with_version, "v1.2.0"), dialog.getContentView().getText().toString());
    }

    /** The push service delivers a ticket message. */
    private static void push(String id, long sent, String title, String body, String ticketId, String ticketStatus) {
        RemoteMessage message = new RemoteMessage.Builder("com.dorsaza.ticketing.iso")
                .setMessageId(id).setSentTime(sent)
                .addData("TicketID", ticketId).addData("TicketStatus", ticketStatus)
                .setNotification(title, body).build();
        Robolectric.setupService(MessagingService.class).onMessageReceived(message);
        // Idles the main looper so that main-thread work posted while handling the message runs
        // before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be showing, and it is read back under id 1, so the app
        // must post under that id.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        return notification;
    }

    private static String inboxBadge(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.navigationView);
        // The inbox menu item's action view is the TextView that shows the badge count.
        return ((TextView) MenuItemCompat.getActionView(nav.getMenu().findItem(R.id.nav_inbox))).getText().toString();
    }

    private static Object currentFragment(MainActivity main) {
        // The fragment in the frame layout tells when the inbox has replaced the previous screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Answers the splash screen's permission request with a grant of all, as AppTest.launch does. */
    private static SplashActivity launch(SplashActivity splash) {
        waitFor("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        // Takes off any activity started before the grant, so it is not mistaken for the one
        // started after permissions are granted.
        shadowOf(splash).getNextStartedActivity();
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // One result per requested permission, each filled with PERMISSION_GRANTED, in the same
        // order as the request.
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, permissions, results);
        return splash;
    }
}
