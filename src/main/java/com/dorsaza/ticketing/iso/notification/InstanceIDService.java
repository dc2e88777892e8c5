/*
 * Keeps the messaging server in step with this device's Firebase Instance ID token. When the token
 * refreshes, onTokenRefresh reads the stored user through getUserPrefs, and only if both a token
 * and a user ID exist does sendRegistrationToServer post them with the device's ANDROID_ID. On a
 * response ID above zero, the device ID and token are written back through saveUserPrefs.
 * getUserPrefs and saveUserPrefs share the default SharedPreferences under the same
 * resource-string keys, so a user saved by one is read back whole by the other.
 */
package com.dorsaza.ticketing.iso.notification;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.MessagingUser;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.services.IMessagingService;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.services.ServiceFactory;

public class InstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "InstanceIDService";

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "onTokenRefresh - Refreshed Token: " + refreshedToken);

        // Send any registration to your app's servers.
        final User user = getUserPrefs();
        Log.d(TAG, "onTokenRefresh - userID: " + (user != null ? user.getUserID() : null));
        // Registration needs both values: with an empty token, or with no stored user ID
        // (getUserPrefs yields "" when none was saved), nothing is sent to the server.
        if (!TextUtils.isEmpty(refreshedToken) && user != null && !TextUtils.isEmpty(user.getUserID())) {
            sendRegistrationToServer(refreshedToken, user);
        }

    }

    /**
     * Registers the FCM token with the messaging server and stores it in the user's preferences on success.
     *
     * @param refreshedToken The new token.
     * @param user User data.
     */
    private void sendRegistrationToServer(final String refreshedToken, final User user) {

        // ANDROID_ID is read once before the request, so the same value is sent to the server and
        // later stored with the token.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        IMessagingService messaging = ServiceFactory.getClient(IMessagingService.class);
        // The first argument is the app's package name as a fixed string; enqueue runs the call
        // asynchronously, so this method returns before the server answers.
        messaging.register("com.dorsaza.ticketing.iso", user.getUserID(), androidId, refreshedToken)
                .enqueue(new ServiceCallBack<MessagingUser>(this) {
            @Override
            public void onSuccess(MessagingUser response) {

                // Only a response carrying an ID above zero counts as a registration; zero or a
                // negative ID leaves the stored token and device ID as they were.
                if (response.getID() > 0) {

                    Log.i(TAG, "sendRegistrationToServer - Registered Token=" + response.getToken());
                    // The prefs are read again, so changes made while the request was in flight stay.
                    final User stored = getUserPrefs();
                    stored.setDeviceID(androidId);
                    stored.setToken(refreshedToken);
                    saveUserPrefs(stored);
                }
            }
        });
    }

    /**
     * Rebuilds a User from the default SharedPreferences. Missing string keys become "" and a
     * missing issuer type becomes 0, so the result is never null and callers test fields such as
     * the user ID for emptiness instead.
     */
    protected User getUserPrefs() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final User user = new User();

        user.setUserID(prefs.getString(getString(R.string.pref_key_user_id), ""));
        user.setPassword(prefs.getString(getString(R.string.pref_key_user_password), ""));
        user.setSecurityQ(prefs.getString(getString(R.string.pref_key_user_security_q), ""));
        user.setSecurityA(prefs.getString(getString(R.string.pref_key_user_security_a), ""));
        user.setFirstName(prefs.getString(getString(R.string.pref_key_user_first_name), ""));
        user.setLastName(prefs.getString(getString(R.string.pref_key_user_last_name), ""));
        user.setUserName(prefs.getString(getString(R.string.pref_key_user_name), ""));
        user.setCellPhone(prefs.getString(getString(R.string.pref_key_user_cell_phone), ""));
        user.setWorkPhone(prefs.getString(getString(R.string.pref_key_user_work_phone), ""));
        user.setSSN(prefs.getString(getString(R.string.pref_key_user_ssn), ""));
        user.setIssuerType(prefs.getInt(getString(R.string.pref_key_user_issuer_type), 0));
        user.setRefNumber(prefs.getString(getString(R.string.pref_key_user_ref_number), ""));
        // The status is kept as the text saveUserPrefs writes with toString and is mapped back
        // through User.Status.toEnum.
        user.setUserStatus(User.Status.toEnum(prefs.getString(getString(R.string.pref_key_user_status), "")));
        user.setDeviceID(prefs.getString(getString(R.string.pref_key_user_device_id), ""));
        user.setToken(prefs.getString(getString(R.string.pref_key_user_token), ""));

        Log.d(TAG, "getUserPrefs - userID: " + user.getUserID());
        return user;
    }

    /**
     * Writes every field of the given User under the keys getUserPrefs reads, overwriting earlier
     * values; commit writes synchronously before returning, so a getUserPrefs call that follows
     * sees the new values.
     */
    protected void saveUserPrefs(final User user) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        editor.putString(getString(R.string.pref_key_user_id), user.getUserID());
        editor.putString(getString(R.string.pref_key_user_password), user.getPassword());
        editor.putString(getString(R.string.pref_key_user_security_q), user.getSecurityQ());
        editor.putString(getString(R.string.pref_key_user_security_a), user.getSecurityA());
        editor.putString(getString(R.string.pref_key_user_first_name), user.getFirstName());
        editor.putString(getString(R.string.pref_key_user_last_name), user.getLastName());
        editor.putString(getString(R.string.pref_key_user_name), user.getUserName());
        editor.putString(getString(R.string.pref_key_user_cell_phone), user.getCellPhone());
        editor.putString(getString(R.string.pref_key_user_work_phone), user.getWorkPhone());
        editor.putString(getString(R.string.pref_key_user_ssn), user.getSSN());
        editor.putInt(getString(R.string.pref_key_user_issuer_type), user.getIssuerType());
        editor.putString(getString(R.string.pref_key_user_ref_number), user.getRefNumber());
        editor.putString(getString(R.string.pref_key_user_status), user.getUserStatus().toString());
        editor.putString(getString(R.string.pref_key_user_device_id), user.getDeviceID());
        editor.putString(getString(R.string.pref_key_user_token), user.getToken());
        editor.commit();

        Log.d(TAG, "saveUserPrefs - userID: " + user.getUserID());

    }
}
