/*
 * Shows a bottom-anchored sheet that authenticates the user by fingerprint or by PIN, chosen by
 * the REQUEST_CODE intent extra, and returns RESULT_OK or RESULT_CANCELED to the caller. In PIN
 * mode, keypad presses feed onKeyboardClick, which builds the code digit by digit through
 * setPinCode. A full-length code is checked with checkPasscode, and a match finishes the activity
 * while a mismatch clears the code and shakes the keypad. In fingerprint mode on Android M and
 * later, onResume starts a FingerprintUiHelper and onPause stops it, while the helper calls back
 * onAuthenticated or onError.
 */
package com.dorsaza.ticketing.iso.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.orangegangsters.lollipin.lib.managers.FingerprintUiHelper;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivitySecurityBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;

public class SecurityActivity extends BaseActivity implements
        KeyboardButtonClickedListener, FingerprintUiHelper.Callback {
    private static final String TAG = SecurityActivity.class.getSimpleName();

    private ActivitySecurityBinding binding;

    // fingerprint (marshmallow)
    private FingerprintManager mFingerprintManager;
    private FingerprintUiHelper mFingerprintUiHelper;

    /**
     * Digits entered so far. It never grows past Const.PIN_LENGTH, because onKeyboardClick ignores
     * presses once the code is full.
     */
    private String mPinCode = "";
    /**
     * Read once in onCreate. It is 0 when the extra is missing, and any value other than
     * REQUEST_SIGN_IN_FINGERPRINT selects PIN mode.
     */
    private int requestCode;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resizes the window once it is attached, so the activity sits at the bottom of the screen
        // at full width and only as tall as its content.
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_security);
        binding.pinCodeRoundView.setPinLength(Const.PIN_LENGTH);
        binding.pinCodeKeyboardView.setKeyboardButtonClickedListener(this);

        requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
        if (requestCode == Const.REQUEST_SIGN_IN_FINGERPRINT) { // fingerprint
            binding.fingerprintContainer.setVisibility(View.VISIBLE);
            binding.pincodeContainer.setVisibility(View.GONE);
        } else {
            binding.fingerprintContainer.setVisibility(View.GONE);
            binding.pincodeContainer.setVisibility(View.VISIBLE);
        }

        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCanceled();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a new helper is built and listening restarts each time the
        // activity returns to the foreground, balancing the stopListening in onPause.
        if (requestCode == Const.REQUEST_SIGN_IN_FINGERPRINT) { // fingerprint
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // marshmallow
                initLayoutForFingerprint();
            } else {
                // Below Android M there is no FingerprintManager. Only an explanatory message is
                // shown and the fingerprint icon and text are hidden, but the cancel button still
                // works.
                binding.fingerprintDescription.setText(R.string.message_fingerpint_android_not_support);
                binding.ivFingerprint.setVisibility(View.GONE);
                binding.tvFingerprint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null in PIN mode and below Android M, where no helper is ever created.
        if (mFingerprintUiHelper != null) {
            mFingerprintUiHelper.stopListening();
        }
    }

    /**
     * Required by KeyboardButtonClickedListener; nothing is done when a key's ripple ends.
     */
    @Override
    public void onRippleAnimationEnd() {
    }

    // available for android.os.Build.VERSION_CODES.M
    @SuppressLint("NewApi")
    private void initLayoutForFingerprint() {
        mFingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        mFingerprintUiHelper = new FingerprintUiHelper.FingerprintUiHelperBuilder(mFingerprintManager).build(binding.ivFingerprint, binding.tvFingerprint, this);
        try {
            // Listening starts only if a sensor exists and the helper reports fingerprint
            // authentication as available. Otherwise the text view says fingerprint is not
            // supported.
            if (mFingerprintManager.isHardwareDetected() && mFingerprintUiHelper.isFingerprintAuthAvailable()) {
                binding.ivFingerprint.setVisibility(View.VISIBLE);
                binding.tvFingerprint.setVisibility(View.VISIBLE);
                mFingerprintUiHelper.startListening();
            } else {
                binding.tvFingerprint.setText(R.string.prompt_fingerprint_not_support);
            }
        } catch (SecurityException e) {
            // Fingerprint APIs throw SecurityException when the permission is not granted. The
            // message is logged and shown in place of the prompt instead of crashing.
            Log.e(TAG, e.toString());
            binding.tvFingerprint.setText("Security exception has occurred: " + e.getMessage());
        }
    }

    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardButton) {
        // Once the code is full, every press is ignored, including clear, until onPinCodeError
        // resets it. Clear drops the last digit, so "123" becomes "12", and on an empty code it
        // stays empty. Any other button appends its integer value, so "12" plus 3 gives "123".
        if (mPinCode.length() < Const.PIN_LENGTH) {
            int value = keyboardButton.getButtonValue();
            if (value == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!mPinCode.isEmpty()) {
                    setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
                } else {
                    setPinCode("");
                }
            } else {
                setPinCode(mPinCode + value);
            }
        }
    }

    public void setPinCode(String pinCode) {
        mPinCode = pinCode;
        binding.pinCodeRoundView.refresh(mPinCode.length());
        Log.d(TAG, "setPinCode - mPinCode length: " + mPinCode.length());
        // The check runs only at the exact length, so the press that fills the code triggers it.
        if (mPinCode.length() == Const.PIN_LENGTH) {
            /* Check pin code */
            boolean match = this.checkPasscode(mPinCode);
            if (match) {
                onAuthenticationSuccess();
            } else {
                onPinCodeError();
            }
        }
    }

    /**
     * Handle error pin entered
     */
    private void onPinCodeError() {
        // Resets the code to empty on the UI thread, redraws the dots as empty and shakes the
        // keypad, after which typing can start again.
        runUITask(new Runnable() {
            @Override
            public void run() {
                mPinCode = "";
                binding.pinCodeRoundView.refresh(mPinCode.length());

                Animation shake = AnimationUtils.loadAnimation(SecurityActivity.this, R.anim.shake);
                binding.pinCodeKeyboardView.startAnimation(shake);
            }
        });
    }

    /////// fingerprint callback
    @Override
    public void onAuthenticated() {
        Log.e(TAG, "Fingerprint READ!!!");
        // Shows a confirmation toast and then closes with RESULT_OK, the same as a matching PIN.
        showToast(getString(R.string.message_security_authenticated));
        onAuthenticationSuccess();
    }

    @Override
    public void onError() {
        Log.e(TAG, "Fingerprint READ ERROR!!!");
        // Only informs the user. The activity stays open and listening, so the user can retry or
        // cancel.
        showToast(getString(R.string.message_fingerprint_unreadable));
    }

    public void onAuthenticationSuccess() {
        // The result is set before finish so the caller receives it. Calling
        // overridePendingTransition right after finish gives no enter animation and slides this
        // sheet out downward.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, R.anim.exit_to_bottom);
    }

    private void onCanceled() {
        // Same exit as on success, but it reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0, R.anim.exit_to_bottom);
    }
}
