/*
 * Time-in-force option whose nullable isDefault flag lets a missing flag differ from false.
 */
package com.pellator.domain.model.assets.crypto

data class TimeInForceResponse(
    val expiryDate: String?,
    val description: String?,
    val tag: String?,
    val isDefault: Boolean?,
    val displayValue: String?,
)
