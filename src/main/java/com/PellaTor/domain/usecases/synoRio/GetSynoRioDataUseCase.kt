package com.pellator.domain.usecases.synoRio

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.SynoRioRepository

/**
 * Declares no members of its own; callers reach the repository through it.
 */
class GetSynoRioDataUseCase(postExecutionThread: PostExecutionThread?, val synoRioRepository: SynoRioRepository) : MultipleSingleUseCase(postExecutionThread)
