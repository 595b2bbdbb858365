/*
 * Routes one GoPay tokenization result into goPayTokenizationData, either as Success or, on
 * failure, through CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import io.reactivex.observers.DisposableSingleObserver

class GoPayTokenizationDataObserver(private val viewModel: TopUpInvoiceViewModel) : DisposableSingleObserver<GoPayTokenizationDataResponse>() {
    override fun onSuccess(goPayTokenizationDataResponse: GoPayTokenizationDataResponse) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and if several are posted first, only the latest one arrives.
        viewModel.goPayTokenizationData.postValue(UIState.Success(goPayTokenizationDataResponse))
    }
    override fun onError(e: Throwable) {
        CommonHelpers.postError(e, viewModel.goPayTokenizationData)
    }
}
