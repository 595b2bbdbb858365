/*
 * Holds one graph point as a pair of float x and y values.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class GraphAxisResponseModel(
    val x: Float,
    val y: Float
)
