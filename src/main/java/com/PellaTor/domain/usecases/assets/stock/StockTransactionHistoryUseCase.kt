package com.pellator.domain.usecases.assets.stock

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.Single
import com.pellator.domain.repository.GlobalStockRepository

/**
 * Same constructor as StockOrderDetailUseCase: nullable thread, public repository.
 */
class StockTransactionHistoryUseCase(
    thread: PostExecutionThread?,
    val globalStockRepository: GlobalStockRepository
) : MultipleSingleUseCase(thread) {

    /** A page of the US stock orders, by date range, status and type, of one stock or of several. */
    fun getGlobalStocksTransactionHistory(
        startDate: String?,
        endDate: String?,
        statuses: List<String>?,
        types: List<String>?,
        limit: Int,
        page: Int,
        globalStockId: Int?,
        globalStockIds: List<Int>?,
    ) = buildSingle(globalStockRepository.getGlobalStocksTransactionHistory(
        startDate, endDate, statuses, types, limit, page, globalStockId, globalStockIds?.map { it.toString() }
    )) as Single<TransactionsResponseData>
}
