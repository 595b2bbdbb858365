/*
 * Writes the onboarding pages loaded by WalletViewModel.getLeverageOnboardingData into
 * leverageOnboardingState as UIState.Success; a failure is passed with that same state to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.stock.globalStock.LeverageIneligibleOnboardingPages
import io.reactivex.observers.DisposableSingleObserver

class GetLeverageOnboardingDataObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<LeverageIneligibleOnboardingPages>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.leverageOnboardingState)
    }

    override fun onSuccess(t: LeverageIneligibleOnboardingPages) {
        viewModel.leverageOnboardingState.value = UIState.Success(t)
    }

}
