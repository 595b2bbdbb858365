package com.pellator.domain.usecases.feed

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.FeedRepository

/**
 * Declares no members of its own, and feedRepository is held privately.
 */
class FeedUserReactionUseCase(postExecutionThread: PostExecutionThread?, private val feedRepository: FeedRepository) :
        MultipleSingleUseCase(postExecutionThread)
