/*
 * Robolectric tests that set up a PIN or fingerprint in the settings, then relaunch the app and
 * unlock it through SecurityActivity. Before each test, device() sets up a detected fingerprint
 * sensor with one enrolled finger and a secure lock screen. It also adds an in-memory
 * "AndroidKeyStore" provider, which removeKeyStore() removes after the test. pin() types digits on
 * lollipin's keyboard and reports whether the keyboard shook at a wrong PIN. touchSensor() reports
 * a successful fingerprint and waits out lollipin's delay. Unlock results are passed back to
 * LoginActivity by hand with receiveResult, after which it must move on to MainActivity.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.SecurityActivity;
import com.dorsaza.ticketing.iso.activities.SplashActivity;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.FingerprintStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import static com.dorsaza.ticketing.iso.AccountJobTest.click;
import static com.dorsaza.ticketing.iso.AccountJobTest.drawer;
import static com.dorsaza.ticketing.iso.AccountJobTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4, 36 and 37: PIN and fingerprint unlock, and setting them up in the settings. */
public class SecurityJobTest extends AppTest {

    /**
     * Indexed by digit, so KEYS[3] is the id of lollipin's 3 key.
     */
    private static final int[] KEYS = {
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_0,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_1,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_2,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_3,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_4,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_5,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_6,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_7,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_8,
            com.github.orangegangsters.lollipin.lib.R.id.pin_code_button_9};

    /** The device: a secured lock screen, a sensor with one enrolled finger, and the Android key store. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager sensor = sensor(app);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        // Registers the in-memory key store under the name lollipin's helper asks for.
        Security.addProvider(new AndroidKeyStore());
    }

    @After
    public void removeKeyStore() {
        // Removed after each test: Security.addProvider does nothing when a provider of the same
        // name is installed, so keys from one test would otherwise stay.
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void pinUnlockSignsInAndAWrongPinShakesAndStays() {
        MainActivity main = signIn();
        openSettings(main, R.id.llPINCode);
        // A new PIN is typed twice, once to enter it and once to confirm it.
        pin(main, "1234");
        pin(main, "1234");

        LoginActivity login = relaunch();
        SecurityActivity security = next(login, SecurityActivity.class);
        // With a PIN set, the relaunch must ask for the PIN to sign in, not for a fingerprint.
        assertEquals(Const.REQUEST_SIGN_IN_PINCODE, security.getIntent().getIntExtra(Const.REQUEST_CODE, 0));
        assertTrue("shakes", pin(security, "9999"));
        // A wrong PIN must leave the screen open for another try.
        assertFalse(security.isFinishing());
        assertFalse(pin(security, "1234"));
        assertTrue(security.isFinishing());
        // The security screen's result is handed to LoginActivity by hand, as the system would on
        // return.
        shadowOf(login).receiveResult(security.getIntent(), shadowOf(security).getResultCode(), null);
        next(login, MainActivity.class);
    }

    @Test
    public void fingerprintUnlockSignsIn() {
        MainActivity main = signIn();
        openSettings(main, R.id.llFingerprint);
        // One successful touch both enables fingerprint unlock and stores its cipher key in the
        // in-memory key store.
        touchSensor(main);

        LoginActivity login = relaunch();
        SecurityActivity security = next(login, SecurityActivity.class);
        assertEquals(Const.REQUEST_SIGN_IN_FINGERPRINT, security.getIntent().getIntExtra(Const.REQUEST_CODE, 0));
        touchSensor(security);
        assertTrue(security.isFinishing());
        shadowOf(login).receiveResult(security.getIntent(), shadowOf(security).getResultCode(), null);
        next(login, MainActivity.class);
    }

    @Test
    public void pinIsCreatedChangedAndDisabledInTheSettings() {
        MainActivity main = signIn();
        String pinKey = main.getString(R.string.pref_key_user_pin);
        openSettings(main, R.id.llPINCode);
        pin(main, "1234");
        pin(main, "1234");
        assertEquals("1234", prefs().getString(pinKey, ""));
        assertEquals(main.getString(R.string.prompt_pin_code_enabled), AppTest.text(main, R.id.tvPINCode));

        click(main, R.id.llPINCode);
        // Changing the PIN first asks for the current one; a wrong entry must shake.
        assertTrue("shakes", pin(main, "9999"));
        assertFalse(pin(main, "1234"));
        assertEquals("1234", prefs().getString(pinKey, "")); // kept until the new one is confirmed
        pin(main, "5678");
        pin(main, "5678");
        assertEquals("5678", prefs().getString(pinKey, ""));

        click(main, R.id.llPINCode);
        click(main, R.id.btDisablePIN);
        confirm();
        // The "x" default makes the check fail if the key is removed instead of set to "".
        assertEquals("", prefs().getString(pinKey, "x"));
        assertEquals(main.getString(R.string.prompt_pin_code_disabled), AppTest.text(main, R.id.tvPINCode));
    }

    @Test
    public void fingerprintIsEnabledAndDisabledInTheSettings() {
        MainActivity main = signIn();
        String key = main.getString(R.string.pref_key_user_fingerprint);
        openSettings(main, R.id.llFingerprint);
        touchSensor(main);
        assertEquals(FingerprintStatus.Enabled.toString(), prefs().getString(key, ""));
        assertEquals(main.getString(R.string.prompt_disable_fingerprint), AppTest.text(main, R.id.tvFingerPrint));

        click(main, R.id.llFingerprint);
        click(main, R.id.btDisable);
        confirm();
        // Disabling writes FingerprintStatus.None rather than removing the key.
        assertEquals(FingerprintStatus.None.toString(), prefs().getString(key, ""));
        assertEquals(main.getString(R.string.prompt_enable_fingerprint), AppTest.text(main, R.id.tvFingerPrint));
    }

    private static void openSettings(MainActivity main, int entry) {
        drawer(main, R.id.nav_settings);
        click(main, entry);
    }

    /** Starts the app again as the launcher does, with the permissions already granted. */
    private static LoginActivity relaunch() {
        // Built without an intent, as the launcher starts it; permissions granted earlier in the
        // test still hold.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, LoginActivity.class);
    }

    /** Types the digits on lollipin's keyboard (a tap on a key, then its ripple's end); true when it shook. */
    private static boolean pin(Activity activity, String digits) {
        View keyboard = activity.findViewById(R.id.pinCodeKeyboardView);
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character into its index, e.g. '7' gives 7.
            View key = keyboard.findViewById(KEYS[digit - '0']);
            key.performClick();
            // lollipin acts on the ripple view's click, so both clicks are needed for a key to
            // count.
            key.findViewById(com.github.orangegangsters.lollipin.lib.R.id.pin_code_keyboard_button_ripple).performClick();
        }
        // Read right after the last digit and before settle(); the shake shows as an animation set
        // on the keyboard view.
        boolean shook = keyboard.getAnimation() != null;
        settle();
        return shook;
    }

    /** A finger on the sensor the activity listens to; lollipin reports it after its success delay. */
    private static void touchSensor(Activity activity) {
        sensor(activity).authenticationSucceeds();
        // Advances the main looper by 2 seconds so lollipin's delayed success callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static ShadowFingerprintManager sensor(Context context) {
        // Works for any Context, since the activity and the application both return the
        // fingerprint service.
        return Shadow.extract(context.getSystemService(Context.FINGERPRINT_SERVICE));
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /**
     * The device's Android key store, which lollipin's fingerprint helper keeps its cipher key in:
     * AES keys generated under an alias and read back by it.
     */
    static final class AndroidKeyStore extends Provider {
        /**
         * Shared by every Store and Generator this provider creates, so a key generated under an
         * alias can be read back through the key store.
         */
        private final Map<String, Key> keys = new HashMap<>();

        AndroidKeyStore() {
            super("AndroidKeyStore", "1.0", "the device's key store");
            // Each request for this KeyStore type gets a new Store, but all of them read the same
            // keys map.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        final class Generator extends KeyGeneratorSpi {
            /**
             * Set only by the spec form of engineInit; the other two forms leave it as is.
             */
            private String alias;

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only the alias is taken from the KeyGenParameterSpec; its other settings are
                // ignored.
                alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                try {
                    // The key comes from the JDK's SunJCE provider and is always 128-bit, whatever
                    // size was asked for.
                    KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                    generator.init(128);
                    SecretKey key = generator.generateKey();
                    // Stored under the alias of the last spec init, where engineGetKey finds it.
                    keys.put(alias, key);
                    return key;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /**
         * Holds secret keys only: there are no certificates, and load and store do nothing, so
         * keys live in memory only until the provider is removed after the test.
         */
        final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return keys.get(alias);
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                keys.put(alias, key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineDeleteEntry(String alias) {
                keys.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(keys.keySet());
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return keys.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return keys.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return keys.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }

            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }
        }
    }
}
