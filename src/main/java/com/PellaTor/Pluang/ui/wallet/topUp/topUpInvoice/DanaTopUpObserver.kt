/*
 * Routes one Dana top-up result into danaTopUpResult, either as Success or, on failure, through
 * CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import io.reactivex.observers.DisposableSingleObserver

class DanaTopUpObserver(private val viewModel: TopUpInvoiceViewModel) : DisposableSingleObserver<DanaTopUpResponseData>() {
    override fun onSuccess(danaTopUpResponseData: DanaTopUpResponseData) {
        // Assigning value calls setValue, which LiveData accepts only on the main thread, so this
        // result must be delivered there.
        viewModel.danaTopUpResult.value = UIState.Success(danaTopUpResponseData)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.danaTopUpResult)
    }
}
