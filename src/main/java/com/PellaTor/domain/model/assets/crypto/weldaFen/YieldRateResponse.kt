/*
 * Groups nullable title, cryptocurrency and icon strings with an optional list of levels.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class YieldRateResponse(
    val title: String?,
    val cryptocurrency: String?,
    val icon: String?,
    val levels: List<LevelsResponse>?
)
