/*
 * This Single observer writes a name-exists result into the view model's nameExistState, or passes
 * the error to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketNameExistResponse
import io.reactivex.observers.DisposableSingleObserver

class PocketNameExistObserver(private val viewModel: CreateNewPocketViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        // The Any result is cast, and a value of another type throws ClassCastException.
        viewModel.nameExistState.value = UIState.Success(t as PocketNameExistResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e,viewModel.nameExistState)
    }

}
