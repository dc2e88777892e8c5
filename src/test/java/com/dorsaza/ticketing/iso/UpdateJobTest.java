/*
 * Launches the splash screen with version code 50 and checks that the launch ends at a shown,
 * non-cancellable MaterialDialog titled "App Update", with no further activity started once queued
 * work has run.
 */
package com.dorsaza.ticketing.iso;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorsaza.ticketing.iso.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1, update case: config.js names a newer version, and the launch stops at the update dialog. */
public class UpdateJobTest extends AppTest {

    @Override
    protected int versionCode() {
        // AppTest reads this as the installed app's version code.
        return 50;
    }

    @Test
    public void newerVersionStopsAtTheNonCancellableUpdateDialog() {
        SplashActivity splash = launch();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App Update", ((MaterialDialog) dialog).getTitleView().getText().toString());
        // Not cancelable, so Back or an outside tap cannot dismiss it and go past the update.
        assertFalse(shadowOf(dialog).isCancelable());
        // Queued work runs first, so a screen started after the dialog would be caught by the null
        // check below.
        settle();
        assertNull("no screen after the dialog", shadowOf(splash).getNextStartedActivity());
    }
}
