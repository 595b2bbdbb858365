/*
 * Delivers the result of pocketAllocationPercentage into PocketViewModel.allocationState, the
 * state that method puts into loading first. A response becomes UIState.Success, and a Throwable
 * is handed with that state to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketAllocationResponse
import io.reactivex.observers.DisposableSingleObserver

class AllocationPercentageObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketAllocationResponse>() {
    override fun onSuccess(t: PocketAllocationResponse) {
        viewModel.allocationState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.allocationState)
    }
}
