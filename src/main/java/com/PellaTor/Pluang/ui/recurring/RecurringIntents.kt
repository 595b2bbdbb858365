package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent

/**
 * The intents of the auto-invest screens that the list opens and that are not in the build yet.
 * Each screen is named, not referenced; the extras are those its own intent factory puts.
 */
object RecurringIntents {
    private const val UI = "com.pellator.Pluang.ui."

    fun recurringAssetList(activity: Activity): Intent =
        Intent().setClassName(activity, UI + "recurring.RecurringAssetListActivity")

    fun recurringOrderDetail(assetId: Int, activity: Activity, assetCategory: String?, orderId: String?): Intent =
        Intent().setClassName(activity, UI + "recurring.RecurringOrderDetailActivity")
            .putExtra("assetId", assetId).putExtra("assetCategory", assetCategory).putExtra("orderId", orderId)

}
