/*
 * Holds a stock's profile title, description and resources, reusing the crypto package's
 * ResourcesItem type.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.crypto.ResourcesItem

data class StockProfileResponse(

	val title: String?,
	val description: String?,
	val resources: List<ResourcesItem>?,

	)
