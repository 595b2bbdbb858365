/*
 * Holds a nullable string key paired with a nullable Int value; either may be absent.
 */
package com.pellator.domain.model.wallet

data class CashSettlement(
    val key: String?,
    val value: Int?
)
