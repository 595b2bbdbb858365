/*
 * Writes the GoPay link-status result into FundsBuyAmountViewModel.gopayLinkState, as Success with
 * a cast GopayLinkResponse or as Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import io.reactivex.observers.DisposableSingleObserver

class CheckGopayLinkObserver(private val viewModel: FundsBuyAmountViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(gopayLinkResponse: Any) {
        // LiveData.value may only be assigned on the main thread, so the request must deliver its
        // result there.
        viewModel.gopayLinkState.value = UIState.Success(gopayLinkResponse as GopayLinkResponse)
    }


    override fun onError(e: Throwable) {
        viewModel.gopayLinkState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
