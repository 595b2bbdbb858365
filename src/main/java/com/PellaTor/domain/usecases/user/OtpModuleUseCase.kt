/*
 * Hands out the onboarding repository so that callers can build OTP requests themselves. They then
 * register the resulting Single with an observer through the inherited execute.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class OtpModuleUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
MultipleSingleUseCase(postExecutionThread) {
    /** The repository the OTP requests go to. */
    val repository: OnBoardingRepository get() = onBoardingRepository

    /**
     * Star projections let any Single pair with any observer, so the caller must match their
     * element types.
     */
    fun addDisposable(single: Single<*>, observer: DisposableSingleObserver<*>) = execute(single, observer)
}
