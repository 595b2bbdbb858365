/*
 * Acts as a thirteen-argument callback that copies filter selections into a
 * TransactionHistoryFragment, marks the chip at itemPosition, then shows the filter panel and
 * reloads transactions. Type, status, currency and category each arrive as a query list, a
 * position list and a title.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.functions.Function13

/**
 * Stores the chosen filter selections on the fragment, updates the filter chip at [itemPosition]
 * and refreshes the transaction list.
 */
class TransactionFilterApplyAction(
    private val fragment: TransactionHistoryFragment,
    private val itemPosition: Int
) : Function13<List<String>, List<Int>, String, List<String>, List<Int>, String, List<String>?, List<Int>?, String, List<String>?, List<Int>?, String, Boolean, Unit> {

    /**
     * Non-null lists are copied with toMutableList, so later changes to the caller's lists do not
     * reach the fragment's fields.
     */
    override fun invoke(
        _transactionTypeQuery: List<String>,
        _selectedItemPositionsTransactionType: List<Int>,
        _transactionTypeTitle: String,
        _transactionStatusQuery: List<String>,
        _selectedItemPositionsTransactionStatus: List<Int>,
        _transactionStatusTitle: String,
        tagFilters: List<String>?,
        selectedTypes: List<Int>?,
        _transactionCurrencyTitle: String,
        categoryFilters: List<String>?,
        selectedPositions: List<Int>?,
        _transactionCategoryTitle: String,
        isFilteredValue: Boolean
    ): Unit {
        fragment.let {
            it.typeFilters = _transactionTypeQuery.toMutableList()
            it.selectedIds = _selectedItemPositionsTransactionType.toMutableList()
            it.statusFilters = _transactionStatusQuery.toMutableList()
            it.excludedIds = _selectedItemPositionsTransactionStatus.toMutableList()
            // A null currency or category input leaves the matching fragment field null rather
            // than empty.
            it.tagFilters = tagFilters?.toMutableList()
            it.selectedTypes = selectedTypes?.toMutableList()
            it.categoryFilters = categoryFilters?.toMutableList()
            it.selectedPositions = selectedPositions?.toMutableList()
            it.isFiltered = isFilteredValue

            // The chip is highlighted only when isFilteredValue was true; itemPosition must be a
            // valid index into filterItems.
            it.filterItems[itemPosition].isSelected = it.isFiltered
            // Only that one chip is redrawn, and nothing happens if the adapter is null.
            it.transactionFilterAdapter?.notifyItemChanged(itemPosition)

            TransactionHistoryFragment.showFilterPanelIfAnySelected(it)
            // Reloads last, once every filter field holds the new values.
            it.reloadTransactions()
        }
    }
}
