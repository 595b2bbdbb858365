/*
 * Logs the option picked in one of four dropdowns: it reads the entry at the clicked position from
 * a list on the fragment and sends its value, or an empty string when that value is null. Selector
 * 2 also calls setSpouseTrustVisibility, and both it and the fallback selector refresh the submit
 * button.
 */
package app.idss.listeners

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment

class SpinnerItemClickListener(
    val fragment: WealthAndTrustedContactFragment,
    val selector: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (selector) {
            0 -> {
                // The position indexes the list directly, so the list order must match the
                // adapter's.
                fragment.trackClick(
                    "est_net_worth",
                    fragment.relationshipOptions[position].value ?: ""
                )
            }
            1 -> {
                fragment.trackClick(
                    "home_ownership_status",
                    fragment.homeOwnershipOptions[position].value ?: ""
                )
            }
            2 -> {
                val selectedValue = fragment.netWorthOptions[position]
                fragment.trackClick("tc_relationship", selectedValue.value ?: "")
                // True only when investmentExperience is "married" in any letter case and the
                // value is not exactly "Wife" or "Husband". For example, married with "Mother"
                // passes true, married with "Wife" passes false, and a lowercase "wife" still
                // passes true.
                if (fragment.investmentExperience.equals("married", ignoreCase = true) &&
                    !selectedValue.value.equals("Wife") && !selectedValue.value.equals("Husband")
                ) {
                    fragment.setSpouseTrustVisibility(true)
                } else {
                    fragment.setSpouseTrustVisibility(false)
                }
                fragment.updateSubmitButton()
            }
            else -> {
                fragment.trackClick(
                    "spouse_relationship",
                    fragment.spouseRelationshipOptions[position].value ?: ""
                )
                fragment.updateSubmitButton()
            }
        }
    }
}
