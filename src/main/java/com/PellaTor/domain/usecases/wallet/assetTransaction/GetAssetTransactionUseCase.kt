package com.pellator.domain.usecases.wallet.assetTransaction

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.repository.WalletRepository
import io.reactivex.Single

class GetAssetTransactionUseCase(
    private val postExecutionThread: PostExecutionThread,
    val walletRepository: WalletRepository,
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

    /**
     * A page of 10 of a local product's history (v4/asset/{category}/transaction-new): "gold",
     * "fund" (one fund by its code) or "pocket" (one pocket by its id), by status and type.
     */
    fun fetchAssetTransactions(
        category: String,
        status: List<String>?,
        endDate: String?,
        page: Int,
        startDate: String?,
        types: List<String>?,
        pocketId: Long?,
        fundCode: String?,
    ) = buildSingle(walletRepository.getLocalAssetsTransaction(
        category, startDate, endDate, status, types, fundCode, 10, page, pocketId)) as Single<TransactionsResponseData>

    /** A page of a cash wallet's history (v4/wallet/transaction/{walletType}), e.g. "idr-cash-new". */
    fun fetchLocalAssetTransactions(
        walletType: String,
        startDate: String?,
        endDate: String?,
        types: List<String>?,
        status: List<String>?,
        page: Int,
        limit: Int,
    ) = buildSingle(walletRepository.getLocalWalletTransactions(
        walletType, startDate, endDate, types, status, page, limit)) as Single<TransactionsResponseData>

    /**
     * A page of 10 of the wallet's or another account's history (v4/{walletType}/transaction-history-new),
     * by category, status and type; walletStatuses go as the currency filter.
     */
    fun fetchLocalWalletTransactions(
        walletType: String?,
        categories: List<String>?,
        status: List<String>?,
        endDate: String?,
        page: Int,
        startDate: String?,
        types: List<String>?,
        walletStatuses: List<String>?,
    ) = buildSingle(walletRepository.getAssetTransaction(
        walletType, categories, status, endDate, page, startDate, types, walletStatuses)) as Single<TransactionsResponseData>
}
