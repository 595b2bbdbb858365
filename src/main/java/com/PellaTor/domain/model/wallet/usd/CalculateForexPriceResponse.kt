/*
 * Carries a non-null amount with an optional icon and an optional list of ConfirmationDetails.
 * Because the class is Serializable, Java serialization works only if every ConfirmationDetails in
 * the list is serializable too.
 */
package com.pellator.domain.model.wallet.usd

import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import java.io.Serializable

data class CalculateForexPriceResponse(
    val details: List<ConfirmationDetails>?,
    val icon: String?,
    val amount: Double
) : Serializable
