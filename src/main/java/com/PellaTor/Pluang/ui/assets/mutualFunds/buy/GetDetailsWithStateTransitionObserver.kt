/*
 * Receives the order detail requested by FundOrderDetailViewModel.getDetailsWithStateTransition
 * and sets fundHistoryState to Success with the cast FundHistoryWithOderDetailResponse or to
 * Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class GetDetailsWithStateTransitionObserver(private val viewModel: FundOrderDetailViewModel) : DisposableSingleObserver<Any>() {

    /**
     * A DisposableSingleObserver gets at most one of onSuccess or onError per subscription, so the
     * state is set once per request.
     */
    override fun onSuccess(fundHistoryWithOderDetailResponse: Any) {
        viewModel.fundHistoryState.value = UIState.Success(fundHistoryWithOderDetailResponse as FundHistoryWithOderDetailResponse)
    }

    override fun onError(e: Throwable) {
        viewModel.fundHistoryState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }

}
