/*
 * Describes one row of a transaction detail list: a key, a value and an optional link, sub-value
 * and chip, plus flags for header, info message, separator and copy button.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.pocket.ChipDetails

data class TransactionDetailListData(
    val key: String?,
    val value: String?,
    val link: String?,
    val type: Int,
    val isHeader: Boolean,
    val showInfo: Boolean,
    val infoMessage: InfoMessage?,
    val showSeparator: Boolean,
    val subValue: String?,
    val showCopyButton: Boolean,
    val rightChildChip: ChipDetails?,
    ) {
    data class InfoMessage(
        val title: String?,
        val description: String?,
        val buttonTitle: String?,
    )
}
