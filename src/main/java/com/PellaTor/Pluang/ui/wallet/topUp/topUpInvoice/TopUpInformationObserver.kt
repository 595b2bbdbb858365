/*
 * Routes one top-up information result, fetched by order id, into topUpInformation, either as
 * Success or, on failure, through CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData
import io.reactivex.observers.DisposableSingleObserver

class TopUpInformationObserver(private val viewModel: TopUpInvoiceViewModel): DisposableSingleObserver<TopUpInformationData>() {
    override fun onSuccess(topUpInformationData: TopUpInformationData) {
        // postValue lets the use case finish on a background thread. Observers see the value
        // later, on the main thread.
        viewModel.topUpInformation.postValue(UIState.Success(topUpInformationData))
    }

    override fun onError(e: Throwable) {
        CommonHelpers.postError(e, viewModel.topUpInformation)
    }
}
