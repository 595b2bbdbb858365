/*
 * Holds an asset's performance figures: market and return values sharing the Market type, an
 * optional period percentage with its colour, non-null all-time high, low and mid price with
 * optional dates, and a flag to hide the section.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

import java.sql.Timestamp

data class AssetPerformanceResponse(
    val market: Market?,
    val roi: Market?,
    val timePeriodPercentage: String?,
    val timePeriodPercentageColor: String?,
    val allTimeHigh: Double,
    val allTimeLow: Double,
    val allTimeHighDate: Timestamp?,
    val allTimeLowDate: Timestamp?,
    val currentMidPrice: Double,
    val hidePerformanceSection: Boolean,
    val performancePopup: RdnAccountBalanceInformation?,
)
