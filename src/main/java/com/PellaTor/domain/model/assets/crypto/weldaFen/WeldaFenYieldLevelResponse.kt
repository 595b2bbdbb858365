/*
 * Wraps a non-null list of yield rate entries in one object.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class WeldaFenYieldLevelResponse(
    val yieldRates: List<YieldRateResponse>
)
