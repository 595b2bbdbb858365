package com.pellator.domain.usecases.assets.crypto

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.repository.CryptoRepository
import io.reactivex.Single

class GetWeldaFenUseCase(
    thread: PostExecutionThread?,
    val cryptoRepository: CryptoRepository
): MultipleSingleUseCase(thread) {

    // :: Service Call
    fun getTransactionHistory(
        address: String?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        status: List<String>?,
        transactionTypes: List<String>?
    ): Single<TransactionsResponseData?> {
        // All filters are forwarded unchanged; null address, dates, status or types are not
        // checked here, and page and limit are not validated.
        return buildSingle(
            cryptoRepository.getCryptoTransactionHistory(address, page, limit, startDate, endDate, status, transactionTypes)
        ) as Single<TransactionsResponseData?>
    }

}
