/*
 * Watches a user ID field and a password field and reports, on every text change in either one,
 * which of them pass Validator's checks. attachTextChangedListener must run first, because it
 * stores both fields that onTextChanged reads. Unlike InputControlsWatcher, the state is sent on
 * every keystroke even when it has not changed.
 */
package com.dorsaza.ticketing.iso.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LoginControlsWatcher implements TextWatcher {
    static final private String TAG = "LoginControlsWatcher";

    public enum InputState {
        NONE,
        USER_ID_FILLED,
        PASSWORD_ONLY_FILLED,
        ALL_FILLED,
    }

    public interface LoginControlsListener {
        void onInputChanged(InputState state);
    }

    private EditText etUserID;
    private EditText etPassword;
    private LoginControlsListener loginControlsListener;

    public LoginControlsWatcher(LoginControlsListener listener) {
        this.loginControlsListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (loginControlsListener != null) {
            // Both fields are rechecked whichever one changed. A valid password with a valid user
            // ID gives ALL_FILLED, either one alone gives its own state, and neither gives NONE.
            if (isValidPassword(etPassword) && isValidEmail(etUserID)) {
                loginControlsListener.onInputChanged(InputState.ALL_FILLED);
            }
            else if(isValidPassword(etPassword)) {
                loginControlsListener.onInputChanged(InputState.PASSWORD_ONLY_FILLED);
            }
            else if (isValidEmail(etUserID)) {
                loginControlsListener.onInputChanged(InputState.USER_ID_FILLED);
            }
            else {
                loginControlsListener.onInputChanged(InputState.NONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean isValidEmail(EditText etText){
        // Validity comes from Validator.validateEmail applied to the field's current text.
        return Validator.validateEmail(etText.getText().toString());
    }

    private boolean isValidPassword(EditText etText) {
        return Validator.isValidPassword(etText.getText().toString());
    }

    public void attachTextChangedListener(EditText etUserID, EditText etPassword) {
        this.etUserID = etUserID;
        this.etPassword = etPassword;
        this.etUserID.addTextChangedListener(this);
        this.etPassword.addTextChangedListener(this);
    }
}
