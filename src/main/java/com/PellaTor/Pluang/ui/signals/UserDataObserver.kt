/*
 * Writes the loaded user, or the error through CommonHelpers.setError, to the view model's
 * userData.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.GssUser
import io.reactivex.observers.DisposableSingleObserver

class UserDataObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<GssUser>() {

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.userData)
    }

    /**
     * Assigned through value, so this callback must run on the main thread.
     */
    override fun onSuccess(user: GssUser) {
        viewModel.userData.value =
            UIState.Success(user)
    }
}
