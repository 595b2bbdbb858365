/*
 * Drives the asset transaction history screen: getTransactions returns an Rx stream of paged rows,
 * and three loaders fetch filter options into uiState. The pager builds a
 * TransactionHistoryPaginationSource from the given filters, caches the stream in viewModelScope,
 * then runs two TransactionPagingTransformer passes. Mode 0 turns each raw TransactionsListData
 * into a TransactionResponse row, and mode 1 inserts the section headers and the footer. Each
 * filter loader first sets uiState to loading, then runs a Single from the wallet repository
 * through assetTransactionsUseCase. It ends in either Success holding the filter map or an error
 * state set by CommonHelpers.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryPaginationSource
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.wallet.transactionHistory.FilterItem
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import com.pellator.domain.usecases.assets.stock.StockTransactionHistoryUseCase
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import io.reactivex.Observable
import io.reactivex.observers.DisposableSingleObserver

class AssetTransactionHistoryViewModel(
    private val assetTransactionsUseCase: GetAssetTransactionUseCase,
    private val getCryptoTransactionUseCase: GetWeldaFenUseCase,
    private val getStockIndexHomeDataUseCase: GetStockIndexHomeDataUseCase,
    private val globalStockTransactionHistoryUseCase: StockTransactionHistoryUseCase,
) : BaseViewModel<Any>() {
    /**
     * All three filter loaders share this field, so when their calls overlap, the last one to
     * finish decides the value observers see.
     */
    val uiState = MutableLiveData<UIState<Map<String, FilterItem>>>()
    val errorState = MutableLiveData<Pair<String, ErrorModel>>()
    companion object {
        // Mode for the first transformer pass, which selects mapping rather than separator
        // insertion.
        private const val DEFAULT_INDEX = 0
    }
    fun getTransactions(
        transactionSubType: String,
        assetType: String?,
        typeList: List<String>?,
        type: List<String>?,
        marketNumber: List<String>?,
        referenceNumbers: List<String>?,
        startDate: String?,
        endDate: String?,
        assetClass: String?,
        context: FragmentActivity,
        marketNumbers: List<Int>?,
    ): Observable<PagingData<Any>> {
        // Each call starts a separate paging stream with its own cache, with pages of 10 items and
        // placeholders for positions not yet loaded. The mode 1 pass casts elements to
        // TransactionResponse, so the mode 0 pass must run before it; swapping the two maps would
        // fail at runtime.
        return Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = true),
        ) {
            // The factory runs again whenever the source is invalidated, so every refresh gets a
            // fresh source built with the same filter arguments.
            TransactionHistoryPaginationSource(
                assetTransactionsUseCase,
                getCryptoTransactionUseCase,
                getStockIndexHomeDataUseCase,
                globalStockTransactionHistoryUseCase,
                assetType,
                transactionSubType,
                typeList,
                type,
                marketNumber,
                referenceNumbers,
                startDate,
                endDate,
                assetClass,
                assetType,
                marketNumbers,
            )
        }.observable
            .cachedIn(viewModelScope)
            .map(TransactionPagingTransformer(context, DEFAULT_INDEX))
            .map(TransactionPagingTransformer(context, 1))
    }

    /*
    *  Get transaction filter
    * */
    fun loadTransactionFilter(type: String) {
        // Marks uiState as loading before the request, so observers can show progress until
        // onSuccess or onError replaces it.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(uiState)
        // buildSingle wraps the repository request and executeSingle subscribes the observer; on
        // success the whole String-keyed filter map replaces uiState.
        assetTransactionsUseCase.executeSingle(
            assetTransactionsUseCase.buildSingle(
                assetTransactionsUseCase.walletRepository.getTransactionFilter(type),
            ),
            object : DisposableSingleObserver<Map<String, FilterItem>>() {
                override fun onSuccess(transactionsResponseData: Map<String, FilterItem>) {
                    uiState.value = UIState.Success(transactionsResponseData)
                }

                override fun onError(e: Throwable) {
                    // Errors go through the same uiState, so a single observer sees loading,
                    // success and failure in turn.
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, uiState)
                }
            },
        )
    }

    /*
     * Load local assets transaction filter
     */
    fun loadLocalAssetTransactionFilter(type: String) {
        // Same flow as loadTransactionFilter, but the filter comes from
        // getLocalAssetsTransactionFilter.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(uiState)
        assetTransactionsUseCase.executeSingle(
            assetTransactionsUseCase.buildSingle(
                assetTransactionsUseCase.walletRepository.getLocalAssetsTransactionFilter(type),
            ),
            object : DisposableSingleObserver<Map<String, FilterItem>>() {
                override fun onSuccess(transactionsResponseData: Map<String, FilterItem>) {
                    uiState.value = UIState.Success(transactionsResponseData)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, uiState)
                }
            },
        )
    }

    /*
     * Load local wallets transaction filter
     */
    fun loadLocalWalletTransactionFilter(type: String) {
        // Same flow again, with the filter from getLocalWalletsTransactionFilter.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(uiState)
        assetTransactionsUseCase.executeSingle(
            assetTransactionsUseCase.buildSingle(
                assetTransactionsUseCase.walletRepository.getLocalWalletsTransactionFilter(type),
            ),
            object : DisposableSingleObserver<Map<String, FilterItem>>() {
                override fun onSuccess(transactionsResponseData: Map<String, FilterItem>) {
                    uiState.value = UIState.Success(transactionsResponseData)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, uiState)
                }
            },
        )
    }
}
