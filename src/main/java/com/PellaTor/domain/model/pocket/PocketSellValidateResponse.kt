/*
 * Reports per-asset sell details and whether selling all is enabled, with an optional popup
 * reason.
 */
package com.pellator.domain.model.pocket

data class PocketSellValidateResponse(
    val assetWiseSellDetails: List<AssetWiseSellDetail>?,
    val enableSellAll: Boolean,
    val sellAllDisabledReason: PocketInfoPopUp?
)
