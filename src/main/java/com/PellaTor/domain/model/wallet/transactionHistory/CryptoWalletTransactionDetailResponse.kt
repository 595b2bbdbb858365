/*
 * Bundles the details of one crypto wallet transaction into one immutable value: mostly nullable
 * display text, nested address, invoice and banner models, and non-null numeric order figures and
 * action flags.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse

/**
 * Every parameter must be passed except customerSupportUrl, which defaults to null. The numeric
 * fields and both allow flags can never be null, unlike the text fields.
 */
data class CryptoWalletTransactionDetailResponse(
    val toolbarTitle: String?,
    val icon: String?,
    val quantity: String?,
    val displayUnitPrice: String?,
    val currentValue: String?,
    val address: AssetKeyStatsResponse?,
    val invoiceDetails: List<InvoiceDetailsResponse>?,
    val blockExplorerUrl: String?,
    val transactionBlockedInfo: BannerInfoData?,
    val bottomBanner: BannerInfoData?,
    val infoBanner: String?,
    val allowCancel: Boolean,
    val allowAmend: Boolean,
     val totalQuantity: Double,
    val netAmount: Long,
    val limitPrice: Double,
    val totalPrice: Double,
    val stopPrice: Double,
    val takeProfit: Double,
    val stopLoss: Double,
    val orderType: String?,
    val transactionId: String?,
    val transactionType: String?,
    val cryptocurrencySymbol: String?,
    val cryptocurrencyName: String?,
    val status: String?,
    val date: String?,
    val network: String?,
    val transferFee: String?,
    val cryptocurrencyQuantity: String?,
    val sentAmount: String?,
    /** The page the transfer's "contact us" banner opens. */
    val customerSupportUrl: String? = null
)
