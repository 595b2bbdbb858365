/*
 * Handles the one-shot technical indicator time frames result and posts it to timeFrames. Errors
 * are posted through postError, so delivery does not depend on the callback thread.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.technicalIndicators.TimeFrames
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.postError

class TechnicalIndicatorsTimeFrameObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // The cast throws ClassCastException for any payload other than TimeFrames.
        val timeFrameResponse = type as TimeFrames
        viewModel.timeFrames.postValue(UIState.Success(timeFrameResponse))
    }

    override fun onError(e: Throwable) {
        postError(e, viewModel.timeFrames)
    }
}
