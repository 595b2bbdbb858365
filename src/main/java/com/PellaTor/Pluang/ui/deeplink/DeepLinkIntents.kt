package com.pellator.Pluang.ui.deeplink

import android.app.Activity
import android.content.Intent

/**
 * The intents of the screens that DeepLinkActivity opens and that are not in the build yet, so
 * that the deep links compile without them. Each screen is named, not referenced; the extras are
 * those that the screen's own intent factory puts and the screen reads.
 */
object DeepLinkIntents {
    private const val UI = "com.pellator.Pluang.ui."

    /** An intent that opens the screen of the given class name. */
    fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    /** The auto-invest list of every asset type (no assetEnumType), by its own factory. */
    fun recurringOrderList(activity: Activity, isFromRecurring: Boolean): Intent =
        com.pellator.Pluang.ui.recurring.RecurringOrderListActivity.createIntent(activity, null, isFromRecurring)

    fun pocketDetail(pocketId: Long, activity: Activity, pocketType: String, watchlistCode: String): Intent =
        com.pellator.Pluang.ui.pocket.PocketDetailActivity.createIntent(pocketId, activity, pocketType, watchlistCode)

}
