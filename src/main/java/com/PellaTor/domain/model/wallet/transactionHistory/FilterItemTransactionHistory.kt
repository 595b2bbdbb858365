/*
 * Pairs a category with a nullable FilterItem and its own selection flag, which starts false; as a
 * plain class, it compares by identity, not by field values.
 */
package com.pellator.domain.model.wallet.transactionHistory

class FilterItemTransactionHistory(
    val category: String?,
    val filterItem: FilterItem?,
    var isSelected: Boolean = false
)
