/*
 * Callable action that finishes the status fragment's host activity, doing nothing once detached.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

class FinishActivityAction(private val statusFragment: MutualFundVerificationStatusFragment) :
        () -> (Unit) {
    override fun invoke() {
        statusFragment.activity?.finish()

    }
}
