/*
 * Onboarding use case that only stores an AppRepository and the post-execution thread; its body
 * declares no operations.
 */
package com.pellator.domain.usecases.onBoarding

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository

class ValidPhoneUseCase (
    postExecutionThread: PostExecutionThread,
    val appRepository: AppRepository
) : MultipleSingleUseCase(postExecutionThread){

}
