/*
 * Ends getPocketOneTimeBuy by writing to oneTimeBuyState, not oneTimeState. The
 * PocketOneTimeBuyResponse becomes UIState.Success, and a Throwable is passed with the state to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import io.reactivex.observers.DisposableSingleObserver

class OneTimeBuyObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketOneTimeBuyResponse>() {
    override fun onSuccess(t: PocketOneTimeBuyResponse) {
        viewModel.oneTimeBuyState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.oneTimeBuyState)
    }
}
