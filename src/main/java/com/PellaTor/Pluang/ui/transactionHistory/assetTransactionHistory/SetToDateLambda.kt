/*
 * Stores a chosen end date on TransactionHistoryFragment: the query value goes to toDate and the
 * chip label to statusFilter.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class SetToDateLambda(
    val fragment: TransactionHistoryFragment
) : Lambda<Unit>(2), Function2<String, String, Unit> {

    override fun invoke(_endDateQuery: String, _calendarToHeaderChip: String) {
        fragment.toDate = _endDateQuery
        fragment.statusFilter = _calendarToHeaderChip
    }
}
