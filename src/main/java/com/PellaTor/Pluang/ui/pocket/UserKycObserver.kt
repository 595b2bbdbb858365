package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

/**
 * Uses postValue, so it may be called on any thread. Several posts before the main thread runs
 * deliver only the last.
 */
class UserKycObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<User>() {
    override fun onSuccess(t: User) {
        viewModel.userState.postValue(UIState.Success(t))
    }

    override fun onError(e: Throwable) {
        // posts the error, as this observer may run off the main thread
        com.pellator.Pluang.utils.CommonHelpers.postError(e, viewModel.userState)
    }
}
