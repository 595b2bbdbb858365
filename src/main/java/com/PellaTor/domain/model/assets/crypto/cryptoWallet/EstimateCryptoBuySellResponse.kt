/*
 * Holds one quote for buying or selling cryptocurrency: units, prices, fees, estimated amounts,
 * limit-order settings and pop-up content. Text and pop-up fields may be null, while numeric
 * fields are always present.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

import com.pellator.domain.model.assets.crypto.TransactionFeeInfoResponse
import com.pellator.domain.model.synoRio.TeaserSwipePageDataModel

/**
 * Only amount is mutable and has a default, so it can be changed after construction. Because it
 * comes first and the other parameters have no defaults, a caller who omits it must pass the rest
 * by name.
 */
data class EstimateCryptoBuySellResponse(
    var amount: Double = 0.0,
    val cryptocurrency: String?,
    val cryptocurrencyUnits: Double,
    val estimatedBuyPrice: Double,
    val transactionFee: Double,
    val taxationFee: Double,
    val orderType: String?,
    val disclaimer: String?,
    val transactionFeeInfo: TransactionFeeInfoResponse?,
    val estimatedAmountSummaryPopUp: TransactionFeeInfoResponse?,
    val estimatedAmountPopUp: TransactionFeeInfoResponse?,
    val taxationFeeInfo: TransactionFeeInfoResponse?,
    val estimatedAmount: Double,
    val quantity: Double,
    val limitPrice: Double, //LimitCrypto
    val stopPrice: Double, //LimitCrypto
    val goodTillCancelDuration: Int, //LimitCrypto
    val limitOrderInfoPopup: TeaserSwipePageDataModel?, //LimitCrypto
    val timeInForce: String?, //LimitCrypto
    val quoteId: String?,
    val transactionFeeLabel: String?,
    val transactionFeePercentage: String?,
    val enableTransactionFee: Boolean,
    val estimatedSellAmount: Double,
    val estimatedSellPrice: Double
)
