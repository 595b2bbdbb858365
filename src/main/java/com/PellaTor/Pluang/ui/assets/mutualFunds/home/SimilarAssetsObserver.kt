/*
 * Handles the result of a similar assets request for one fund. It records a cache expiry under
 * fundSimilarAssetsCacheBurstTimeKey, publishes the response to similarAssetsLiveData, and then
 * starts insertGoldSimilarAssets with the fund code and selected language, reported to
 * SimilarAssetsToLocalDbObserver. A failure only sets an error on similarAssetsLiveData, so
 * nothing is cached or stored.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

internal class SimilarAssetsObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String
) : DisposableSingleObserver<GoldSimilarAssetsResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.similarAssetsLiveData)
    }

    override fun onSuccess(t: GoldSimilarAssetsResponse) {
        // expireAfter is converted with toLong and stored unchanged. When it is absent, the expiry
        // is now plus 7,200 s, for example 1,007,200 for a clock of 1,000,000 s.
        t.expireAfter?.let {
            viewModel.sharedPreferenceHelper.appPreference?.apply {
                getPreferences().edit().putLong(fundSimilarAssetsCacheBurstTimeKey, it.toLong()).apply()
            }
        } ?: viewModel.sharedPreferenceHelper.appPreference?.apply {
            val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val durationInSeconds = 2 * 60 * 60 // Converting hours to seconds
            val expiryTimeInSeconds = currentTimeInSeconds + durationInSeconds
            getPreferences().edit().putLong(fundSimilarAssetsCacheBurstTimeKey, expiryTimeInSeconds).apply()
        }
        viewModel.similarAssetsLiveData.value = UIState.Success(t)
        with(viewModel.localDatabaseUseCase){
            executeSingle(buildSingle(localDatabaseRepository.insertGoldSimilarAssets(fundCode, viewModel.selectedLanguage, t)), SimilarAssetsToLocalDbObserver())
        }
    }
}
