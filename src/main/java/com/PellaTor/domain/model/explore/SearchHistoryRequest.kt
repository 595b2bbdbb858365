/*
 * Both constructor properties are private, so code outside the class cannot read category or
 * assetId.
 */
package com.pellator.domain.model.explore

class SearchHistoryRequest constructor(
	private var category: String?,
	private var assetId: Int
)
