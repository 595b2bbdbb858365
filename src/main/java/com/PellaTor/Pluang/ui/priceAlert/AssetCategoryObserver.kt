/*
 * Feeds the result of PriceAlertViewModel.getAssetCategory into exploreTilesState: a success
 * becomes UIState.Success, and an error goes through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.explore.ExploreTilesResponse
import io.reactivex.observers.DisposableSingleObserver

class AssetCategoryObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val response = t as ExploreTilesResponse
        // Unlike the value setter used by the other observers, postValue may be called off the
        // main thread and applies the update later.
        viewModel.exploreTilesState.postValue(UIState.Success(response))
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.exploreTilesState)
    }
}
