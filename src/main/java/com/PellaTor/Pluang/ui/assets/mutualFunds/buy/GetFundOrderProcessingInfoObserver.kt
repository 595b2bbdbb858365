/*
 * Receives the processing info requested by FundOrderDetailViewModel.getFundOrderProcessingInfo
 * and writes it to fundOrderProcessingInfoState, as Success with the cast
 * FundOrderProcessingInfoDetails or as Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails
import io.reactivex.observers.DisposableSingleObserver

class GetFundOrderProcessingInfoObserver(
    private val viewModel: FundOrderDetailViewModel
) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(fundOrderProcessingInfoResponse: Any) {
        viewModel.fundOrderProcessingInfoState.value =
            UIState.Success(fundOrderProcessingInfoResponse as FundOrderProcessingInfoDetails)
    }

    override fun onError(e: Throwable) {
        // The state gets the Error first, and ErrorHelper.fromThrowable is called with the same
        // throwable afterwards.
        viewModel.fundOrderProcessingInfoState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
