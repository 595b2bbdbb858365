/*
 * Declares a use case on MultipleSingleUseCase that holds an AppRepository and adds no operations
 * of its own.
 */
package com.pellator.domain.usecases.oblaLix

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository

class OblaLixUseCase (
    postExecutionThread: PostExecutionThread,
    val appRepository: AppRepository
) : MultipleSingleUseCase(postExecutionThread)
