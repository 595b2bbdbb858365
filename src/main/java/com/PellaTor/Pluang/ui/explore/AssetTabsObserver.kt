/*
 * Receives the explore tab response from getAssetTabs and puts it in tilesState as a success, or
 * hands the error to CommonHelpers.setError for that same LiveData.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.ExploreTilesResponse
import io.reactivex.observers.DisposableSingleObserver

class AssetTabsObserver(private val viewModel: ExploreViewModel) :
    DisposableSingleObserver<ExploreTilesResponse>() {
    override fun onSuccess(response: ExploreTilesResponse) {
        viewModel.tilesState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.tilesState)
    }
}
