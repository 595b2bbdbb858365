/*
 * Groups a titled list of KeyStats with a nullable expireAfter value, whose unit is not set here.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class AssetKeyStatsResponse(
    val title: String?,
    val expireAfter: Long?,
    val stats: List<KeyStats>?
)
