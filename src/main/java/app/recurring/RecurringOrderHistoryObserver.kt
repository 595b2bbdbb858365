/*
 * Renders the plan's transaction history on RecurringOrderDetailActivity from an observed stream
 * of UIState values. Loading shows the activity's loader. Success fills the history list, or shows
 * the empty view when there are no transactions. Error stops the shimmer and shows the error.
 * Every emitted value is cast to UIState, so this observer fits only a source of that type.
 */
package app.recurring

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringTransactionHistoryAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse

/**
 * Kind 1 (the plan's transaction history) of the merged app.recurring.OrderDetailObserver (out of the build: its
 * other kinds stand in the detail screen's own observers): the plan's buys listed on its detail, or the empty state.
 */
class RecurringOrderHistoryObserver(private val activity: RecurringOrderDetailActivity) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {
            // A value that is not a UIState, or a null value, fails this cast and throws, because
            // UIState<*> is non-null.
            when (val state = newValue as UIState<*>) {
                is UIState.Loading -> {
                    activity.showLoading()
                }

                is UIState.Success<*> -> {
                    activity.hideLoading()
                    // With a null success value nothing is drawn, but the loader has already been
                    // hidden.
                    val response = state.value as RecurringOrderHistoryResponse?
                    response?.let { history ->
                        activity.binding.transactionHistoryView.let { historyBinding ->
                            if (history.transactions.isNullOrEmpty()) {
                                // A null transaction list and an empty one both show the no-data
                                // view, and the adapter is left as it was.
                                historyBinding.noData.showView()
                            } else {
                                historyBinding.tvSeeAll.hideView()
                                historyBinding.recentTransactionsTitle.text = activity.getString(R.string.history_text)
                                historyBinding.rvTransactions.apply {
                                    // A new adapter and layout manager are set on every non-empty
                                    // success, replacing whatever the list showed before.
                                    adapter = RecurringTransactionHistoryAdapter(
                                        history.transactions ?: emptyList(),
                                        activity,
                                        false
                                    )
                                    // With nested scrolling off, the list moves with the detail
                                    // screen's outer scroll instead of scrolling on its own.
                                    isNestedScrollingEnabled = false
                                    layoutManager = LinearLayoutManager(activity)
                                }
                            }
                        }
                    }
                }

                is UIState.Error -> {
                    // Unlike the success path, hideLoading is not called here; only the shimmer is
                    // stopped before the error is shown.
                    activity.binding.shimmer.stopShimmer()
                    activity.showError(state.error!!)
                }

            }
    }
}
