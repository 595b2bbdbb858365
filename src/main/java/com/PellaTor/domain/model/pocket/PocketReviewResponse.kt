/*
 * Carries the values of a pocket review response: an amount, two heading items, a list of invoice
 * details, text and link fields, and an optional instant conversion popup with its type and an
 * integer rate.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsData
import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

/**
 * Every field except hideTnc is nullable, so readers must handle absent values; hideTnc has no
 * default and must always be given when constructing.
 */
data class PocketReviewResponse(
    val amount: Double?,
    val heading1: HeadingItem?,
    val heading2: HeadingItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val title: String?,
    val bannerInfo: String?,
    val tncUrl: String?,
    val readMore: String?,
    val hideTnc: Boolean,
    val instantConversionPopup: ConversionDetailsData?,
    val popupType: String?,
    val idrToUsdrate: Int?
)
