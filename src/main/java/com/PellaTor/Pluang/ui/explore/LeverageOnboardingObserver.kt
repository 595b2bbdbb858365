/*
 * Stores the leverage onboarding pages in the view model's leverageOnboardingState as a success,
 * or routes the error through CommonHelpers.setError into that LiveData.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import io.reactivex.observers.DisposableSingleObserver

class LeverageOnboardingObserver(private val viewModel: ExploreViewModel) : DisposableSingleObserver<LeverageOnboardingPages>() {
    override fun onSuccess(details: LeverageOnboardingPages) {
        // The value is set directly, which LiveData allows only on the main thread.
        viewModel.leverageOnboardingState.value = UIState.Success(details)
    }
    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.leverageOnboardingState)
    }
}
