/*
 * Action that opens SelectBrateRoFragment in error mode as step 1 of 1 through the status
 * fragment's openFragment, so it replaces the KYC frame and can be popped back to the status
 * screen.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

import android.os.Bundle
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment

class ShowBrateRoAction(private val statusFragment: MutualFundVerificationStatusFragment) :
        () -> (Unit) {
    override fun invoke() {
        val selectBrateRoFragment = SelectBrateRoFragment()
        val bundle = Bundle()
        bundle.putInt("step", 1)
        bundle.putInt("totalSteps", 1)
        bundle.putBoolean("isErrorMode", true)
        selectBrateRoFragment.arguments= bundle
        statusFragment.openFragment(
            selectBrateRoFragment
        )
    }
}
