/*
 * Immutable holder for alert text fields, any of which may be null.
 */
package com.pellator.domain.model.assets.stock

data class Alert(
    val level: String?,
    val message: String?,
    val title: String?,
    val description: String?
)
