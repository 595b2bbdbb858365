/*
 * Routes a click on an asset tile to the matching screen. handleAssetClick tests the action's type
 * and then its target, case-insensitively and in a fixed order. It records analytics through
 * trackProductVisit and the event helper, then starts an activity, shows a dialog or goes back.
 * For crypto tiles it can instead publish the tile to tileInfoLiveData, so a caller that sets
 * usePlanSelectionHandlerLiveData must observe that LiveData for the click to have any effect. A
 * missing tile for the crypto, stock index, global stock or mutual fund targets shows a generic
 * toast and logs an exception event.
 */
package com.pellator.Pluang.utils.helpers

import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AssetClickHelper {
    /**
     * Shared by every caller because the helper is a singleton object. It gets a value only from
     * the crypto branch when usePlanSelectionHandlerLiveData is set, and that value may be null
     * because info is assigned without a check. Setting value, as that branch does, must happen on
     * the main thread under LiveData's rules.
     */
    val tileInfoLiveData = MutableLiveData<TileInfo>()

    /**
     * Handles click actions of asset cards and opens the screen the action targets.
     */
    fun handleAssetClick(activity: Activity, eventHelper: EventHelper,
        context: Context, action: ClickAction?, info: TileInfo?, source: String, isLoggedIn: Boolean,
        usePlanSelectionHandlerLiveData: Boolean = false, isCfdLeverage: Boolean = false, showRiskRatingLevel: Boolean = false
    ) {
        // A null action does nothing at all, not even the back navigation of the else branch.
        if (action == null)
            return

        when {
            // The WEBVIEW type is checked before any target, so a webview action whose target
            // equals a screen name still goes to the web view, with the target passed into its
            // intent.
            !action.type.isNullOrEmpty() && action.type.equals("WEBVIEW", ignoreCase = true) -> {
                // An empty or missing target ends here without going back, unlike an unrecognised
                // target.
                if (action.target.isNullOrEmpty())
                    return

                // showRiskRatingLevel picks the authenticated web view intent over the plain one.
                if (showRiskRatingLevel) {
                    context.startActivity(WebViewActivity.createAuthIntent(activity, action.target, " ", false))
                } else {
                    context.startActivity(WebViewActivity.createIntent(activity, action.target, " "))
                }
            }

            // A null target fails every equals check here and below, so it reaches the else
            // branch; matching ignores case, so "gold_screen" also matches.
            action.target.equals("GOLD_SCREEN", ignoreCase = true) -> {
                // Each product visit is sent twice: once under a product-specific event name with
                // no category, and once under the generic name with the category set.
                trackProductVisit("product_visit_gold", eventHelper, source,"Gold", "Gold",null, null, isLoggedIn)
                trackProductVisit("product_visit", eventHelper, source, "Gold", "Gold", null,"gold", isLoggedIn)

                eventHelper.trackAppsFlyerProduct("af_content_view", "GOLD",null)
                context.startActivity(Intent(activity, GoldHomeActivity::class.java))
            }

            action.target.equals("CRYPTO_HOME_SCREEN", ignoreCase = true) -> {
                // In this mode no analytics are sent and no screen is started here.
                if (usePlanSelectionHandlerLiveData) {
                    // Observers of this LiveData handle the click instead of opening the screen here.
                    tileInfoLiveData.value = info
                } else {
                    if (info != null) {
                        val symbol = info.symbol
                        val name = info.name

                        // The visit events need both symbol and name, while the AppsFlyer event
                        // needs only the symbol; the screen is opened even when both are null.
                        if (symbol != null && name != null) {
                            trackProductVisit("product_visit_crypto", eventHelper, source, symbol, name, null, null, isLoggedIn)
                            trackProductVisit("product_visit", eventHelper, source, symbol, name, null, "crypto", isLoggedIn)
                        }

                        if (symbol != null) {
                            eventHelper.trackAppsFlyerProduct("af_content_view", symbol,null)
                        }
                        context.startActivity(
                            CryptoHomeActivity.createIntent(
                                activity,
                                symbol,
                                name,
                                info.assetId.toString(),
                                null
                            )
                        )
                    } else {
                        Toast.makeText(activity, context.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                        eventHelper.trackContentDescription("exception_generic",activity.localClassName + ":onAssetItemClick() :Getting null info model")
                    }
                }
            }

            action.target.equals("STOCK_INDEX_HOME_SCREEN", ignoreCase = true) -> {
                if (info == null) {
                    Toast.makeText(activity, context.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                    eventHelper.trackContentDescription("exception_generic",activity.localClassName + ":onAssetItemClick() :Getting null info model")
                    return
                }

                val symbol = info.symbol
                val name = info.name
                // Without a symbol nothing is tracked and no screen opens, but a null name still
                // opens the screen.
                if (symbol != null) {
                    if (name != null) {
                        trackProductVisit("product_visit_usss", eventHelper, source, symbol, name, "US Index",null, isLoggedIn)
                        trackProductVisit("product_visit", eventHelper, source, symbol, name, "US Index", "usss",isLoggedIn)
                    }
                    eventHelper.trackAppsFlyerProduct("af_content_view",symbol,null)

                    context.startActivity(
                        StockIndexHomeActivity.newIntent(
                            activity,
                            symbol,
                            name
                        )
                    )
                }
            }

            action.target.equals("GLOBAL_STOCK_HOME_SCREEN", ignoreCase = true) -> {
                if (info == null) {
                    Toast.makeText(activity, context.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                    eventHelper.trackContentDescription("exception_generic",activity.localClassName + ":onAssetItemClick() :Getting null info model")
                    return
                }

                val symbol = info.symbol
                val name = info.name
                // A linked asset id takes precedence over the tile's own assetId and goes through
                // toIntOrZero.
                val assetId = if (info.linkedAssetId != null) info.linkedAssetId.toIntOrZero() else info.assetId
                val assetCategory = info.category
                // Example: category "cfd_leverage" gives "us cfd leverage", and category "STOCK"
                // with securityType "ETF" gives "ETF". A null category gives null even for an ETF,
                // because securityType is read only when a category exists, and that check is
                // case-sensitive unlike the category checks.
                val productSubcategory = if (assetCategory != null) {
                    if (assetCategory.equals("CFD", ignoreCase = true)) {
                        "us cfd"
                    } else if (assetCategory.equals("CFD_LEVERAGE", ignoreCase = true)) {
                        "us cfd leverage"
                    } else if (info.securityType == "ETF") {
                        "ETF"
                    } else {
                        "us paln"
                    }
                } else null

                // The screen opens only when a name exists; symbol may still be null here and is
                // passed as-is to the AppsFlyer event and the intent.
                if (name != null) {
                    if (symbol != null) {
                        trackProductVisit("product_visit_usss", eventHelper, source, symbol, name, productSubcategory,null, isLoggedIn)
                        trackProductVisit("product_visit", eventHelper, source, symbol, name, productSubcategory, "usss", isLoggedIn)
                    }

                    eventHelper.trackAppsFlyerProduct("af_content_view",symbol,null)
                    // isCfdLeverage comes from the caller, not from the category worked out above.
                    context.startActivity(GlobalStockHomeActivity.createIntent(activity, symbol, name, assetId,
                        isCfdLeverage)
                    )
                }
            }

            action.target.equals("MUTUAL_FUND_PRODUCT_SCREEN", ignoreCase = true) -> {
                if (info == null) {
                    Toast.makeText(activity, context.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                    eventHelper.trackContentDescription("exception_generic",activity.localClassName + ":onAssetItemClick() :Getting null info model")
                    return
                }

                val symbol = info.symbol
                val name = info.name
                val curren = info.currency

                // The tile-click event carries the source and, when known, the asset code, with
                // the same keys in both the map and the Bundle.
                val keyMap = hashMapOf<String, Any>(EventTracker.keySource to source)
                val keyBundle = Bundle().apply {
                    putString(EventTracker.keySource, source)
                }
                // A null symbol sends neither the tile-click event nor any visit event, but the
                // fund screen still opens.
                if (symbol != null) {
                    keyMap["asset_code"] = symbol
                    keyBundle.putString("asset_code", symbol)

                    eventHelper.trackEventWithParamsAndBundle("home_mf_tile_clicked",keyMap,keyBundle)
                    eventHelper.trackAppsFlyerProduct("af_content_view",symbol,null)

                    if (name != null) {
                        trackProductVisit("product_visit_mf", eventHelper, source, symbol, name, null,null, isLoggedIn)
                        trackProductVisit("product_visit", eventHelper, source, symbol, name, null, "mf", isLoggedIn)
                    }
                }

                // A missing currency defaults to "IDR".
                if (curren != null) {
                    context.startActivity(FundsHomeActivity.createIntent(activity, symbol, name, curren))
                } else {
                    context.startActivity(FundsHomeActivity.createIntent(activity, symbol, name, "IDR"))
                }
            }

            action.target.equals("POCKET_HOME_SCREEN", ignoreCase = true) -> {
                // The pocket screen opens only when the tile, its pocket type and its watchlist
                // asset code are all present; otherwise the click is dropped without any message.
                if (info != null) {
                    val assetId = info.assetId.toLong()
                    val airavat = info.pocketType
                    if (airavat != null) {
                        val symbol = info.watchlistAssetCode
                        if (symbol != null) {
                            context.startActivity(
                                PocketDetailActivity.createIntent(assetId, activity, airavat, symbol)
                            )
                        }
                    }
                }
            }

            action.target.equals("MAINTENANCE_SCREEN", ignoreCase = true) -> {
                // The cast throws ClassCastException unless the calling activity is a
                // BaseAppCompatActivity, so this target needs such a host.
                val newsfeedDialog : BaseFullScreenDialog = BaseFullScreenDialog(activity as BaseAppCompatActivity, R.layout.dialog_maintenanace_screen)

                // Both the go-back button and the back icon only close the dialog; the safe call
                // skips either view if the layout lacks it.
                newsfeedDialog.findViewById<View>(R.id.btn_go_back)?.setOnClickListener {
                    newsfeedDialog.dismiss()
                }

                newsfeedDialog.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                    newsfeedDialog.dismiss()
                }

                newsfeedDialog.setCancelable(true)
                newsfeedDialog.show()
            }

            action.target.equals("USD_YIELD_ONBOARDING_SCREEN", ignoreCase = true) -> {
                // This local hides the action parameter; the onboarding activity receives the enum
                // constant's name.
                val action = UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name
                context.startActivity(UsdYieldOnBoardingActivity.createIntent(activity, action,source))
            }

            // Both KYC targets open the same GSS KYC flow, passing only the flow type and source
            // to the intent.
            action.target.equals("GSS_KYC_SCREEN", ignoreCase = true) || action.target
                    .equals("GSS_KYC_VERIFICATION_STATUS", ignoreCase = true) -> {
                val flowType = KycFlowType.GSS
                val isAppBarVisible = false
                val isCreateFlow = false
                context.startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        flowType,
                        source = source
                    )
                )
            }

            action.target.equals("GSS_KYC_ONBOARDING_SCREEN", ignoreCase = true) -> {
                // Uses the same onboarding activity as the USD yield target, told apart only by
                // the screen type name.
                val action = UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name
                context.startActivity(UsdYieldOnBoardingActivity.createIntent(activity, action,source))
            }

            action.target.equals("TOP_UP_HOME_SCREEN", ignoreCase = true) -> {
                context.startActivity(TopUpActivity.createIntent(activity))
            }

            else -> {
                // Any unrecognised target, including a null one, is handled as a back press on the
                // calling activity.
                activity.onBackPressed()
            }
        }
    }

    /**
     * Sends one analytics event that holds the same fields in a map and a Bundle: source, product
     * name, symbol, guest_user as the inverse of isLoggedIn, and subcategory and category only
     * when non-null. Example: isLoggedIn true with category "gold" gives guest_user false in the
     * map and "gold" under product_category in both.
     */
    fun trackProductVisit(
        eventName: String, eventHelper: EventHelper, source: String, symbol: String, name: String,
        productSubcategory: String?, productCategory: String?, isLoggedIn: Boolean) {

        val trackMap = hashMapOf<String, Any>(EventTracker.keySource to source, "product_name" to name, "product_symbol" to symbol,
            "guest_user" to !isLoggedIn)

        val trackBundle =
            Bundle().apply {
                putString(EventTracker.keySource, source)
                putString("product_name", name)
                putString("product_symbol", symbol)
                // The Bundle stores guest_user as the text "true" or "false", while the map keeps
                // the Boolean.
                putString("guest_user", (!isLoggedIn).toString())

                // The optional keys go into the map from inside the apply block, so the map and
                // the Bundle always hold the same keys.
                if (productSubcategory != null) {
                    trackMap["product_subcategory"] = productSubcategory
                    putString("product_subcategory", productSubcategory)
                }

                if (productCategory != null) {
                    trackMap["product_category"] = productCategory
                    putString("product_category", productCategory)
                }
            }
        eventHelper.trackEventWithParamsAndBundle(eventName, trackMap, trackBundle)
    }

}
