/*
 * Default observer for getUser: it stores the fetched User in userData as Success, or passes the
 * error to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class UserObserver (
    private val viewModel: TechnicalIndicatorsViewModel
) : DisposableSingleObserver<User>() {
    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.userData)
    }

    override fun onSuccess(user: User) {
        // Setting value directly means LiveData requires this callback on the main thread.
        viewModel.userData.value = UIState.Success(user)
    }
}
