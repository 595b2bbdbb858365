/*
 * Summary result with a nullable asset list and yield summary, plus a non-null active flag.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class WeldaFenSummaryResponse(
    val assets: List<AssetDetailsResponse>?,
    val yieldSummary: YieldSummaryResponse?,
    val isPluangCuanActive: Boolean
)
