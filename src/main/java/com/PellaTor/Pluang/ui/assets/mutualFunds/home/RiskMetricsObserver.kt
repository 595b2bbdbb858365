/*
 * Handles the result of a risk metrics request for one fund. It uses the same
 * AssetKeyStatsResponse type as key stats, but its own preference key, LiveData and insert call.
 * On success it stores expireAfter under fundRiskMetricsCacheBurstTimeKey, or now plus two hours
 * in epoch seconds when that is absent. It then publishes to riskMetricsLiveData and starts
 * insertAssetKeyStatsWithType for the fund and selected language. On failure only
 * riskMetricsLiveData receives the error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

class RiskMetricsObserver(private val viewModel: FundsHomeViewModel, private val fundCode: String):
    DisposableSingleObserver<AssetKeyStatsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.riskMetricsLiveData)
    }

    override fun onSuccess(t: AssetKeyStatsResponse) {
        t.expireAfter?.let {
            viewModel.sharedPreferenceHelper.appPreference?.apply {
                getPreferences().edit().putLong(fundRiskMetricsCacheBurstTimeKey, it.toLong()).apply()
            }
        } ?: viewModel.sharedPreferenceHelper.appPreference?.apply {
            val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val durationInSeconds = 2 * 60 * 60 // Converting hours to seconds
            val expiryTimeInSeconds = currentTimeInSeconds + durationInSeconds
            getPreferences().edit().putLong(fundRiskMetricsCacheBurstTimeKey, expiryTimeInSeconds).apply()
        }
        viewModel.riskMetricsLiveData.value = UIState.Success(t)
        val language = viewModel.selectedLanguage
        with(viewModel.localDatabaseUseCase){
            executeSingle(buildSingle(localDatabaseRepository.insertAssetKeyStatsWithType(fundCode, language, t)), RiskMetricsToLocalDbObserver())
        }
    }
}
