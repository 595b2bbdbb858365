/*
 * Holds one referral reward record: the referred user, reward texts, amount, code and display
 * fields. Implementing java.io.Serializable lets it be written through Java object serialization.
 */
package com.pellator.domain.model.referral

import com.pellator.domain.model.userProfile.User
import java.io.Serializable

/**
 * Every property except rewardAmount is nullable and defaults to null, so a caller must pass at
 * least rewardAmount.
 */
data class ReferralRewardResponse(
    var user: User? = null,
    var rewardString: String? = null,
    var rewardContent: String? = null,
    var status: String? = null,
    var rewardProgram: String? = null,
    var rewardType: String? = null,
    var rewardAmount: Long,
    var description: String? = null,
    var assetImage: String? = null,
    var referralCode: String? = null,
    var color: String? = null,
    var userReferralStatus: String? = null
) : Serializable {
    override fun toString(): String {
        return "ReferralRewardResponse(user=$user, rewardString=$rewardString, rewardContent=$rewardContent, status=$status, rewardProgram=$rewardProgram, rewardType=$rewardType, rewardAmount=$rewardAmount, description=$description, assetImage=$assetImage, referralCode=$referralCode, color=$color, userReferralStatus=$userReferralStatus)"
    }
}
