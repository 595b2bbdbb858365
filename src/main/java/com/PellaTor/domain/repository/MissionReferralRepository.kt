/*
 * Declares referral and mission operations as RxJava Singles whose values may be null, so each
 * subscriber must handle a null result. A mission secret code goes through submitMissionCode,
 * which emits a ClaimRewardRequest of the very type claimMissionReward accepts. That lets one
 * call's result feed the next.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.missions.MissionsDetailsResponse
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse
import com.pellator.domain.model.referral.ReferralCodeUsedDataResponse
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.referral.ReferralRemindResponse
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.pellator.domain.model.referral.RewardSummaryResponse
import io.reactivex.Single

interface MissionReferralRepository {
    // Referral

    fun getReferralHomeData(): Single<ReferralHomeResponse?>

    /**
     * Emits MissionsListResponse, the same type as getMissionsList and getMissionsOngoingList.
     */
    fun getReferralRewards(
        page: Int,
        status: String,
    ): Single<MissionsListResponse?>

    fun getReferralCodeUsed(): Single<ReferralCodeUsedDataResponse?>

    /**
     * getRewardById and putRewardClaimed both take a Long id and emit ReferralRewardResponse, so a
     * claimed reward comes back in the same shape as a fetched one.
     */
    fun getRewardById(id: Long): Single<ReferralRewardResponse?>

    fun getMissionsList(page: Int): Single<MissionsListResponse?>

    /**
     * Takes the mission id as a Long. getMissionProgress, sendReferralReminder, getReferrerList
     * and getMissionsOngoingList take it as an Int, so a Long id must be narrowed for those.
     */
    fun getMissionsDetails(missionId: Long): Single<MissionsDetailsResponse?>

    fun getMissionProgress(missionId: Int): Single<MissionsRewardHistoryListResponse?>

    fun sendReferralReminder(missionId: Int): Single<ReferralRemindResponse?>

    fun submitMissionCode(request: MissionsSecretCodeRequest): Single<ClaimRewardRequest?>

    fun getRewardSummary(): Single<RewardSummaryResponse?>

    fun claimMissionReward(claimRewardRequest: ClaimRewardRequest): Single<ClaimRewardResponse?>

    fun putRewardClaimed(id: Long): Single<ReferralRewardResponse?>

    /**
     * ids may be null, while missionId and referralId are required Ints.
     */
    fun getReferrerList(
        ids: Array<String>?,
        missionId: Int,
        referralId: Int,
    ): Single<ReferralListResponse?>

    fun getMissionsOngoingList(missionId: Int): Single<MissionsListResponse?>
}
