/*
 * Robolectric tests that drive the account screens with real clicks against the test backend. They
 * check which screen opens, the snackbar text and what lands in default SharedPreferences. Every
 * test starts from the launcher through the AppTest helpers, types into fields, then runs the main
 * looper until background replies arrive. click asserts a button is enabled before tapping it and
 * settles afterwards, so a disabled button fails loudly instead of doing nothing.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.ForgotActivity;
import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.SignUpActivity;
import com.dorsaza.ticketing.iso.fragments.home.DashboardFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 5, 6 and 7: sign in, sign up, forgot password and sign out. */
public class AccountJobTest extends AppTest {

    @Test
    public void signInOpensMainAndStoresUserAndContacts() {
        // signIn has already waited for MainActivity and settled, so the dashboard fragment and
        // the stored preferences are expected to be in place.
        MainActivity main = signIn();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DashboardFragment);
        SharedPreferences prefs = prefs();
        assertEquals(USER, prefs.getString(main.getString(R.string.pref_key_user_id), null));
        assertEquals("LOGGED_IN", prefs.getString(main.getString(R.string.pref_key_user_status), null));
        String contacts = prefs.getString(main.getString(R.string.pref_key_contact_list), "");
        // The contact list is stored as one string, so the check is a substring test for the two
        // reference numbers expected for this agent.
        assertTrue(contacts, contacts.contains("ISO1001") && contacts.contains("ISO1002"));
        NavigationView drawer = main.findViewById(R.id.navigationView);
        // Header view 0 of the drawer holds the signed-in ID.
        assertEquals(USER, ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvLoginID)).getText().toString());
    }

    @Test
    public void signInNeedsAValidEmailAndPasswordAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = launchToLogin();
        // The button's enabled state follows both fields. An address the app rejects keeps it off
        // even with a valid password, and so does a three-character password with a valid address.
        type(login, R.id.etUserID, "agent@example");
        type(login, R.id.etPassword, PASSWORD);
        assertFalse("an invalid email", login.findViewById(R.id.btSignIn).isEnabled());
        type(login, R.id.etUserID, USER);
        type(login, R.id.etPassword, "abc");
        assertFalse("a short password", login.findViewById(R.id.btSignIn).isEnabled());
        // This password passes the field checks, so the rejection has to come from the server's
        // reply.
        typeAndSignIn(login, USER, "Wrong#123");
        // The reply arrives from a background call, so the looper is run until the snackbar exists
        // before its text is compared.
        waitFor("the server's message", () -> snackbar(login) != null);
        assertEquals("The user ID or password is incorrect.", snackbar(login));
        // A wrong password must start no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signOutFromTheDrawerReturnsToLogin() {
        LoginActivity login = launchToLogin();
        typeAndSignIn(login, USER, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        settle();
        // Only MainActivity finishes on sign-out, so the same login activity is reused for the
        // second sign-in below.
        drawer(main, R.id.nav_sign_out);
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
        // Sign-out records LOGGED_OUT under the status key rather than leaving LOGGED_IN.
        assertEquals("LOGGED_OUT", prefs().getString(main.getString(R.string.pref_key_user_status), null));

        // another agent on this device gets only their own contacts
        typeAndSignIn(login, "agent2@example.com", "Secret#42");
        next(login, MainActivity.class);
        String contacts = prefs().getString(main.getString(R.string.pref_key_contact_list), "");
        // The second agent's contacts must replace the first agent's under the same key, not add
        // to them.
        assertTrue(contacts, contacts.contains("ISO2001") && !contacts.contains("ISO1001"));
    }

    /** With no location fix the main screen asks to turn on GPS; closed with Back, it asks again at the next sign-in. */
    @Test
    public void gpsAlertClosedWithBackComesAgainAfterSignOutAndSignIn() {
        LoginActivity login = launchToLogin();
        // Two rounds are needed: the second one proves the alert comes back after the first was
        // closed.
        for (int i = 1; i <= 2; i++) {
            typeAndSignIn(login, USER, PASSWORD);
            MainActivity main = next(login, MainActivity.class);
            settle();
            // The latest alert from round one has been dismissed by Back. If round two raised no
            // new alert, isShowing would be false and the assertion fails.
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue("the GPS alert at sign-in " + i, alert != null && alert.isShowing());
            assertEquals("GPS Setting", shadowOf(alert).getTitle().toString());
            // Back closes the alert without choosing either button, which is the path under test.
            alert.onBackPressed();
            drawer(main, R.id.nav_sign_out);
        }
    }

    @Test
    public void signUpInThreeStepsCreatesTheAccountAndReturnsToLogin() {
        LoginActivity login = launchToLogin();
        login.findViewById(R.id.tvSignUp).performClick();
        SignUpActivity signUp = next(login, SignUpActivity.class);
        settle();
        // After settling, the sign-up screen is expected to have opened the soft keyboard on its
        // own.
        assertTrue("the keyboard is open", shadowOf((InputMethodManager) signUp.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        type(signUp, R.id.etUserID, "new.agent@example.com");
        type(signUp, R.id.etPassword, "Fresh#77");
        type(signUp, R.id.etPasswordConfirm, "Fresh#77");
        ((CheckBox) signUp.findViewById(R.id.cbAgreement)).setChecked(true);
        // Every other first-step field is filled and the box is checked, so only the empty
        // security answer keeps Next disabled.
        assertFalse("Next with the answer empty", signUp.findViewById(R.id.btNext).isEnabled());
        type(signUp, R.id.etSecurityAnswer, "Rex");
        click(signUp, R.id.btNext);

        type(signUp, R.id.etLastName, "Lee");
        type(signUp, R.id.etRefNumber, "ISO3001");
        type(signUp, R.id.etSSN, "456789012");
        // "Lee" does not match the reference and SSN, so verification fails with a snackbar and
        // the step stays open.
        click(signUp, R.id.btVerify);
        waitFor("the verify message", () -> snackbar(signUp) != null);
        assertEquals("No merchant reference matches this reference number, last name and SSN.", snackbar(signUp));

        type(signUp, R.id.etLastName, "Garcia");
        click(signUp, R.id.btVerify);
        // btSignUp only exists once the third step is shown, so its lookup returns null until
        // verification succeeds.
        waitFor("the submit step", () -> signUp.findViewById(R.id.btSignUp) != null);
        type(signUp, R.id.etUserName, "Nora Garcia");
        type(signUp, R.id.etCellPhone, "6175550123");
        click(signUp, R.id.btSignUp);
        waitFor("sign-up to finish", signUp::isFinishing);

        // The finished sign-up's result is handed back to login by hand, and login must then fill
        // in the new user ID.
        shadowOf(login).receiveResult(signUp.getIntent(), shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        assertEquals("new.agent@example.com", text(login, R.id.etUserID));
        typeAndSignIn(login, "new.agent@example.com", "Fresh#77");
        next(login, MainActivity.class);
    }

    @Test
    public void forgotPasswordVerifiesTheAnswerAndStoresTheNewPassword() {
        LoginActivity login = launchToLogin();
        login.findViewById(R.id.tvForgot).performClick();
        ForgotActivity forgot = next(login, ForgotActivity.class);
        settle();
        type(forgot, R.id.etUserID, "agent2@example.com");
        ((Spinner) forgot.findViewById(R.id.spSecurityQuestion)).setSelection(1);
        type(forgot, R.id.etSecurityAnswer, "Boston");
        forgot.findViewById(R.id.btVerify).performClick();
        // the user leaves before the answer lands, then comes back
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(forgot);
        host.callActivityOnSaveInstanceState(forgot, new Bundle());
        host.callActivityOnStop(forgot);
        settle();
        host.callActivityOnRestart(forgot);
        host.callActivityOnStart(forgot);
        host.callActivityOnResume(forgot);
        waitFor("the reset step", () -> forgot.findViewById(R.id.btReset) != null);
        type(forgot, R.id.etPassword, "Renewed#9");
        type(forgot, R.id.etPasswordConfirm, "Renewed#9");
        click(forgot, R.id.btReset);
        waitFor("the reset to finish", forgot::isFinishing);
        assertEquals("Renewed#9", prefs().getString(forgot.getString(R.string.pref_key_user_password), null));
        // Neither the security answer nor the new password may appear in any log message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse("logged: " + item.msg, item.msg.contains("Boston") || item.msg.contains("Renewed#9"));
        }

        // The new password must now work for sign-in.
        typeAndSignIn(login, "agent2@example.com", "Renewed#9");
        next(login, MainActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource entry name in the message tells which button was disabled.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        settle();
    }

    /** Selects a drawer item as a tap on it does. */
    static void drawer(MainActivity main, int itemId) {
        NavigationView navigation = main.findViewById(R.id.navigationView);
        // Runs the item's action with no flags, as a tap on the drawer item does, then settles so
        // its effects land.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** The text of the snackbar the activity shows, or null. */
    static String snackbar(Activity activity) {
        // Looks up the support library's snackbar text view in the activity's hierarchy; it is
        // null while no snackbar is showing.
        View text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
