/*
 * Immutable title and description pair; either may be null.
 */
package com.pellator.domain.model.assets.stockIndex

data class InfoModel(
    val title: String?,
    val description: String?
)
