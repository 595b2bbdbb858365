/*
 * Wraps a single success flag returned by a call.
 */
package com.pellator.domain.model

data class BooleanDataResponse(
    val success: Boolean,
)
