/*
 * Defines the two kinds of row in a paged loan transaction list: a transaction row wrapping one
 * TransactionModel, and a section header.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.utils.UiText

sealed class LoanTransactionHistoryModel {
    class TransactionResponse(val transaction: TransactionModel): LoanTransactionHistoryModel()
    class TransactionHeader(header: UiText.StringResource): LoanTransactionHistoryModel() {
        /**
         * The constructor accepts only a string resource, but the header is exposed as the wider
         * UiText type.
         */
        val header: UiText = header
    }
}
