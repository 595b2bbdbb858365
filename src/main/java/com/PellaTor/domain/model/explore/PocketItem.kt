/*
 * Groups a nullable pocket tile, click action and nested assets with its own mutable favourite
 * flag.
 */
package com.pellator.domain.model.explore

import com.pellator.domain.model.synoRio.ClickAction

data class PocketItem(
	val tileInfo: PocketInfo?,
	val clickAction: ClickAction?,
	val pocketAssets: List<PocketInfo>?,
	val assetCategory: String?,
	var favourite: Boolean
)
