/*
 * Handles the AUM time frames answer. It records when the cached time frames expire, publishes
 * them, keeps the first frame's time in lastTimeFrame and caches the response. On failure it sets
 * the error state and also posts a tagged error to errorLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

class GraphAumTimeFramesObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundId: String, private val timeFrame: String
) : DisposableSingleObserver<FundGraphTimeFrameResponse>() {

    override fun onSuccess(response: FundGraphTimeFrameResponse) {
        if (response.expireAfter != null
        ) {
            viewModel.sharedPreferenceHelper.appPreference?.setFundsAumGraphTimeFramesExpireTime(
                response.expireAfter.toLong()
            )
        } else {
            // No expiry from the server: expire two hours from now (in seconds)
            viewModel.sharedPreferenceHelper.appPreference?.setFundsAumGraphTimeFramesExpireTime(
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + (60 * 60 * 2)
            )
        }
        viewModel.graphAumTimeFramesLiveData.value = UIState.Success(response)
        // A null or empty list leaves lastTimeFrame as it was. A first frame whose time is null
        // sets it to an empty string.
        if (response.timeFrames?.isNotEmpty() == true) {
            val time = response.timeFrames?.firstOrNull()?.time ?: ""
            viewModel.lastTimeFrame = time
        }
        // The constructor's timeFrame becomes the key suffix, so fundId "F1" with "AUM" is cached
        // under "F1AUM".
        viewModel.saveGraphTimeFrames(fundId, timeFrame, response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.graphAumTimeFramesLiveData)
        viewModel.errorLiveData.value =
            Pair("fundGraphAumTimeFrameError", ErrorHelper.fromThrowable(e))
    }
}
