package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes the price response as Success. Errors are passed to CommonHelpers.setError together with
 * goldPriceLiveData.
 */
class GoldPriceObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<GoldPriceResponse?>() {
    override fun onSuccess(response: GoldPriceResponse) {
        viewModel.goldPriceLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.goldPriceLiveData)
    }
}
