/*
 * Observer shared by the recurring buy and confirmation screens. For the binding kind, any change
 * shows the dollar sign, whatever the new value is. For the confirmation kind, a successful order
 * opens the completed screen with the activity's order details. An error re-enables the swipe
 * control so the user can try again.
 */
package app.recurring

import android.content.Intent
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringBuyBinding
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringCompletedActivity
import com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView

// kind 0: target is an ActivityRecurringBuyBinding and the observed value is text input;
// any other kind: target is a RecurringConfirmationActivity and the observed value is a UIState.
class RecurringObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {
        when (kind) {
            0 -> (target as ActivityRecurringBuyBinding).tvDollarSign.showView()

            else -> {
                val activity = target as RecurringConfirmationActivity
                // Loading is ignored, so this observer drives no progress UI.
                when (val state = newValue as UIState<*>) {
                    is UIState.Loading -> {}

                    is UIState.Success<*> -> {
                        // A success with a null value is treated as a failure and only shows the
                        // generic oops toast.
                        if (state.value != null) {
                            // Each order field is copied from the activity as an extra; the
                            // receiving screen looks these up by the same string keys.
                            val intent = Intent(activity, RecurringCompletedActivity::class.java)
                            intent.putExtra("imageUrl", activity.icon)
                            intent.putExtra("assetSymbol", activity.assetSymbol)
                            intent.putExtra("assetCategory", activity.assetCategory)
                            intent.putExtra("assetId", activity.assetId)
                            intent.putExtra("orderId", activity.orderId)
                            intent.putExtra("isAmendFlow", activity.isAmendFlow)
                            intent.putExtra("fromAssetPage", activity.fromAssetPage)
                            intent.putExtra("stockName", activity.stockName)
                            intent.putExtra("amount", activity.amount)
                            intent.putExtra("maxPrice", activity.maxPrice)
                            intent.putExtra("startDate", activity.startDate)
                            intent.putExtra("duration", activity.duration)
                            intent.putExtra("frequency", activity.frequency)
                            activity.startActivity(intent)
                        } else {
                            showCustomToast(100, activity, activity.getString(R.string.oops_message))
                        }
                    }

                    is UIState.Error -> {
                        // The swipe is re-enabled and closed with animation, so the user can swipe
                        // to confirm again after a failed request.
                        activity.binding.swipeLayout.setSwipeEnabled(true)
                        activity.binding.swipeLayout.close(true)
                        val errorModel = ErrorHelper.fromThrowable(state.error)
                        // The toast is shown only when ErrorHelper gives a nonzero statusCode; a
                        // model with statusCode 0 gets no message, only the reset swipe.
                        if (errorModel.statusCode != 0) {
                            showCustomToast(100, activity, errorModel.errorMessage)
                        }
                    }
                }
            }
        }
    }
}
