/*
 * Action that opens PersonalDataFragment in error mode as step 1 of 1, using the same argument
 * keys as ShowBrateRoAction and navigating through openFragment, which adds it to the back stack.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

import android.os.Bundle
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataFragment

class ShowPersonalDataAction(private val statusFragment: MutualFundVerificationStatusFragment) :
        () -> (Unit) {
    override fun invoke() {
        val personalDataFragment= PersonalDataFragment()
        val bundle = Bundle()
        bundle.putInt("step", 1)
        bundle.putInt("totalSteps", 1)
        bundle.putBoolean("isErrorMode", true)
        personalDataFragment.arguments=bundle
        statusFragment.openFragment(
            personalDataFragment
        )
    }
}
