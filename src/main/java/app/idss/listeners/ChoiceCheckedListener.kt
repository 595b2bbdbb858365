/*
 * Reacts to a choice in one of two radio groups on the wealth and trusted contact form. It stores
 * the choice as a boolean on the fragment, shows or hides the matching section, logs the choice
 * through trackClick, and then has the fragment refresh its submit button. A selector of 0 means
 * the investing-experience group, and any other value means the trusted contact address group.
 */
package app.idss.listeners

import android.widget.RadioGroup
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class ChoiceCheckedListener(
    val fragment: WealthAndTrustedContactFragment,
    val selector: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (selector) {
            0 -> {
                // Checking the button bound as optionNoButton sets the flag to true and logs
                // "yes". An id that matches neither button changes nothing but still reaches
                // updateSubmitButton.
                if (checkedId == fragment.binding!!.optionNoButton.id) {
                    fragment.hasInvestmentExperience = true
                    fragment.binding!!.investmentExperienceLayout.showView()
                    fragment.trackClick("experienced_in_investing", "yes")
                } else if (checkedId == fragment.binding!!.idOptionOneButton.id) {
                    fragment.hasInvestmentExperience = false
                    fragment.binding!!.investmentExperienceLayout.hideView()
                    fragment.trackClick("experienced_in_investing", "no")
                }
                fragment.updateSubmitButton()
            }
            else -> {
                if (checkedId == fragment.binding!!.idOptionTwoButton.id) {
                    fragment.isFormOptional = true
                    fragment.binding!!.addressLayout.hideView()
                    fragment.trackClick("tc_live", "same")
                } else if (checkedId == fragment.binding!!.optionYesButton.id) {
                    fragment.isFormOptional = false
                    fragment.binding!!.addressLayout.showView()
                    fragment.trackClick("tc_live", "different")
                }
                fragment.updateSubmitButton()
            }
        }

    }

}
