/*
 * Immutable data class for crypto recurring-buy state, reusing the recurring types from the global
 * stock model.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.stock.globalStock.RecurringInfo
import com.pellator.domain.model.assets.stock.globalStock.RecurringOrderDetail

/**
 * Every property except the two Boolean flags is nullable.
 */
data class CryptoRecurringBuyResponse(

    val recurringEnabled: Boolean,

    val recurringOrderId: String?,

    val hasRecurringOrder: Boolean,

    val recurringOrderDetails: List<RecurringOrderDetail>?,

    val recurringInfo: RecurringInfo?

)
