/*
 * Completes getPocketDetails: the PocketDetailResponse is wrapped in UIState.Success and set on
 * detailState, while a failure passes the Throwable and detailState to CommonHelpers.setError.
 * Setting value directly is only allowed on the main thread.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class DetailObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketDetailResponse>() {
    override fun onSuccess(pocketDetailResponse: PocketDetailResponse) {
        viewModel.detailState.value = UIState.Success(pocketDetailResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.detailState)
    }
}
