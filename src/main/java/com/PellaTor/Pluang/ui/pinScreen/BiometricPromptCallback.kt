/*
 * Turns BiometricPrompt outcomes into updates on a PinActivity, to which the listener is cast. An
 * error shows a message in the activity's error container and, two seconds later, the enter-PIN
 * prompt. Success goes down the same path as a validated PIN and records a "pin_success" event.
 */
package com.pellator.Pluang.ui.pinScreen

import android.view.View
import androidx.biometric.BiometricPrompt
import com.PellaTor.R

class BiometricPromptCallback(private val listener: BiometricAuthListener) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        val actualErrorString = errString.toString()
        with(listener as PinActivity) {
            binding.errorContainer.visibility = View.VISIBLE
            when (errorCode) {
                // Some error codes share one message resource; any code not listed here shows the
                // system's own error text.
                7, 9 -> binding.errorMessage.setText(R.string.too_many_wrong_attempt)
                11 -> binding.errorMessage.setText(R.string.biometric_not_registered)
                10, 13 -> binding.errorMessage.setText(R.string.biometric_verification_canceled)
                else -> {
                    binding.errorMessage.text = actualErrorString
                }
            }
            // After 2000 ms only the message is replaced through showMessageResId; this callback
            // does not hide the error container itself.
            binding.errorContainer.postDelayed({
                showMessageResId(R.string.enter_pin)
            }, 2000)
        }

    }

    /**
     * A single unrecognised attempt changes nothing on screen; the prompt stays open for another
     * try.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()

    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        with(listener as PinActivity) {
            // The dots are updated with 6 before onPinValidated, matching what the screen shows
            // for an entered PIN.
            updateDotsEnabled(6)
            onPinValidated()
            eventHelper.trackEvent("pin_success")
        }
    }
}
