/*
 * Resolves the cache-first read of gold key stats. Cached stats that have entries are published,
 * and anything else falls back to a network fetch.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import io.reactivex.observers.DisposableSingleObserver

class GoldKeyStatFromLocalDbObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<AssetKeyStatsResponse?>() {
    override fun onSuccess(response: AssetKeyStatsResponse) {
        // Null stats count as empty too, since null != false is true.
        val isEmpty = response.stats?.isEmpty() != false
        if (isEmpty) {
            viewModel.getGoldKeyStats()
        } else {
            viewModel.keyStatsLiveData.value = UIState.Success(response)
        }
    }

    override fun onError(e: Throwable) {
        e.message
        // getGoldKeyStats then publishes the stats and caches them again.
        viewModel.getGoldKeyStats()
    }
}
