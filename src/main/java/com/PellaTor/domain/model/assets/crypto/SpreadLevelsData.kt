/*
 * Describes one spread level: a volume range plus overall, ask-side and bid-side spreads and
 * volumes, none of them nullable.
 */
package com.pellator.domain.model.assets.crypto

data class SpreadLevelsData(
    val level: Int,
    val volumeLowerBound: Double,
    val volumeUpperBound: Double,
    val spread: Double,
    val askSpread: Double,
    val askVolume: Double,
    val bidSpread: Double,
    val bidVolume: Double,
)
