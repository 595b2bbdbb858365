/*
 * Routes one LinkAja top-up result into linkAjaTopUpResult, either as Success or, on failure,
 * through CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData
import io.reactivex.observers.DisposableSingleObserver

class LinkAjaTopUpObserver(private val viewModel: TopUpInvoiceViewModel) : DisposableSingleObserver<LinkAjaTopUpResponseData>() {
    override fun onSuccess(linkAjaTopUpResponseData: LinkAjaTopUpResponseData) {
        // Unlike the postValue used by the tokenization, information and review observers, this
        // assignment is setValue and needs the main thread.
        viewModel.linkAjaTopUpResult.value = UIState.Success(linkAjaTopUpResponseData)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.linkAjaTopUpResult)
    }
}
