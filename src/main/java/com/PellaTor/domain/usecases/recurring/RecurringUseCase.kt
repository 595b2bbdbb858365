package com.pellator.domain.usecases.recurring

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.RecurringRepository

/**
 * Holds recurringRepository; the post-execution thread goes straight to MultipleSingleUseCase.
 */
class RecurringUseCase(
    postExecutionThread: PostExecutionThread,
    private val recurringRepository: RecurringRepository
) : MultipleSingleUseCase(postExecutionThread)
