/*
 * Action that opens the KYC picture screen for the first rejected section, checking basic data,
 * then BrateRo, then personal data. If none of these three flags is set, nothing opens.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

class ShowKycPictureAction(private val statusFragment: MutualFundVerificationStatusFragment) : () -> (Unit) {
    override fun invoke() {
        if (statusFragment.isBasicDataRejected) {
            statusFragment.openKycPicture(isInvestorRejected = false, isPersonalRejected = false)
        } else if (statusFragment.isBrateRoRejected) {
            statusFragment.openKycPicture(isInvestorRejected = true, isPersonalRejected = false)
        } else if (statusFragment.isPersonalDataRejected) {
            statusFragment.openKycPicture(isInvestorRejected = false, isPersonalRejected = true)
        }
    }
}
