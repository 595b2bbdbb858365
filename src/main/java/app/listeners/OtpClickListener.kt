package app.listeners

import android.view.View
import com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity

class OtpClickListener(
    val activity: VerifyPhoneOtpActivity,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 resends the OTP, and every other mode is handled as a back click.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Reading the view fails early if the binding is not set up yet
                activity.binding.resendOtp
                activity.resendOtp()
            }
            else -> {
                VerifyPhoneOtpActivity.handleBackClick(activity)
            }
        }
    }
}
