/*
 * Wraps a single non-null integer limit, maxAsset, as a pocket asset-count response.
 */
package com.pellator.domain.model.pocket

data class PocketMaxAssetCountResponse(val maxAsset: Int)
