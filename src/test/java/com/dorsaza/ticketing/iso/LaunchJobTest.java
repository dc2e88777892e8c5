/*
 * Tests of the launch path. The splash screen fetches files into the app's files directory before
 * it opens login. A stop and restart during that work must still open login exactly once.
 */
package com.dorsaza.ticketing.iso;

import android.app.Instrumentation;

import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.SplashActivity;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchJobTest extends AppTest {

    @Test
    public void launchDownloadsConfigAndBannersThenOpensLogin() {
        LoginActivity login = launchToLogin();
        File files = login.getFilesDir();
        // config.js must exist, plus at least one more downloaded file.
        assertTrue(new File(files, "config.js").isFile());
        assertTrue(files.list().length > 1);
    }

    @Test
    public void comingBackDuringTheDownloadsOpensLoginOnce() {
        SplashActivity splash = launch();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The stop and restart come before any login start is taken, so they overlap the
        // downloads.
        host.callActivityOnStop(splash);
        host.callActivityOnRestart(splash);
        host.callActivityOnStart(splash);
        next(splash, LoginActivity.class);
        settle();
        // After the one expected login start and a settle, no second start may be queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
