/*
 * Receives the email change response for ChangeEmailViewModel. Success is set on emailChangeState
 * with the response, and errors go through postError into the same LiveData. setValue requires
 * delivery on the main thread.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.observers.DisposableSingleObserver

class ChangeEmailPostChangeObserver(val viewModel: ChangeEmailViewModel) :
    DisposableSingleObserver<SuccessResponse>() {
    override fun onError(e: Throwable) {
        postError(e, viewModel.emailChangeState)
    }

    override fun onSuccess(successResponse: SuccessResponse) {
        viewModel.emailChangeState.value = UIState.Success(successResponse)
    }

}
