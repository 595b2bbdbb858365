package com.pellator.domain.usecases.wallet.assetTransaction

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.WalletRepository

class GetAssetTransactionUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val walletRepository: WalletRepository,
) : MultipleSingleUseCase(postExecutionThread) {
    /**
     * limit has no default, so a caller that skips the defaulted page must name it. accountId is
     * the asset path ("gold"), page the page size and limit the page number; the repository asks
     * for pages of 10.
     */
    fun fetchAssetTransactions(
        accountId: String,
        assetCode: String?,
        currency: String?,
        category: List<String>?,
        status: List<String>?,
        searchKeyword: String? = null,
        page: Int = 10,
        limit: Int,
        beforeTimestamp: Long? = null,
    ) = buildSingle(walletRepository.getAssetTransaction(
        accountId, category, status, null, limit, null, null, currency?.let { listOf(it) }))
}
