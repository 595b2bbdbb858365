/*
 * Feeds the Paging library with transaction history pages for one asset type, using RxJava Singles
 * from one of four use cases chosen by transactionSubType. Each load first sets the shared
 * statusFilter through updateStatusFilter. It then calls the matching use case with that filter
 * and a page number, and turns the response into a Page through buildPageOneIndexed or
 * buildPageZeroIndexed. Those builders ask updateStatusPaginationFilter for the next key. It
 * either moves to the next page or, once the server pages run out, swaps statusFilter to the next
 * status group and restarts at the first page.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import com.pellator.domain.usecases.assets.stock.StockTransactionHistoryUseCase
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import io.reactivex.Single
import java.util.Locale

/**
 * The constructor values stay fixed for the life of the source. The nullable lists and dates go
 * straight to the use cases as query filters, and allowedStatuses limits which status groups get
 * loaded.
 */
class TransactionHistoryPaginationSource(
    private val assetTransactionUseCase: GetAssetTransactionUseCase,
    private val getCryptoTransactionUseCase: GetWeldaFenUseCase,
    private val getStockIndexHomeDataUseCase: GetStockIndexHomeDataUseCase,
    private val stockTransactionHistoryUseCase: StockTransactionHistoryUseCase,
    private val stockId: String?,
    private val transactionSubType: String,
    private val allowedStatuses: List<String>?,
    private val types: List<String>?,
    private val typeFilters: List<String>?,
    private val walletStatuses: List<String>?,
    private val startDate: String?,
    private val endDate: String?,
    private val pocketId: String?,
    private val assetId: String?,
    private val stockIds: List<Int>?
) : RxPagingSource<Int, TransactionsListData>() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    override val keyReuseSupported: Boolean
        get() = super.keyReuseSupported

    /**
     * Rebuilds the key of the page nearest the anchor from a neighbour. A page with prevKey 2
     * gives 3; a first page with nextKey 4 also gives 3. With no anchor it returns null, so the
     * refresh starts from loadSingle's default page.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionsListData>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    /**
     * This is the status group for the current request, and it is shared between loads.
     * updateStatusFilter sets it before each fetch, and updateStatusPaginationFilter swaps it when
     * a group's pages run out. It is null until the first load.
     */
    private var statusFilter: MutableList<String>? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, TransactionsListData>> {
        val currentType = transactionSubType
        // Detect whether the asset type uses 1-indexed or 0-indexed pages.
        val isOneIndexed = currentType !in listOf("cryptocurrency", "global-stock", "stock-index")
        // So the first load of "cryptocurrency" asks for page 0 and the first load of "gold" asks
        // for page 1. Later loads use the key that Paging passes back.
        val defaultPage = if (isOneIndexed) 1 else 0
        val page = params.key ?: defaultPage

        // Each branch uses the status words its endpoint expects. The asset and wallet endpoints
        // take lowercase open/successful/unsuccessful, while crypto and the stock endpoints take
        // uppercase PENDING/SUCCESSFUL/UNSUCCESSFUL. Failures come back as LoadResult.Error
        // instead of being thrown, so Paging sees them as an error load state.
        when (currentType) {
            "pocket" -> {
                // A null pocketId becomes 0. A non-numeric pocketId is logged and also becomes 0,
                // so the request still goes out.
                val actualPocketId = try {
                    pocketId?.toLong() ?: 0L
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                    0L
                }
                updateStatusFilter("open", "successful", "unsuccessful")
                return assetTransactionUseCase.fetchAssetTransactions(
                    currentType, statusFilter, endDate, page,
                    startDate, types, actualPocketId, null
                )
                    .map { response -> buildPageOneIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            "gold", "fund" -> {
                updateStatusFilter("open", "successful", "unsuccessful")
                return assetTransactionUseCase.fetchAssetTransactions(
                    currentType, statusFilter, endDate, page,
                    startDate, types, null, assetId
                )
                    .map { response -> buildPageOneIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            "idr-cash", "usd-cash", "usd-margin" -> {
                updateStatusFilter("open", "successful", "unsuccessful")
                // The local cash endpoints take a suffixed name, so "usd-cash" is sent as
                // "usd-cash-new", with 10 items per page.
                val actualSubType = "$currentType-new"
                return assetTransactionUseCase.fetchLocalAssetTransactions(
                    actualSubType, startDate, endDate, types, statusFilter, page, 10
                )
                    .map { response -> buildPageOneIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            "Wallet" -> {
                updateStatusFilter("open", "successful", "unsuccessful")
                // For "Wallet" the name contains "wallet", so it is passed unchanged;
                // loadWalletTransactions then lowercases it.
                val actualSubType = if (currentType.contains("wallet", ignoreCase = true)) {
                    currentType
                } else {
                    "$currentType-new"
                }
                return loadWalletTransactions(assetTransactionUseCase, actualSubType, page)
            }

            "cryptocurrency" -> {
                updateStatusFilter("PENDING", "SUCCESSFUL", "UNSUCCESSFUL")
                // On these endpoints pages start at 0, so the page number goes straight through
                // and buildPageZeroIndexed treats 0 as the first page. The explicit map type lets
                // onErrorReturn put an Error result into the same Single, because
                // buildPageZeroIndexed returns the narrower Page type.
                return getCryptoTransactionUseCase.getTransactionHistory(
                    stockId, page, 10,
                    startDate, endDate, statusFilter, types
                )
                    .map<LoadResult<Int, TransactionsListData>> { response -> buildPageZeroIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            "global-stock" -> {
                updateStatusFilter("PENDING", "SUCCESSFUL", "UNSUCCESSFUL")
                // stockId is sent as an Int when it parses and as null otherwise, alongside the
                // stockIds list.
                return stockTransactionHistoryUseCase.getGlobalStocksTransactionHistory(
                    startDate, endDate, statusFilter, types, 10,
                    page,
                    stockId?.toIntOrNull(), stockIds
                )
                    .map<LoadResult<Int, TransactionsListData>> { response -> buildPageZeroIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            "stock-index" -> {
                updateStatusFilter("PENDING", "SUCCESSFUL", "UNSUCCESSFUL")
                return getStockIndexHomeDataUseCase.getStockTransactionHistory(
                    stockId, page,
                    startDate, endDate, statusFilter, types
                )
                    .map<LoadResult<Int, TransactionsListData>> { response -> buildPageZeroIndexed(response, page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }

            else -> {
                updateStatusFilter("open", "successful", "unsuccessful")
                // Any other subtype is loaded as a wallet listing under its own name, with pages
                // starting at 1.
                return loadWalletTransactions(assetTransactionUseCase, currentType, page)
            }
        }
    }

    /**
     * Used by the "Wallet" branch and the fallback branch. walletStatuses is sent only for the
     * exact type "Wallet". The type name is lowercased in the device locale, and an empty types
     * list is sent as null so that filter is left off.
     */
    fun loadWalletTransactions(
        useCase: GetAssetTransactionUseCase,
        walletType: String?,
        page: Int
    ): Single<LoadResult<Int, TransactionsListData>> {
        val walletStatusParam = when (walletType) {
            "Wallet" -> walletStatuses
            else -> null
        }
        return useCase.fetchLocalWalletTransactions(
            walletType?.lowercase(Locale.getDefault()), typeFilters, statusFilter, endDate, page,
            startDate, if (types.isNullOrEmpty()) null else types, walletStatusParam
        )
            .map { response -> buildPageOneIndexed(response, page) }
            .onErrorReturn { throwable -> LoadResult.Error(throwable) }
    }

    /**
     * Builds a Page for endpoints whose pages start at 1, so page 1 has no previous key. The next
     * key comes from updateStatusPaginationFilter with 1 as the restart page. A null transactions
     * list gives an empty page. The uppercase status set is chosen only for the two stock
     * subtypes.
     */
    fun buildPageOneIndexed(
        response: TransactionsResponseData,
        currentPageValue: Int
    ): LoadResult<Int, TransactionsListData> {
        val transactions = response.transactions ?: arrayListOf()
        val prevKey = if (currentPageValue == 1) null else currentPageValue - 1

        val nextKey = if (transactionSubType == "global-stock" || transactionSubType == "stock-index") {
            updateStatusPaginationFilter(
                transactionSubType, response,
                currentPageValue, 1,
                "PENDING", "SUCCESSFUL", "UNSUCCESSFUL"
            )
        } else {
            updateStatusPaginationFilter(
                transactionSubType, response,
                currentPageValue, 1,
                "open", "successful", "unsuccessful"
            )
        }

        return LoadResult.Page(transactions, prevKey, nextKey)
    }

    /**
     * Works like buildPageOneIndexed for endpoints whose pages start at 0. Here 0 is both the page
     * with no previous key and the restart page, and crypto joins the stock subtypes in using the
     * uppercase statuses.
     */
    fun buildPageZeroIndexed(
        response: TransactionsResponseData,
        currentPageValue: Int
    ): LoadResult.Page<Int, TransactionsListData> {
        val transactions = response.transactions ?: arrayListOf()
        val prevKey = if (currentPageValue == 0) null else currentPageValue - 1

        val nextKey = if (transactionSubType == "global-stock" ||
            transactionSubType == "stock-index" || transactionSubType == "cryptocurrency"
        ) {
            updateStatusPaginationFilter(
                transactionSubType, response,
                currentPageValue, 0,
                "PENDING", "SUCCESSFUL", "UNSUCCESSFUL"
            )
        } else {
            updateStatusPaginationFilter(
                transactionSubType, response,
                currentPageValue, 0,
                "open", "successful", "unsuccessful"
            )
        }

        return LoadResult.Page(transactions, prevKey, nextKey)
    }

    /**
     * Returns the next key and may change statusFilter as a side effect. status1 is the pending or
     * open state, and status2 and status3 are the finished ones. Suppose the last page, 5 of 5,
     * has just loaded, allowedStatuses is empty and the filter is ["open"]. The filter becomes
     * ["successful", "unsuccessful"] and 1 (or 0) is returned, so the next load fetches the
     * finished group from its first page. When that group's last page is reached, null ends the
     * list.
     */
    fun updateStatusPaginationFilter(
        currentType: String,
        response: TransactionsResponseData,
        currentPageValue: Int,
        firstPageValue: Int,
        status1: String,
        status2: String,
        status3: String
    ): Int? {
        val paginationFilter = arrayListOf<String>()
        // This is the group to switch to after status1. It is status2 and status3, except for
        // "asset", which pairs status2 with "rejected" and "cancelled".
        val allStockList = if (currentType == "Wallet") {
            arrayListOf(status2, status3)
        } else if (currentType == "asset") {
            arrayListOf(status2, "rejected", "cancelled")
        } else {
            arrayListOf(status2, status3)
        }

        // Server still has more pages for the current status filter
        if (currentPageValue != response.totalPageCount && response.totalPageCount != 0) {
            // Example: page 2 with totalPageCount 5 gives 3. A totalPageCount of 0 falls through,
            // so an empty result moves straight on to the next group.
            return currentPageValue + 1
        }

        // Server pages are exhausted: move on to the next status group from the first page
        if (allowedStatuses.isNullOrEmpty()) {
            // The switch happens only while the filter holds status1 alone. The list is cleared
            // and refilled in place, so it stays the same object. A filter that is already on the
            // finished group, or is null, ends paging.
            if (statusFilter?.contains(status1) == true &&
                statusFilter?.contains(status2) == false &&
                statusFilter?.contains(status3) == false
            ) {
                statusFilter?.clear()
                statusFilter?.addAll(allStockList)
                return firstPageValue
            }
            if (statusFilter?.contains(status2) == true || statusFilter?.contains(status3) == true) {
                return null
            }
            return null
        }

        // With allowedStatuses, a switch happens only from the status1 group and only if another
        // status is allowed. The new group keeps just the allowed ones among status2 and status3,
        // or else the allowed "rejected" and "cancelled" ones.
        if (allowedStatuses.contains(status1) && statusFilter?.contains(status1) == true) {
            // With only one allowed status there is no other group, so paging ends with null.
            // Example: allowed ["open", "successful"] switches to ["successful"] and restarts from
            // the first page.
            if (allowedStatuses.size > 1) {
                statusFilter?.clear()
                if (allowedStatuses.contains(status2) && allowedStatuses.contains(status3)) {
                    statusFilter = allStockList
                } else if (allowedStatuses.contains(status2)) {
                    statusFilter = arrayListOf(status2)
                } else if (allowedStatuses.contains(status3)) {
                    statusFilter = arrayListOf(status3)
                } else {
                    statusFilter = allowedStatuses.filter { it == "rejected" || it == "cancelled" }.toMutableList()
                    // If neither "rejected" nor "cancelled" is allowed, the new filter is empty
                    // and paging ends.
                    if (statusFilter.isNullOrEmpty()) return null
                }
                return firstPageValue
            }
        }

        return null
    }

    /**
     * Sets statusFilter at the start of each load without undoing a switch made by
     * updateStatusPaginationFilter. With no allowedStatuses, it only fills an empty filter with
     * [status1] and otherwise leaves the filter alone. With one allowed status, the filter becomes
     * that list. With several, a filter holding status1 is reset to just [status1], and a filter
     * that has moved past an allowed status1 is kept. When status1 is not allowed, the filter is
     * taken from the chain below.
     */
    fun updateStatusFilter(status1: String, status2: String, status3: String) {
        val statusList1 = arrayListOf(status1)
        val statusList2 = arrayListOf(status2, status3)
        val statusList3 = arrayListOf("rejected", "cancelled")
        val statusList4 = arrayListOf(status2, "rejected")
        val statusList5 = arrayListOf(status2, "cancelled")
        val statusList6 = arrayListOf(status3, "cancelled")
        val statusList7 = arrayListOf(status3, "rejected")
        val statusList8 = arrayListOf(status2, "cancelled", "rejected")

        if (allowedStatuses.isNullOrEmpty() && statusFilter.isNullOrEmpty()) {
            statusFilter = statusList1
            return
        }

        if (!allowedStatuses.isNullOrEmpty()) {
            if (allowedStatuses.size > 1) {
                // status1 is allowed but not current. If no group is current either, start over
                // at status1. Otherwise keep the group already switched to.
                if (allowedStatuses.contains(status1) && statusFilter?.contains(status1) == false) {
                    if (statusFilter.isNullOrEmpty()) {
                        statusFilter = statusList1
                        return
                    }
                    return
                }

                if (statusFilter.isNullOrEmpty() && allowedStatuses.contains(status1)) {
                    statusFilter = arrayListOf(status1)
                } else {
                    if (!statusFilter.isNullOrEmpty() && statusFilter?.contains(status1) != false) {
                        statusFilter = statusList1
                        return
                    }

                    // These tests run in order and the first match wins. For example, allowed
                    // ["successful", "cancelled"] fails the first three tests and gives
                    // ["successful", "cancelled"], and allowed ["rejected", "cancelled"] reaches
                    // the last branch. If nothing matches, the filter keeps its current value.
                    if (allowedStatuses.contains(status2) && allowedStatuses.contains(status3)) {
                        statusFilter = statusList2
                    } else if (allowedStatuses.contains(status2) && allowedStatuses.contains("rejected") &&
                        allowedStatuses.contains("cancelled")
                    ) {
                        statusFilter = statusList8
                    } else if (allowedStatuses.contains(status2) && allowedStatuses.contains("rejected")) {
                        statusFilter = statusList4
                    } else if (allowedStatuses.contains(status2) && allowedStatuses.contains("cancelled")) {
                        statusFilter = statusList5
                    } else if (allowedStatuses.contains(status3) && allowedStatuses.contains("rejected")) {
                        statusFilter = statusList7
                    } else if (allowedStatuses.contains(status3) && allowedStatuses.contains("cancelled")) {
                        statusFilter = statusList6
                    } else if (allowedStatuses.contains(status2)) {
                        if (statusFilter.isNullOrEmpty()) {
                            statusFilter = arrayListOf(status2)
                        } else {
                            statusFilter?.clear()
                            statusFilter?.add(status2)
                        }
                    } else if (allowedStatuses.contains(status3)) {
                        if (statusFilter.isNullOrEmpty()) {
                            statusFilter = arrayListOf(status3)
                        } else {
                            statusFilter?.clear()
                            statusFilter?.add(status3)
                        }
                    } else if (allowedStatuses.contains("rejected") && allowedStatuses.contains("cancelled")) {
                        statusFilter = statusList3
                    }
                }
            } else {
                // The single allowed list becomes the filter itself, because a cast makes no copy,
                // so the use cases receive that same list object.
                statusFilter = allowedStatuses as MutableList<String>?
            }
        }
    }
}
