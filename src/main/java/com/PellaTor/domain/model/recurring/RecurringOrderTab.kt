/*
 * Wraps the recurring orders; the list may be null, not only empty.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderTab(
    val assetList: List<RecurringOrder>?
)
