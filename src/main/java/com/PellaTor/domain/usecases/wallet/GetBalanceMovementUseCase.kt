/*
 * Keeps a public WalletRepository and hands the PostExecutionThread to MultipleSingleUseCase; its
 * empty body declares no methods of its own.
 */
package com.pellator.domain.usecases.wallet

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.WalletRepository

class GetBalanceMovementUseCase(
    postExecutionThread: PostExecutionThread,
    val walletRepository: WalletRepository,
) : MultipleSingleUseCase(postExecutionThread) {
}
