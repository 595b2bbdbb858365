/*
 * Turns a completed swipe on the confirmation screen into a buy or sell request, and leaves every
 * other swipe callback empty. Each completed swipe is logged first. Then, if a quote exists,
 * swiping is disabled, Loading is posted and the matching use case runs. Its callback feeds
 * viewModel.buySellResult, and the activity's observer re-enables the swipe once a non-loading
 * state arrives. The listener reads the activity's fields directly, so it relies on onCreate
 * having already read the intent.
 */
package com.pellator.Pluang.ui.wallet.usd

import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdBuySellConfirmationBinding
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.domain.model.wallet.usd.UsdBuySellRequest
import com.pellator.domain.usecases.wallet.usd.UsdBuyUseCase
import com.pellator.domain.usecases.wallet.usd.UsdSellUseCase

class UsdBuySellSwipeListener(
    private val binding: ActivityUsdBuySellConfirmationBinding,
    private val activity: UsdBuySellConfirmationActivity
) : SwipeLayout.SwipeListener {
    override fun onSwipeStart() {
    }

    override fun onSwipeProgress() {
    }

    override fun onSwipeComplete() {
        with(binding) {
            // A swipe that ends without the layout reporting completion does nothing.
            if (swipeLayout.isComplete) {
                if (activity.isIdrToUsd()) {
                    activity.trackBalanceSwiped("IDR Cash","USD Cash")
                }else{
                    activity.trackBalanceSwiped("USD Cash","IDR Cash")
                }
                if (activity.forexPriceResponse != null){
                    // Blocks another swipe while the request is pending, so no duplicate order is
                    // sent. Only resetSwipe turns swiping back on.
                    swipeLayout.isSwipeEnabled = false
                    if (activity.isIdrToUsd()) {
                        // The buy request pairs the quoted amount with sellPrice as a Double; for
                        // example, a sellPrice of 15000 becomes 15000.0.
                        val request =
                            UsdBuySellRequest(
                                activity.forexPriceResponse?.amount.toDoubleOrZero(),
                                activity.sellPrice.toDouble()
                            )
                        val viewModel = activity.viewModel
                        // Loading keeps the swipe disabled, because the observer resets the swipe
                        // only on non-loading states.
                        viewModel.buySellResult.postValue(UIState.Loading())
                        viewModel.buyUseCase.execute(
                            UsdBuyResultCallback(viewModel),
                            UsdBuyUseCase.Params(request)
                        )
                    } else {
                        // The sell request pairs the same amount with buyBackPrice instead of
                        // sellPrice.
                        val request =
                            UsdBuySellRequest(
                                activity.forexPriceResponse?.amount.toDoubleOrZero(),
                                activity.buyBackPrice.toDouble()
                            )
                        val viewModel = activity.viewModel
                        viewModel.buySellResult.postValue(UIState.Loading())
                        viewModel.sellUseCase.execute(
                            UsdSellResultCallback(viewModel),
                            UsdSellUseCase.Params(request)
                        )
                    }
                }else{
                    // Without a quote, no request is made: the swipe is reopened for another try
                    // and a generic message is shown.
                    activity.resetSwipe()
                    showCustomToast(100, activity, activity.getString(R.string.ops_message))
                }

            }
        }
    }

    override fun onSwipeCancel() {
    }

    override fun onUpdate() {
    }

    override fun onClose() {
    }
}
