/*
 * Holds a fixed amount, a changeable unit price and a pin that defaults to null. Because it is not
 * a data class, equality compares references.
 */
package com.pellator.domain.model.wallet.usd

import java.io.Serializable

class UsdBuySellRequest(
    val amount: Double,
    var unitPrice: Double,
    var pin: String? = null
) : Serializable
