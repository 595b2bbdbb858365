package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.functions.Function13

/**
 * Stores the chosen filter selections on the fragment, updates the filter chip at [itemPosition]
 * and refreshes the transaction list.
 */
class TransactionFilterApplyAction(
    private val fragment: TransactionHistoryFragment,
    private val itemPosition: Int
) : Function13<List<String>, List<String>, String, List<String>, List<String>, String, List<String>?, List<String>?, String, List<String>?, List<String>?, String, Boolean, Unit> {

    /**
     * Arguments arrive by position as set by the Function13 type, so changing their order here or
     * at the caller swaps which selection lands in which fragment field.
     */
    override fun invoke(
        _transactionTypeQuery: List<String>,
        _selectedItemPositionsTransactionType: List<String>,
        _transactionTypeTitle: String,
        _transactionStatusQuery: List<String>,
        _selectedItemPositionsTransactionStatus: List<String>,
        _transactionStatusTitle: String,
        tagFilters: List<String>?,
        selectedTypes: List<String>?,
        _transactionCurrencyTitle: String,
        categoryFilters: List<String>?,
        selectedPositions: List<String>?,
        _transactionCategoryTitle: String,
        isFilteredValue: Boolean
    ): Unit {
        fragment.let {
            it.typeFilters = _transactionTypeQuery
            it.selectedIds = _selectedItemPositionsTransactionType
            it.statusFilters = _transactionStatusQuery
            it.excludedIds = _selectedItemPositionsTransactionStatus
            // Nullable selections are stored as passed, null included.
            it.tagFilters = tagFilters
            it.selectedTypes = selectedTypes
            it.categoryFilters = categoryFilters
            it.selectedPositions = selectedPositions
            it.isFiltered = isFilteredValue

            // This reads isFiltered, so it must run after the assignment above. itemPosition must
            // be a valid index into filterItems, or this throws.
            it.filterItems[itemPosition].isSelected = it.isFiltered
            // With no adapter yet, the chip state is still stored but not redrawn.
            it.transactionFilterAdapter?.notifyItemChanged(itemPosition)

            TransactionHistoryFragment.showFilterPanel(it)
            it.reloadTransactions()
        }
    }
}
