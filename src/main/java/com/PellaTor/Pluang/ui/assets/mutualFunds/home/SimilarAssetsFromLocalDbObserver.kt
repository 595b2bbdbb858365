/*
 * Reads stored similar assets for one fund. If the read fails, or the stored assets list is null
 * or empty, it calls viewModel.fetchSimilarAssets; otherwise it publishes the stored response to
 * similarAssetsLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import io.reactivex.observers.DisposableSingleObserver

internal class SimilarAssetsFromLocalDbObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String
): DisposableSingleObserver<GoldSimilarAssetsResponse>(){
    override fun onError(e: Throwable) {
        e.message
        viewModel.fetchSimilarAssets(fundCode)
    }

    override fun onSuccess(t: GoldSimilarAssetsResponse) {
        if(t.assets.isNullOrEmpty()){
            viewModel.fetchSimilarAssets(fundCode)
        }else {
            viewModel.similarAssetsLiveData.value = UIState.Success(t)
        }
    }

}
