/*
 * Immutable value holder for one currency's display strings, yield, quantity and amount limits,
 * precision, sell price and socket channel.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

/**
 * Backticks let the reserved word yield be used as a property name.
 */
data class DefiCurrencyDetailsData(
    val id: Int,
    val symbol: String?,
    val name: String?,
    val icon: String?,
    val yieldText: String?,
    val `yield`: Double,
    val maximumQuantity: Double,
    val maximumAmount: Long,
    val precision: Int,
    val minimumQuantity: Double,
    val minimumAmount: Long,
    val sellPrice: Long,
    val defaultAppreciation: Int,
    val socketChannel: String?
)
