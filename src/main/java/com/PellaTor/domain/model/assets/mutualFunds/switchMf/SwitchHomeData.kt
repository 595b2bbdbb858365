/*
 * Holds one fund's nullable display texts, fund code and document strings, with a balance and
 * current NAV that are non-null Doubles.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

import com.pellator.domain.model.assets.AssetHomeConstData

/**
 * Only minAmountForSwitching and assetHomeConstData are var, so they can be set after
 * construction, yet data-class equality and copy still include them.
 */
data class SwitchHomeData(
    val header: String?,
    val icon: String?,
    val title: String?,
    val type: String?,
    val balance: Double,
    val fundCode: String?,
    val fundFactSheet: String?,
    val prospectus: String?,
    val currentNav: Double,
    var minAmountForSwitching : Double,
    var assetHomeConstData: AssetHomeConstData?
)
