package onboarding

import android.view.View
import com.PellaTor.databinding.ActivityOnboardingBinding
import com.pellator.Pluang.ui.onBoardingProcess.onBoarding.OnBoardingActivity

class OnBoardingLanguageClickListener(
    private val activity: OnBoardingActivity,
    private val binding: ActivityOnboardingBinding,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 clicks the label of the other language, so a tap on the selector switches it;
        // actions 1 (Indonesian label) and 2 (English label) switch only away from the stored one.
        when (action) {
            0 -> {
                // From en, in any case, to Indonesian; from any other stored language to English.
                if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", ignoreCase = true)) {
                    binding.idTv.performClick()
                } else {
                    binding.enTv.performClick()
                }
            }
            1 -> {
                if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("en", ignoreCase = true)) {
                    activity.updateButtonStyles(
                        binding.idTv,
                        binding.enTv,
                        isIndonesian = true,
                        switchLanguage = true
                    )
                }
            }
            else -> {
                // Only from the code in, in any case, to English; other codes leave the buttons
                // unchanged.
                if (activity.sharedPreferenceHelper.samplePreference.getLanguage().equals("in", ignoreCase = true)) {
                    activity.updateButtonStyles(
                        binding.enTv,
                        binding.idTv,
                        isIndonesian = false,
                        switchLanguage = true
                    )
                }
            }
        }
    }
}
