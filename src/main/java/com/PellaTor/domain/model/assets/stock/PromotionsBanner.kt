/*
 * Holds four nullable strings: title, icon, description and url.
 */
package com.pellator.domain.model.assets.stock

data class PromotionsBanner(
    val title: String?,
    val icon: String?,
    val description: String?,
    val url: String?
)
