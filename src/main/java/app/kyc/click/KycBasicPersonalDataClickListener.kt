/*
 * Handles the two buttons of the basic personal data form: a non-zero kind submits, and kind 0
 * navigates back. On submit it reads state held on the fragment: four selected flags, four option
 * lists and four last-chosen indices, which the spinner item listener writes. From these it builds
 * a request out of the chosen values, logs each value as confirmed and passes the request to the
 * fragment's view model.
 */
package app.kyc.click

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest

class KycBasicPersonalDataClickListener(val fragment: KycBasicPersonalDataFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            // Any kind other than 0 is treated as submit, so kinds 1, 2 and -1 all behave the
            // same.
            kind != 0 -> {
                // A tap does nothing unless all four flags are set and all four lists pass the
                // non-empty check. The indices themselves are not range-checked here, so each one
                // must already point inside its list.
                if (fragment.sourceOfFundSelected
                    && fragment.incomeLevelSelected
                    && fragment.investmentObjectiveSelected
                    && fragment.occupationSelected
                    && fragment.incomeLevels.isNotEmpty()
                    && fragment.occupations.isNotEmpty()
                    && fragment.sourcesOfFund.isNotEmpty()
                    && fragment.investmentObjectives.isNotEmpty()
                ) {
                    // Arguments go in the order occupation, investment objective, source of fund,
                    // income level, and each value is passed as it is, possibly null.
                    val basicPersonalDataRequest = BasicPersonalDataRequest(
                        fragment.occupations[fragment.occupationLastIndex].value,
                        fragment.investmentObjectives[fragment.investmentObjectiveLastIndex].value,
                        fragment.sourcesOfFund[fragment.sourceOfFundLastIndex].value,
                        fragment.incomeLevels[fragment.incomeLevelLastIndex].value
                    )
                    // Tracking uses orEmpty, so a null value is logged as an empty string, and all
                    // four logs run before the request is posted.
                    fragment.apply {
                        trackFieldConfirmed(occupations[occupationLastIndex].value.orEmpty())
                        trackFieldConfirmed(incomeLevels[incomeLevelLastIndex].value.orEmpty())
                        trackFieldConfirmed(sourcesOfFund[sourceOfFundLastIndex].value.orEmpty())
                        trackFieldConfirmed(investmentObjectives[investmentObjectiveLastIndex].value.orEmpty())
                    }
                    fragment.viewModel.postBasicPersonalData(basicPersonalDataRequest)
                }
            }
            else -> {
                // activity is null once the fragment is detached, and the tap then does nothing.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
