package com.pellator.domain.usecases.priceAlert

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AlertRepository

/**
 * Holds alertRepository; the post-execution thread is handed straight to MultipleSingleUseCase.
 */
class PriceAlertUseCase(
    postExecutionThread: PostExecutionThread,
    private val alertRepository: AlertRepository
) : MultipleSingleUseCase(postExecutionThread)
