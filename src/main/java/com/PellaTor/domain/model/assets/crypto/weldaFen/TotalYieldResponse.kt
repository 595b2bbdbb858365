package com.pellator.domain.model.assets.crypto.weldaFen

/**
 * Holds a yield entry's icon, title, value and actualValue, all as nullable strings.
 */
data class TotalYieldResponse(
    val icon: String?,
    val title: String?,
    val value: String?,
    val actualValue: String?
)
