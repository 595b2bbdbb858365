/*
 * Applies the multi-select filter dialog's result to TransactionHistoryFragment. Each query list
 * and its selected positions are copied into fragment fields. The chip at position is then
 * unselected and redrawn, and the fragment's reset check runs before the list reloads.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class ApplyFiltersLambda(
    val fragment: TransactionHistoryFragment,
    val position: Int
) : Lambda<Unit>(12),
    Function12<List<String>, List<Int>, String, List<String>, List<Int>, String,
        List<String>?, List<Int>?, String, List<String>?, List<Int>?, String, Unit> {

    override fun invoke(
        _transactionTypeQuery: List<String>,
        _selectedItemPositionsTransactionType: List<Int>,
        _transactionTypeTitle: String,
        _transactionStatusQuery: List<String>,
        _selectedItemPositionsTransactionStatus: List<Int>,
        _transactionStatusTitle: String,
        transactionCurrencyQuery: List<String>?,
        selectedItemPositionsTransactionCurrency: List<Int>?,
        _transactionCurrencyTitle: String,
        transactionCategoryQuery: List<String>?,
        selectedItemPositionsTransactionCategory: List<Int>?,
        _transactionCategoryTitle: String
    ) {
        // toMutableList builds new lists, so later edits to the fragment's fields leave the
        // caller's lists untouched. Type positions go to selectedIds and status positions go to
        // excludedIds.
        fragment.typeFilters = _transactionTypeQuery.toMutableList()
        fragment.selectedIds = _selectedItemPositionsTransactionType.toMutableList()
        fragment.statusFilters = _transactionStatusQuery.toMutableList()
        fragment.excludedIds = _selectedItemPositionsTransactionStatus.toMutableList()
        // Currency and category results are nullable. A null query or position list stores null in
        // the matching field, not an empty list. All four title arguments are ignored.
        fragment.tagFilters = transactionCurrencyQuery?.toMutableList()
        fragment.selectedTypes = selectedItemPositionsTransactionCurrency?.toMutableList()
        fragment.categoryFilters = transactionCategoryQuery?.toMutableList()
        fragment.selectedPositions = selectedItemPositionsTransactionCategory?.toMutableList()
        // position is fixed when this object is built, so it must still index an entry in
        // filterItems when invoked, or the lookup throws.
        fragment.filterItems[position].isSelected = false
        fragment.transactionFilterAdapter?.notifyItemChanged(position)
        TransactionHistoryFragment.resetFilterIfNoneSelected(fragment)
        fragment.reloadTransactions()
    }
}
