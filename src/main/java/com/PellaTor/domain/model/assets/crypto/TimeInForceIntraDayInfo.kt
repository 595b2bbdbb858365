/*
 * Immutable pair of a nullable title and description, compared by both fields.
 */
package com.pellator.domain.model.assets.crypto

data class TimeInForceIntraDayInfo(
    val title: String?,
    val description: String?,
)
