/*
 * Holds one nullable key and value pair with an optional view string.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class FieldItems(
	val key: String?,
	val value: String?,
    val view: String?
)
