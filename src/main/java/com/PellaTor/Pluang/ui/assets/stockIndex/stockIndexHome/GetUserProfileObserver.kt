/*
 * Delivers the user profile fetched by GssKycUseCase in processRefresh to userLiveData. A failure
 * becomes an ErrorModel via ErrorHelper and goes to errorLiveData keyed "getUserProfileError".
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.GssUser
import io.reactivex.observers.DisposableSingleObserver

class GetUserProfileObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<GssUser>() {
    override fun onSuccess(response: GssUser) {
        viewModel.userLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = Pair("getUserProfileError", ErrorHelper.fromThrowable(e))
    }
}
