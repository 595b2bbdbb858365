/*
 * Groups three reward condition flags; kyc must be set, while minTransaction and assetLocking may
 * be null.
 */
package com.pellator.domain.model.referral

data class RewardCriteria(
    var kyc: Boolean,
    var minTransaction: Boolean?,
    var assetLocking: Boolean?
) {
    override fun toString(): String {
        return "RewardCriteria(kyc=$kyc, minTransaction=$minTransaction, assetLocking=$assetLocking)"
    }
}
