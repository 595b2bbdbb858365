/*
 * Fetches the user profile from the onboarding repository through the inherited buildSingle, and
 * keeps both repositories as public fields.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository
import com.pellator.domain.repository.OnBoardingRepository

class UserProfileUseCase(
    postExecutionThread: PostExecutionThread,
    val onBoardingRepository: OnBoardingRepository,
    val appRepository: AppRepository) :
    MultipleSingleUseCase(postExecutionThread) {
    /**
     * The isFirstOpen flag is forwarded to the repository unchanged, and the repository decides
     * how it affects the request.
     */
    fun fetchUserProfile(isFirstOpen: Boolean) = buildSingle(onBoardingRepository.userProfile(isFirstOpen))
}
