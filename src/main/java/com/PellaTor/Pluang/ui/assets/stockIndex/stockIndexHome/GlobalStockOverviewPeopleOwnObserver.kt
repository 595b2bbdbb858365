/*
 * Completes the people-own request of loadStockDetails. After overviewPeopleOwnLiveData is set to
 * UIState.Loading, this observer replaces it with UIState.Success of the returned list, which may
 * be empty, or hands the throwable and that LiveData to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GlobalStockOverviewPeopleOwnObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<List<AssetRecommendationResponse>>() {
    override fun onSuccess(response: List<AssetRecommendationResponse>) {
        viewModel.overviewPeopleOwnLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.overviewPeopleOwnLiveData)
    }
}
