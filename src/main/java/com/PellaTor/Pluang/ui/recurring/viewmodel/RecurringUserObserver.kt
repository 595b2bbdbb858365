/*
 * Passes the result of one user lookup into the view model's user live data: a success wraps the
 * user, and an error goes through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.userProfile.GssUser
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class RecurringUserObserver(
    private val viewModel: RecurringAssetListViewModel
) : DisposableSingleObserver<GssUser>() {

    override fun onError(e: Throwable) {
        viewModel.apply {
            ViewUtils.setError(e, viewModel.userLiveData)
        }
    }

    override fun onSuccess(user: GssUser) {
        viewModel.userLiveData.value = UIState.Success(user)
    }
}
