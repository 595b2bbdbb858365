/*
 * Holds an optional popup payload together with its optional popup type.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class ConversionDetailsResponse(
    val insufficientBalancePopup: ConversionDetailsData?,
    val popupType: String?
)
