/*
 * Wraps the chip list, which may itself be null rather than empty.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderChipsResponse(
    val assetCategoryChips: List<RecurringOrderChipsData>?
)
