/*
 * Exposes the onboarding repository as a public field and passes the post-execution thread to its
 * base class, declaring no methods of its own.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository

class UserSocialProfileUseCase(
    private val postExecutionThread: PostExecutionThread,
    val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) { }
