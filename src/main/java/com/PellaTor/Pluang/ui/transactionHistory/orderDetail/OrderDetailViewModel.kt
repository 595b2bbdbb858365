/*
 * Loads and acts on transaction and crypto order data for an order detail screen. Results reach
 * the UI in two ways: getOrderDetailList reports to the navigator held in reference, while every
 * other method writes to a LiveData. Balance movement, cancel and crypto home data use UIState
 * with a Loading step first. The two crypto order fetches post raw responses and send failures to
 * the shared errorLiveData. Each request takes a Single from a use case and subscribes an observer
 * through execute or executeSingle.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.usecases.assets.crypto.CryptoWalletOrderDetailUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.wallet.CancelPendingTransactionUseCase
import com.pellator.domain.usecases.wallet.GetBalanceMovementUseCase
import com.pellator.domain.usecases.wallet.GetTransactionDetailUseCase
import io.reactivex.observers.DisposableSingleObserver

open class OrderDetailViewModel(
    private val getTransactionDetailUseCase: GetTransactionDetailUseCase,
    private val cancelPendingTransactionUseCase: CancelPendingTransactionUseCase,
    private val getBalanceMovementUseCase: GetBalanceMovementUseCase,
    private val cryptoWalletOrderDetailUseCase: CryptoWalletOrderDetailUseCase,
    private val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
) : BaseViewModel<OrderDetailNavigator>() {

    /**
     * fetchBalanceMovement sets this to Loading on the main thread. BalanceMovementObserver then
     * posts Success or an error.
     */
    val balanceMovementLiveData = MutableLiveData<UIState<BalanceMovementResponse>>()
    val walletOrderDetailLiveData = MutableLiveData<CryptoWalletTransactionDetailResponse>()
    /**
     * Shared by fetchCryptoWalletOrderDetails and fetchCryptoOrderDetails, so an observer cannot
     * tell which fetch failed.
     */
    val errorLiveData = MutableLiveData<ErrorModel>()
    /**
     * Filled by fetchCryptoOrderDetails. walletOrderDetailLiveData has the same type but is filled
     * by fetchCryptoWalletOrderDetails.
     */
    val cryptoOrderDetailLiveData = MutableLiveData<CryptoWalletTransactionDetailResponse>()
    val cancelOrderLiveData =
        MutableLiveData<UIState<CryptoWalletTransactionDetailResponse>>()
    val cryptoHomeDataLiveData = MutableLiveData<UIState<AssetHomeConstData>>()

    /**
     * Loads one transaction's details; type is the path of its product ("asset/gold", "wallet").
     * The result reaches the navigator through TransactionDetailsObserver.
     */
    @JvmOverloads
    fun getOrderDetailList(type: String, transactionId: String?, tableName: String? = null) {
        // With @JvmOverloads, Java callers also get a two-argument form in which tableName is
        // null.
        getTransactionDetailUseCase.execute(
            TransactionDetailsObserver(this),
            GetTransactionDetailUseCase.Params(type, transactionId, tableName)
        )
    }

    fun fetchBalanceMovement(transactionId: String, currency: String?) {
        // Uses setValue, so this method must be called on the main thread. The observer later uses
        // postValue.
        balanceMovementLiveData.value = UIState.Loading()
        getBalanceMovementUseCase.executeSingle(
            getBalanceMovementUseCase.buildSingle(getBalanceMovementUseCase.walletRepository.getBalanceMovement(transactionId, currency)),
            BalanceMovementObserver(this)
        )
    }

    fun cancelOrder(assertId: String, cancelOrderRequest: TransactionCancelOrderRequest) {
        // postValue delivers on the main thread later. If Success is posted before that delivery
        // happens, observers see only Success and never Loading.
        cancelOrderLiveData.postValue(UIState.Loading())
        val rxPromise = object :
            DisposableSingleObserver<CryptoWalletTransactionDetailResponse?>() {
            override fun onSuccess(t: CryptoWalletTransactionDetailResponse) {
                cancelOrderLiveData.postValue(UIState.Success(t))
            }

            override fun onError(e: Throwable) {
                CommonHelpers.postError(e, cancelOrderLiveData)
            }
        }
        val params =
            CancelPendingTransactionUseCase.Params(assertId, cancelOrderRequest)
        // assertId and the request are packed into Params. The result goes to cancelOrderLiveData,
        // not to the navigator.
        cancelPendingTransactionUseCase.execute(rxPromise, params)
    }


    fun fetchCryptoHomeData(assertId: String) {
        cryptoHomeDataLiveData.postValue(UIState.Loading())
        // The AssetHomeConstData published by this method is the result of the repository's
        // getCryptoNetworkFees for assertId.
        val single = getCryptoHomeDataUseCase.cryptoRepository.getCryptoNetworkFees(assertId)

        getCryptoHomeDataUseCase.executeSingle(getCryptoHomeDataUseCase.buildSingle(single),
            object : DisposableSingleObserver<AssetHomeConstData>() {
                override fun onSuccess(data: AssetHomeConstData) {
                    cryptoHomeDataLiveData.postValue(UIState.Success(data))
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.postError(e, cryptoHomeDataLiveData)
                }
            })

    }

    fun fetchCryptoWalletOrderDetails(orderId: String) {
        val orderDetailSingle =
            cryptoWalletOrderDetailUseCase.cryptoRepository.getCryptoWalletOrderDetails(orderId)

        // If the repository returns a null Single, the !! throws before subscribing, so neither
        // LiveData changes.
        cryptoWalletOrderDetailUseCase.executeSingle(
            cryptoWalletOrderDetailUseCase.buildSingle(orderDetailSingle!!),
            object :
                DisposableSingleObserver<CryptoWalletTransactionDetailResponse>() {
                override fun onError(e: Throwable) {
                    errorLiveData.postValue(ErrorHelper.fromThrowable(e))
                }

                override fun onSuccess(order: CryptoWalletTransactionDetailResponse) {
                    walletOrderDetailLiveData.postValue(order)
                }
            })
    }

    fun fetchCryptoOrderDetails(orderId: String) {
        val orderDetailSingle =
            cryptoWalletOrderDetailUseCase.cryptoRepository.getCryptoOrderDetails(orderId)

        // Same flow as fetchCryptoWalletOrderDetails, but it uses a different repository call and
        // fills cryptoOrderDetailLiveData on success.
        cryptoWalletOrderDetailUseCase.executeSingle(
            cryptoWalletOrderDetailUseCase.buildSingle(orderDetailSingle!!),
            object :
                DisposableSingleObserver<CryptoWalletTransactionDetailResponse>() {
                override fun onError(e: Throwable) {
                    errorLiveData.postValue(ErrorHelper.fromThrowable(e))
                }

                override fun onSuccess(order: CryptoWalletTransactionDetailResponse) {
                    cryptoOrderDetailLiveData.postValue(order)
                }
            })

    }

    /**
     * Observers
     */
    private class TransactionDetailsObserver(private val viewModel: OrderDetailViewModel) :
        DisposableSingleObserver<TransactionDetailsResponse?>() {
        /**
         * Details reach the navigator only if reference is non-null at completion. Otherwise they
         * are dropped and the request is not retried.
         */
        override fun onSuccess(transactionDetails: TransactionDetailsResponse) {
            viewModel.reference?.onDetailsLoaded(transactionDetails) // Passes the details to the navigator.
        }

        override fun onError(e: Throwable) {
            // The throwable is turned into an ErrorModel and sent to the navigator's onError, not
            // to errorLiveData.
            viewModel.reference?.onError(ErrorHelper.fromThrowable(e))
        }
    }

    /**
     * postValue here works from whatever thread the Single completes on, unlike the setValue
     * Loading step in fetchBalanceMovement.
     */
    private class BalanceMovementObserver(private val viewModel: OrderDetailViewModel) :
        DisposableSingleObserver<BalanceMovementResponse?>() {
        override fun onSuccess(response: BalanceMovementResponse) {
            viewModel.balanceMovementLiveData.postValue(UIState.Success(response))
        }

        override fun onError(e: Throwable) {
            CommonHelpers.postError(e, viewModel.balanceMovementLiveData)
        }
    }

}
