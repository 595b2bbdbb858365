package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

/** The reports a user can ask for by e-mail; the report's terms name the page by its name. */
enum class ReportPage {
    TAX,
    TRANSACTION
}
