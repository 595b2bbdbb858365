/*
 * Bundles nullable tag, title, description and image strings as one value.
 */
package com.pellator.domain.model.assets.stock

data class IntradayInfo(
    val tag: String?,
    val title: String?,
    val description: String?,
    val image: String?
)
