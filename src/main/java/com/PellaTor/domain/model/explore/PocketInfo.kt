/*
 * Pocket identifiers plus nullable display text; favourite is a var, so toggling it changes
 * data-class equality and hash.
 */
package com.pellator.domain.model.explore

data class PocketInfo(
	val pocketId: Int,
	val assetId: Long,
	val name: String?,
	val icon: String?,
	val description: String?,
	val displaySymbol: String?,
	val displayCategory: String?,
	val category: String?,
	val pocketType: String?,
	val watchlistAssetCode: String?,
	var favourite: Boolean
)
