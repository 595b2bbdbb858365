/*
 * Turns a finished swipe on the confirmation screen into a recurring-buy order request. It reads
 * and writes the RecurringConfirmationActivity it is given, using that activity's intent-derived
 * order fields, its terms checkbox and its isSwipeCompleted flag. If the terms are ticked, the
 * request goes to the view model as an amend when isAmendFlow is set and as a new order otherwise.
 * If the terms are unticked, the swipe is undone and a toast asks for acceptance.
 */
package com.pellator.Pluang.ui.recurring

import com.PellaTor.R
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringBuyRequest

class InitSwipeListener constructor(val activity: RecurringConfirmationActivity):
    SwipeLayout.SwipeListener {
    /**
     * Each new drag clears the flag, so it is true only after the latest swipe has completed.
     */
    override fun onSwipeStart() {
        activity.isSwipeCompleted = false
    }

    override fun onSwipeCancel() {
    }

    override fun onSwipeEnd() {
    }

    override fun onSwipeComplete() {
        activity.binding.apply {
            // If the layout does not report itself complete, no request is sent and the flag keeps
            // its value.
            if (swipeLayout.isComplete()) {
                activity.isSwipeCompleted = true
                if (tncRb.isChecked) {
                    if (activity.isAmendFlow) {
                        // The amend request names the existing order by orderId and carries only
                        // amount, duration, asset and isFrequencyBuy. Price range, current price,
                        // frequency and start date go only into a new order.
                        val amendRequest = RecurringBuyEditRequest(
                            amount = activity.amount,
                            duration = activity.duration,
                            assetId = activity.assetId,
                            orderId = activity.orderId,
                            isFrequencyBuy = activity.isFrequencyBuy,
                        )
                        activity.recurringConfirmationViewModel.amendRecurringOrder(activity.assetCategory, amendRequest)
                    } else {
                        val request = RecurringBuyRequest(
                            amount = activity.amount,
                            currentPrice = activity.currentPrice,
                            duration = activity.duration,
                            frequency = activity.frequency,
                            assetId = activity.assetId,
                            isFrequencyBuy = activity.isFrequencyBuy,
                            priceRange = activity.maxPrice,
                            startDate = activity.startDate,
                        )
                        activity.recurringConfirmationViewModel.createRecurringOrder(
                            activity.assetCategory,
                            request,
                        )
                    }
                } else {
                    // Re-enables and closes the swipe so the user can tick the box and swipe
                    // again.
                    swipeLayout.setSwipeEnabled(true)
                    swipeLayout.close(true)
                    showCustomToast(
                        100,
                        activity,
                        activity.getString(R.string.accept_tnc_error_msg),
                    )
                }
            }
        }
    }

    override fun onUpdate() {

    }

    override fun onClose() {
    }

}
