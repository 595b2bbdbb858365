package com.pellator.domain.usecases.wallet

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.WalletRepository

/**
 * The thread is only handed to MultipleSingleUseCase; this class keeps just the repository.
 */
class LocalProductTransactionUseCase(
    postExecutionThread: PostExecutionThread,
    val walletRepository: WalletRepository,
) : MultipleSingleUseCase(postExecutionThread) {

    /** A transaction of a local product (the asset path, e.g. "gold") with its details. */
    fun getLocalProductTransactionDetails(asset: String, refId: String) =
        buildSingle(walletRepository.getLocalProductTransactionDetails(asset, refId))

    /** A physical gold withdrawal with the states it went through. */
    fun getQuataRelDetails(refId: String) = buildSingle(walletRepository.getQuataRelDetails(refId, false))
}
