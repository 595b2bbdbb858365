/*
 * The banner's text fields are nullable, but the margin-call flag always has a value.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class MarginCallBanner(
    val description: String?,
    val isMarginCall: Boolean,
    val title: String?
)
