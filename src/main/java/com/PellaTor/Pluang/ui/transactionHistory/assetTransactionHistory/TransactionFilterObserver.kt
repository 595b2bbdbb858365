/*
 * Turns a loaded map of filter items into the horizontal filter list on the transaction history
 * screen. When a success state arrives while the fragment is attached, the map entries are copied
 * into the fragment's filterItems and chipsList. A fresh TransactionFilterAdapter is then built
 * over filterItems, with a tab listener that shares one initially empty dataList. rvFilter gets
 * that adapter, a horizontal layout, a top margin and side padding. Loading and error states, and
 * any state received while the fragment is detached, leave the screen untouched.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionFilterAdapter
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.domain.model.wallet.transactionHistory.FilterItem
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues

class TransactionFilterObserver(private val fragment: TransactionHistoryFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        val uiState = value as UIState<Any?>
        when {
            // Checked first, so no other branch runs against a fragment that is not attached.
            !fragment.isAdded -> {
            }
            uiState is UIState.Loading -> {
            }

            uiState is UIState.Error -> {
            }

            uiState is UIState.Success<Any?> -> {
                @Suppress("UNCHECKED_CAST")
                val response = uiState.value as Map<String, FilterItem>?
                if (!fragment.isAdded || fragment.activity == null)
                    return
                // A null value changes nothing at all, while an empty map skips the copy, so the
                // list below is built from whatever filterItems already held.
                if (response != null) {
                    if (!response.isEmpty()) {
                        fragment.filterItems.clear()
                        fragment.chipsList.clear()
                        // Each entry becomes one filter item, in the map's iteration order;
                        // chipsList gets only the non-null titles, so it can end up shorter than
                        // filterItems.
                        for ((key, value) in response) {
                            val filterItemTransactionHistory = FilterItemTransactionHistory(
                                key,
                                value,
                                false
                            )
                            fragment.filterItems.add(filterItemTransactionHistory)
                            value.title?.let { fragment.chipsList.add(it) }
                        }
                    }
                    // Throws if the fragment's binding has already been cleared.
                    val viewBinding = fragment.binding!!
                    if (fragment.filterItems.isNotEmpty()) {
                        val filterItems = fragment.filterItems
                        // Starts empty on each success and is reachable only through the listener
                        // built next.
                        val dataList: MutableList<FilterItemValues> = ArrayList()
                        val transactionFilterAdapter =
                            TransactionFilterAdapter(
                                filterItems,
                                GenerateTransactionListingTabLayoutListener(
                                    fragment = fragment,
                                    dataList = dataList
                                )
                            )
                        fragment.transactionFilterAdapter = transactionFilterAdapter
                        viewBinding.rvFilter.adapter = transactionFilterAdapter
                        viewBinding.rvFilter.visibility = View.VISIBLE
                        viewBinding.rvFilter.layoutManager = LinearLayoutManager(
                            viewBinding.rvFilter.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        viewBinding.rvFilter.setMarginsInDp(
                            0f, 12f, 0f, 0f
                        )
                        // Sets 24 dp of left padding and 16 dp of right padding, converted to
                        // pixels for this view.
                        fragment.binding!!.rvFilter.setPadding(
                            dpToPx(viewBinding.rvFilter, 24f),
                            0,
                            dpToPx(viewBinding.rvFilter, 16f),
                            0,
                        )
                    } else {
                        // The list is shown again when a later result brings filter items.
                        viewBinding.rvFilter.hideView()
                    }
                }
            }
        }
    }
}
