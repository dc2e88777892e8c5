/*
 * A PIN entry screen driven by a small state machine held in mType. With no PIN enabled it starts
 * in ENABLE_PINLOCK, which asks for a new PIN, then moves to CONFIRM_PIN to have it entered again.
 * With a PIN enabled it starts in CHANGE_PIN, checks the stored PIN, then moves to ENABLE_PINLOCK
 * for the new one. Digits arrive through onKeyboardClick; setPinCode updates the dot view and,
 * once PIN_LENGTH digits are held, calls onPinCodeInputed to advance the step. The PIN is saved
 * through savePreference under the user PIN key, and disabling saves an empty string there.
 */
package com.dorsaza.ticketing.iso.fragments.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsPincodeBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

import org.apache.commons.lang3.StringUtils;

public class SettingsPINCodeFragment extends BaseFragment implements KeyboardButtonClickedListener {
    private static final String TAG = "SettingsPINCode";

    private FragmentSettingsPincodeBinding binding;

    /**
     * Digits typed in the current step; its length drives the dot view and the completion check.
     */
    private String mPinCode = "";
    /**
     * The first entry, held while waiting for the confirming second entry; it is cleared when the
     * two differ.
     */
    private String mOldPinCode = "";
    /**
     * The current step, one of the AppLock constants handled by onPinCodeInputed and getStepText.
     */
    private int mType = AppLock.ENABLE_PINLOCK;

    public static SettingsPINCodeFragment newInstance() {
        SettingsPINCodeFragment fragment = new SettingsPINCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SettingsPINCodeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_pincode, container, false);

        Log.d(TAG, "onCreateView - pinCode enabled: " + isPINCodeEnabled());

        // The starting step depends on whether a PIN is already enabled, and only an existing PIN
        // offers the disable button.
        if (!isPINCodeEnabled()) {
            mType = AppLock.ENABLE_PINLOCK;
            binding.btDisablePIN.setVisibility(View.GONE);
            setAppbarTitle(getString(R.string.appbar_title_pin_code_create));
        }
        else {
            mType = AppLock.CHANGE_PIN;
            binding.btDisablePIN.setVisibility(View.VISIBLE);
            setAppbarTitle(getString(R.string.appbar_title_pin_code_change));
        }

        setPINCodeTitle();

        //-- set pin code length
        binding.pinCodeRoundView.setPinLength(Const.PIN_LENGTH);

        //-- set keyboard button click listener
        binding.pinCodeKeyboardView.setKeyboardButtonClickedListener(this);

        binding.btDisablePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDisablePIN();
            }
        });

        return binding.getRoot();
    }

    /**
     * alert pin code disable
     */
    private void alertDisablePIN() {
        new MaterialDialog.Builder(getContext())
                .title("PIN Code Disable")
                .content("Are you sure you want to disable PIN code?")
                .positiveText("YES")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clearing the field before storePINCode makes the saved PIN the empty
                        // string.
                        setPinCode("");
                        storePINCode();
                        goBack();
                    }
                })
                .negativeText("NO")
                .cancelable(true)
                .show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");

        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        MenuItem item;
        // Hides the notification action on this screen when the menu contains it.
        item = menu.findItem(R.id.action_notify);
        if (item != null)
            item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void storePINCode() {
        Log.d(TAG, "storePINCode - pinCode length: " + mPinCode.length());
        savePreference(getString(R.string.pref_key_user_pin), mPinCode);
    }

    private boolean checkPasscode(String pinCode) {
        String pinCodePref = getPreference(getString(R.string.pref_key_user_pin));
        Log.d(TAG, "checkPasscode");

        // An empty or missing stored PIN never matches, so every input is rejected in that case.
        if (!StringUtils.isEmpty(pinCodePref))
            return pinCodePref.equals(pinCode);
        else
            return false;
    }

    /**
     * Called when a keyboard button is clicked
     *
     * @param keyboardButton the keyboards button
     */
    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardButton) {
        // Input, clear included, is taken only while the entry is shorter than PIN_LENGTH; a full
        // entry is handled by onPinCodeInputed the moment it is reached.
        if (mPinCode.length() < Const.PIN_LENGTH) {
            int value = keyboardButton.getButtonValue();
            // Clear drops the last digit, e.g. "123" becomes "12"; an empty entry stays empty.
            if (value == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!mPinCode.isEmpty())
                    setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
                else
                    setPinCode("");
            } else {
                // Any other button appends its numeric value as text, e.g. "12" plus 3 gives
                // "123".
                setPinCode(mPinCode + value);
            }
        }
    }

    /**
     * Called when the ripple animation ends.
     */
    @Override
    public void onRippleAnimationEnd() {
        Log.d(TAG, "onRippleAnimationEnd - mPinCode length: " + mPinCode.length());
    }

    public void setPinCode(String pinCode) {
        // Every change to the entry, clearing included, goes through here, so the dot count stays
        // equal to the entry length.
        mPinCode = pinCode;
        binding.pinCodeRoundView.refresh(mPinCode.length());
        Log.d(TAG, "setPinCode - mPinCode length: " + mPinCode.length());

        // Reaching exactly PIN_LENGTH digits is what triggers the step logic.
        if (mPinCode.length() == Const.PIN_LENGTH) {
            onPinCodeInputed();
        }
    }

    /**
     * Return step text
     *
     * @param stepType step type
     * @return the step text
     */
    public String getStepText(int stepType) {
        // Stays null for any step type not listed below, and that null is returned.
        String stepText = null;
        switch (stepType) {
            case AppLock.ENABLE_PINLOCK:
                stepText = getString(R.string.label_title_pin_code_create);
                break;
            case AppLock.CHANGE_PIN:
                stepText = getString(R.string.label_title_pin_code_change);
                break;
            case AppLock.CONFIRM_PIN:
                stepText = getString(R.string.label_title_pin_code_enable_confirm);
                break;
            case AppLock.UNLOCK_PIN:
                stepText = getString(R.string.label_title_pin_code_unlock);
                break;
            default:
                break;
        }
        return stepText;
    }

    protected void onPinCodeInputed() {

        switch (mType) {

            case AppLock.ENABLE_PINLOCK:
                // Case when we go from Enable PinCode
                mOldPinCode = mPinCode;
                setPinCode("");
                mType = AppLock.CONFIRM_PIN;
                setPINCodeTitle();
                break;

            case AppLock.CHANGE_PIN:
                // Case that the user wants to change the PinCode but also wants
                // to check its current PinCode
                if (checkPasscode(mPinCode)) {
                    // The current PIN stays stored until the new one is confirmed.
                    mType = AppLock.ENABLE_PINLOCK;
                    // A correct current PIN moves on to entering the new one; a wrong one stays in
                    // CHANGE_PIN and only clears the entry.
                    setPINCodeTitle();
                    setPinCode("");
                } else {
                    onPinCodeError();
                }
                break;

            // Only a match with mOldPinCode stores the PIN, and storePINCode saves mPinCode, which
            // still holds the full confirmed entry; a mismatch drops both entries, returns to
            // ENABLE_PINLOCK and plays the error shake.
            case AppLock.CONFIRM_PIN:
                // Case for Enabling the PinCode
                if (mPinCode.equals(mOldPinCode)) {
                    // Confirmed the user key

                    storePINCode();

                    showToast(getString(R.string.message_pincode_created));
                    goBack();
                } else {
                    // User did not manage to correctly input the second time the
                    // key.
                    // Go back to first step
                    mOldPinCode = "";
                    setPinCode("");
                    mType = AppLock.ENABLE_PINLOCK;

                    setPINCodeTitle();
                    onPinCodeError();
                }
                break;

            // Only a wrong PIN has an effect in this step: it clears the entry and plays the
            // shake.
            case AppLock.UNLOCK_PIN:
                // Case for Authenticating
                if (!checkPasscode(mPinCode)) {
                    // The user entered a wrong key
                    onPinCodeError();
                }
                break;
        }
    }

    private void onPinCodeError() {
        // Clear the input and shake the keyboard via runUITask
        runUITask(new Runnable() {
            @Override
            public void run() {
                // Setting the field directly instead of through setPinCode resets the dots without
                // running the completion check.
                mPinCode = "";
                binding.pinCodeRoundView.refresh(mPinCode.length());

                Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                binding.pinCodeKeyboardView.startAnimation(shake);
            }
        });
    }

    private void setPINCodeTitle() {
        // Shows the prompt for the current step, so it has to run after every change to mType.
        binding.pinCodeTitle.setText(getStepText(mType));
    }
}
