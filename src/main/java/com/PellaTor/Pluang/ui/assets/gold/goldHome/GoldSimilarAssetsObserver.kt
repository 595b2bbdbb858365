package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the similar assets response as Success. Errors are passed to CommonHelpers.setError
 * together with similarAssetsLiveData.
 */
class GoldSimilarAssetsObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<GoldSimilarAssetsResponse?>() {
    override fun onSuccess(response: GoldSimilarAssetsResponse) {
        viewModel.similarAssetsLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.similarAssetsLiveData)
    }
}
