/*
 * Runs two onboarding requests: refreshing user info after details change, and sending an email to
 * change user data. For each, the repository's value is built with the inherited buildSingle and
 * then passed to execute with the caller's observer, so results reach the caller through that
 * observer.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository
import com.pellator.domain.model.userProfile.RefreshInfoRequest
import io.reactivex.observers.DisposableSingleObserver

class UserPrivacySuccessModuleUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {
    fun refreshUserInfoAfterChangeDetails(observer: DisposableSingleObserver<*>, refreshInfoRequest: RefreshInfoRequest) =
        execute(buildSingle(onBoardingRepository.postUserAppDataChangeRefreshRequest(refreshInfoRequest)), observer)

    /**
     * No request body is taken, so what gets sent is decided by the repository.
     */
    fun sendEmailToChangeUserData(observer: DisposableSingleObserver<*>) =
        execute(buildSingle(onBoardingRepository.sendEmailToChangeUserData()), observer)
}
