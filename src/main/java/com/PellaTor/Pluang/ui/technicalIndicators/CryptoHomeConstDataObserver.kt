/*
 * Delivers the result of getCryptoHomeConstData into the view model's assetHomeConstData as a
 * Success state, or passes the error and that same LiveData to ViewUtils.postError.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

class CryptoHomeConstDataObserver (
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<AssetHomeConstData>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.assetHomeConstData)
    }

    override fun onSuccess(assetHomeConstData: AssetHomeConstData) {
        // postValue allows this to run off the main thread, and observers still receive the value
        // on the main thread.
        viewModel.assetHomeConstData.postValue(UIState.Success(assetHomeConstData))

    }
}
