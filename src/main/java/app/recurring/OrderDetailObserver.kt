/*
 * Observes UIState streams for the recurring order detail screen and applies each result to the
 * activity, with kind choosing the stream. Kinds 0, 2 and 3 take an order detail response, store
 * it in orderDetailResponse and rebind the screen; kinds 2 and 3 also show the response's toast.
 * Kind 1 fills the transaction history list, and any other kind stores the user. In the first four
 * kinds, Loading shows the activity's loader, Success hides it, and Error stops the shimmer before
 * showing the error. The user stream ignores Loading and leaves the shimmer alone.
 */
package app.recurring

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringTransactionHistoryAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.userProfile.GssUser

class OrderDetailObserver(
    private val activity: RecurringOrderDetailActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {
        when (kind) {
            // The value is force-cast, so this observer must only be attached to LiveData that
            // emits UIState; any other value throws ClassCastException.
            0 -> when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {
                    activity.showLoading()
                }

                is UIState.Success<*> -> {
                    activity.hideLoading()
                    // A null success value leaves the stored detail and the bound views unchanged,
                    // although the loader has already been hidden.
                    val response = state.value as RecurringOrderDetailResponse?
                    response?.let {
                        activity.orderDetailResponse = it
                        activity.bindOrderDetails()
                    }
                }

                is UIState.Error -> {
                    // The shimmer is stopped before the error is shown so the loading placeholder
                    // does not keep running.
                    activity.binding.shimmer.stopShimmer()
                    activity.showError(state.error!!)
                }

            }

            1 -> when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {
                    activity.showLoading()
                }

                is UIState.Success<*> -> {
                    activity.hideLoading()
                    val response = state.value as RecurringOrderHistoryResponse?
                    response?.let { history ->
                        activity.binding.transactionHistoryView.let { historyBinding ->
                            if (history.transactions.isNullOrEmpty()) {
                                historyBinding.noData.showView()
                            } else {
                                historyBinding.tvSeeAll.hideView()
                                historyBinding.recentTransactionsTitle.text = activity.getString(R.string.history_text)
                                historyBinding.rvTransactions.apply {
                                    // Emptiness was ruled out above, so the elvis fallback only
                                    // satisfies the nullable type. Nested scrolling is turned off
                                    // so the list scrolls with its parent.
                                    adapter = RecurringTransactionHistoryAdapter(
                                        history.transactions ?: emptyList(),
                                        activity,
                                        false
                                    )
                                    isNestedScrollingEnabled = false
                                    layoutManager = LinearLayoutManager(activity)
                                }
                            }
                        }
                    }
                }

                is UIState.Error -> {
                    activity.binding.shimmer.stopShimmer()
                    activity.showError(state.error!!)
                }

            }

            2 -> when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {
                    activity.showLoading()
                }

                is UIState.Success<*> -> {
                    activity.hideLoading()
                    val response = state.value as RecurringOrderDetailResponse?
                    response?.let {
                        // A status-change result is shown as a toast first; it then replaces the
                        // stored detail and the screen is rebound, as in kind 0.
                        showToast(activity, 0, it.toast)
                        activity.orderDetailResponse = it
                        activity.bindOrderDetails()
                    }
                }

                is UIState.Error -> {
                    activity.binding.shimmer.stopShimmer()
                    activity.showError(state.error!!)
                }

            }

            3 -> when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {
                    activity.showLoading()
                }

                is UIState.Success<*> -> {
                    activity.hideLoading()
                    val response = state.value as RecurringOrderDetailResponse?
                    response?.let {
                        // Same handling as kind 2: toast, store, rebind.
                        showToast(activity, 0, it.toast)
                        activity.orderDetailResponse = it
                        activity.bindOrderDetails()
                    }
                }

                is UIState.Error -> {
                    activity.binding.shimmer.stopShimmer()
                    activity.showError(state.error!!)
                }

            }

            else -> when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {}
                is UIState.Success<*> -> {
                    // Every success overwrites activity.user, even with a null value.
                    activity.user = state.value as GssUser?
                }

                is UIState.Error -> {
                    // This stream drives no loader or shimmer, so on error it only shows the
                    // error.
                    activity.showError(state.error!!)
                }
            }
        }
    }
}
