package com.pellator.Pluang.ui.priceAlert

import android.content.Context
import android.content.Intent

/**
 * The intents of the price-alert screens that the list opens and that are not in the build yet.
 * Each screen is named, not referenced; the extras are those its own intent factory or caller puts.
 */
object PriceAlertIntents {
    private const val UI = "com.pellator.Pluang.ui.priceAlert."

    fun assetsList(context: Context): Intent =
        Intent().setClassName(context, UI + "PriceAlertAssetsListActivity")
}
