/*
 * Holds the result of a global stock order price calculation: fee, price, quantity, order-limit,
 * leverage and margin figures alongside display text, disclaimer, confirmation details and popup
 * data, reusing the crypto fee-info type.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.assets.crypto.TransactionFeeInfoResponse

/**
 * As a data class it gets value equality, copy and componentN from these properties; every Double
 * except estimatedTotal, plus the Boolean, is non-null and must be supplied, while each String,
 * list and nested object may be null.
 */
data class GlobalStockPriceCalculateResponse(

	val companyCode: String?,

	val displayName: String?,

	val transactionFee: Double,

	val estimatedMarketPrice: Double,

	val orderType: String?,

	val transactionFeeInfo: TransactionFeeInfoResponse?,

	val estimatedTotalAmount: Double,

	val estimatedTotal: Double?,

	val quantity: Double,

	val limitPrice: Double,

	val expiryDate: String?,

	val pendingOrderExecutionDetails: ExecutionPriceDetails?,

	val stopLoss: Double,

	val takeProfit: Double,

	val stopPrice: Double,

	val estimatedAmount: Double,

	val palnTransactionFeeDescription: String?,

	val leverage: Double,

	val tradingMarginUsed: Double,

	val estimatedAmountInfo: EstimatedAmountInfo?,

	val leverageInfo: EstimatedAmountInfo?,

	val estimatedDailyFee: Double,

	val tradingHours: String?,

	val isTradingHoursEditable: Boolean,

	val title: String?,

	val displayAmount: String?,

	val disclaimer: DisclaimerInfo?,

	val details: List<ConfirmationDetails>?,

	val insufficientBalancePopup: ConversionDetailsData?,

	val popupType: String?,

	val subLabel: String?,

	val bottomCard: ConfirmationBottomCard?,
)
