package com.pellator.domain.usecases.missions

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.MissionReferralRepository

/**
 * Requires a non-null PostExecutionThread and declares no members of its own.
 */
class GetMissionsUseCase(postExecutionThread: PostExecutionThread,  private val missionReferralRepository: MissionReferralRepository ) : MultipleSingleUseCase(postExecutionThread)
