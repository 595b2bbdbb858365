/*
 * Read-only result of a referral check: the referrer, promotion type and a validity flag.
 */
package com.pellator.domain.model.onBoarding.register

class RegisterReferralResponse {
    val referrer: Referrer? = null

    val promotionType: String? = null

    val valid: Boolean = false

}
