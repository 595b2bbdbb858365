package com.pellator.domain.model.referral

/**
 * One referral row. A data class: the list adapter rebinds a row only when the item changed.
 */
data class ReferralItemDataResponse(
    val id: Int = 0,
    val name: String? = null,
    val status: String? = null,
    val content: String? = null,
    val rewardCriteria: RewardCriteria? = null,
    val meta: ReferralMeta? = null
)
