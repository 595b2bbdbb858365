/*
 * Holds a nullable title, non-null integer x-axis and double y-axis lists, and optional point
 * data.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class YieldGraphResponseModel(
    val title: String?,
    val xAxis: List<Int>,
    val yAxis: List<Double>,
    val data: List<GraphDataResponseModel>?
)
