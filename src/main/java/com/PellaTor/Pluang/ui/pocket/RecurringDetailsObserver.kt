/*
 * Finishes getPocketRecurringDetails for a pocket id and type: the PocketDetailRecurringResponse
 * becomes UIState.Success on detailRecurringState, and a Throwable is handed with that state to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import io.reactivex.observers.DisposableSingleObserver

class RecurringDetailsObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketDetailRecurringResponse>() {
    override fun onSuccess(recurringResponse: PocketDetailRecurringResponse) {
        viewModel.detailRecurringState.value = UIState.Success(recurringResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.detailRecurringState)
    }
}
