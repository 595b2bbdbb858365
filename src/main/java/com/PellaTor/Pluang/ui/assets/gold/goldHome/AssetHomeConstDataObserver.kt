/*
 * Bridges the gold page's constant-data request into GoldHomeViewModel. getAssetHomeConstData
 * builds the request, and this observer touches nothing but assetHomeConstDataLiveData.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the constant data as Success. Errors are passed to CommonHelpers.setError together with
 * assetHomeConstDataLiveData.
 */
class AssetHomeConstDataObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<AssetHomeConstData?>() {
    /**
     * Assigns value directly, so the use case must deliver on the main thread, as LiveData's
     * setValue requires.
     */
    override fun onSuccess(response: AssetHomeConstData) {
        viewModel.assetHomeConstDataLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.assetHomeConstDataLiveData)
    }
}
