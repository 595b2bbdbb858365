/*
 * Handles the one-shot result listing who owns the asset and writes it to overviewPeopleOwn as
 * UIState.Success. Errors go through setError into the same holder.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.base.uiStates.UIState
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStockOverviewPeopleOwnObserver(
    private val viewModel: GlobalStockHomeViewModel
) : DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        @Suppress("UNCHECKED_CAST")
        val peopleResponse = type as List<AssetRecommendationResponse>
        viewModel.overviewPeopleOwn.value = UIState.Success(peopleResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.overviewPeopleOwn)
    }
}
