/*
 * Pairs a chip's title and categories with its selection state, the only non-null field.
 */
package com.pellator.domain.model.pocket

data class ChipInfo(
    val title: String?,
    val category: String?,
    val isSelected: Boolean,
    val pocketCategory: String?,
)
