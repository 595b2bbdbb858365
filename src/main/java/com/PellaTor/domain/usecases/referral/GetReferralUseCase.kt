/*
 * Referral use case that turns MissionReferralRepository calls into Singles via buildSingle and
 * returns them for the caller to subscribe to.
 */
package com.pellator.domain.usecases.referral

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.MissionReferralRepository

class GetReferralUseCase(
    postExecutionThread: PostExecutionThread,
    private val missionReferralRepository: MissionReferralRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /**
     * Converts the status list to an array and passes it first, ahead of pageNo and pageSize, to
     * match getReferrerList's parameter order; an empty list gives an empty array.
     */
    fun getMissionReferrals(
        pageNo: Int,
        pageSize: Int,
        status: List<String>
    ) = buildSingle(
        missionReferralRepository.getReferrerList(status.toTypedArray(), pageNo, pageSize)
    )

    fun getReferralHomeData() = buildSingle(missionReferralRepository.getReferralHomeData())

    fun sendReferralReminder(id: Int) = buildSingle(missionReferralRepository.sendReferralReminder(id))

    fun getRewardSummary() = buildSingle(missionReferralRepository.getRewardSummary())
}
