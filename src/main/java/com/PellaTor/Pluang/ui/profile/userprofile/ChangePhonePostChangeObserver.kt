/*
 * Receives the phone change response for ChangePhoneViewModel. Success is set on phoneChangeState
 * with the response, and errors go through postError into the same LiveData. setValue requires
 * delivery on the main thread.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.observers.DisposableSingleObserver

class ChangePhonePostChangeObserver(val viewModel: ChangePhoneViewModel) :
    DisposableSingleObserver<SuccessResponse>() {
    override fun onError(e: Throwable) {
        postError(e, viewModel.phoneChangeState)
    }

    override fun onSuccess(successResponse: SuccessResponse) {
        viewModel.phoneChangeState.value = UIState.Success(successResponse)
    }

}
