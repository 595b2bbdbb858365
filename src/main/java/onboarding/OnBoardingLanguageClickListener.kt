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
        // Action 0 replays the stored language by clicking its button; the other actions restyle
        // only when the stored language already matches.
        when (action) {
            0 -> {
                // Any stored language other than en, in any case, selects Indonesian.
                if (activity.analytics.userPreferences.language().equals("en", ignoreCase = true)) {
                    binding.englishButton.performClick()
                } else {
                    binding.indonesianButton.performClick()
                }
            }
            1 -> {
                if (activity.analytics.userPreferences.language().equals("en", ignoreCase = true)) {
                    activity.updateButtonStyles(
                        binding.englishButton,
                        binding.indonesianButton,
                        isEnglishSelected = true,
                        shouldUpdateRCConfig = true
                    )
                }
            }
            else -> {
                // Only the code in, in any case, applies the Indonesian style; other codes leave
                // the buttons unchanged.
                if (activity.analytics.userPreferences.language().equals("in", ignoreCase = true)) {
                    activity.updateButtonStyles(
                        binding.indonesianButton,
                        binding.englishButton,
                        isEnglishSelected = false,
                        shouldUpdateRCConfig = true
                    )
                }
            }
        }
    }
}
