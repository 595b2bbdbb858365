/*
 * Wraps two CryptoRepository calls in buildSingle: a paged transaction-history query and the yield
 * calculation. Each result is cast to the typed Single that callers expect.
 */
package com.pellator.domain.usecases.assets.crypto

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse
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
        // Every filter is passed through unchanged, nulls included, and page and limit go to the
        // repository exactly as given.
        return buildSingle(
            cryptoRepository.getCryptoTransactionHistory(address, page, limit, startDate, endDate, status, transactionTypes)
        ) as Single<TransactionsResponseData?>
    }

    /**
     * The yield simulator: a quantity in units ("unit") or an amount in rupiah, at the yearly
     * rate, priced at sellPrice and, when enabled, appreciating by the given percentage.
     */
    fun getWeldaFenCalculate(
        cryptocurrency: String,
        inputType: String,
        rate: Double,
        quantity: String?,
        amount: Long?,
        sellPrice: Long,
        enableAppreciation: Boolean,
        appreciation: Int
    ): Single<WeldaFenCalculateResponse> {
        // The overload depends on whether quantity is null, not on inputType, which is forwarded
        // as is. When quantity is non-null, the String overload is used and amount is ignored.
        // Otherwise amount is sent, and a null amount becomes 0L. Example: quantity "0.5" with
        // amount 100000 sends "0.5", while a null quantity with a null amount sends 0.
        return buildSingle(
            if (quantity != null) cryptoRepository.defiCalculate(cryptocurrency, inputType, rate, quantity, sellPrice, enableAppreciation, appreciation)
            else cryptoRepository.defiCalculate(cryptocurrency, inputType, rate, amount ?: 0L, sellPrice, enableAppreciation, appreciation)
        ) as Single<WeldaFenCalculateResponse>
    }

}
