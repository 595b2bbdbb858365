/*
 * Reports whether a price alert delete succeeded, with an optional message.
 */
package com.pellator.domain.model.priceAlert

data class DeletePriceAlertResponse(
    var success: Boolean?,
    var message: String?
)
