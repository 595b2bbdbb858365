/*
 * Receives the single result of the asset-category request made by
 * WatchlistViewModel.getAssetCategory and hands it to the view model's LiveData.
 */
package com.pellator.Pluang.ui.watchlist

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.explore.ExploreTilesResponse
import io.reactivex.observers.DisposableSingleObserver

class AssetCategoryObserver(val viewModel: WatchlistViewModel) : DisposableSingleObserver<ExploreTilesResponse>() {
    override fun onSuccess(response: ExploreTilesResponse) {
        viewModel.exploreTilesData.postValue(response)
    }

    override fun onError(e: Throwable) {
        // An error is converted by ErrorHelper, tagged getAssetTilesDataError and set directly,
        // which LiveData allows only on the main thread.
        viewModel.exploreTilesError.value = "getAssetTilesDataError" to ErrorHelper.fromThrowable(e)
    }
}
