/*
 * Carries a calculated amount, optional invoice details and an icon string, all nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class MarginConversionCalculateResponse(
    val amount: Double?,
    val invoiceDetails: List<ConfirmationDetails>?,
    val icon : String?
)
