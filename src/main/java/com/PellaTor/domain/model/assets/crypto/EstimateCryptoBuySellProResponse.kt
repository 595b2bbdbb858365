/*
 * Describes a crypto buy or sell estimate with a header, icon, unit count, amount, confirmation
 * detail rows and disclaimer.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.DisclaimerInfo

/**
 * Only cryptocurrencyUnits and amount are non-null numbers, and the rest may be absent.
 */
data class EstimateCryptoBuySellProResponse(
        val header: String?,
        val icon: String?,
        val cryptocurrencyUnits: Double,
        val amount: Double,
        val details: List<ConfirmationDetails>?,
        val disclaimer: DisclaimerInfo?
)
