/*
 * Bundles three RewardSummaryData sections (incomplete referrals, potential rewards, claimed
 * rewards), any of which may be null, with the user's referral status string.
 */
package com.pellator.domain.model.referral

data class RewardSummaryResponse(
    var incompleteReferrals: RewardSummaryData?,
    var potentialRewards: RewardSummaryData?,
    var claimedRewards: RewardSummaryData?,
    var userReferralStatus: String?
) {
    override fun toString(): String {
        return "RewardSummaryResponse(incompleteReferrals=$incompleteReferrals, potentialRewards=$potentialRewards, claimedRewards=$claimedRewards, userReferralStatus=$userReferralStatus)"
    }
}
