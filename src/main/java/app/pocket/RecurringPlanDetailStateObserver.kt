/*
 * Observes UIState emissions for the plan-detail screen, with the action choosing between two ways
 * of showing progress. Action 0 handles the detail load: it hides the main layout and handles the
 * shimmer during loading and on error, and shows the layout on success. Any other action uses the
 * activity's showLoading and hideLoading, and leaves the layout alone. On success, both store the
 * RecurringOrderDetailResponse in recurringOrderDetail and call populateViews, and both show the
 * response's toast text. Errors go through ErrorHelper.fromThrowable, and a toast appears only
 * when the status code is not zero.
 */
package app.pocket

import androidx.lifecycle.Observer
import app.crypto.overview.ViewUtils
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse

class RecurringPlanDetailStateObserver(
    private val activity: RecurringPlanDetailActivity,
    private val action: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (action) {
            0 -> {
                // This cast throws on null or on any value that is not a UIState. It also lets the
                // when below smart-cast the value to each state.
                it as UIState<*>
                when (it) {
                    is UIState.Loading<*> -> {
                        with(activity.binding) {
                            ViewUtils.stopShimmer(
                                shimmerRecurringPlanDetails, "shimmerRecurringPlanDetails",
                                shimmerRecurringPlanDetails
                            )
                            mainLayout.hideView()
                        }
                    }

                    is UIState.Error<*> -> {
                        with(activity.binding) {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                shimmerRecurringPlanDetails, shimmerRecurringPlanDetails,
                                "shimmerRecurringPlanDetails", shimmerRecurringPlanDetails
                            )
                            mainLayout.hideView()
                        }
                        // A statusCode of 0 skips the message. Example: an error mapped with
                        // status 0 only hides the layout and shimmer, with no toast.
                        val message = it.error.let { ErrorHelper.fromThrowable(it) }
                        if (message.statusCode != 0) {
                            activity.showToast(0, message.message)
                        }
                    }

                    is UIState.Success<*> -> {
                        with(activity.binding) {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                shimmerRecurringPlanDetails, shimmerRecurringPlanDetails,
                                "shimmerRecurringPlanDetails", shimmerRecurringPlanDetails
                            )
                            mainLayout.showView()
                        }
                        // The value is cast as nullable. A null success still shows the main
                        // layout but leaves the fields as they were.
                        val response = it.value as RecurringOrderDetailResponse?
                        response?.let { data ->
                            activity.showToast(0, data.toast)
                            // populateViews takes no argument, so the response is assigned first.
                            activity.recurringOrderDetail = data
                            activity.populateViews()
                        }
                    }

                }
            }

            else -> {
                it as UIState<*>
                when (it) {
                    is UIState.Loading<*> -> {
                        // Unlike action 0, loading here leaves the main layout visible and shows
                        // the activity's loading indicator.
                        activity.showLoading()
                    }

                    is UIState.Error<*> -> {
                        activity.hideLoading()
                        val message = it.error.let { ErrorHelper.fromThrowable(it) }
                        if (message.statusCode != 0) {
                            activity.showToast(0, message.message)
                        }
                    }

                    is UIState.Success<*> -> {
                        activity.hideLoading()
                        val response = it.value as RecurringOrderDetailResponse?

                        response?.let { data ->
                            showCustomToast(250, activity, data.toast ?: "")
                            activity.recurringOrderDetail = data
                            // The detail is assigned before populateViews, which reads it from the
                            // activity as in the load path.
                            activity.populateViews()
                        }
                    }

                }
            }

        }
    }
}
