/*
 * Receives the tokenization data requested by FundsBuyAmountViewModel.getGoPayTokenizationData and
 * writes it to goPayTokenizationState as Success or Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import io.reactivex.observers.DisposableSingleObserver

class GetGoPayTokenizationDataObserver(private val viewModel: FundsBuyAmountViewModel)  : DisposableSingleObserver<Any>(){
    override fun onSuccess(goPayTokenizationDataResponse: Any) {

            // LiveData.value may only be assigned on the main thread, so the result must be
            // delivered there.
            viewModel.goPayTokenizationState.value = UIState.Success(goPayTokenizationDataResponse as GoPayTokenizationDataResponse)

    }

    override fun onError(e: Throwable) {
        viewModel.goPayTokenizationState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
