/*
 * Default observer for getTechnicalIndicatorsTimeFrame: it posts the fetched TimeFrames to
 * timeFramesData as Success, or passes the failure to ViewUtils.postError.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.technicalIndicators.TimeFrames
import io.reactivex.observers.DisposableSingleObserver

class TechnicalIndicatorsTimeFrameObserver (
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<TimeFrames>() {
    override fun onError(e: Throwable) {
        ViewUtils.postError(e, viewModel.timeFramesData)
    }

    override fun onSuccess(frames: TimeFrames) {
        // There is no Loading state before this value, because the view model sets none for time
        // frames.
        viewModel.timeFramesData.postValue(UIState.Success(frames))
    }
}
