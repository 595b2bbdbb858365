/*
 * Feeds fundVerificationDataLiveData for the funds home view model. A success wraps the
 * FundVerificationResponse in UIState.Success, and a failure goes through CommonHelpers.setError
 * on the same LiveData, with no caching or local storage.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import io.reactivex.observers.DisposableSingleObserver

internal class VerificationDataObserver (
    private val viewModel: FundsHomeViewModel
) : DisposableSingleObserver<FundVerificationResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.fundVerificationDataLiveData)
    }

    override fun onSuccess(t: FundVerificationResponse) {
        viewModel.fundVerificationDataLiveData.value = UIState.Success(t)
    }
}
