/*
 * Routes every click on the gold home screen through one listener class. Each instance is built
 * with a GoldHomeActivity and a fixed integer action, and onClick switches on that integer to
 * start another activity, record an analytics event, or call a method on the activity. Several
 * branches read activity state (isLoggedIn, isChartLoaded, selectedRange, midPrice, lastPriceText)
 * and fall back to showLoginRequiredDialog for users who are not logged in.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import kotlinx.coroutines.launch

// Dispatches the gold home screen's click handlers by action index.
class GoldHomeClickListener(val activity: GoldHomeActivity, val action: Int) : View.OnClickListener {

    /**
     * The clicked view v is never read. Behaviour depends only on action, so the same class can be
     * attached to many views, each with its own index.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 passes the activity to a static helper on GoldHomeActivity for back
                // handling, rather than calling a method on the instance.
                GoldHomeActivity.callSuperOnBackPressed(activity)
            }

            // Actions 11 and 1 both start LoginActivity with a plain intent and no extras.
            11 -> {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }

            10 -> {
                // Actions 10 and 8 both call proceedToBuy, and actions 7 and 6 both call
                // showMidPriceInfo.
                activity.proceedToBuy()
            }

            9 -> {
                // The order-clicked event is tracked only for logged-in users, and before the sell
                // screen is opened.
                if (activity.isLoggedIn()) {
                    activity.eventHelper.trackOrderClicked(
                        false,
                        null,
                        true,
                        "Gold",
                        "Gold",
                        "Gold",
                        null,
                        null
                    )
                    val welbeVexIntent = Intent(activity, WelbeVexActivity::class.java)
                    // The "mode" extra set to "sell" opens WelbeVexActivity in its sell flow.
                    welbeVexIntent.putExtra("mode", "sell")
                    activity.startActivity(welbeVexIntent)
                } else {
                    activity.showLoginRequiredDialog()
                }
            }

            8 -> {
                activity.proceedToBuy()
            }

            7 -> {
                activity.showMidPriceInfo()
            }

            6 -> {
                activity.showMidPriceInfo()
            }

            5 -> {
                // The same two keys go into both the map and the Bundle, so both arguments to
                // trackEventWithParamsAndBundle carry identical data.
                val eventData = hashMapOf<String, Any>()
                val bundle = Bundle()
                eventData[EventTracker.keySource] = "Gold"
                eventData["product_symbol"] = "Gold"
                bundle.putString(EventTracker.keySource, "Gold")
                bundle.putString("product_symbol", "Gold")
                activity.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", eventData, bundle)
                // The transaction screen is opened through its createIntent factory, with the
                // transaction type set to "gold".
                activity.startActivity(
                    NewTransactionActivity.createIntent(
                        activity,
                        mTransactionType = "gold"
                    ))
            }

            4 -> {
                if (activity.isLoggedIn()) {
                    with(activity) {
                        // The static star icon is swapped for the star animation before the code
                        // decides which watchlist path to take.
                        binding.layoutHeaderIcon.ivStar.visibility = View.INVISIBLE
                        binding.layoutHeaderIcon.animStar.visibility = View.VISIBLE
                    }
                    if (activity.isLoggedIn()) {
                        // If the chart has not loaded, the asset is added to the watchlist only
                        // when selectedRange is non-null, and the animation stays visible either
                        // way. If the chart has loaded, handleWatchlistIconClick runs instead.
                        if (!activity.isChartLoaded) {
                            if (activity.selectedRange != null) {
                                // lifecycleScope ties the coroutine to the activity's lifecycle,
                                // so it is cancelled when the activity is destroyed.
                                activity.lifecycleScope.launch {
                                    activity.addAssetToWatchlist()
                                }
                            }
                            activity.binding.layoutHeaderIcon.ivStar.hideView()
                            activity.binding.layoutHeaderIcon.animStar.showView()
                        } else {
                            activity.lifecycleScope.launch {
                                activity.handleWatchlistIconClick()
                            }
                        }
                    } else activity.showLoginRequiredDialog()
                } else {
                    activity.showLoginRequiredDialog()
                }
            }

            3 -> {
                val eventData = hashMapOf<String, String>()
                eventData["assetClass"] = "gold"
                eventData["name"] = "gold"
                // The deeplink is built from the "gold_home" key, the activity's event and
                // remote-config helpers, and an asset map with assetClass and name both set to
                // gold.
                DeeplinkGenerator.generateDeeplink(
                    activity,
                    "gold_home",
                    activity.eventHelper,
                    activity.remoteConfigHelper,
                    eventData
                )
            }

            2 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        GoldMiniWalletActivity::class.java
                    )
                )
            }

            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }

            else -> {
                // The else branch catches every action not listed above, such as 12 or -1, and
                // opens the price-alert flow for logged-in users.
                if (!activity.isLoggedIn()) {
                    activity.showLoginRequiredDialog()
                } else {
                    PriceAlertHelper.trackPriceAlertEntry(
                        activity.eventHelper, "Gold", "Gold", "Gold", null,
                    )
                    // The alert dialog takes midPrice as the current price and lastPriceText as
                    // its icon argument. The currency is fixed to IDR, and the stock and
                    // subcategory fields are null.
                    PriceAlertHelper.showAlertTypeDialog(
                        activity = activity,
                        assetCategory = "Gold",
                        assetSubcategory = null,
                        currentPrice = activity.midPrice,
                        assetSymbol = "Gold",
                        assetName = "Gold",
                        icon = activity.lastPriceText,
                        currency = "IDR",
                        stockId = null,
                        eventTrackingCategory = "Gold",
                        eventTrackingSubCategory = null,
                        displaySymbol = null,
                        eventHelper = activity.eventHelper
                    )
                }

            }
        }
    }
}
