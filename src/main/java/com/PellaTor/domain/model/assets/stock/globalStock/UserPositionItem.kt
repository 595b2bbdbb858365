/*
 * Immutable position entry: a numeric value, optional title and description, and an optional
 * breakdown list of UserPosition.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.assets.UserPosition

data class UserPositionItem(
    val value: Double,
    val title: String?,
    val description: String?,
    val spread: List<UserPosition>?,
)
