/*
 * Receives the fund page data requested by FundOrderDetailViewModel.fetchFundHomeData and writes
 * it to assetHomeConstState as Success or Error.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

class GetFundHomeConstDataObserver(private val viewModel: FundOrderDetailViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(assetHomeConstData: Any) {
        // The cast checks for AssetHomeConstData, and any other type throws ClassCastException
        // before the state is touched.
        viewModel.assetHomeConstState.value = UIState.Success(assetHomeConstData as AssetHomeConstData)
    }

    override fun onError(e: Throwable) {
        viewModel.assetHomeConstState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
