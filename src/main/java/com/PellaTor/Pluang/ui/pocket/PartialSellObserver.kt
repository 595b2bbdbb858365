/*
 * Ends sellPocketPartial: a PocketPartialSellResponse is set on partialSellState as
 * UIState.Success, and a Throwable is handed with partialSellState to CommonHelpers.setError after
 * the loading state set by the request.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import io.reactivex.observers.DisposableSingleObserver

class PartialSellObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketPartialSellResponse>() {
    override fun onSuccess(t: PocketPartialSellResponse) {
        viewModel.partialSellState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.partialSellState)
    }

}
