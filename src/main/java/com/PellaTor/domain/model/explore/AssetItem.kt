/*
 * Serializable asset entry; every property has a default, so it can be built with no arguments.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class AssetItem(
    val id: Int? = null,
    val assetIcon: String? = null,
    val name: String? = null,
    val subCategory: String? = null,
    var isFavorite: Boolean = false,
    var isClickable: Boolean = true
) : Serializable
