/*
 * Handles the login screen's taps with one listener whose mode picks the action: 1 and 0 switch
 * between the onboarding layout and the expanded phone-entry layout, 2 starts Facebook login, 3
 * validates the number, and 4, 5 and any other mode handle the language selector. The two layout
 * switches show and hide the same views in opposite directions and re-anchor the phone input, so a
 * change to one has to be mirrored in the other.
 */
package ui.login.listeners

import com.pellator.Pluang.base.BaseAppCompatActivity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.databinding.ActivityLoginBinding
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class LoginClickListener (
    val activity: LoginActivity,
    val binding: ActivityLoginBinding,
    val mode  : Int
)  : View.OnClickListener {

    // Without an explicit mode the listener handles the phone number entry click
    constructor(binding: ActivityLoginBinding, activity: LoginActivity) : this(activity, binding, 1)

        override fun onClick(v: View?) {
            when (mode) {
                1 -> {
                    binding.clMotion.hideView()
                    activity.eventTracker.trackEvent("onboarding_phone_number_clicked")
                    binding.clOnboardingFrame.hideView()
                    binding.clHeader.showView()
                    // post queues the focus request on the view's message queue, so it runs after
                    // this handler has finished changing visibility and constraints.
                    binding.phoneNumberEt.post {
                        binding.phoneNumberEt.requestFocus()
                    }
                    (binding.phoneTextInputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = binding.clHeader.id
                        // -1 is ConstraintLayout's unset value, so the input keeps only its top
                        // anchor and sits just under the header.
                        bottomToBottom = -1
                    }
                }
                0 -> {
                    BaseAppCompatActivity.hideKeyboard(activity)
                    binding.clHeader.hideView()
                    binding.clOnboardingFrame.showView()
                    (binding.phoneTextInputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Restores the onboarding anchoring, between the onboarding frame and the
                        // agree-policy button, reversing mode 1.
                        bottomToBottom = activity.binding.btnAgreePolicy.id
                        topToBottom = binding.clOnboardingFrame.id
                    }
                    // Clearing the text and focus drops any partly typed number, so reopening
                    // phone entry starts empty.
                    activity.binding.phoneNumberEt.text?.clear()
                    activity.binding.phoneNumberEt.clearFocus()
                    binding.clMotion.showView()
                }
                2 -> {
                    BaseAppCompatActivity.hideKeyboard(activity)
                    // The hidden Facebook button (its callback is registered in onCreate) starts
                    // the Facebook login.
                    binding.fbLoginButton.performClick()
                }
                3 -> {
                    activity.validatePhoneAndContinue(binding.activityLoginBtn)
                }
                // Clicks the label of the other language, so a tap on the selector switches it:
                // from "en" to Indonesian, from any other value to English.
                4 -> {
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", true))
                        binding.idTv.performClick()
                    else
                        binding.enTv.performClick()
                }
                5 -> {
                    // Acts only while the stored language is English; with any other stored value
                    // the tap does nothing.
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", true))
                        activity.highlightLanguage(binding.idTv, binding.enTv, true, true)
                }
                else -> {
                    // Switches to English only from the stored value "in".
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("in", true))
                        activity.highlightLanguage(binding.enTv, binding.idTv, false, true)
                }
            }
        }
    }
