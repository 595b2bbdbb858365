/*
 * One summary entry with content, status type and message, all nullable but without defaults, so
 * each must be passed.
 */
package com.pellator.domain.model.referral

data class RewardSummaryData(
    var rewardSummaryContent: String?,
    var rewardStatusType: String?,
    var message: String?
) {
    override fun toString(): String {
        return "RewardSummaryData(rewardSummaryContent=$rewardSummaryContent, rewardStatusType=$rewardStatusType, message=$message)"
    }
}
