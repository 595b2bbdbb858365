package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.ActivityVerifyPhoneOtpBinding

/**
 * kind 0 serves the first field, 1 the second, and any other value the third. The fourth field has
 * no forward step.
 */
class OtpEditorActionListener(
    val binding: ActivityVerifyPhoneOtpBinding,
    val kind: Int
) : TextView.OnEditorActionListener {

    /**
     * Handles the keyboard's done action on an OTP field: the action is consumed, and focus
     * moves to the next field when the current one holds one digit.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) =
        when (kind) {
            0 -> {
                // Any action other than done returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A filled field moves forward to the next OTP field.
                    if (binding.otpFirstDigit.text?.length == 1) {
                        binding.otpSecondDigit.requestFocus()
                    }
                    // Done is consumed even when focus stays put, so the default done handling,
                    // such as hiding the keyboard, is skipped.
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A filled field moves forward to the next OTP field.
                    if (binding.otpSecondDigit.text?.length == 1) {
                        binding.otpThirdDigit.requestFocus()
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A filled field moves forward to the next OTP field.
                    if (binding.otpThirdDigit.text?.length == 1) {
                        binding.otpFourthDigit.requestFocus()
                    }
                    true
                } else {
                    false
                }
            }
        }
}
