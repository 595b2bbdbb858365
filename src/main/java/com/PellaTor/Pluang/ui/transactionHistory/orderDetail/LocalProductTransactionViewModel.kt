/*
 * Loads local product transaction details from two sources and publishes each result as a UIState
 * in its own LiveData. Each call gets a Single from LocalProductTransactionUseCase and runs it
 * through executeSingle with an observer that writes Success or hands the error to
 * CommonHelpers.setError. No Loading state is emitted first, so observers see only the final
 * outcome.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse
import com.pellator.domain.usecases.wallet.LocalProductTransactionUseCase
import io.reactivex.observers.DisposableSingleObserver

class LocalProductTransactionViewModel(
    private val localProductTransactionUseCase: LocalProductTransactionUseCase,
) : BaseViewModel<Any>() {

    /**
     * Written only by getTransactionDetails.
     */
    val transactionDetailsLiveData =
        MutableLiveData<UIState<LocalProductsTransactionDetailResponse>>()

    /**
     * Written only by getQuataRelDetails. It carries the same response type as
     * transactionDetailsLiveData.
     */
    val quataRelDetailsLiveData =
        MutableLiveData<UIState<LocalProductsTransactionDetailResponse>>()

    fun getTransactionDetails(asset: String, refId: String) {
        val transactionDetailsSingle =
            localProductTransactionUseCase.getLocalProductTransactionDetails(asset, refId)
        // If the use case returns a null Single, this line throws before anything is subscribed,
        // and no LiveData is updated.
        localProductTransactionUseCase.executeSingle(transactionDetailsSingle!!,
            object : DisposableSingleObserver<LocalProductsTransactionDetailResponse?>() {

                override fun onSuccess(response: LocalProductsTransactionDetailResponse) {
                    // The value is set directly, which LiveData allows only on the main thread, so
                    // this callback has to arrive there.
                    transactionDetailsLiveData.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, transactionDetailsLiveData)
                }
            })
    }

    fun getQuataRelDetails(refId: String) {
        val transactionDetailsSingle =
            localProductTransactionUseCase.getQuataRelDetails(refId = refId)
        localProductTransactionUseCase.executeSingle(transactionDetailsSingle!!,
            object : DisposableSingleObserver<LocalProductsTransactionDetailResponse?>() {

                override fun onSuccess(response: LocalProductsTransactionDetailResponse) {
                    quataRelDetailsLiveData.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, quataRelDetailsLiveData)
                }
            })
    }

}
