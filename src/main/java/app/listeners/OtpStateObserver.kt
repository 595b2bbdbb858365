/*
 * Turns each OTP-related UI state into calls on the owning VerifyPhoneOtpActivity, with the mode
 * fixed at construction deciding what a success does. Loading and error are handled the same way
 * in every mode. It reads and writes the activity directly, including its isRequestInProgress
 * flag, and checks isFinishing before acting on a success or an error.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.SuccessResponse

/**
 * Observer for OTP verification state changes.
 * Modes 0 and 1 show the success response, mode 2 finishes with the returned data
 * and any other mode finishes without data.
 */
class OtpStateObserver(
    val activity: VerifyPhoneOtpActivity,
    val mode: Int
) : Observer<UIState<*>?> {

    override fun onChanged(state: UIState<*>?) {
        // A null state falls through to the else branch and is ignored.
        when (state) {
            is UIState.Success -> {
                // A success that arrives while the activity is already closing is dropped, so no
                // message or result is applied.
                if (!activity.isFinishing) {
                    when (mode) {
                        0, 1 -> activity.showSuccessMessage(state.value as SuccessResponse?)
                        2 -> {
                            // The in-progress flag is cleared before finishing, which happens in
                            // both finishing modes.
                            activity.isRequestInProgress = false
                            activity.hideLoading()
                            if (state.value != null) {
                                val intent = Intent()
                                // The value is cast to String, so a non-null payload of any other
                                // type throws here before any result is set.
                                intent.putExtra("data", state.value as String)
                                activity.setResult(Activity.RESULT_OK, intent)
                            } else {
                                activity.setResult(Activity.RESULT_OK)
                            }
                            // setResult comes before finish, so the caller receives the result
                            // when this screen closes.
                            activity.finish()
                        }
                        else -> {
                            activity.isRequestInProgress = false
                            activity.hideLoading()
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }
            }
            is UIState.Error -> {
                // The throwable is converted before the isFinishing check, so the conversion runs
                // even when the error is not shown.
                val errorModel = ErrorHelper.fromThrowable(state.error)
                if (!activity.isFinishing) {
                    activity.showError(errorModel)
                }
            }
            is UIState.Loading -> {
                // Loading is shown without checking isFinishing.
                activity.showLoading()
            }

            else -> Unit
        }
    }
}
