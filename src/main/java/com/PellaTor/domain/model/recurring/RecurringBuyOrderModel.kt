/*
 * Sealed list entries: one wraps a RecurringOrder, the other only a nullable title.
 */
package com.pellator.domain.model.recurring

sealed class RecurringBuyOrderModel {
    class AssetResponse(var recurringOrder: RecurringOrder) : RecurringBuyOrderModel()
    class AssetSeparator(var title: String?): RecurringBuyOrderModel()
}
