/*
 * Applies a date range picked in the filter dialog to TransactionHistoryFragment. It stores the
 * picked filter and both timestamps, and relabels the selected chip only when both chip labels are
 * known. It then reloads the list and refreshes the filter panel.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class ApplyDateRangeLambda(
    val fragment: TransactionHistoryFragment
) : Lambda<Unit>(3), Function3<String?, Long, Long, Unit> {

    override fun invoke(filterClicked: String?, fromTimestamp: Long, toTimestamp: Long) {
        fragment.pendingFilter = filterClicked
        fragment.fromTimestamp = fromTimestamp
        fragment.toTimestamp = toTimestamp
        // The chip is relabelled only when dateFilter and statusFilter are both non-empty. If
        // either is null or empty, the chip keeps its old title and selection, but the list still
        // reloads. For example, labels "A" and "B" give the title "A - B".
        if (!fragment.dateFilter.isNullOrEmpty()) {
            if (!fragment.statusFilter.isNullOrEmpty()) {
                val items = fragment.filterItems
                items[fragment.selectedIndex].isSelected = true
                val filterItem = items[fragment.selectedIndex].filterItem
                if (filterItem != null) {
                    filterItem.title = fragment.dateFilter + " - " + fragment.statusFilter
                }
                fragment.transactionFilterAdapter?.notifyItemChanged(fragment.selectedIndex)
            }
        }
        fragment.reloadTransactions()
        TransactionHistoryFragment.showFilterPanelIfAnySelected(fragment)
    }
}
