/*
 * This Single observer writes a max-asset-count result into the view model's maxAssetCount
 * LiveData, or passes the error to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import io.reactivex.observers.DisposableSingleObserver

class MaxAssetCountObserver(private val viewModel: CreateNewPocketViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // The untyped result is cast here, and any other type throws ClassCastException.
        viewModel.maxAssetCount.value = UIState.Success(t as PocketMaxAssetCountResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.maxAssetCount)
    }
}
