/*
 * Exposes communityCodeRepository and one suspend call that returns getBrivaBex's result as is,
 * without the base class's Single helpers.
 */
package com.pellator.domain.usecases.influencer

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.CommunityCodeRepository

class CommunityCodeUseCase(postExecutionThread: PostExecutionThread, val communityCodeRepository: CommunityCodeRepository) :
        MultipleSingleUseCase(postExecutionThread) {

    suspend fun fetchBrivaBex() = communityCodeRepository.getBrivaBex()
}
