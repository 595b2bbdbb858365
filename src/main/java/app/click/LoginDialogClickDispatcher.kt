package app.click

import app.dispatch.StartDispatchRunnable

import android.os.AsyncTask
import android.view.View
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.domain.model.onBoarding.login.LoginResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The registration and PIN screens' dialog clicks of the merged class ClickDispatcher, taken out of
 * it so that the log-in does not wait for every screen that ClickDispatcher's other clicks act on.
 * kind picks the branch (18 the registration's Google account dialog, 19 the PIN screen's forgot-PIN
 * sheet); first, second and third hold its values.
 */
class LoginDialogClickDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            18 -> {
                val activity = first as RegistrationActivity
                val dialog = second as BaseTwoButtonDialog
                val account = third as GoogleSignInAccount
                dialog.dismiss()
                // The dialog closes first. The work then runs on AsyncTask's serial background
                // executor, off the main thread.
                AsyncTask.execute(StartDispatchRunnable(8, activity, account))
            }
            19 -> {
                val activity = first as PinActivity
                val dialog = second as BaseSingleButtonBottomSheetDialog
                val response = third as LoginResponse
                dialog.dismiss()
                // The OTP screen is given PinActivity as the screen it was opened from.
                activity.startActivity(
                    VerifyOtpActivity.createForgetPinIntent(
                        activity, response.data!!.emailVerified, response.data!!.phoneHelperText,
                        response.data!!.emailHelperText, PinActivity::class.java))
            }
        }
    }
}
