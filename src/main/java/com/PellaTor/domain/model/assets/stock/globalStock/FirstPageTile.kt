/*
 * Serializable holder for a tile's nullable title, description and image URL.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class FirstPageTile(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
) : Serializable
