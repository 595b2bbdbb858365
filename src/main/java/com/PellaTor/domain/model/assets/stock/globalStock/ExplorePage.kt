/*
 * Wraps the explore page item list, where the list and each item may be null.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

/**
 * Serializable, so a DemoTradingResponse holding it can be Java-serialized.
 */
data class ExplorePage(
	val exploreAssetData: List<DemoSubAssetItem?>?
) : Serializable
