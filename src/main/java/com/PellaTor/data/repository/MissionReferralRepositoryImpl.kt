/*
 * Adapts the mission and referral network interface to the domain repository contract: every
 * method forwards its arguments to one MissionReferralApiInterface call and maps the returned
 * response to its data field, so callers get the payload without the envelope. The class keeps no
 * state beyond the injected interface, and its only logic beyond delegation is the fixed page size
 * and the endpoint each list method uses.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.MissionReferralApiInterface
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import com.pellator.domain.repository.MissionReferralRepository

class MissionReferralRepositoryImpl(
    private val missionReferralApiInterface: MissionReferralApiInterface
) : MissionReferralRepository {

    override fun getRewardById(rewardId: Long) =
        missionReferralApiInterface.getRewardById(rewardId).map { it.data }

    /**
     * A null codeType is forwarded unchanged rather than replaced by an empty array, and pageSize
     * and offset pass through as given.
     */
    override fun getReferrerList(
        codeType: Array<String>?,
        pageSize: Int,
        offset: Int
    ) = missionReferralApiInterface.getReferrerList(codeType, pageSize, offset).map { it.data }

    override fun getRewardSummary() =
        missionReferralApiInterface.getRewardSummary().map { it.data }

    override fun putRewardClaimed(rewardId: Long) =
        missionReferralApiInterface.putRewardClaimed(rewardId).map { it.data }

    override fun getReferralHomeData() =
        missionReferralApiInterface.getReferralHomeData().map { it.data }

    override fun sendReferralReminder(referralId: Int) =
        missionReferralApiInterface.sendReferralReminder(referralId).map { it.data }

    /**
     * Progress is read from the reward history endpoint with a fixed page size of 10 and no
     * offset.
     */
    override fun getMissionProgress(rewardType: Int) =
        missionReferralApiInterface.getMissionsRewardHistoryList(rewardType, 10).map { it.data }

    override fun getMissionsDetails(id: Long) =
        missionReferralApiInterface.getMissionsDetails(id).map { it.data }

    /**
     * Available and ongoing missions each use their own endpoint, with the same fixed page size of
     * 10.
     */
    override fun getMissionsList(rewardType: Int) =
        missionReferralApiInterface.getMissionsAvailableList(rewardType, 10).map { it.data }

    override fun getMissionsOngoingList(rewardType: Int) =
        missionReferralApiInterface.getMissionsOngoingList(rewardType, 10).map { it.data }

    override fun submitMissionCode(request: MissionsSecretCodeRequest) =
        missionReferralApiInterface.submitMissionCode(request).map { it.data }

    override fun claimMissionReward(request: ClaimRewardRequest) =
        missionReferralApiInterface.claimMissionReward(request).map { it.data }

    /**
     * Referral rewards come from the completed missions endpoint, which takes rewardName before
     * rewardType, the reverse of this method's parameter order.
     */
    override fun getReferralRewards(rewardType: Int, rewardName: String) =
        missionReferralApiInterface.getMissionsCompletedList(rewardName, rewardType, 10).map { it.data }

    override fun getReferralCodeUsed() =
        missionReferralApiInterface.getReferralCodeUsed().map { it.data }
}
