/*
 * Pairs a chip's title with its asset category; either may be null.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderChipsData(
    val title: String?,
    val assetCategory: String?
)
