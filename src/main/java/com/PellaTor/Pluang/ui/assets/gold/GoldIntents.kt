package com.pellator.Pluang.ui.assets.gold

import android.app.Activity
import android.content.Intent
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.google.gson.Gson

/**
 * The intents of the screens that the gold screens open and that are not in the build yet, so that
 * the gold screens compile without them. Each screen is named, not referenced; the extras are
 * those that the screen's own intent factory puts and the screen reads.
 */
object GoldIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    fun pocketRecurringBuy(activity: Activity, assetType: AssetEnumType?, isAmendFlow: Boolean, pocketBuyRequest: PocketBuyRequest?): Intent =
        screen(activity, UI + "pocket.PocketRecurringBuyActivity").putExtra("assetEnumValue", assetType)
            .putExtra("isAmendFlow", isAmendFlow).putExtra("pocketRequest", Gson().toJson(pocketBuyRequest))
            .putExtra("RecurringScreenName", null as java.io.Serializable?)
}
