/*
 * Carries one calculation result, in which the yield percentages and the nested lists of returns
 * may be null while the yield graph is non-null.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class WeldaFenCalculateResponse(
    val pluangCuanWaitlisted: Boolean,
    val appreciation: Int,
    val yieldPercentage: List<YieldPercentageResponseModel>?,
    val yieldReturn: List<List<ReturnResponseModel>>?,
    val yieldGraph: YieldGraphResponseModel
)
