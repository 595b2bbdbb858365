/*
 * Pairs a nullable key and value string with a non-null Double actualValue.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class ReturnResponseModel(
    val key: String?,
    val value: String?,
    val actualValue: Double
)
