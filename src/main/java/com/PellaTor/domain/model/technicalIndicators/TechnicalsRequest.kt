/*
 * Asset and time-frame parameters; only category and symbol can be reassigned after construction.
 */
package com.pellator.domain.model.technicalIndicators

data class TechnicalsRequest(
    var assetCategory: String?,
    val assetId: String?,
    var assetSymbol: String?,
    val timeFrame: String?
)
