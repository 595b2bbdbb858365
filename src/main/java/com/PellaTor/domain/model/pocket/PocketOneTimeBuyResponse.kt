/*
 * Describes a one-time buy; the amount is a nullable String, not a number, and only pocketId is
 * non-null.
 */
package com.pellator.domain.model.pocket

data class PocketOneTimeBuyResponse(
     val amount: String?,
     val pocketId: Long,
     val pocketLogoUrl: String?,
     val pocketName: String?
)
