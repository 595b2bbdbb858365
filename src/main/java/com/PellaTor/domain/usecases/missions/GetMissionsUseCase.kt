/*
 * Pages through mission data by returning repository Singles as they are; map { it } emits each
 * value unchanged. The page number goes straight to each repository call.
 */
package com.pellator.domain.usecases.missions

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse
import com.pellator.domain.repository.MissionReferralRepository
import io.reactivex.Single

/**
 * Requires a non-null PostExecutionThread. The mission lists it pages through come straight from
 * the repository; the screens thread them (buildSingle) where they need it.
 */
class GetMissionsUseCase(postExecutionThread: PostExecutionThread, val missionReferralRepository: MissionReferralRepository ) : MultipleSingleUseCase(postExecutionThread) {

    fun getAllMissions(page: Int): Single<MissionsListResponse> =
        missionReferralRepository.getMissionsList(page).map { it }

    /**
     * Returns the repository's ongoing mission list for the given page.
     */
    fun getCompletedMissions(page: Int): Single<MissionsListResponse> =
        missionReferralRepository.getMissionsOngoingList(page).map { it }

    /**
     * status is passed after page, because getReferralRewards takes its arguments in that order.
     */
    fun getMissionsByStatus(status: String, page: Int): Single<MissionsListResponse> =
        missionReferralRepository.getReferralRewards(page, status).map { it }

    /**
     * The reward history comes from getMissionProgress for the given page.
     */
    fun getRewardHistory(page: Int): Single<MissionsRewardHistoryListResponse> =
        missionReferralRepository.getMissionProgress(page).map { it }
}
