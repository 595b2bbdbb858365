package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/**
 * The fragment-result keys under which the investor-profile selection reports its outcome to the
 * screen that hosts it.
 */
object Constants {
    const val REQUEST_KEY_SELECT_INVESTOR_PROFILE = "request_key_select_investor_profile"
    const val TAG_RISK_PROFILE_SCORING_RESULT = "tag_risk_profile_scoring_result"
    const val TAG_KYC_2_RESPONSE = "tag_kyc_2_response"
}
