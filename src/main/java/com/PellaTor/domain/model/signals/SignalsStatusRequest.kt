/*
 * Pairs an asset id with a boolean status; its category, symbol and name may be null.
 */
package com.pellator.domain.model.signals

data class SignalsStatusRequest(
    val assetId: Int,
    val assetCategory: String?,
    val status: Boolean,
    val assetSymbol: String?,
    val assetName: String?
)
