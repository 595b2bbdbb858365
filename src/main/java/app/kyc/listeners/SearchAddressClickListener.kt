/*
 * Handles clicks on the address search screen, with the action code choosing the branch. Code 0
 * empties the search input, code 1 marks the KYC data submitted and returns toward popBackTo, and
 * any other code goes back through the host activity. Navigation happens only when the host is
 * KycLevelOneActivity.
 */
package app.kyc.listeners

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment

class SearchAddressClickListener(val fragment: SearchAddressFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.binding!!.addressInput.setText("")
            }

            1 -> {
                KycPersistence.isSubmitted = true

                // popBackTo!! throws if it is null. When it names the occupation or wealth
                // fragment, flag 0 pops down to that entry while keeping it, and then the
                // inputAddressManually callback, if set, receives popBackTo.
                if (fragment.popBackTo!!.startsWith(OccupationModuleFragment::class.java.name) ||
                    fragment.popBackTo!!.startsWith(WealthAndTrustedContactFragment::class.java.name)
                ) {
                    // Launched from the occupation or wealth screen → return back
                    (fragment.activity as? KycLevelOneActivity)?.let {
                        it.supportFragmentManager?.popBackStack(
                            fragment.popBackTo,
                            0
                        )
                    }
                    fragment.inputAddressManually?.onAddressSelected(fragment.popBackTo)
                } else {
                    (fragment.activity as? KycLevelOneActivity)?.let {
                        // Any other origin just takes one back step.
                        it.onBackPressed()
                    }
                }
            }

            else -> {
                (fragment.activity as? KycLevelOneActivity)?.let {
                    it.onBackPressed()
                }

            }
        }
    }
}
