package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketKycResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Its type parameter is non-nullable, unlike the other observers here. Errors are passed to
 * CommonHelpers.setError together with pocketKycLiveData.
 */
class CheckUserKycObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<PocketKycResponse>() {
    override fun onSuccess(t: PocketKycResponse) {
        viewModel.pocketKycLiveData.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.pocketKycLiveData)
    }
}
