/*
 * Lets the user turn on fingerprint unlock by scanning a finger, or turn it off when it is already
 * on, and saves the result as a FingerprintStatus string under the user fingerprint preference.
 * Every onResume rebuilds the screen. If fingerprint is already enabled, it shows the success
 * state and a disable button. Otherwise, on Android M and later, it creates a FingerprintUiHelper
 * bound to the image and text views and starts listening. The helper reports through
 * onAuthenticated or onError, and both leave the screen; onPause stops any listening started by
 * the last resume.
 */
package com.dorsaza.ticketing.iso.fragments.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.orangegangsters.lollipin.lib.managers.FingerprintUiHelper;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentFingerPrintBinding;
import com.dorsaza.ticketing.iso.models.FingerprintStatus;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

public class FingerPrintFragment extends BaseFragment implements FingerprintUiHelper.Callback {
    private static final String TAG = "FingerPrintFragment";

    // UI references.
    private FragmentFingerPrintBinding binding;

    /**
     * Created only on the not-yet-enabled path on Android M and later; otherwise it stays null,
     * which is why onPause checks it.
     */
    private FingerprintUiHelper mFingerprintUiHelper;
    private FingerprintManager mFingerprintManager;

    public static FingerPrintFragment newInstance() {
        FingerPrintFragment fragment = new FingerPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FingerPrintFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finger_print, container, false);

        setAppbarTitle(getString(R.string.appbar_title_fingerprint));

        binding.btDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDisableFingerprint();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initLayoutForFingerprint();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFingerprintUiHelper != null)
            mFingerprintUiHelper.stopListening();
    }

    /**
     * alert fingerprint disable
     */
    private void alertDisableFingerprint() {
        // Confirming stores FingerprintStatus.None and returns to the previous screen; "NO" or
        // cancelling leaves the setting unchanged.
        new MaterialDialog.Builder(getContext())
                .title("Fingerprint Disable")
                .content("Are you sure you want to disable fingerprint?")
                .positiveText("YES")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        savePreference(getString(R.string.pref_key_user_fingerprint), FingerprintStatus.None.toString());
                        goBack();
                    }
        })
                .negativeText("NO")
                .cancelable(true)
                .show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Puts a back arrow in the app bar that leaves this screen.
        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        MenuItem item;
        // Hides the notification action on this screen when the menu contains it; findItem returns
        // null otherwise.
        item = menu.findItem(R.id.action_notify);
        if (item != null)
            item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initLayoutForFingerprint() {
        // Resets to the default layout first, because this runs on every resume and an earlier run
        // may have changed visibility or text.
        binding.ivFingerprint.setVisibility(View.GONE);
        binding.tvFingerprint.setVisibility(View.VISIBLE);
        binding.btDisable.setVisibility(View.GONE);

        // Already enabled: shows the success state and the disable button, and creates no listener
        // at all.
        if (isFingerprintEnabled()) {
            binding.ivFingerprint.setVisibility(View.VISIBLE);
            binding.btDisable.setVisibility(View.VISIBLE);
            binding.ivFingerprint.setImageResource(R.drawable.ic_fingerprint_success);
            binding.tvFingerprint.setTextColor(ContextCompat.getColor(getContext(), R.color.success_color));
            binding.tvFingerprint.setText(R.string.prompt_fingerprint_enabled);
            return;
        }

        binding.tvFingerprint.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        binding.tvFingerprint.setText(R.string.prompt_fingerprint_ready);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) getBaseActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            mFingerprintUiHelper = new FingerprintUiHelper.FingerprintUiHelperBuilder(mFingerprintManager)
                    .build(binding.ivFingerprint, binding.tvFingerprint, this);

            try {
                // Missing hardware and unavailable fingerprint authentication show the same
                // not-supported message, and no listening starts.
                if (!mFingerprintManager.isHardwareDetected() || !mFingerprintUiHelper.isFingerprintAuthAvailable()) {
                    binding.tvFingerprint.setText(R.string.message_fingerpint_device_not_support);
                } else {
                    binding.ivFingerprint.setVisibility(View.VISIBLE);
                    binding.tvFingerprint.setVisibility(View.VISIBLE);
                    mFingerprintUiHelper.startListening();
                }
            } catch (SecurityException e) {
                // FingerprintManager calls can throw SecurityException when the fingerprint
                // permission is not granted; the text view then shows the exception message.
                Log.e(TAG, e.toString());
                binding.tvFingerprint.setText("Security exception has occurred: " + e.getMessage());
            }
        } else {
            binding.tvFingerprint.setText(R.string.message_fingerpint_android_not_support);
        }
    }

    @Override
    public void onAuthenticated() {
        Log.e(TAG, "Fingerprint READ!!!");
        // Stores Enabled, then shows a toast and returns to the previous screen.
        savePreference(getString(R.string.pref_key_user_fingerprint), FingerprintStatus.Enabled.toString());

        showToast(getString(R.string.message_fingerprint_recognized));
        goBack();
    }

    @Override
    public void onError() {
        // An unreadable scan changes no preference; the user is sent back and must reopen the
        // screen to try again.
        Log.e(TAG, "Fingerprint READ ERROR!!!");
        showToast(getString(R.string.message_fingerprint_unreadable));
        goBack();
    }
}
