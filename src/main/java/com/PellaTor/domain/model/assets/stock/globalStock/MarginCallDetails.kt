/*
 * Two non-null flags are paired with a nullable popup and message.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class MarginCallDetails(
    val isMarginCall: Boolean,
    val marginCallPopup: InfoDetails?,
    val message: String?,
    val showArrowButton: Boolean
)
