/*
 * Receives the top-up data requested by FundOrderDetailViewModel.getData and writes it to
 * topUpInformationState, as Success or, on failure, as Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData
import io.reactivex.observers.DisposableSingleObserver

class GetDataObserver(private val viewModel: FundOrderDetailViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(topUpInformationData: Any) {
        viewModel.topUpInformationState.value = UIState.Success(topUpInformationData as TopUpInformationData)
    }

    override fun onError(e: Throwable) {
        // The error is put into the state first, then handed to ErrorHelper.fromThrowable.
        viewModel.topUpInformationState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
