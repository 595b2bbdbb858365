package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.google.gson.Gson

/**
 * The intents of the screens that the pocket page opens and that are not in the build yet. Each
 * screen is named, not referenced; the extras are those its own intent factory puts.
 */
object PocketIntents {
    private const val UI = "com.pellator.Pluang.ui."
    const val RECURRING_BUY = UI + "pocket.PocketRecurringBuyActivity"
    private val gson = Gson()

    /** As PocketRecurringBuyActivity.createIntent (no screen name). */
    fun pocketRecurringBuy(activity: Activity, assetType: AssetEnumType?, pocketBuyRequest: PocketBuyRequest?, isAmendFlow: Boolean = false,
                           screenName: RecurringScreenName? = null): Intent =
        Intent().setClassName(activity, UI + "pocket.PocketRecurringBuyActivity").putExtra("assetEnumValue", assetType)
            .putExtra("isAmendFlow", isAmendFlow).putExtra("pocketRequest", gson.toJson(pocketBuyRequest))
            .putExtra("RecurringScreenName", screenName)

}
