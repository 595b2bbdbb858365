/*
 * Carries a pocket's id, name, logo URL and amount, all as nullable strings.
 */
package com.pellator.domain.model.pocket

data class PocketFullSellResponse(
    val amount: String?,
    val pocketId: String?,
    val pocketName: String?,
    val pocketLogoUrl: String?
)
