/*
 * Static checks for form input. Plain string checks (validateEmail(String), isValidPassword,
 * isUrl) only return a boolean. The overloads that take a Context and widgets do four things: they
 * read the widget, clear its old error, set a localized error for the first rule that fails, and
 * move focus to the field that failed. Any exception thrown inside their try block is printed and
 * counts as a failure. The email and most password overloads call the plain checks, so changing
 * EMAIL_PATTERN or isValidPassword changes them too.
 */
package com.dorsaza.ticketing.iso.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;

import java.util.regex.Pattern;

public class Validator {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);

    public static boolean validateEmail(String email) {
        // Null or empty input is rejected here, before the pattern is matched.
        if (TextUtils.isEmpty(email))
            return false;
        return EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isValidPassword(String pass) {
        // The only rule is length: "abc" fails and "abcd" passes, whatever the characters are.
        if (TextUtils.isEmpty(pass))
            return false;
        return pass.length() >= 4;
    }

    /**
     * An empty field gets the required-field error, and text that fails EMAIL_PATTERN gets the
     * invalid-email error. Only the first failing rule is reported.
     */
    public static boolean validateEmail(Context context, EditText editText) {
        boolean isValid = false;
        try {
            String email = editText.getText().toString();
            // The old error is cleared first, so a message from an earlier failed attempt
            // disappears once the text becomes valid.
            editText.setError(null);
            if (TextUtils.isEmpty(email)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else if (!validateEmail(email)) {
                editText.setError(context.getString(R.string.error_invalid_email));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isValid is still false after an exception, so focus also moves to the field in that
        // case.
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    public static boolean validatePassword(Context context, EditText editText) {
        boolean isValid = false;
        try {
            String pass = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(pass)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else if (!isValidPassword(pass)) {
                editText.setError(context.getString(R.string.error_invalid_password));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }
    /**
     * The same rules as the two-argument overload, plus a case-sensitive equals check against
     * storedPass. A null storedPass never matches, because pass is not null by that point.
     */
    public static boolean validatePassword(Context context, EditText editText, String storedPass) {
        boolean isValid = false;
        try {
            String pass = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(pass)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else if (!isValidPassword(pass)) {
                editText.setError(context.getString(R.string.error_invalid_password));
            } else if (!pass.equals(storedPass)) {
                editText.setError(context.getString(R.string.error_incorrect_password));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    /**
     * This checks a password field and its confirmation field. The rules run in order, and the
     * password field's own rules come before any check on the confirmation, so at most one error
     * shows at a time.
     */
    public static boolean validatePassword(Context context, EditText etPassword, EditText etCPassword) {
        boolean isValid = false;
        // This records which field failed, so focus goes there rather than to a fixed field. It
        // stays null if an exception happens before any rule fails, and then no focus is
        // requested.
        EditText focusView = null;
        try {
            String pass = etPassword.getText().toString();
            String cpass = etCPassword.getText().toString();
            etPassword.setError(null);
            etCPassword.setError(null);
            if (TextUtils.isEmpty(pass)) {
                focusView = etPassword;
                etPassword.setError(context.getString(R.string.error_field_required));
            } else if (!isValidPassword(pass)) {
                focusView = etPassword;
                etPassword.setError(context.getString(R.string.error_invalid_password));
            } else if (TextUtils.isEmpty(cpass)) {
                focusView = etCPassword;
                etCPassword.setError(context.getString(R.string.error_field_required));
            } else if (!pass.equals(cpass)) {
                focusView = etCPassword;
                etCPassword.setError(context.getString(R.string.error_incorrect_password));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (focusView != null) {
            focusView.requestFocus();
        }
        return isValid;
    }

    /**
     * Validate User name
     */
    public static boolean validateUCID(Context context, EditText editText) {
        // The only rule is that the field is not empty. Any non-empty text, even a single space,
        // passes.
        boolean isValid = false;
        try {
            String userCode = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(userCode)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    /**
     * Validate User Password
     */
    public static boolean validateUCPassword(Context context, EditText editText) {
        boolean isValid = false;
        try {
            String pass = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(pass)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else if (pass.length() < 4) {
                editText.setError(context.getString(R.string.error_invalid_password));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    /**
     * Check for FIELD_REQUIRED
     */

    public static boolean isFilled(Context context, EditText editText) {
        boolean isValid = false;
        try {
            String text = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(text)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    /**
     * The pair is valid when at least one field has text. Only when both are empty does each get
     * the "required one" message, and focus goes to input1.
     */
    public static boolean isFilled(Context context, AppCompatEditText input1, AppCompatEditText input2) {
        boolean isValid = false;
        try {
            String value1 = input1.getText().toString();
            String value2 = input2.getText().toString();
            input1.setError(null);
            input2.setError(null);
            if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
                input1.setError(context.getString(R.string.error_field_required_one));
                input2.setError(context.getString(R.string.error_field_required_one));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            input1.requestFocus();
        }
        return isValid;
    }

    /**
     * Check for FIELD_REQUIRED
     */

    public static boolean isChecked(Context context, CheckBox checkBox) {
        boolean isValid = false;
        try {
            // setError is available on a CheckBox because it is a TextView, so the error icon
            // shows on the box itself.
            checkBox.setError(null);
            if (!checkBox.isChecked()) {
                checkBox.setError(context.getString(R.string.error_field_required));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            checkBox.requestFocus();
        }
        return isValid;
    }

    /**
     * RadioGroup is selected
     */

    public static boolean isSelected(Context context, RadioGroup radioGroup) {
        boolean isValid = false;
        RadioButton radioButton = null;
        try {
            // A RadioGroup has no error display of its own, so the error goes on its last child.
            // If the group is empty or its last child is not a RadioButton, the exception is
            // caught and false is returned without moving focus.
            radioButton = (RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
            radioButton.setError(null);
            // getCheckedRadioButtonId returns -1 when nothing is checked, and this test treats any
            // id below 1 as no selection.
            if (radioGroup.getCheckedRadioButtonId() < 1) {
                radioButton.setError(context.getString(R.string.error_field_required));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid && radioButton != null) {
            radioButton.requestFocus();
        }
        return isValid;
    }

    /**
     * Check for a valid phone number
     */

    public static boolean isPhoneNumber(Context context, EditText editText) {
        boolean isValid = false;
        try {
            String text = editText.getText().toString();
            editText.setError(null);
            if (TextUtils.isEmpty(text)) {
                editText.setError(context.getString(R.string.error_field_required));
            } else if (!Pattern.matches("[0-9]{10,13}$", text.replaceAll("[\\D]", ""))) {
                editText.setError(context.getString(R.string.error_invalid_phone));
            } else {
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValid) {
            editText.requestFocus();
        }
        return isValid;
    }

    public static boolean isUrl(String urlValue) {
        try {
            // Any exception from URLUtil is reported as an invalid URL instead of being thrown to
            // the caller.
            return URLUtil.isValidUrl(urlValue);
        } catch (Exception e) {
            return false;
        }
    }
}
