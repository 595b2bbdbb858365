package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the simulation list as Success with no cache expiry and no local write.
 */
internal class SimulationGraphObserver (
    private val viewModel: FundsHomeViewModel
) : DisposableSingleObserver<List<*>>() {
    override fun onError(e: Throwable) {
        androidx.paging.a.x(e, viewModel.simulationGraphLiveData)
    }

    override fun onSuccess(t: List<*>) {
        viewModel.simulationGraphLiveData.value = UIState.Success(t)
    }
}
