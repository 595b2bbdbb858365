/*
 * Handles two buttons on the GSS KYC onboarding fragment. Mode 0 opens level-one KYC with the GSS
 * flow type and closes the host activity. Any other mode forwards to the host's back handling, but
 * only when the host is a UsdYieldOnBoardingActivity.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.GssKycOnBoardingFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.domain.utils.KycFlowType

class GssKycClickListener(val fragment: GssKycOnBoardingFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // KYC Flow type for GSS KYC
                fragment.startActivity(
                    KycLevelOneActivity.newDefaultIntent(
                        fragment.activity ?: return,
                        KycFlowType.GSS
                    )
                )
                // Finishing runs after startActivity, so KYC replaces onboarding. A null activity
                // returns earlier, inside the arguments, before anything starts.
                fragment.activity?.finish()
            }
            else -> {
                (fragment.activity as? UsdYieldOnBoardingActivity)?.onBackPressed()
            }
        }
    }
}
