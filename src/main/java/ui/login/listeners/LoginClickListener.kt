package ui.login.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.databinding.ActivityLoginBinding
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * The mode picks the action; any value outside 0 to 5 falls through to highlighting Indonesian.
 */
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
                    activity.analyticsHelper.logEvent("onboarding_phone_number_clicked")
                    binding.clOnboardingFrame.hideView()
                    binding.clHeader.showView()
                    // Focus is requested in a posted runnable so it runs after the visibility
                    // changes above are applied.
                    binding.phoneEdtTxtView.post {
                        binding.phoneEdtTxtView.requestFocus()
                    }
                    activity.updateHeaderText(activity)
                    (binding.phoneTxtInLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = binding.clHeader.id
                        // -1 is ConstraintLayout's unset value, so the field is anchored below the
                        // header only.
                        bottomToBottom = -1
                    }
                }
                // Reverses mode 1 by re-anchoring the field between the onboarding frame and the
                // policy button, then emptying it.
                0 -> {
                    activity.hideKeyboard()
                    binding.clHeader.hideView()
                    binding.clOnboardingFrame.showView()
                    (binding.phoneTxtInLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = activity.binding.btnAgreePolicy.id
                        topToBottom = binding.clOnboardingFrame.id
                    }
                    activity.binding.phoneEdtTxtView.text?.clear()
                    activity.binding.phoneEdtTxtView.clearFocus()
                    binding.clMotion.showView()
                }
                2 -> {
                    activity.hideKeyboard()
                    // Facebook login is set up only when no access token exists; the hidden button
                    // click then starts it.
                    if (activity.facebookAccessToken == null)
                        activity.setupFacebookLogin()

                    binding.buttonFb.performClick()
                }
                3 -> {
                    activity.validatePhoneAndContinue(binding.activityLoginBtn)
                }
                // Clicks the view that matches the stored language; any value other than "en"
                // selects Indonesian.
                4 -> {
                    // ENGLISH
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", true))
                        binding.tvEnglish.performClick()
                    else
                        binding.tvIndGoogle.performClick()
                }
                5 -> {
                    // ENGLISH
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", true))
                        activity.highlightLanguage(binding.tvEnglish,binding.tvIndGoogle, onboarding = true, true)
                }
                else -> {
                    // Highlights only for the stored value "in", with onboarding set to false.
                    if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("in", true))
                        activity.highlightLanguage(binding.tvIndGoogle,binding.tvEnglish, onboarding = false, true)
                }
            }
        }
    }
