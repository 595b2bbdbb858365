/*
 * Keeps the company fields in step with the work-at-company radio group. The first option sets
 * isDomestic true and shows the company name and address, while the second sets it false and hides
 * them. Each option logs work_at_company with yes or no and refreshes the submit button.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.widget.RadioGroup
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * The occupation step's branch (the else case) of the merged app.gold.listeners.RadioCheckChangeListener,
 * lines unchanged: whether the user works at a company (OccupationModuleObserver sets it on the
 * fragment's radio group); action is the fragment.
 */
class OccupationRadioCheckListener(
    val action: Any,
    val actionType: Int
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The when has only an else branch, so actionType never changes the outcome.
        when (actionType) {
            else -> {
                val fragment = action as OccupationModuleFragment
                val binding = fragment.binding
                when (checkedId) {
                    binding.radioOption.id -> {
                        // Acting only for a checked option skips calls made for an option being
                        // unchecked. A cleared group reports an id that matches neither option.
                        if (fragment.binding.radioOption.isChecked) {
                            fragment.isDomestic = true
                            fragment.binding.companyAddressLayout.showView()
                            fragment.binding.companyNameLayout.showView()
                            fragment.trackEvent("work_at_company", "yes")
                            fragment.updateSubmitButton()
                        }
                    }
                    fragment.binding.secondRadioOption.id -> {
                        if (fragment.binding.secondRadioOption.isChecked) {
                            fragment.isDomestic = false
                            fragment.binding.companyAddressLayout.hideView()
                            fragment.binding.companyNameLayout.hideView()
                            fragment.trackEvent("work_at_company", "no")
                            fragment.updateSubmitButton()
                        }
                    }
                }
            }
        }
    }
}
