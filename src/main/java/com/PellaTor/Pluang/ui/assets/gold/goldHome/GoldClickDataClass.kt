package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.domain.model.assets.UserPosition
import com.pellator.domain.model.assets.gold.goldHome.KeyStats

/**
 * A tapped row of the gold overview: a row of the user's position or a key stat, with where it
 * leads (clickDestinations) if anywhere.
 */
data class GoldClickDataClass(
    val clickDestinations: String?,
    val isUserPosition: Boolean,
    val userPosition: UserPosition? = null,
    val keyStats: KeyStats? = null
)
