/*
 * Holds an optional toast message and an optional final status string.
 */
package com.pellator.domain.model.recurring

data class OrderStatusResponse(
    val toast : String?,
    val finalStatus : String?
)
