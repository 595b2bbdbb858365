/*
 * Holds the mutable payload for one transaction's details: identifiers, price and quantity
 * figures, order settings, cancel and amend permissions, and the rows in invoiceDetails. Every
 * field has a default, so a value that is never set stays zero, false or null.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.assets.stock.AssetToolbarMessage

class TransactionDetailsResponseData {
    var cashoutId: Long = 0
    var title: String? = null
    var button: String? = null
    var icon: String? = null
    var description: String? = null
    var rewardValueDescription: String? = null
    var invoiceDetails: List<TransactionDetailListData>? = null
    var transactionId: Long = 0
    var quataRelId: Long = 0
    var fundTransactionId: Long = 0
    var blockExplorerUrl: String? = null
    var unitPrice: Double = 0.0
    var isLeverageTransaction = false
    var transactionFee: Double = 0.0
    var quantity: Double = 0.0
    var lockedAmount: Double = 0.0
    var transactionType: String? = null
    var allowCancel = false
    var cancelToastMessage: String? = null
    var exitStrategy: String? = null
    var allowAmend = false
    var amendableFields: GssAmendableFields? = null
    var stockSymbol: String? = null
    var cryptocurrencySymbol: String? = null
    var orderType: String? = null
    var appliedTimeInForce: String? = null
    /**
     * Unlike the other Boolean fields, this one is nullable, so an unset value stays distinct from
     * false.
     */
    var isIntradayLeverage: Boolean? = null
    /**
     * Null when no leverage is set, rather than defaulting to zero.
     */
    var leverage: Double? = null
    var blockAmendDescription: String? = null
    var isMarketOpen: Boolean = false
    var showCancelAmendButton = false
    var refreshTransactionDetails: RefreshTransactionDetails? = null
    var showPalnCancelButton = false
    var stockType: String? = null
    /**
     * stockId is an Int defaulting to 0, while the other identifiers are Long.
     */
    var stockId = 0
    var displayPrice: String? = null
    var displayQuantity: String? = null
    var displayValuesForAmend: GssDisplayValuesForAmend? = null
    var bannerMessage: AssetToolbarMessage? = null
}
