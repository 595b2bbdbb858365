/*
 * Receives the outcome of the cancel-fee request started by getCancelFee. It writes Success or
 * Error into the view model's cancelFeeState, replacing the loading state set just before the
 * request, so the cancel dialog observes only that LiveData.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse
import io.reactivex.observers.DisposableSingleObserver

class GetCancelFeeObserver(private val viewModel: EldaVelDetailsViewModel) :
    DisposableSingleObserver<EldaVelCancelFeeResponse>() {
    override fun onSuccess(eldaVelCancelFeeResponse: EldaVelCancelFeeResponse) {
        viewModel.cancelFeeState.value = UIState.Success(eldaVelCancelFeeResponse)
    }

    override fun onError(e: Throwable) {
        viewModel.cancelFeeState.value = UIState.Error(e)
        ErrorHelper.fromThrowable(e)
    }
}
