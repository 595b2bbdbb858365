package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the card response as Success. Errors are passed to CommonHelpers.setError together with
 * goldCardsLiveData.
 */
class GoldCardsObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<GoldCardResponse?>() {
    override fun onSuccess(response: GoldCardResponse) {
        viewModel.goldCardsLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.goldCardsLiveData)
    }
}
