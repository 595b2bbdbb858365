package com.pellator.Pluang.ui.priceAlert

import android.content.Context
import android.content.Intent
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

/**
 * The intents of the price-alert screens that the list opens and that are not in the build yet.
 * Each screen is named, not referenced; the extras are those its own intent factory or caller puts.
 */
object PriceAlertIntents {
    private const val UI = "com.pellator.Pluang.ui.priceAlert."

    /** As CreatePriceAlertsActivity.createIntent: the alert as JSON under "CreatePriceAlertData". */
    fun createPriceAlert(context: Context, createPriceAlertData: PriceAlertData): Intent =
        Intent().setClassName(context, UI + "CreatePriceAlertsActivity")
            .putExtra("CreatePriceAlertData", GsonInstrumentation.toJson(Gson(), createPriceAlertData))

    fun assetsList(context: Context): Intent =
        Intent().setClassName(context, UI + "PriceAlertAssetsListActivity")
}
