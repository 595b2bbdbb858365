/*
 * Turns a tapped inbox card's click action into navigation inside the app and records analytics
 * for the tap. InboxCardHelper holds the host context and activity plus event, preference and
 * remote-config helpers, and builds two dialog helpers lazily when they are first used.
 * handleClickAction reads the action type. SCREEN actions are routed by their target name to an
 * activity launch, a home tab switch or a dialog; WEBVIEW opens the target URL; FEED_WEBVIEW hands
 * the URL to the feeds tab and logs an outbound link event. After any of these, an
 * inbox_card_clicked event is sent when the caller asks for tracking.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.profile.notification.NotificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.Pluang.utils.truncateString
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.SynoRioInbox
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity

/**
 * Both context and activity may be null, and handleClickAction checks them before doing anything,
 * so a helper built while detached simply ignores clicks. The same activity is the Intent source
 * for every launch and, for several targets, is cast to HomeActivity or BaseAppCompatActivity, so
 * it must be one of those types for those targets.
 */
class InboxCardHelper(
    private val context: Context?,
    private val activity: FragmentActivity?,
    private val eventHelper: EventHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val remoteConfigHelper: FirebaseRemoteConfigHelper
) {
    /**
     * Built only on first access, so clicks that never need the pocket onboarding dialog never
     * construct it; it receives the same nullable context and activity as this class.
     */
    private val dialogHelper by lazy {
        DialogHelper(
            context,
            activity,
            remoteConfigHelper,
            eventHelper
        )
    }
    /**
     * Also lazy: samplePreference is read from the preference helper once, when the first teaser,
     * announcement or stock discovery dialog is requested, and that instance is kept for every
     * later call.
     */
    private val inboxCardClickDialogs by lazy {
        InboxCardClickDialogs(
            sharedPreferenceHelper.samplePreference,
            context,
            activity,
            eventHelper
        )
    }

    /**
     * Dispatches one click. isPluang is forwarded to the dialogs and gates technical signals, and
     * callback is passed only to the mutual fund announcement dialog. isKycVerified and
     * isEddRequested are only forwarded as extras to the spot account screen. shouldTrack picks
     * the source label for the signal listing event and also decides whether inbox_card_clicked is
     * sent at the end.
     */
    fun handleClickAction(
        clickAction: ClickAction?,
        hit: SynoRioInbox?,
        isPluang: Boolean,
        callback: SynoRioFragment,
        shouldTrack: Boolean,
        isKycVerified: Boolean,
        isEddRequested: Boolean
    ) {
        // Returning here also skips the inbox_card_clicked event, so a null action or a detached
        // helper leaves no analytics trace.
        if (activity == null || context == null || clickAction == null) return

        val samplePreference = sharedPreferenceHelper.samplePreference

        // Type matching ignores case, so "screen" and "Screen" both take this branch. A null or
        // empty type fails every check in the chain and ends at onUnsupportedAction.
        if (!clickAction.type.isNullOrEmpty() && "SCREEN".equals(clickAction.type, true)) {

            // With a SCREEN type but a null target nothing is opened, yet the tracking block after
            // the if chain still runs when shouldTrack is true.
            clickAction.target?.let { target ->

                val screenPayload = hit?.screenPayload

                // Targets are compared ignoring case and the first matching branch wins; for
                // example a target of "gold_screen" opens the gold home screen. Branches that cast
                // activity to HomeActivity need the click to come from that activity, otherwise
                // the cast throws ClassCastException. A target matching no branch is reported
                // through onUnsupportedAction on the activity cast to BaseAppCompatActivity.
                when {

                    "pluang_cuan_onboarding_screen".equals(target, true) -> {
                        context.startActivity(
                            WeldaFenOnboardingActivity.createIntent(
                                activity,
                                "BTC"
                            )
                        )
                    }
                    "RECURRING_ORDER_LIST_SCREEN".equals(target, true) -> {
                        context.startActivity(
                            RecurringOrderListActivity.createIntent(
                                activity, null, false
                            )
                        )
                    }

                    "wallet_screen".equals(target, true) -> {
                        // Logs the same event name that the USD wallet branch logs, then switches
                        // the bottom navigation to the wallet tab.
                        eventHelper.trackEvent("home_wallet_shortcut_clicked")
                        (activity as HomeActivity).selectBottomMenu(R.id.menu_wallet)
                    }

                    "pluang_cuan_home_screen".equals(target, true) -> {
                        context.startActivity(
                            WeldaFenDetailActivity.createIntent(
                                activity,
                                "BTC",
                            )
                        )
                    }

                    "USD_WALLET_SCREEN".equals(target, true) -> {
                        eventHelper.trackEvent("home_wallet_shortcut_clicked")
                        // The walletMode extra is put on the home activity's own intent before the
                        // wallet item is selected, so it is already in place when the tab changes;
                        // unlike wallet_screen, this sets the navigation item directly instead of
                        // calling selectBottomMenu.
                        val homeActivity = activity as HomeActivity
                        homeActivity.intent.putExtra("walletMode", "usd")
                        homeActivity.binding.activityHomeBnv.selectedItemId = R.id.menu_wallet
                    }

                    "EXPLORE_POCKET_SCREEN".equals(clickAction.target, true) -> {
                        // The first tap shows the onboarding dialog and sets the flag that this
                        // check reads; once the flag reads true, later taps open the home screen
                        // in pocket mode instead.
                        if (!samplePreference.getBooleanFlag("is_user_pocket_onboarded")) {
                            dialogHelper.showPocketOnboardingDialog("Home")
                            samplePreference.setBooleanValueNoApply(
                                "is_user_pocket_onboarded",
                                true
                            )
                        } else {
                            val intent =
                                HomeActivity.createIntent(
                                    activity,
                                    "pocket",
                                    null
                                )
                            context.startActivity(intent)
                        }
                    }

                    "identity_verification_screen".equals(target, true) -> {
                        context.startActivity(Intent(activity, IdentityVerificationActivity::class.java))
                    }

                    "chat_screen".equals(target, true) -> {
                        // Tracks the help centre event before opening chat with the COMMUNITY
                        // argument.
                        eventHelper.trackEvent("help_centre_clicked")
                        context.startActivity(ChatHomeActivity.newIntent(activity, "COMMUNITY"))
                    }

                    "register_screen".equals(target, true) -> {
                        context.startActivity(Intent(activity, RegistrationActivity::class.java))
                    }

                    "EXPLORE_ASSET_SCREEN".equals(target, true) -> {
                        val homeActivity = activity as HomeActivity
                        // A missing exploreCategory falls back to "cryptocurrency". The value is
                        // written to the selectedTab extra before the explore tab is selected.
                        val segment =
                            clickAction.exploreCategory
                                ?: "cryptocurrency"
                        homeActivity.intent.putExtra("selectedTab", segment)
                        homeActivity.binding.activityHomeBnv.selectedItemId = R.id.menu_explore
                    }

                    "SNP500_HOME_SCREEN".equals(target, true) -> {
                        context.startActivity(
                            StockIndexHomeActivity.newIntent(
                                activity,
                                "SNP500", "S&P 500"
                            )
                        )
                    }

                    "CRYPTO_HOME_SCREEN".equals(target, true) -> {
                        // Uses symbol, name and assetId from the card's cryptoInfo when present;
                        // without it, the same fixed arguments as BITCOIN_HOME_SCREEN are used.
                        if (screenPayload?.cryptoInfo != null) {
                            screenPayload.cryptoInfo?.let { cryptoInfo ->
                                context.startActivity(
                                    CryptoHomeActivity.createIntent(
                                        activity,
                                        cryptoInfo.symbol,
                                        cryptoInfo.name,
                                        cryptoInfo.assetId,
                                        null
                                    )
                                )
                            }
                        } else {
                            context.startActivity(
                                CryptoHomeActivity.createIntent(
                                    activity,
                                    "BTC",
                                    "Bitcoin",
                                    "10000",
                                    null
                                )
                            )
                        }
                    }

                    "BITCOIN_HOME_SCREEN".equals(target, true) -> {
                        context.startActivity(
                            CryptoHomeActivity.createIntent(
                                activity,
                                "BTC",
                                "Bitcoin",
                                "10000",
                                null
                            )
                        )
                    }

                    "user_details_screen".equals(target, true) -> {
                        context.startActivity(Intent(activity, UserProfileActivity::class.java))
                    }

                    "order_details_screen".equals(target, true) -> {
                        // Payload, id and type must all be non-null; if any is missing the tap
                        // opens nothing. Inside apply, type and id are the payload's own
                        // properties.
                        if (hit?.screenPayload != null && hit.screenPayload?.id != null && hit.screenPayload?.type != null) {
                            hit.screenPayload?.apply {
                                context.startActivity(
                                    OrderDetailActivity.createIntent(
                                        activity,
                                        type,
                                        id
                                    )
                                )
                            }
                        }
                    }

                    "TELEGRAM_NOTIFICATION_SCREEN".equals(target, true) -> {
                        // The mode extra repeats the target name, so NotificationActivity receives
                        // it as its mode value.
                        val intent =
                            Intent(activity, NotificationActivity::class.java).apply {
                                putExtra(
                                    "mode",
                                    "TELEGRAM_NOTIFICATION_SCREEN"
                                )
                            }
                        context.startActivity(intent)
                    }

                    "GOLD_SCREEN".equals(target, true) -> {
                        context.startActivity(Intent(activity, GoldHomeActivity::class.java))
                    }

                    "ACADEMY_SCREEN".equals(target, true) -> {
                        (activity as HomeActivity).selectBottomMenu(R.id.menu_feeds)
                    }

                    "TEASER_SCREEN".equals(target, true) -> {
                        // Needs a payload to show the teaser; a missing cardId is passed as an
                        // empty string instead of blocking the dialog.
                        if (hit?.screenPayload != null) {
                            inboxCardClickDialogs.showTeaserDialog(
                                hit.cardId ?: "",
                                hit.screenPayload!!,
                                isPluang
                            )
                        }
                    }

                    "ALTCOINS_V2_ANNOUNCEMENT_SCREENS".equals(target, true) -> {
                        // This target and ASSET_LANDING_ANNOUNCEMENT_SCREENS make the same dialog
                        // call with the same arguments.
                        if (hit?.screenPayload != null) {
                            inboxCardClickDialogs.showAssetLandingPageDialog(
                                hit.screenPayload!!,
                                isPluang
                            )
                        }
                    }

                    "ASSET_LANDING_ANNOUNCEMENT_SCREENS".equals(target, true) -> {
                        if (hit?.screenPayload != null) {
                            inboxCardClickDialogs.showAssetLandingPageDialog(
                                hit.screenPayload!!,
                                isPluang
                            )
                        }
                    }
                    "ASSET_LANDING_MF_ANNOUNCEMENT_SCREENS".equals(target, true) -> {
                        // Like the asset landing dialog, but for mutual funds, and it also
                        // receives the calling fragment as callback.
                        if (hit?.screenPayload != null) {
                            inboxCardClickDialogs.showMFAssetLandingPageDialog(
                                hit.screenPayload!!,
                                isPluang,
                                callback
                            )
                        }
                    }
                    "GOLD_LOAN_SCREEN".equals(target, true) -> {
                        context.startActivity(Intent(activity, EldaVelListActivity::class.java))
                    }

                    "REFERRAL_LIST_SCREEN".equals(target, true) -> {
                        context.startActivity(com.pellator.Pluang.ui.referral.listing.ReferralListActivity.createIntent(activity))
                    }

                    "DANA_RUPIAH_HOME_SCREEN".equals(target, true) -> {
                        // Passes a fixed fund code, display name and IDR currency, so the card
                        // payload plays no part here.
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity,
                                "DRH", "UOBAM Dana Rupiah", "IDR"
                            )
                        )
                    }

                    "DANA_NEGERI_HOME_SCREEN".equals(target, true) -> {
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity,
                                "DNI", "UOBAM Dana Membangun Negeri",
                                "IDR"
                            )
                        )
                    }

                    "KYC2_SCREEN".equals(target, true) -> {
                        // Starts the KYC flow in mutual fund mode with Homepage as the source.
                        context.startActivity(
                            KycLevelOneActivity.newIntent(
                                activity,
                                KycFlowType.MUTUAL_FUND,
                                source = "Homepage"
                            )
                        )
                    }

                    "SPOT_ACCOUNT_DETAILS_SCREEN".equals(target, true) -> {
                        // The caller's KYC and EDD status travel as boolean extras. This branch
                        // starts the screen through activity, not context.
                        val intent =
                            Intent(activity, SpotAccountDetailActivity::class.java).apply {
                                putExtra("isKycVerified", isKycVerified)
                                putExtra("isEddRequested", isEddRequested)
                            }
                        activity.startActivity(intent)
                    }

                    "CRYPTO_WALLET".equals(target, true) -> {
                        (activity as HomeActivity).openWalletTab("Crypto")
                    }

                    "MUTUAL_FUND_PRODUCT_SCREEN".equals(target, true) -> {
                        // Opens the same fund with the same arguments as DANA_NEGERI_HOME_SCREEN.
                        context.startActivity(
                            FundsHomeActivity.createIntent(
                                activity,
                                "DNI", "UOBAM Dana Membangun Negeri",
                                "IDR"
                            )
                        )
                    }

                    "MISSION_HOME_SCREEN".equals(target, true) -> {
                        // The source attribute is built twice, once in a map and once in a Bundle,
                        // and both go to the event helper together. The referral_entry event is
                        // sent before the missions screen opens.
                        val customAttributes = HashMap<String, Any>()
                        val bundle = Bundle()
                        customAttributes[EventTracker.CT_SOURCE] = "homepage"
                        bundle.putString(EventTracker.CT_SOURCE, "homepage")
                        eventHelper.trackEventWithParamsAndBundle(
                            "referral_entry",
                            customAttributes, bundle
                        )

                        context.startActivity(com.pellator.Pluang.ui.missions.MissionsActivity.createIntent(activity))
                    }

                    "FUND_ORDER_TIMER_SCREEN".equals(target, true) -> {
                        // Requires fundInfo to be present and not a JSON null; otherwise the tap
                        // opens nothing.
                        if (hit?.screenPayload != null && hit.screenPayload?.fundInfo != null && hit.screenPayload?.fundInfo !is JsonNull) {
                            try {
                                // If fundInfo is some other kind of JSON element, this cast
                                // throws. If fundCode or currency is absent, the lookup returns
                                // null and asString throws. Either way the exception is logged and
                                // no screen opens. Example: {"fundCode":"X","currency":"IDR"}
                                // passes X and IDR, and the whole object is also parsed into
                                // FundBuySellResponse.
                                val fundDetailsJson = hit.screenPayload?.fundInfo as JsonObject
                                context.startActivity(
                                    FundsBuyBankActivity.createIntent(
                                        activity,
                                        Gson().fromJson(
                                            fundDetailsJson,
                                            FundBuySellResponse::class.java
                                        ),
                                        fundDetailsJson["fundCode"].asString,
                                        "Home",
                                        fundDetailsJson["currency"].asString
                                    )
                                )
                            } catch (e: Exception) {
                                ErrorLogger.getInstance().logException(e)
                            }
                        }
                    }

                    "STOCK_DISCOVERY_SCREEN".equals(target, true) -> {
                        // Passes the whole hit, not just its payload, once stock discovery data is
                        // present.
                        if (hit?.screenPayload?.stockDiscoveryScreenData != null) {
                            inboxCardClickDialogs.showStockDiscoveryDialog(hit)
                        }
                    }

                    "SIGNAL_LISTING_SCREEN".equals(target, true) -> {
                        val customAttributes = HashMap<String, Any>()
                        val bundle = Bundle()
                        // shouldTrack doubles as the origin marker: true labels the event source
                        // as inbox card, false as quick button.
                        if (shouldTrack) {
                            customAttributes[EventTracker.CT_SOURCE] = "inbox card"
                            bundle.putString(EventTracker.CT_SOURCE, "inbox card")
                        } else {
                            customAttributes[EventTracker.CT_SOURCE] = "quick button"
                            bundle.putString(EventTracker.CT_SOURCE, "quick button")
                        }
                        eventHelper.trackEventWithParamsAndBundle(
                            "signal_landing_clicked",
                            customAttributes, bundle
                        )
                        // Technical signals are enabled only when the stored status and isPluang
                        // are both true; for example a true preference with isPluang false passes
                        // false.
                        val isTechnicalSignalsEnabled =
                            samplePreference.isTechnicalSignalsEnabledStatus
                        context.startActivity(
                            SignalsActivity.createIntent(
                                activity,
                                isTechnicalSignalsEnabled && isPluang, null
                            )
                        )
                    }
                    "USD_YIELD_ONBOARDING_SCREEN".equals(target, true) -> {
                        // Reuses the onboarding activity that the GSS onboarding branch below also
                        // uses; the two branches differ only in the screen type name.
                        val screenType = UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name
                        context.startActivity(
                            UsdYieldOnBoardingActivity.createIntent(
                                activity, screenType, "Homepage"
                            )
                        )
                    }

                    "GSS_KYC_SCREEN".equals(target, true) || "GSS_KYC_VERIFICATION_STATUS".equals(target, true) -> {
                        // Both GSS targets start the same KYC flow in GSS mode with Homepage as
                        // the source.
                        context.startActivity(
                            KycLevelOneActivity.newIntent(
                                activity,
                                KycFlowType.GSS,
                                source = "Homepage"
                            )
                        )
                    }

                    "GSS_KYC_ONBOARDING_SCREEN".equals(target, true) -> {
                        val screenType = UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name
                        context.startActivity(
                            UsdYieldOnBoardingActivity.createIntent(
                                activity, screenType, "Homepage"
                            )
                        )
                    }

                    "TOP_UP_HOME_SCREEN".equals(target, true)->{
                        context.startActivity(TopUpActivity.createIntent(activity))
                    }
                    "TAX_REPORT".equals(target, true) -> {
                        context.startActivity(ReportsActivity.createIntent(activity, false))
                    }
                    else -> {
                        (activity as BaseAppCompatActivity).onUnsupportedAction()
                    }

                }
            }
        } else if ("WEBVIEW".equals(clickAction.type, true)) {
            // The target is treated as the URL. A null or empty one opens nothing but still falls
            // through to the tracking block.
            val url = clickAction.target
            if (!url.isNullOrEmpty()) {
                val intent = WebViewActivity.createAuthIntent(activity, url, " ", false)
                context.startActivity(intent)
            }
        } else if ("FEED_WEBVIEW".equals(clickAction.type, true)) {
            val url = clickAction.target
            val homeActivity = activity as HomeActivity
            // The feeds tab is selected first and the URL is then put on the home activity's
            // intent, even when it is null.
            homeActivity.selectBottomMenu(R.id.menu_feeds)
            homeActivity.intent.putExtra("url", url)

            // The outbound_link event is sent only for a non-null URL; an empty string still
            // passes this check.
            if (url != null) {
                val userId = sharedPreferenceHelper.samplePreference.userId
                val customAttributes = HashMap<String, Any>()
                // A userId of 0 is treated as no user and left out. The map keeps the id as a Long
                // while the Bundle stores its string form.
                if (userId != 0L) {
                    customAttributes["user_id"] = userId
                }
                // The map and the Bundle carry the same device id, source, article id and article
                // hash; the last two are derived from the URL through the helper functions.
                customAttributes["device_id"] = getAndroidId(activity)
                customAttributes[EventTracker.CT_SOURCE] = "inbox_card_homepage"
                customAttributes["article_id"] = truncateString(url)
                customAttributes["article_hash"] = getUrlHash(url)
                val bundle = Bundle()
                if (userId != 0L) {
                    bundle.putString("user_id", userId.toString())
                }
                bundle.putString("device_id", getAndroidId(activity))
                bundle.putString(EventTracker.CT_SOURCE, "inbox_card_homepage")
                bundle.putString("article_id", truncateString(url))
                bundle.putString("article_hash", getUrlHash(url))
                eventHelper.trackEventWithParamsAndBundle(
                    "outbound_link",
                    customAttributes, bundle
                )
            }
        } else {
            (activity as BaseAppCompatActivity).onUnsupportedAction()
        }

        // Runs after every branch above, including unsupported actions and targets that opened
        // nothing, but not after the early return.
        if (shouldTrack) {
            val customAttributes = HashMap<String, Any>()
            // A missing cardId becomes 0 in the map, while the Bundle receives null for the same
            // key.
            customAttributes[EventTracker.CT_INBOX_CARD_CODE] = hit?.cardId ?: 0
            val bundle = Bundle()
            bundle.putString(EventTracker.CT_INBOX_CARD_CODE, hit?.cardId)
            eventHelper.trackEventWithParamsAndBundle(
                "inbox_card_clicked",
                customAttributes, bundle
            )
        }
    }
}
