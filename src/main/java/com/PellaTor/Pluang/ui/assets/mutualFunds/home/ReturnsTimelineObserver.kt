/*
 * Handles the result of a returns timeline request for one fund. It stores a cache expiry under
 * fundReturnsTimelineCacheBurstTimeKey, using either the response's expireAfter or now plus 7,200
 * seconds. It then publishes the response to returnsTimelineLiveData and starts an insert into the
 * local database under the fund code and viewModel.selectedLanguage, reported to
 * ReturnsTimelineToLocalDbObserver. Errors go only to returnsTimelineLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

internal class ReturnsTimelineObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String
) : DisposableSingleObserver<FundReturnsTimeLineResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.returnsTimelineLiveData)
    }

    override fun onSuccess(t: FundReturnsTimeLineResponse) {
        t.expireAfter?.let {
            viewModel.sharedPreferenceHelper.appPreference?.apply {
                getPreferences().edit().putLong(fundReturnsTimelineCacheBurstTimeKey, it.toLong()).apply()
            }
        } ?: viewModel.sharedPreferenceHelper.appPreference?.apply {
            val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val durationInSeconds = 2 * 60 * 60 // Converting hours to seconds
            val expiryTimeInSeconds = currentTimeInSeconds + durationInSeconds
            getPreferences().edit().putLong(fundReturnsTimelineCacheBurstTimeKey, expiryTimeInSeconds).apply()
        }
        // This is set before the insert starts, so the screen is updated whatever the outcome of
        // the database write.
        viewModel.returnsTimelineLiveData.value = UIState.Success(t)
        with(viewModel.localDatabaseUseCase){
            executeSingle(buildSingle(localDatabaseRepository.insertFundReturnsTimeline(fundCode, viewModel.selectedLanguage, t)), ReturnsTimelineToLocalDbObserver())
        }
    }
}
