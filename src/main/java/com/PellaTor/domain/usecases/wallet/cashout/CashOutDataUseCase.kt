/*
 * Keeps public WalletRepository and AppRepository references and passes the PostExecutionThread on
 * to MultipleSingleUseCase; the class declares no methods of its own.
 */
package com.pellator.domain.usecases.wallet.cashout

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository
import com.pellator.domain.repository.WalletRepository

class CashOutDataUseCase(
    postExecutionThread: PostExecutionThread,
    val walletRepository: WalletRepository,
    val appRepository: AppRepository,
) : MultipleSingleUseCase(postExecutionThread)
