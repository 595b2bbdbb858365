/*
 * Checks whether weak biometrics can be used, through AndroidX, and stores a biometric opt-in tied
 * to one phone number in app preferences. Saving pairs the current phone number with the enabled
 * flag. Biometrics count as enabled only when the stored number equals the current one and the
 * flag is true, so nothing stored, or data saved under another number, gives false.
 */
package com.pellator.Pluang.ui.pinScreen

import android.content.Context
import com.pellator.data.sharedpreference.SharedPreferenceHelper

object BiometricManager {

    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean {
        val biometricManager = androidx.biometric.BiometricManager.from(context)
        // Any result other than BIOMETRIC_SUCCESS returns false, for example missing hardware or
        // nothing enrolled.
        return biometricManager.canAuthenticate(
            androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
    }

    @JvmStatic
    fun getBiometricData(sharedPreferenceHelper: SharedPreferenceHelper): Pair<String, Boolean>? {
        return sharedPreferenceHelper.appPreference.getUserBiometricData()
    }

    @JvmStatic
    fun isBiometricEnabled(sharedPreferenceHelper: SharedPreferenceHelper): Boolean {
        val biometricData = getBiometricData(sharedPreferenceHelper) ?: return false
        val currentPhoneNumber = sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
        return biometricData.first == currentPhoneNumber && biometricData.second
    }

    @JvmStatic
    fun saveBiometricData(sharedPreferenceHelper: SharedPreferenceHelper, enabled: Boolean) {
        val data = Pair(sharedPreferenceHelper.samplePreference.getMyPhoneNumber(), enabled)
        sharedPreferenceHelper.appPreference.setUserBiometricData(data)
    }
}
