/*
 * Routes the result of the fund home constant data Single into fundHomeConstDataLiveData: Success
 * with the data, or the failure handed to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

class FundHomeConstDataObserver(private val viewModel: FundsHomeViewModel) :
    DisposableSingleObserver<AssetHomeConstData>() {

    override fun onSuccess(assetHomeConstData: AssetHomeConstData) {
        // The new state replaces whatever the live data held, including a Loading state.
        viewModel.fundHomeConstDataLiveData.value = UIState.Success(assetHomeConstData)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.fundHomeConstDataLiveData)
    }
}
