/*
 * Pairs a nullable key string with a nullable value string.
 */
package com.pellator.domain.model.assets.stock

data class PerformanceItem(
    val key: String?,
    val value: String?,
)
