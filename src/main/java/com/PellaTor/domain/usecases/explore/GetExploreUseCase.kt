package com.pellator.domain.usecases.explore

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.ExploreRepository

/**
 * Declares no members of its own; callers reach the repository through it.
 */
class GetExploreUseCase(postExecutionThread: PostExecutionThread?, val exploreRepository: ExploreRepository) :
        MultipleSingleUseCase(postExecutionThread)
