/*
 * Exposes an app repository as a public field and passes the post-execution thread to its base
 * class; it declares no methods of its own.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository

class AppSettingsUseCase(
    postExecutionThread: PostExecutionThread,
    val appRepository: AppRepository) :
    MultipleSingleUseCase(postExecutionThread) { }
