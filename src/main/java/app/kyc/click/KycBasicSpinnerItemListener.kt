/*
 * Records which entry the user picked in one of the four dropdowns of the basic personal data
 * form, with kind choosing the dropdown: 0 occupation, 1 income level, 2 investment objective and
 * anything else source of fund. Each branch stores the picked position as that list's last index,
 * sets one selected flag, refreshes the submit button and logs the field name. Across the four
 * kinds, all four flags that the submit listener checks get set.
 */
package app.kyc.click

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment

class KycBasicSpinnerItemListener(val fragment: KycBasicPersonalDataFragment, val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(kind) {
            0 -> {
                fragment.occupationLastIndex = position
                fragment.occupationSelected = true
                // The button is refreshed after the flag is written so that it sees the new
                // selection.
                fragment.updateSubmitButton()
                fragment.trackFieldClicked("occupation")
            }
            1 -> {
                fragment.incomeLevelLastIndex = position
                fragment.sourceOfFundSelected = true
                fragment.updateSubmitButton()
                fragment.trackFieldClicked("income_level")

            }
            2 -> {
                fragment.investmentObjectiveLastIndex = position
                fragment.incomeLevelSelected = true
                fragment.updateSubmitButton()
                fragment.trackFieldClicked("investment_objective")
            }
            else -> {
                fragment.sourceOfFundLastIndex = position
                fragment.investmentObjectiveSelected = true
                fragment.updateSubmitButton()
                fragment.trackFieldClicked("source_of_fund")
            }
        }
    }
}
