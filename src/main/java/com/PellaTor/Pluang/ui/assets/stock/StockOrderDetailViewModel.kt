/*
 * Serves an order detail screen: each public call starts one request and delivers its single
 * result into its own MutableLiveData, as UIState.Success or through ViewUtils.setError. Loading
 * details, cancelling, refreshing, fetching the stock description and amending do not depend on
 * one another. Callers observe the state matching the call they made. Every request except the
 * detail load is built from globalStockRepository on stockOrderDetailUseCase, then passed through
 * buildSingle and run with executeSingle. Both cancel routes report into cancelOrderState.
 */
package com.pellator.Pluang.ui.assets.stock

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockCancelOrderRequest
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import app.mapper.ViewUtils
import io.reactivex.observers.DisposableSingleObserver
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData
import com.pellator.domain.usecases.assets.stock.StockOrderDetailUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.usecases.wallet.GetTransactionDetailUseCase

class StockOrderDetailViewModel(
        val transactionDetailUseCase: GetTransactionDetailUseCase,
        val stockOrderDetailUseCase: StockOrderDetailUseCase,
        val globalStockHomeDataUseCase: GetGlobalStockHomeDataUseCase?

) : BaseViewModel<Any>() {
    /**
     * Written by GetTransactionDataObserver; if two loads overlap, whichever result arrives last
     * stays.
     */
    val transactionDetailState: MutableLiveData<UIState<TransactionDetailsResponse>> = MutableLiveData()
    /**
     * Shared by the plain and the leverage cancel, whose observers both write a
     * TransactionDetailsResponse here.
     */
    val cancelOrderState: MutableLiveData<UIState<TransactionDetailsResponse>> = MutableLiveData()
    val globalStockDescriptionState: MutableLiveData<UIState<GlobalStockDescriptionResponse>> = MutableLiveData()
    /**
     * Filled by refreshTransaction through RefreshTransactionObserver.
     */
    val refreshPopupState: MutableLiveData<UIState<RefreshPopupResponseData>> = MutableLiveData()
    /** The order as amended on StockAmendOrderActivity. */
    val amendOrderState: MutableLiveData<UIState<GlobalStockBuySellResponse>> = MutableLiveData()

    /** The order's details, from the transaction endpoint of its asset ("asset/global-stock"). */
    fun getTransactionData(assetType: String, transactionId: String) {
        // Unlike the other calls, this goes through the use case's own execute with Params instead
        // of building a Single from the repository.
        transactionDetailUseCase.execute(
            GetTransactionDataObserver(this),
            GetTransactionDetailUseCase.Params(assetType, transactionId, null)
        )
    }

    /** Cancels the order shown: a leverage order through the leverage cancel, any other through the plain one. */
    fun cancelOrder(data: TransactionDetailsResponseData) {
        // The request holds only stockId and exitStrategy; the transaction id is passed on
        // separately and turned into a String by the cancel methods.
        val request = GlobalStockCancelOrderRequest(data.stockId, data.exitStrategy)
        // For example, a leverage order with transactionId 42 goes to
        // cancelLeverageGlobalPendingOrder, which sends "42" to the leverage cancel; a
        // non-leverage order goes to cancelGlobalPendingOrder instead.
        if (data.isLeverageTransaction) {
            cancelLeverageGlobalPendingOrder(data.transactionId, request)
        } else {
            cancelGlobalPendingOrder(data.transactionId, request)
        }
    }

    /**
     * Public, so it can also be called with a request built elsewhere; the result reaches
     * cancelOrderState through CancelGlobalPendingOrderObserver.
     */
    fun cancelGlobalPendingOrder(transactionId: Long, request: GlobalStockCancelOrderRequest) {
        stockOrderDetailUseCase.executeSingle(
            stockOrderDetailUseCase.buildSingle(
                stockOrderDetailUseCase.globalStockRepository.cancelGlobalPendingOrder(transactionId.toString(), request)
            ),
            CancelGlobalPendingOrderObserver(this)
        )
    }

    /**
     * Same steps as the plain cancel but through the repository's leverage cancel; the result also
     * lands in cancelOrderState.
     */
    fun cancelLeverageGlobalPendingOrder(transactionId: Long, request: GlobalStockCancelOrderRequest) {
        stockOrderDetailUseCase.executeSingle(
            stockOrderDetailUseCase.buildSingle(
                stockOrderDetailUseCase.globalStockRepository.cancelLeverageGlobalPendingOrder(transactionId.toString(), request)
            ),
            CancelLeverageGlobalPendingOrderObserver(this)
        )
    }

    /**
     * Unlike the cancels, the Long id is passed to the repository without converting it to a
     * String.
     */
    fun refreshTransaction(transactionId: Long) {
        stockOrderDetailUseCase.executeSingle(
            stockOrderDetailUseCase.buildSingle(stockOrderDetailUseCase.globalStockRepository.refreshTransaction(transactionId)),
            RefreshTransactionObserver(this)
        )
    }

    /**
     * Result reaches globalStockDescriptionState through GetGlobalStockDescriptionObserver.
     */
    fun getGlobalStockDescription(stockId: Int) {
        stockOrderDetailUseCase.executeSingle(
            stockOrderDetailUseCase.buildSingle(stockOrderDetailUseCase.globalStockRepository.getGlobalStockDescription(stockId)),
            GetGlobalStockDescriptionObserver(this)
        )
    }

    /** Sends the new limit or stop price of a pending order. */
    fun amendOrder(transactionId: String, request: GlobalStockAmendRequest) {
        // The String id goes to amendGlobalStock as given, and an anonymous observer writes the
        // outcome into amendOrderState in the same way as the named observers.
        stockOrderDetailUseCase.executeSingle(
            stockOrderDetailUseCase.buildSingle(stockOrderDetailUseCase.globalStockRepository.amendGlobalStock(transactionId, request)),
            object : DisposableSingleObserver<GlobalStockBuySellResponse>() {
                override fun onSuccess(response: GlobalStockBuySellResponse) {
                    amendOrderState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, amendOrderState)
                }
            }
        )
    }
}
