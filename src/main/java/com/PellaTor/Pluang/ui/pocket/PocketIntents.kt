package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.google.gson.Gson

/**
 * The intents of the screens that the pocket page opens and that are not in the build yet. Each
 * screen is named, not referenced; the extras are those its own intent factory puts.
 */
object PocketIntents {
    private const val UI = "com.pellator.Pluang.ui."
    const val RECURRING_BUY = UI + "pocket.PocketRecurringBuyActivity"
    const val SELL = UI + "pocket.PocketSellActivity"
    private val gson = Gson()

    fun createNewPocket(activity: Activity): Intent =
        Intent().setClassName(activity, UI + "pocket.createPocket.CreateNewPocketActivity")

    /** As NewCreatePocketAllocationActivity.createIntent. */
    fun newCreatePocketAllocation(
        currentActivity: Activity, pocketRequest: PocketDetailRequest, list: ArrayList<PocketAllocationItem>?, recurringBuy: String?
    ): Intent = Intent().setClassName(currentActivity, UI + "pocket.NewCreatePocketAllocationActivity")
        .putExtra("pocketRequest", gson.toJson(pocketRequest)).putExtra("selectedList", gson.toJson(list))
        .putExtra("recurring buy", recurringBuy)

    /** As PocketRecurringBuyActivity.createIntent (no amend, no screen name). */
    fun pocketRecurringBuy(activity: Activity, assetType: AssetEnumType?, pocketBuyRequest: PocketBuyRequest?): Intent =
        Intent().setClassName(activity, UI + "pocket.PocketRecurringBuyActivity").putExtra("assetEnumValue", assetType)
            .putExtra("isAmendFlow", false).putExtra("pocketRequest", gson.toJson(pocketBuyRequest))

    /** As RecurringPlanDetailActivity.createIntent. */
    fun recurringPlanDetail(activity: Activity, assetEnumValue: AssetEnumType, orderId: String?, assetType: String?, currency: String?): Intent =
        Intent().setClassName(activity, UI + "pocket.RecurringPlanDetailActivity").putExtra("assetEnumValue", assetEnumValue)
            .putExtra("orderId", orderId).putExtra("pocketType", assetType).putExtra("currency", currency)

    /** As PocketSellActivity.createIntent. */
    fun pocketSell(activity: Activity, userPocketId: Long?, sellTransactionType: String?, pocketAssetWiseList: List<*>?, pocketType: String?): Intent =
        Intent().setClassName(activity, UI + "pocket.PocketSellActivity").putExtra("userPocketId", userPocketId)
            .putExtra("sellTransactionType", sellTransactionType).putExtra("pocketType", pocketType)
            .putExtra("pocketAssetWiseList", gson.toJson(pocketAssetWiseList))

    /** As WatchlistActivity.createGroupIntent. */
    fun watchlistGroup(activity: Activity): Intent =
        Intent().setClassName(activity, UI + "watchlist.WatchlistActivity").putExtra("mode", "watchlistGroup")
            .putExtra("asset_list", null as String?).putExtra("watchlist_name", null as String?)
            .putExtra("watchlist_icon", null as String?).putExtra("watchlistId", 0).putExtra("create_watchlist", true)
            .putExtra("max_count", null as Int?).putExtra("source", "ADP")
}
