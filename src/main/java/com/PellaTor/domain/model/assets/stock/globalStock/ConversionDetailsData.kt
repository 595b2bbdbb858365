/*
 * Holds an optional title and description, both nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class ConversionDetailsData(
    val title: String?,
    val description: String?,
)
