/*
 * Bundles the crypto, onboarding and wallet repositories as public properties on a
 * MultipleSingleUseCase built with a nullable PostExecutionThread. It declares no methods, so
 * callers reach the repositories directly.
 */
package com.pellator.domain.usecases.assets.crypto

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.CryptoRepository
import com.pellator.domain.repository.OnBoardingRepository
import com.pellator.domain.repository.WalletRepository

class GetCryptoWalletUseCase(
    thread: PostExecutionThread?,
    val cryptoRepository: CryptoRepository,
    val onBoardingRepository: OnBoardingRepository,
    val walletRepository: WalletRepository
): MultipleSingleUseCase(thread)
