package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import io.reactivex.internal.operators.single.SingleMap

/**
 * ID types vary. missionId is a Long for getMissionsDetails but an Int for progress, reminders,
 * code status and getRewardsByIds. Reward ids are Long.
 */
interface MissionReferralRepository {
    // Referral

    fun getReferralHomeData(): SingleMap<*, Any>

    fun getReferralRewards(
        page: Int,
        status: String?,
    ): SingleMap<*, Any>

    fun getReferralCodeUsed(): SingleMap<*, Any>

    fun getRewardById(id: Long): SingleMap<*, Any>

    fun getMissionsList(page: Int): SingleMap<*, Any>

    fun getMissionsDetails(missionId: Long): SingleMap<*, Any>

    fun getMissionProgress(missionId: Int): SingleMap<*, Any>

    fun sendReferralReminder(missionId: Int): SingleMap<*, Any>

    fun submitMissionCode(request: MissionsSecretCodeRequest?): SingleMap<*, Any>

    fun getRewardSummary(): SingleMap<*, Any>

    fun claimMissionReward(claimRewardRequest: ClaimRewardRequest?): SingleMap<*, Any>

    fun putRewardClaimed(id: Long): SingleMap<*, Any>

    /**
     * ids is a nullable array of strings, while missionId and referralId are required Ints.
     */
    fun getRewardsByIds(
        ids: Array<String>?,
        missionId: Int,
        referralId: Int,
    ): SingleMap<*, Any>

    fun getReferralCodeStatus(missionId: Int): SingleMap<*, Any>
}
