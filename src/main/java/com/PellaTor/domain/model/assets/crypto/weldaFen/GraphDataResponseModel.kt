/*
 * Describes one graph series: two colour strings and a nullable list of points.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class GraphDataResponseModel(
    val color: String?,
    val fillColor: String?,
    val coordinates: List<GraphAxisResponseModel>?
)
