/*
 * Handles the result of a NAV graph request for one fund code and time frame. On success it stores
 * a cache expiry time in app preferences, publishes the response to graphNavTimeFramesLiveData,
 * updates lastFundCode, and then hands the response to saveGraphTimeFrames. On failure it sets an
 * error on that LiveData and also posts a tagged error to errorLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

internal class GraphNavTimeFramesObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String,
    private val timeFrame: String
) : DisposableSingleObserver<FundGraphTimeFrameResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.graphNavTimeFramesLiveData)
        viewModel.errorLiveData.value = "fundGraphNavTimeFrameError" to ErrorHelper.fromThrowable(e)
    }

    override fun onSuccess(t: FundGraphTimeFrameResponse) {
        // A non-null expireAfter is stored as is. The fallback after ?: runs when expireAfter is
        // null, and it is skipped when appPreference is null.
        t.expireAfter?.let {
            viewModel.sharedPreferenceHelper.appPreference?.apply {
                getPreferences().edit().putLong(fundNavGraphTimeFramesCacheBurstTimeKey, it.toLong()).apply()
            }
        } ?: viewModel.sharedPreferenceHelper.appPreference?.apply {
            val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val durationInSeconds = 2 * 60 * 60 // Converting hours to seconds
            // The expiry is two hours ahead: with a clock of 1,000,000 s, the stored value is
            // 1,007,200.
            val expiryTimeInSeconds = currentTimeInSeconds + durationInSeconds
            getPreferences().edit().putLong(fundNavGraphTimeFramesCacheBurstTimeKey, expiryTimeInSeconds).apply()
        }
        viewModel.graphNavTimeFramesLiveData.value = UIState.Success(t)
        t.timeFrames?.let {
            if (it.isNotEmpty()) {
                // An empty list leaves lastFundCode as it was, and a null first time becomes an
                // empty string.
                viewModel.lastFundCode = it.firstOrNull()?.time ?: ""
            }
        }
        viewModel.saveGraphTimeFrames(fundCode, timeFrame, t)
    }
}
