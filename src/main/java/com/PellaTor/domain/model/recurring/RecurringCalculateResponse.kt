/*
 * Quote result holding amount as text, plus a nullable list of CalculateData rows from the
 * globalStock model package.
 */
package com.pellator.domain.model.recurring

import com.pellator.domain.model.assets.stock.globalStock.CalculateData

data class RecurringCalculateResponse(
    val amount: String?,
    val invoiceDetails: List<CalculateData>?,
    val disclaimer: String?,
    val tncUrl: String?,
    val readMore: String?
)
