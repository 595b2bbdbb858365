/*
 * Handles the one-shot GssUser profile result and writes it to gssUser as UIState.Success. Errors
 * are routed through setError into the same holder.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.userProfile.GssUser
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class UserDataObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // Any other payload type throws ClassCastException at this cast.
        val userDataResponse = type as GssUser
        viewModel.gssUser.value = UIState.Success(userDataResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.gssUser)
    }
}
