package com.dorsaza.ticketing.iso.fragments;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.util.Log;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.ForgotActivity;

/**
 * Settings screen built from the preferences XML. Each bound entry shows its stored value as its
 * summary (the password masked), and the summary is refreshed whenever the value changes.
 */
public class PrefsFragment extends PreferenceFragment
{
    private static final String TAG = "PrefsFragment";

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        Preference prefUserID = findPreference(getString(R.string.pref_key_user_id));
        bindPreferenceSummaryToValue(prefUserID);

        Preference prefPassword = findPreference(getString(R.string.pref_key_user_password));
        // Tapping the password entry opens ForgotActivity instead of editing the value in place.
        // Returning true marks the click as handled.
        prefPassword.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick ( Preference preference )
            {
                Intent showActivity = new Intent(preference.getContext(), ForgotActivity.class);
                PrefsFragment.this.startActivity(showActivity);
                return true;
            }
        });
        bindPreferenceSummaryToValue(prefPassword);

        Preference prefUserStatus = findPreference(getString(R.string.pref_key_user_status));
        bindPreferenceSummaryToValue(prefUserStatus);

        // These keys are literal strings and must match the keys in the preferences XML. If a key
        // is missing, findPreference returns null, and bindPreferenceSummaryToValue then skips it.
        Preference prefPerformSync = findPreference("perform_sync");
        bindPreferenceSummaryToValue(prefPerformSync);

        Preference prefSyncInterval = findPreference("sync_interval");
        bindPreferenceSummaryToValue(prefSyncInterval);

        Preference prefNotification = findPreference("notification_ringtone");
        bindPreferenceSummaryToValue(prefNotification);
    }

    /**
     * One shared listener serves every bound preference. It always returns true, so every change
     * is accepted and stored.
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange ( Preference preference, Object value )
        {
            Log.d(TAG, "sBindPreferenceSummaryToValueListener - value: " + value);

            String stringValue = value.toString();

            if ( preference instanceof ListPreference )
            {
                // For list preferences, look up the correct display value in
                // the preferences' 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 when the value is not among the entry values. In
                // that case the summary is cleared.
                int index = listPreference.findIndexOfValue(stringValue);
                // Set the summary to reflect the new value.
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            }
            else if ( preference instanceof RingtonePreference )
            {
                // For ringtone preferences, look up the correct display value using RingtoneManager.
                if ( TextUtils.isEmpty(stringValue) )
                {
                    // Empty values correspond to 'silent' (no ringtone).
                    preference.setSummary(R.string.pref_ringtone_silent);
                }
                else
                {
                    Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                    // getRingtone returns null when the URI cannot be resolved to a ringtone.
                    if ( ringtone == null )
                    {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    }
                    else
                    {
                        // Set the summary to reflect the new ringtone display name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            }
            else if ( preference.getKey().equals(preference.getContext().getString(R.string.pref_key_user_password)) )
            {
                // The stored password is never shown: a set one is masked.
                preference.setSummary(TextUtils.isEmpty(stringValue) ? null : "******");
            }
            else
            {
                // For all other preferences, set the summary to the value's simple string representation.
                preference.setSummary(stringValue);
            }

            return true;
        }
    };

    /**
     * Sets the listener for later changes, then calls it once with the stored value so the summary
     * is correct as soon as the screen opens. A direct call only updates the summary and stores
     * nothing.
     */
    private static void bindPreferenceSummaryToValue ( Preference preference )
    {
        if ( preference == null )
            return;

        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        Object value;
        Log.d(TAG, "bindPreferenceSummaryToValue - preference.key: " + preference.getKey());

        // Checkbox values are stored as booleans, and reading one with getString throws
        // ClassCastException. Unset keys fall back to false or "", so the value passed on is never
        // null.
        if ( preference instanceof CheckBoxPreference )
        {
            value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                    .getBoolean(preference.getKey(), false);

        }
        else
            {

                value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), "");
            }

        Log.d(TAG, "bindPreferenceSummaryToValue - preference.value: " + value);
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference, value);
    }
}
