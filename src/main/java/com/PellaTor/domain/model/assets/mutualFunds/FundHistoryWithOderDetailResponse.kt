/*
 * Mutable holder for a fund transaction's detail view: a status timeline, transaction details, a
 * banner, three headings and the fund's name, code, icon and category. Every field starts as null
 * except showFaq, which defaults to false, so readers must handle absent values.
 */
package com.pellator.domain.model.assets.mutualFunds

import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.LocalProductTransactionBanner
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse

class FundHistoryWithOderDetailResponse {
    var transactionHistory: List<TransactionStatusTimelineDetailResponse>? = null
    var title: String? = null
    var transactionDetails: TransactionDetails? = null
    var banner: LocalProductTransactionBanner? = null
    var heading1: HeadingItem? = null
    var heading2: HeadingItem? = null
    var heading3: HeadingItem? = null
    var showFaq: Boolean = false
    var fundName: String? = null
    var fundCode: String? = null
    var fundIcon: String? = null
    var fundCategory: String? = null
    /**
     * Kept as a String, so any day count here is not checked as a number.
     */
    var sellDisbursementDays: String? = null
}
