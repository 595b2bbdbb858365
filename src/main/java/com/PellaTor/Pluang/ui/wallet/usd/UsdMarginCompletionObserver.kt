package com.pellator.Pluang.ui.wallet.usd

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType

/**
 * The margin transfer's result on its confirmation screen (the screen's case 27 of the missing
 * app.ui.observers.UiStateObserver): while it runs the processing animation shows; a result opens
 * the completion screen with the order as its "data" extra, which reads it back with Gson, and
 * closes this one; an error lets the user swipe again and is shown.
 */
class UsdMarginCompletionObserver(val activity: UsdMarginConfirmationActivity) : Observer<UIState<*>> {

    override fun onChanged(value: UIState<*>) {
        when (value) {
            is UIState.Loading -> showView(activity.binding.orderProcessing)
            is UIState.Success -> {
                hideView(activity.binding.orderProcessing)
                activity.startActivity(android.content.Intent(activity, UsdMarginCompletedActivity::class.java)
                    .putExtra("data", Gson().toJson(value.value))
                    .putExtra("conversionFromIdr", activity.currency.equals(LeverageCurrencyType.IDR.currentName, true)))
                activity.finish()
            }
            is UIState.Error -> {
                hideView(activity.binding.orderProcessing)
                activity.isSwiped = false
                activity.binding.swipeLayout.setSwipeEnabled(true)
                activity.binding.swipeLayout.close()
                showCustomToast(100, activity, ErrorHelper.fromThrowable(value.error).errorMessage)
            }
        }
    }
}
