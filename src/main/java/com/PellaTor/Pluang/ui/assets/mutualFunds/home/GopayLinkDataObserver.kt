/*
 * Routes the result of a GoPay link status Single into goPayLinkStatusLiveData: Success with the
 * response, or the failure handed to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import io.reactivex.observers.DisposableSingleObserver

class GopayLinkDataObserver (private val viewModel: FundsHomeViewModel) :
    DisposableSingleObserver<GopayLinkResponse>() {

    override fun onSuccess(gopayLinkResponse: GopayLinkResponse) {
        // Replaces whatever state the live data held before, including a Loading state.
        viewModel.goPayLinkStatusLiveData.value = UIState.Success(gopayLinkResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.goPayLinkStatusLiveData)
    }
}
