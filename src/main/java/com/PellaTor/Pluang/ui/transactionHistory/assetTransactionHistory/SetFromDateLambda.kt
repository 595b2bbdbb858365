/*
 * Stores a chosen start date on TransactionHistoryFragment: the query value goes to fromDate and
 * the chip label to dateFilter.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class SetFromDateLambda(
    val fragment: TransactionHistoryFragment
) : Lambda<Unit>(2), Function2<String, String, Unit> {

    override fun invoke(_startDateQuery: String, _calendarFromHeaderChip: String) {
        fragment.fromDate = _startDateQuery
        fragment.dateFilter = _calendarFromHeaderChip
    }
}
