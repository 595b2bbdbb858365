/*
 * Groups the details of one fund switch transaction: manager name and icon, switch and transaction
 * details, a title and a status timeline.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

import com.pellator.domain.model.assets.mutualFunds.TransactionDetails
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse

/**
 * Every field is nullable, so callers must handle any part being absent, including the timeline
 * list.
 */
data class FundSwitchTransactionDetailResponse(
    val fundManager: String?,
    val fundManagerIcon: String?,
    val switchDetails: SwitchDetails?,
    val transactionDetails: TransactionDetails?,
    val title: String?,
    val transactionHistory: List<TransactionStatusTimelineDetailResponse>?
)
