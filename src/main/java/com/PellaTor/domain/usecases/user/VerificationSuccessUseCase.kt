/*
 * Exposes a crypto repository as a public field and hands the post-execution thread to its base
 * class; it adds no methods.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.CryptoRepository

class VerificationSuccessUseCase(
    postExecutionThread: PostExecutionThread,
    val cryptoRepository: CryptoRepository
) :
MultipleSingleUseCase(postExecutionThread) {
}
