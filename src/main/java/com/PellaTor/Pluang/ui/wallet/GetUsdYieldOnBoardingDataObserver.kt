/*
 * Writes the USD yield onboarding data loaded by WalletViewModel.getUsdYieldOnBoardingData into
 * usdYieldOnboardingState as UIState.Success; a failure is passed with that state to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse
import io.reactivex.observers.DisposableSingleObserver

class GetUsdYieldOnBoardingDataObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<UsdYieldOnBoardingResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.usdYieldOnboardingState)
    }

    override fun onSuccess(t: UsdYieldOnBoardingResponse) {
        viewModel.usdYieldOnboardingState.value = UIState.Success(t)
    }

}
