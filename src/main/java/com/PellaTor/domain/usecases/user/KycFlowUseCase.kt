package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository

/**
 * Stores onBoardingRepository and the thread; the thread also reaches MultipleSingleUseCase.
 */
class KycFlowUseCase(
    private val postExecutionThread: PostExecutionThread,
    val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {}
