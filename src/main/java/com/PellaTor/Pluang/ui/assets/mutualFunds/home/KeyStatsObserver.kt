/*
 * Handles the result of a key stats request for one fund. On success it stores a cache expiry in
 * app preferences: expireAfter if present, otherwise two hours from now in epoch seconds. It then
 * publishes the response to keyStatsLiveData and starts an insert into the local database, keyed
 * by fund code and selected language and reported to FundKeyStatsToLocalDbObserver. On failure
 * only keyStatsLiveData receives the error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

internal class KeyStatsObserver(private val viewModel: FundsHomeViewModel, private val fundCode: String):
    DisposableSingleObserver<AssetKeyStatsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.keyStatsLiveData)
    }

    override fun onSuccess(t: AssetKeyStatsResponse) {
        t.expireAfter?.let {
            viewModel.sharedPreferenceHelper.appPreference?.apply {
                getPreferences().edit().putLong(fundKeyStatsCacheBurstTimeKey, it.toLong()).apply()
            }
        } ?: viewModel.sharedPreferenceHelper.appPreference?.apply {
            val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val durationInSeconds = 2 * 60 * 60 // Converting hours to seconds
            val expiryTimeInSeconds = currentTimeInSeconds + durationInSeconds
            getPreferences().edit().putLong(fundKeyStatsCacheBurstTimeKey, expiryTimeInSeconds).apply()
        }
        viewModel.keyStatsLiveData.value = UIState.Success(t)
        // The language is read once here, so the insert uses the language that was current when
        // the response arrived.
        val language = viewModel.selectedLanguage
        with(viewModel.localDatabaseUseCase){
            executeSingle(buildSingle(localDatabaseRepository.insertAssetKeyStatsByYear(fundCode, language, t)), FundKeyStatsToLocalDbObserver())
        }
    }
}
