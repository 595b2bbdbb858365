/*
 * Publishes the list of simulation graph responses to simulationGraphLiveData on success, or sets
 * an error on that LiveData on failure. It writes no cache expiry and saves nothing to the local
 * database.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import io.reactivex.observers.DisposableSingleObserver

internal class SimulationGraphObserver (
    private val viewModel: FundsHomeViewModel
) : DisposableSingleObserver<List<FundSimulationGraphResponse>>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.simulationGraphLiveData)
    }

    override fun onSuccess(t: List<FundSimulationGraphResponse>) {
        viewModel.simulationGraphLiveData.value = UIState.Success(t)
    }
}
