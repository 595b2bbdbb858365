/*
 * Holds a chip's raw value together with its formatted display text, both nullable.
 */
package com.pellator.domain.model.pocket

data class ChipDetail(
	val formattedValue: String?,
	val value: String?,
)
