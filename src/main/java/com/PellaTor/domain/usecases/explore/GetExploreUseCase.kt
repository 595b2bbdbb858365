package com.pellator.domain.usecases.explore

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.ExploreRepository

/**
 * Declares no members of its own, and the repository is held privately.
 */
class GetExploreUseCase(postExecutionThread: PostExecutionThread?, private val exploreRepository: ExploreRepository) :
        MultipleSingleUseCase(postExecutionThread)
