package com.pellator.Pluang.ui.assets.gold.eldaVel

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import io.reactivex.Single

/**
 * Loads gold loan transactions for one set of filters, 10 per page, keyed by page number.
 */
class GoldLoansPagingSource(
    private val assetTransactionUseCase: GetAssetTransactionUseCase,
    private val assetType: String,
    private val subtypes: List<String>?,
    private val statusFilters: List<String>?
) : RxPagingSource<Int, TransactionsListData>() {

    companion object {
        const val initialPage = 0
    }
    /**
     * Kept across loads of this instance only. A refresh creates a new source through the factory,
     * which starts again from null.
     */
    var statuses: MutableList<String>? = null

    /**
     * Key of the last "open" page once the list has moved on to "successful"; later keys map to
     * "successful" pages counted after it.
     */
    private var lastOpenKey: Int? = null

    /**
     * Uses the page next to the anchor, so a closest page with prevKey 2 refreshes at page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionsListData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, TransactionsListData>> {
        // The first load has no key and requests page 1.
        val page = params.key ?: 1
        // With several status filters, request a single status at a time, starting with "open"
        if ((statusFilters?.size ?: 0) > 1) {
            // With several filters, the first load asks for "open" alone. The list switches to
            // "successful" once the last "open" page has loaded.
            if (statuses.isNullOrEmpty() && statusFilters?.contains("open") == true) {
                statuses = mutableListOf("open")
            } else if (statuses?.contains("open") == false && statusFilters?.contains("successful") == true) {
                statuses?.clear()
                statuses?.add("successful")
            }
        } else {
            // With one filter or none, the filters are passed through unchanged.
            statuses = statusFilters as MutableList<String>?
        }
        // Errors become LoadResult.Error, so Paging shows a load error instead of terminating the
        // stream.
        val offset = if (statuses?.contains("open") == false) lastOpenKey ?: 0 else 0
        @Suppress("UNCHECKED_CAST")
        val transactions = assetTransactionUseCase.fetchAssetTransactions(assetType, null, null, statuses, subtypes, null, 10, page - offset, null)
                as Single<TransactionsResponseData>
        val page1 = transactions
                .map<LoadResult<Int, TransactionsListData>> { response ->
                    val result = response.toLoadResult(page - offset)
                    if (result !is LoadResult.Page) result
                    else if (offset > 0) LoadResult.Page(result.data, page - 1, result.nextKey?.plus(offset))
                    else if (result.nextKey == null && statuses?.contains("open") == true && statusFilters?.contains("successful") == true) {
                        statuses = mutableListOf("successful")
                        lastOpenKey = page
                        LoadResult.Page(result.data, result.prevKey, page + 1)
                    } else result
                }
                .onErrorReturn { LoadResult.Error(it) }
        return page1
    }

    /**
     * One page of loans: the rows, the page before (none for the first) and after (none once the
     * last page is reached).
     */
    private fun TransactionsResponseData.toLoadResult(page: Int): LoadResult<Int, TransactionsListData> =
        LoadResult.Page(
            data = transactions.orEmpty(),
            prevKey = if (page <= 1) null else page - 1,
            nextKey = if (transactions.isNullOrEmpty() || page >= totalPageCount) null else page + 1
        )
}
