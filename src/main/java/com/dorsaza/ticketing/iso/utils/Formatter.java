/*
 * Formats a raw phone number for display with Android's PhoneNumberUtils, returning an empty
 * string for null or empty input.
 */
package com.dorsaza.ticketing.iso.utils;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class Formatter {

    public static String toPhoneNumber(String phone) {
        String formattedPhone = "";
        if (StringUtils.isEmpty(phone)) {
            return formattedPhone;
        }

        // From Lollipop on, formats for the country of the default locale; older versions use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            formattedPhone = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
        } else {
            formattedPhone = PhoneNumberUtils.formatNumber(phone);
        }
        return formattedPhone;
    }

}
