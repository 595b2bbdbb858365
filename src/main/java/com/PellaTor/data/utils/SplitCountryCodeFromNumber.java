/*
 * Saves a phone number and derives a country calling code from its leading digits. The number is
 * stored unchanged first, then one leading "+" or "0" is dropped and the rest is matched against
 * five fixed two-digit prefixes; the first match, or an empty string, is stored as the country
 * code.
 */
package com.pellator.data.utils;

import com.pellator.data.sharedpreference.SharedPreferenceHelper;

public class SplitCountryCodeFromNumber {

    public static void savePhoneAndCountryCode(SharedPreferenceHelper helper, String phoneNumber) {
        // The original text, prefix included, is what getMyPhoneNumber later returns.
        helper.samplePreference.setMyPhoneNumber(phoneNumber);
        if (phoneNumber.startsWith("+") || phoneNumber.startsWith("0")) {
            // Only one character is removed; for example "+6281234" becomes "6281234", which then
            // matches "62".
            phoneNumber = phoneNumber.substring(1);
        }

        String myCountryCode;
        // Checked in order; "081234" becomes "81234", matches none, and stores an empty code.
        if (phoneNumber.startsWith("62")) {
            myCountryCode = "62";
        } else if (phoneNumber.startsWith("91")) {
            myCountryCode = "91";
        } else if (phoneNumber.startsWith("65")) {
            myCountryCode = "65";
        } else if (phoneNumber.startsWith("60")) {
            myCountryCode = "60";
        } else if (phoneNumber.startsWith("86")) {
            myCountryCode = "86";
        } else {
            myCountryCode = "";
        }
        helper.samplePreference.setMyCountryCode(myCountryCode);
    }

}
