package app.listeners

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.PellaTor.databinding.ActivityVerifyPhoneOtpBinding
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView

/**
 * kind 0 to 2 expect an ActivityVerifyPhoneOtpBinding target, and any other kind expects a
 * LollipopFixedWebView. A mismatched target throws.
 */
class KeyDispatchListener(
    val target: Any,
    val kind: Int
) : View.OnKeyListener {

    /**
     * Routes a key press to the target selected by [kind]: backspace handling for the OTP
     * fields, or back navigation for the web view.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent) =
        when (kind) {
            0 -> {
                val binding = target as ActivityVerifyPhoneOtpBinding
                // Empty fourth field + backspace focuses the third field.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                            binding.otpFourthDigit.text?.length == 0) {
                    binding.otpFourthDigit.clearFocus()
                    binding.otpThirdDigit.requestFocus()
                    true
                } else {
                    false
                }
            }
            1 -> {
                val binding = target as ActivityVerifyPhoneOtpBinding
                // Empty third field + backspace focuses the second field.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                            binding.otpThirdDigit.text?.length == 0) {
                    binding.otpThirdDigit.clearFocus()
                    binding.otpSecondDigit.requestFocus()
                    true
                } else {
                    false
                }
            }
            2 -> {
                val binding = target as ActivityVerifyPhoneOtpBinding
                // Empty second field + backspace focuses the first field.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                            binding.otpSecondDigit.text?.length == 0) {
                    binding.otpSecondDigit.clearFocus()
                    binding.otpFirstDigit.requestFocus()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Releasing the back key navigates back in the web history when possible.
                val webView: WebView = target as LollipopFixedWebView
                // Only the key-up event goes back, so one press steps back one page. Down events
                // return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action ==
                    KeyEvent.ACTION_UP && webView.canGoBack()) {
                    webView.goBack()
                    true
                } else {
                    // Without web history the key is not consumed, so back reaches the activity.
                    false
                }
            }
        }
}
