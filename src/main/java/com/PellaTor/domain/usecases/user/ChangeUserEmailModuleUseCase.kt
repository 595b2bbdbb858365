/*
 * Sends an email-change request to the onboarding repository and returns what the inherited
 * buildSingle makes of the repository's value, for the caller to subscribe to.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest

class ChangeUserEmailModuleUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {
    /**
     * The repository is invoked immediately with the given request and nothing is cached, so two
     * calls reach the repository twice.
     */
    fun postEmailChangeData(emailChangeModuleRequest: EmailChangeModuleRequest) =
        buildSingle(onBoardingRepository.postEmailChangeData(emailChangeModuleRequest))
}
