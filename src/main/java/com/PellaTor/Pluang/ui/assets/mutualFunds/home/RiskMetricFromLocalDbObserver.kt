/*
 * Reads stored risk metrics for one fund. A failed read, or a null or empty stats list, falls back
 * to viewModel.fetchRiskMetrics; otherwise the stored response is published to
 * riskMetricsLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import io.reactivex.observers.DisposableSingleObserver

internal class RiskMetricFromLocalDbObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String
): DisposableSingleObserver<AssetKeyStatsResponse>(){
    override fun onError(e: Throwable) {
        e.message
        viewModel.fetchRiskMetrics(fundCode)
    }

    override fun onSuccess(t: AssetKeyStatsResponse) {
        if(t.stats.isNullOrEmpty()){
            viewModel.fetchRiskMetrics(fundCode)
        }else {
            viewModel.riskMetricsLiveData.value = UIState.Success(t)
        }
    }
}
