/*
 * Ends getOneTimeBuyInput by writing to oneTimeState, which is separate from oneTimeBuyState. A
 * response becomes UIState.Success, and an error is handed with oneTimeState to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import io.reactivex.observers.DisposableSingleObserver

class OneTimeBuyInputObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketOneTimeResponse>() {
    override fun onSuccess(t: PocketOneTimeResponse) {
        viewModel.oneTimeState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.oneTimeState)
    }
}
