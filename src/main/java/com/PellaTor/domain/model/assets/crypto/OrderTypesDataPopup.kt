/*
 * Pairs an order type name with its minimum amount, which is kept as text.
 */
package com.pellator.domain.model.assets.crypto

data class OrderTypesDataPopup(
    val name: String?,
    val minimumAmount: String?
)
