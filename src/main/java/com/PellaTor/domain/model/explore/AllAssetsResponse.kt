/*
 * Wraps an optional list of asset categories, null by default, in a Serializable object.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class AllAssetsResponse(val data: List<AssetCategory>? = null) : Serializable
