/*
 * Gives public access to a CryptoRepository on a MultipleSingleUseCase whose PostExecutionThread
 * may be null. It declares no methods.
 */
package com.pellator.domain.usecases.assets.crypto

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.CryptoRepository

class   CryptoWalletOrderDetailUseCase(
    thread: PostExecutionThread?,
    val cryptoRepository: CryptoRepository
): MultipleSingleUseCase(thread)
