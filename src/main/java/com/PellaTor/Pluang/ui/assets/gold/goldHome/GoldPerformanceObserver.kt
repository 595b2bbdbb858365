package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the performance response as Success. Errors are passed to CommonHelpers.setError together
 * with performanceLiveData.
 */
class GoldPerformanceObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<GoldPerformance?>(){
    override fun onSuccess(response: GoldPerformance) {
        viewModel.performanceLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.performanceLiveData)
    }
}
