/*
 * Holds an optional title and description for a corporate action type.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class CorporateActionInfo(
    val title: String?,
    val description: String?
)
