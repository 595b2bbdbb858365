/*
 * Handles taps on the mutual fund verification status screen. The action number fixed at
 * construction picks between finishing the activity and back navigation.
 */
package app.mutualfund.click

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment

class MutualFundStatusClickListener(val fragment : MutualFundVerificationStatusFragment, val action : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 closes the screen, any other action goes back
        when(action) {
            0 -> fragment.activity?.finish()
            else -> fragment.activity?.onBackPressed()
        }
    }
}
