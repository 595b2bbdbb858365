/*
 * Declares a referral use case that exposes its MissionReferralRepository as a public property and
 * defines no methods of its own.
 */
package com.pellator.domain.usecases.referral

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.MissionReferralRepository

class ReferralCodeUsedDataUseCase(
    postExecutionThread: PostExecutionThread,
    val missionReferralRepository: MissionReferralRepository
) : MultipleSingleUseCase(postExecutionThread)
