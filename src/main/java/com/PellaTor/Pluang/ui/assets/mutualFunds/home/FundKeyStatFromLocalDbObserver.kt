/*
 * Chooses between cached and fresh key stats. A local answer that has stats goes straight to
 * keyStatsLiveData. A missing or empty stats list, or any failure to read, falls through to
 * viewModel.fetchKeyStats(fundId).
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import io.reactivex.observers.DisposableSingleObserver

class FundKeyStatFromLocalDbObserver (private val viewModel: FundsHomeViewModel, private val fundId: String) :
    DisposableSingleObserver<AssetKeyStatsResponse>() {

    override fun onSuccess(response: AssetKeyStatsResponse) {

        // A null stats list and an empty one both count as a miss.
        if (response.stats == null || response.stats.isEmpty()) {
            viewModel.fetchKeyStats(fundId)
        } else {
            viewModel.keyStatsLiveData.value = UIState.Success(response)
        }
    }

    override fun onError(e: Throwable) {
        e.message?.let {
        }
        viewModel.fetchKeyStats(fundId)
    }

}
