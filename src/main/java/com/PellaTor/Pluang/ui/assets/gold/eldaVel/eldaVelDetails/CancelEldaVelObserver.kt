package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Sends the cancel request's outcome to cancelEldaVelState on the view model, so the screen
 * observes only that LiveData.
 */
class CancelEldaVelObserver(private val viewModel: EldaVelDetailsViewModel) :
    DisposableSingleObserver<EldaVelResponse>() {
    override fun onSuccess(eldaVelResponse: EldaVelResponse) {
        viewModel.cancelEldaVelState.value = UIState.Success(eldaVelResponse)
    }

    override fun onError(e: Throwable) {
        viewModel.cancelEldaVelState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }

}
