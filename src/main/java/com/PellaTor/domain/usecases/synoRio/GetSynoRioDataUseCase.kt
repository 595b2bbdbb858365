package com.pellator.domain.usecases.synoRio

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.SynoRioRepository

/**
 * Declares no members of its own, and the repository is held privately.
 */
class GetSynoRioDataUseCase(postExecutionThread: PostExecutionThread?, private val synoRioRepository: SynoRioRepository) : MultipleSingleUseCase(postExecutionThread)
