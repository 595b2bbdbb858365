/*
 * Finishes the create-alert flow: it sets the onboarding flag, parses the alert's displayed
 * current price into a Double, shows the progress overlay and waits one second. It then opens
 * PriceAlertActivity with a copy of the alert data and closes this activity. Parsing rewrites
 * activity.alertData.currentPrice in place.
 */
package com.pellator.Pluang.ui.priceAlert

import com.PellaTor.R
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.delay

@Suppress("kotlin:S3776")
internal suspend fun afterCreatePriceAlert(activity: CreatePriceAlertsActivity) {
    // The flag is marked only when it is not yet set, so repeat calls leave it unchanged.
    if (!CoachMarkPrefs.isShown("is_price_alert_onboarding_showed")) {
        CoachMarkPrefs.markShown("is_price_alert_onboarding_showed")
    }

    var amount: Double

    try {
        // Strip the currency sign and grouping so the price can be parsed as a number
        val rupiahSign: String = activity.resources.getString(R.string.rupiah_sign)
        // The rupiah sign is tried first, and the dollar sign is checked only when no rupiah sign
        // is found. Text with neither sign is left as it is.
        if (activity.alertData?.currentPrice?.contains(rupiahSign) == true) {
            activity.alertData?.currentPrice =
                activity.alertData?.currentPrice?.replace(rupiahSign, "")
            activity.alertData?.currentPrice =
                NumberFormatHelper.removeGroupSeparators(activity.alertData?.currentPrice)
        } else {
            val dollarSign: String = activity.resources.getString(R.string.dollar_sign)
            if (activity.alertData?.currentPrice?.contains(dollarSign) == true) {
                activity.alertData?.currentPrice =
                    activity.alertData?.currentPrice?.replace(dollarSign, "")
                activity.alertData?.currentPrice =
                    NumberFormatHelper.removeGroupSeparators(activity.alertData?.currentPrice)
            }
        }

        activity.alertData?.currentPrice = activity.alertData?.currentPrice?.replace(",", ".")
        // A null alertData or currentPrice gives 0.0, and text that still is not a number throws
        // and ends up as 0.0 in the catch.
        amount = activity.alertData?.currentPrice?.toDouble() ?: 0.0
    } catch (e: Exception) {
        com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger, e)
        amount = 0.0
    }

    showView(activity.binding.progressBar.progressBarLayout)

    // This suspends the coroutine for one second, without blocking the thread, while the overlay
    // shows.
    delay(1000)
    // The parsed amount goes back as text, so 12.5 becomes "12.5" and a failed parse becomes
    // "0.0". The first field is passed as null.
    PriceAlertActivity.launch(
        context = activity,
        priceAlertData = PriceAlertData(
            null,
            assetSymbol = activity.alertData?.assetSymbol,
            assetName = activity.alertData?.assetName,
            assetCategory = activity.alertData?.assetCategory,
            assetSubcategory = activity.alertData?.assetSubcategory,
            icon = activity.alertData?.icon,
            currentPrice = amount.toString(),
            isUpdatePrice = activity.alertData?.isUpdatePrice,
            source = activity.alertData?.source,
            isFromAssetScreen = activity.alertData?.isFromAssetScreen,
            stockId = activity.alertData?.stockId,
            eventTrackingCategory = activity.alertData?.eventTrackingCategory,
            eventTrackingSubCategory = activity.alertData?.eventTrackingSubCategory,
            displaySymbol = activity.alertData?.displaySymbol
        )
    )
    activity.finish()
}
