/*
 * Reads a stored returns timeline for one fund. If the read fails, or the stored returnHistory is
 * null or empty, it falls back to viewModel.fetchReturnsTimeline; otherwise the stored copy goes
 * straight to returnsTimelineLiveData.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import io.reactivex.observers.DisposableSingleObserver

internal class ReturnsTimelineFromLocalDbObserver(
    private val viewModel: FundsHomeViewModel,
    private val fundCode: String
): DisposableSingleObserver<FundReturnsTimeLineResponse>(){
    override fun onError(e: Throwable) {
        e.message
        viewModel.fetchReturnsTimeline(fundCode)
    }

    override fun onSuccess(t: FundReturnsTimeLineResponse) {
        if(t.returnHistory.isNullOrEmpty()){
            viewModel.fetchReturnsTimeline(fundCode)
        }else {
            viewModel.returnsTimelineLiveData.value = UIState.Success(t)
        }
    }

}
