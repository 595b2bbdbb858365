/*
 * Immutable fee data: a Double value and a free flag, plus nullable info, popup and chip details.
 */
package com.pellator.domain.model.assets.stockIndex

import com.pellator.domain.model.pocket.ChipDetails
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup

data class TransactionFeeDetails(
    val value: Double,
    val isFree: Boolean,
    val info: InfoModel?,
    val detailedInfo: InfoPopup?,
    val tag: ChipDetails?
)
