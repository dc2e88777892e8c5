/*
 * Drives the signed-in main screen under Robolectric through the contact and settings screens.
 * Each test signs in, opens a screen from the navigation drawer, acts on views by id, and then
 * checks both the visible views and the values written to the stored preferences. Submit and
 * delete replies arrive asynchronously, so results are read only after waitFor or settle, and the
 * private helpers find the shown fragment, the contact RecyclerView and toolbar actions.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.preference.Preference;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.ForgotActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.fragments.PrefsFragment;
import com.dorsaza.ticketing.iso.fragments.account.ContactFragment;
import com.dorsaza.ticketing.iso.fragments.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dorsaza.ticketing.iso.AccountJobTest.click;
import static com.dorsaza.ticketing.iso.AccountJobTest.drawer;
import static com.dorsaza.ticketing.iso.AccountJobTest.prefs;
import static com.dorsaza.ticketing.iso.AccountJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 33, 34, 35 and 42: contacts, user info, password, and the preference screen. */
public class SettingsJobTest extends AppTest {

    @Test
    public void contactsListAddDetailAndDelete() {
        MainActivity main = signIn();
        drawer(main, R.id.nav_contact);
        // The signed-in account starts with two contacts, so after the add the list must hold
        // three.
        assertEquals(2, rows(main).getAdapter().getItemCount());

        action(main, "Add");
        type(main, R.id.etFirstName, "Min");
        type(main, R.id.etLastName, "Lee");
        type(main, R.id.etRefNumber, "ISO3002");
        type(main, R.id.etSSN, "567890123");
        click(main, R.id.btRegister);
        // Waits for two things together: the form has left the hierarchy (its register button is
        // gone) and the list has reloaded with the third row, since the save reply comes back
        // asynchronously.
        waitFor("the list with the new contact", () -> main.findViewById(R.id.btRegister) == null
                && rows(main).getAdapter().getItemCount() == 3);

        // Position 2 is the third row; the detail screen showing the new reference number confirms
        // the added contact was appended after the two existing ones.
        rows(main).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals("ISO3002", text(main, R.id.tvRefNumber));
        click(main, R.id.btDelete);
        waitFor("the list without it", () -> main.findViewById(R.id.btDelete) == null
                && rows(main).getAdapter().getItemCount() == 2);
        // Deleting must also rewrite the stored contact list preference, not only the adapter.
        assertFalse(prefs().getString(main.getString(R.string.pref_key_contact_list), "").contains("ISO3002"));
    }

    /** Going back before the reply (contact delete, user info, password): the screen gone back to stays. */
    @Test
    public void goingBackBeforeTheReplyKeepsTheScreenGoneBackTo() {
        MainActivity main = signIn();
        drawer(main, R.id.nav_contact);
        rows(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // Clicked directly and followed at once by a back press with no wait in between, so the
        // back press lands before the delete reply arrives.
        main.findViewById(R.id.btDelete).performClick();
        main.onBackPressed();
        settle();
        // Once the pending reply is handled, the frame layout must still hold the contact list the
        // user went back to, not a screen the reply would navigate to.
        assertTrue(shown(main) instanceof ContactFragment);

        drawer(main, R.id.nav_settings);
        click(main, R.id.llUserInfo);
        type(main, R.id.etUserName, "Dana R. Whitfield");
        // The same order as for the delete: submit, then back before the reply, for the user info
        // and then the password form.
        main.findViewById(R.id.btSubmit).performClick();
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof SettingsFragment);

        click(main, R.id.llPassword);
        type(main, R.id.etCurrentPassword, PASSWORD);
        type(main, R.id.etPassword, "Changed#55");
        type(main, R.id.etPasswordConfirm, "Changed#55");
        main.findViewById(R.id.btSubmit).performClick();
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof SettingsFragment);
    }

    @Test
    public void editedUserInfoIsStoredAndShownInTheDrawerHeader() {
        MainActivity main = signIn();
        drawer(main, R.id.nav_settings);
        click(main, R.id.llUserInfo);
        // The form opens prefilled with the stored name of the signed-in account.
        assertEquals("Dana Whitfield", text(main, R.id.etUserName));
        type(main, R.id.etUserName, "Dana R. Whitfield");
        type(main, R.id.etCellPhone, "6175550199");
        click(main, R.id.btSubmit);
        waitFor("the settings list", () -> main.findViewById(R.id.btSubmit) == null);

        // The header is the navigation view's first header view; after the submit, both it and the
        // stored preference must carry the edited name and phone.
        View header = ((NavigationView) main.findViewById(R.id.navigationView)).getHeaderView(0);
        assertEquals("Dana R. Whitfield", ((TextView) header.findViewById(R.id.tvLoginName)).getText().toString());
        assertEquals("6175550199", ((TextView) header.findViewById(R.id.tvCellPhone)).getText().toString());
        assertEquals("Dana R. Whitfield", prefs().getString(main.getString(R.string.pref_key_user_name), ""));
    }

    @Test
    public void passwordChangeRejectsAWrongCurrentPasswordThenStoresTheNewOne() {
        MainActivity main = signIn();
        drawer(main, R.id.nav_settings);
        click(main, R.id.llPassword);
        type(main, R.id.etCurrentPassword, "NotMine#1");
        type(main, R.id.etPassword, "Changed#55");
        type(main, R.id.etPasswordConfirm, "Changed#55");
        click(main, R.id.btSubmit);
        // A wrong current password sets an error on that field and leaves the stored password as
        // it was, and the form stays open for a retry.
        assertEquals(main.getString(R.string.error_incorrect_password),
                ((TextView) main.findViewById(R.id.etCurrentPassword)).getError().toString());
        assertEquals(PASSWORD, prefs().getString(main.getString(R.string.pref_key_user_password), ""));

        // Only the current password is retyped; the new and confirm fields keep the values typed
        // before the failed submit.
        type(main, R.id.etCurrentPassword, PASSWORD);
        click(main, R.id.btSubmit);
        waitFor("the settings list", () -> main.findViewById(R.id.btSubmit) == null);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        assertEquals("Changed#55", prefs().getString(main.getString(R.string.pref_key_user_password), ""));
    }

    @Test
    public void prefsFragmentShowsTheStoredAccountAndItsPasswordEntryOpensForgot() {
        // Sign-in fills the stored account preferences that the fragment reads; the returned
        // activity is not needed here.
        signIn();
        // PrefsFragment is added through getFragmentManager, not the support manager, so it is
        // hosted in a plain Activity, and commitNow attaches it synchronously before its
        // preferences are read.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsFragment fragment = new PrefsFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();

        assertEquals(USER, summary(fragment, R.string.pref_key_user_id));
        assertEquals("******", summary(fragment, R.string.pref_key_user_password)); // never the password itself
        assertEquals("LOGGED_IN", summary(fragment, R.string.pref_key_user_status));

        // Finds the password preference's row in the preference ListView by identity and clicks
        // that item as a tap would; the click must start ForgotActivity from the host.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        Preference password = fragment.findPreference(host.getString(R.string.pref_key_user_password));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == password) list.performItemClick(null, i, i);
        }
        next(host, ForgotActivity.class);
    }

    private static String summary(PrefsFragment fragment, int key) {
        // String.valueOf turns a null summary into the text null, so an unset summary fails the
        // assertion with a readable value instead of throwing.
        return String.valueOf(fragment.findPreference(fragment.getString(key)).getSummary());
    }

    private static Fragment shown(MainActivity main) {
        // The fragment in the frame layout container, used to tell which screen a late reply left
        // on screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** Taps the toolbar action with this title. */
    private static void action(MainActivity main, String title) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                // A disabled action view would ignore the click, so the test fails here rather
                // than waiting for a screen that never opens.
                assertTrue(title + " enabled", item.getActionView().isEnabled());
                item.getActionView().performClick();
                settle();
                return;
            }
        }
        // Reached only when no toolbar menu item has this title.
        throw new AssertionError("No action " + title);
    }
}
