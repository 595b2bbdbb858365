package com.pellator.domain.usecases.feed

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.FeedRepository

/**
 * Declares no members of its own; callers reach feedRepository through it.
 */
class FeedUserReactionUseCase(postExecutionThread: PostExecutionThread?, val feedRepository: FeedRepository) :
        MultipleSingleUseCase(postExecutionThread)
