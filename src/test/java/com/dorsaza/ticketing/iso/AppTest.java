package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.SplashActivity;
import com.dorsaza.ticketing.iso.utils.GpsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the host does: the launcher activity under Robolectric against the stand-in backend,
 * with the user's answers to the system dialogs and the main looper run by the test. The app reads its
 * base URLs once per sandbox, so one backend port serves the whole run; each test gets fresh seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String USER = "agent@example.com";
    public static final String PASSWORD = "Passw0rd!";
    /** The seed's agent with one reference and one merchant, which closed in the second week of a year. */
    public static final String SOLO_USER = "solo@example.com";
    public static final String SOLO_PASSWORD = "OneShop1!";

    private static int port;
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(port, versionCode());
        port = server.getPort();
        for (String key : new String[] {"iso.ticketing.url", "iso.push.url", "iso.portal.url", "iso.files.url"}) {
            System.setProperty(key, server.baseUrl());
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Each test runs as a fresh app process: FileProvider keeps the file roots it first saw in a static cache. */
    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Likewise GpsInfo's process-wide instance, which keeps whether its alert is up. */
    @Before
    public void freshGps() throws ReflectiveOperationException {
        Field single = GpsInfo.class.getDeclaredField("singleGps");
        single.setAccessible(true);
        single.set(null, null);
    }

    /** And the stand-in Realm's instance for the main thread, with the references earlier tests left open. */
    @Before
    public void freshRealm() throws ReflectiveOperationException {
        Field instances = io.realm.Realm.class.getDeclaredField("sInstances");
        instances.setAccessible(true);
        ((ThreadLocal<?>) instances.get(null)).remove();
    }

    /** The config.js versionCode the backend serves; 0 keeps the seed's. */
    protected int versionCode() {
        return 0;
    }

    /** Runs the main looper until the condition holds, while background calls land. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending background work land, for checks that something did not happen. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, checks its class and starts it as the host would. */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Starts the launcher activity and answers the permission dialog with a grant of all. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, permissions, results);
        return splash;
    }

    /** Launch, then the login screen. */
    public static LoginActivity launchToLogin() {
        return next(launch(), LoginActivity.class);
    }

    /** Types the credentials on the login screen and signs in. */
    public static void typeAndSignIn(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.etUserID)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        View signIn = login.findViewById(R.id.btSignIn);
        if (!signIn.isEnabled()) fail("Sign-in stays disabled");
        signIn.performClick();
    }

    /** Launch, sign in as the seed's agent, and the main screen once its dashboard has loaded. */
    public static MainActivity signIn() {
        return signIn(USER, PASSWORD);
    }

    public static MainActivity signIn(String user, String password) {
        LoginActivity login = launchToLogin();
        typeAndSignIn(login, user, password);
        MainActivity main = next(login, MainActivity.class);
        settle();
        return main;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- the device's part: the camera and the files other apps hand over

    public static File write(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Plays the camera app: it writes a small JPEG to the uri it was handed. */
    public static void takePhoto(Uri output) {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static ResolveInfo camera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        return info;
    }
}
