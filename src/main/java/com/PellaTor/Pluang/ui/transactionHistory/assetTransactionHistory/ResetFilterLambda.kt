/*
 * Resets the date chip at position: the pending filter and index and both query dates are cleared,
 * and the chip is unselected and redrawn. The list reloads before the reset check runs; both
 * arguments are ignored, and timestamps and labels stay.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class ResetFilterLambda(
    val fragment: TransactionHistoryFragment,
    val position: Int
) : Lambda<Unit>(2), Function2<String?, Int, Unit> {

    override fun invoke(text: String?, index: Int) {
        fragment.pendingFilter = null
        fragment.pendingIndex = -1
        fragment.fromDate = null
        fragment.toDate = null
        fragment.filterItems[position].isSelected = false
        fragment.transactionFilterAdapter?.notifyItemChanged(position)
        fragment.reloadTransactions()
        TransactionHistoryFragment.resetFilterIfNoneSelected(fragment)
    }
}
