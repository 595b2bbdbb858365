/*
 * Turns an incoming deep link and its query parameters into one screen launch, then finishes
 * itself. If the launch URI carries the AppsFlyer deep-link scheme, onCreate parses it and routes
 * it at once. Any other launch shows the splash theme and runs a force-update check; when that
 * check emits true, an AppsFlyer listener is registered, and its app-open callback routes the
 * attributed link. Before routing, both paths can divert users whose stored basic-KYC status is
 * not true to the KYC screen when remote config asks for KYC after registration. routeDeepLink
 * picks a branch by substring match and hands off to open* helpers, and the tracking helpers send
 * every event as both a map and a Bundle.
 */
package com.pellator.Pluang.ui.deeplink

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.profile.userprofile.ChangeDataActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.onBoarding.OnBoardingActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.ForceUpdateCheck
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.signCleanUri
import com.pellator.Pluang.utils.truncateString
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.KycFlowType
import com.pellator.Pluang.ui.wallet.topUp.TopUpCompletedActivity
import java.sql.Timestamp
import java.util.HashMap

/**
 * Each branch of routeDeepLink ends by finishing this activity, so it lives only long enough to
 * read the link. isLoggedIn, sharedPreferenceHelper, remoteConfigHelper and eventTracker are not
 * declared here and come from outside this class.
 */
class DeepLinkActivity : BaseAppCompatActivity() {

    /**
     * Replaced by a new instance on every observeForceUpdate call and read by onActivityResult. It
     * is null until the first call, and in that state the result handler skips its update-dismiss
     * steps.
     */
    var forceUpdateCheck: ForceUpdateCheck? = null

    //routes a deep link, taking into account whether the user is logged in or not
    fun routeDeepLink(deepLink: String?, param: MutableMap<String, String>) {


        if (deepLink != null) {
            if (deepLink.isNotEmpty()) {

                // Opens gold home first, then tracks the visit. A price alert that has sentTime
                // logs a click event plus both visit events with the push source; any other
                // gold_home link logs the two visit events with the deeplink source.
                if (deepLink.contains("gold_home")) {
                    openActivity(GoldHomeActivity::class.java)
                    if (param["type"] != null && param["type"] != null && param["type"] == "priceAlert" && param["sentTime"] != null) {
                        trackPriceAlertClick("Gold", "Gold", null, param["sentTime"])
                        trackProductVisit(
                            "product_visit_gold", "Gold", "Gold", null, true
                        )
                        trackProductVisit(
                            "product_visit", "Gold", "Gold",
                            "gold", true
                        )
                    } else {
                        trackProductVisit(
                            "product_visit_gold", "Gold", "Gold", null, false
                        )
                        trackProductVisit(
                            "product_visit", "Gold", "Gold",
                            "gold", false
                        )
                    }

                } else if (deepLink.contains("signal_listing_screen")) {
                    // A missing signalType is passed on as null, and the signals screen receives
                    // it unchanged.
                    openSignalsScreen(if (param["signalType"] != null) param.get("signalType") else null)

                } else if (deepLink.contains("snp500_home")) {
                    // Always lands on the global_equity tab with the stocks_etf bucket;
                    // snp_buy_idr below does the same.
                    openHomeTab("global_equity", "stocks_etf")

                } else if (deepLink.contains("stock_index_home")) {
                    // All three paths open the same global_equity/stocks_etf tab. They differ only
                    // in that a complete price alert (type, symbol, name and sentTime) is tracked
                    // first, with category 'US Index'.
                    if (param["type"] != null && param["type"] != null && param["type"] == "priceAlert" && param["symbol"] != null && param["name"] != null && param["sentTime"] != null) {
                        trackPriceAlertClick(
                            param["symbol"],
                            param["name"],
                            "US Index",
                            param["sentTime"]
                        )
                        openHomeTab("global_equity", "stocks_etf")
                    } else if (param.containsKey("symbol") && param.containsKey("name")) {
                        if (param["symbol"] != null && param["name"] != null) {
                            openHomeTab("global_equity", "stocks_etf")
                        } else {
                            openHomeTab("global_equity", "stocks_etf")
                        }
                    } else {
                        openHomeTab("global_equity", "stocks_etf")
                    }

                } else if (deepLink.contains("crypto_home")) {
                    // crypto_home and crypto_signal share the parameter handling and differ only
                    // in the isSignal flag. openCryptoHome uses that flag to open the technical
                    // view.
                    openCryptoDeepLink(param, false)

                } else if (deepLink.contains("crypto_signal")) {
                    openCryptoDeepLink(param, true)

                } else if (deepLink.contains("global_stocks_home")) {
                    // Same split for US stocks; with isSignal set, openGlobalStockHome picks a
                    // signal view from the link's type parameter.
                    openGlobalStockDeepLink(param, false)

                } else if (deepLink.contains("global_stocks_signal")) {
                    openGlobalStockDeepLink(param, true)

                } else if (deepLink.contains("crypto_btc_home")) {
                    // These keys do not contain 'crypto_home', so the branch above does not take
                    // them. They open fixed assets: BTC/Bitcoin with asset id '10000', and
                    // ETH/Ethereum with '10001'.
                    openCryptoHome("BTC", "Bitcoin", "10000", false, false, null)
                } else if (deepLink.contains("crypto_eth_home")) {
                    openCryptoHome("ETH", "Ethereum", "10001", false, false, null)
                } else if (deepLink.contains("kyc_gss")) {
                    // Logged-in users get the KYC screen in the GSS flow on top of a fresh Home
                    // root. Guests only reach Home.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            KycLevelOneActivity.newDefaultIntent(
                                this,
                                KycFlowType.GSS
                            )
                        )
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("kyc1")) {
                    // Same as kyc_gss but with the basic-verification flow.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            KycLevelOneActivity.newDefaultIntent(
                                this,
                                KycFlowType.BASIC_VERIFICATION
                            )
                        )
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("portfolio")) {
                    // Opens Home on the portfolio tab through openHomeTabById, which passes no
                    // url.
                    openHomeTabById(R.id.menu_portfolio)
                } else if (deepLink.contains("topup_amount")) {
                    // Any non-null result value is forwarded as shopeeErrorCode, together with
                    // authCode (which may be null), to TopUp in VOUCHER_BALANCE mode. No Home root
                    // is started, so TopUp joins the current task without clearing it.
                    if (param["result"] != null) {
                        val result: String? = param["result"]
                        val authCode: String? = param["authCode"]
                        val intent = Intent(this@DeepLinkActivity, TopUpActivity::class.java)
                        intent.putExtra("mode", "VOUCHER_BALANCE")
                        intent.putExtra("shopeeErrorCode", result)
                        intent.putExtra("authCode", authCode)
                        startActivity(intent)
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("topup_page")) {
                    // Unlike topup_amount, this puts TopUp on top of a fresh Home root.
                    navigateToHomeRoot()
                    startActivity(TopUpActivity.createIntent(this))
                    finish()
                } else if (deepLink.contains("topup_completed")) {
                    // Only result '201' takes the voucher path. Otherwise a transactionId goes to
                    // the completed screen as a Long under 'id', with fixed payment-method and
                    // mode extras. A non-numeric id throws NumberFormatException from toLong.
                    if (param["result"] != null && param["result"] == "201") {
                        val result: String? = param["result"]
                        val authCode: String? = param["authCode"]
                        val intent = Intent(this@DeepLinkActivity, TopUpActivity::class.java)
                        intent.putExtra("mode", "VOUCHER_BALANCE")
                        intent.putExtra("shopeeErrorCode", result)
                        intent.putExtra("authCode", authCode)
                        startActivity(intent)
                        finish()
                    } else if (param["transactionId"] != null) {
                        val id: Long = param["transactionId"]!!.toLong()
                        val intent = Intent(this@DeepLinkActivity, TopUpCompletedActivity::class.java)
                        intent.putExtra("paymentMethod", "ShopeePay")
                        intent.putExtra("mode", "ShopeePay")
                        intent.putExtra("id", id)
                        startActivity(intent)
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("wallet_crypto")) {
                    // Builds the Home intent by hand with the wallet tab and walletMode 'Crypto'.
                    // It must stay before the 'wallet' test, which would otherwise catch
                    // 'wallet_crypto' first and lose the Crypto mode.
                    val intent = Intent(this@DeepLinkActivity, HomeActivity::class.java)
                    intent.putExtra("layoutId", R.id.menu_wallet)
                    intent.putExtra("walletMode", "Crypto")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else if (deepLink.contains("pluang_plus")) {
                    // Starts OblaLixHome without a login check or a Home root, so back returns to
                    // whatever launched this activity.
                    startActivity(Intent(this@DeepLinkActivity, OblaLixHomeActivity::class.java))
                    finish()
                } else if (deepLink.contains("wallet")) {
                    // Any remaining link containing 'wallet' opens the wallet tab with its default
                    // mode.
                    openHomeTabById(R.id.menu_wallet)
                } else if (deepLink.contains("gold_loan")) {
                    // Guests fall back to gold home; the gold_withdrawal and gold_buy branches
                    // below follow the same rule.
                    if (isLoggedIn()) {
                        openActivity(EldaVelListActivity::class.java)
                    } else {
                        openActivity(GoldHomeActivity::class.java)
                    }
                } else if (deepLink.contains("gold_withdrawal")) {
                    if (isLoggedIn()) {
                        openActivity(QuataRelActivity::class.java)
                    } else {
                        openActivity(GoldHomeActivity::class.java)
                    }
                } else if (deepLink.contains("gold_buy")) {
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        // gold_buy uses the screen's own intent factory instead of openActivity,
                        // with the same Home root and finish order.
                        startActivity(WelbeVexActivity.newIntent(this))
                        finish()
                    } else {
                        openActivity(GoldHomeActivity::class.java)
                    }
                } else if (deepLink.contains("snp_buy_idr")) {
                    openHomeTab("global_equity", "stocks_etf")
                } else if (deepLink.contains("referral_home")) {
                    if (isLoggedIn()) {
                        // Opens the referral screen for logged-in users; guests go Home.
                        openActivity(com.pellator.Pluang.ui.referral.ReferralActivity::class.java)
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("bank_account_list")) {
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        // The Edit use case tells the bank account list how it was reached; guests
                        // go Home.
                        val intentM = Intent(this, BankAccountListActivity::class.java)
                        intentM.putExtra("USE_CASE", "Edit")
                        startActivity(intentM)
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("identity_verification")) {
                    if (isLoggedIn()) {
                        openActivity(IdentityVerificationActivity::class.java)
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("email_verification")) {
                    if (isLoggedIn()) {
                        // Comparing with true treats a null status as not uploaded.
                        val isBasicKycVerified =
                            sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus() == true
                        // Logged-in users who have uploaded basic KYC go Home, others go to basic
                        // KYC. Guests go to login instead of Home, which differs from most
                        // branches.
                        if (isBasicKycVerified) {
                            openHome()
                        } else {
                            startActivity(
                                KycLevelOneActivity.newDefaultIntent(
                                    this,
                                    KycFlowType.BASIC_VERIFICATION
                                )
                            )
                            finish()
                        }
                    } else {
                        startActivity(LoginActivity.newIntent(this))
                        finish()
                    }
                } else if (deepLink.contains("kyc2")) {
                    // Mutual-fund KYC flow on top of a fresh Home root, for logged-in users only.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            KycLevelOneActivity.newDefaultIntent(
                                this,
                                KycFlowType.MUTUAL_FUND
                            )
                        )
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("email_change_verified")) {
                    // The three change-data branches differ only in the flow string given to
                    // ChangeDataActivity. It is 'emailAddressChanged' here,
                    // 'confirmationLinkExpired' for both expired keys, and 'toPhone' for the phone
                    // change.
                    if (isLoggedIn()) {
                        openProfileAndChangeData(
                            "emailAddressChanged"
                        )
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("email_change_expired") || deepLink.contains("phone_change_email_expired")) {
                    if (isLoggedIn()) {
                        openProfileAndChangeData(
                            "confirmationLinkExpired"
                        )
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("phone_change_via_email_verified")) {
                    if (isLoggedIn()) {
                        openProfileAndChangeData(
                            "toPhone"
                        )
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("investor_profile")) {
                    // Opens BrateRo for logged-in users; guests go Home.
                    if (isLoggedIn()) {
                        openActivity(BrateRoActivity::class.java)
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("mf_drh_home")) {
                    // mf_drh_home and mf_dni_home open fixed funds in IDR. They are tested before
                    // 'fund_home' and 'home', and neither of those would give these funds.
                    openFundsHome("DRH", "UOBAM Dana Rupiah", "IDR", false)
                } else if (deepLink.contains("mf_dni_home")) {
                    openFundsHome("DNI", "UOBAM Dana Membangun Negeri", "IDR", false)
                } else if (deepLink.contains("fund_home")) {
                    // Needs all three of symbol, name and currency. A full price alert (type,
                    // symbol, name, currency and sentTime) is tracked with category 'mf' and
                    // opened with the push flag. Complete parameters without an alert open that
                    // fund with the deeplink source. Anything missing falls back to the DNI fund.
                    if (param.containsKey("symbol") && param.containsKey("name") && param.containsKey(
                            "currency"
                        )
                    ) {
                        if (param["type"] != null && param["type"] != null && param["type"] == "priceAlert" && param["symbol"] != null && param["name"] != null && param["currency"] != null && param["sentTime"] != null) {
                            trackPriceAlertClick(
                                param["symbol"],
                                param["name"],
                                "mf",
                                param["sentTime"]
                            )
                            openFundsHome(
                                param["symbol"]!!,
                                param["name"]!!,
                                param["currency"]!!,
                                true
                            )
                        } else if (param["symbol"] != null && param["name"] != null && param["currency"] != null) {
                            openFundsHome(
                                param["symbol"]!!,
                                param["name"]!!,
                                param["currency"]!!,
                                false
                            )
                        } else {
                            openFundsHome(
                                "DNI",
                                "UOBAM Dana Membangun Negeri",
                                "IDR",
                                false
                            )
                        }
                    } else {
                        openFundsHome("DNI", "UOBAM Dana Membangun Negeri", "IDR", false)
                    }
                } else if (deepLink.contains("mf_dni_transaction_history")) {
                    // Both mutual-fund history keys open the same 'fund' transaction list for
                    // logged-in users.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            NewTransactionActivity.createIntent(
                                this,
                                "fund"
                            )
                        )
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("mf_drh_transaction_history")) {
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            NewTransactionActivity.createIntent(
                                this,
                                "fund"
                            )
                        )
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("crypto_defi_onboarding")) {
                    // No login check here. Users not yet joined get onboarding for BTC; joined
                    // users go straight to the detail screen.
                    val isDefiJoined = sharedPreferenceHelper.samplePreference.isCuanActive()
                    if (!isDefiJoined) {
                        navigateToHomeRoot()
                        startActivity(WeldaFenOnboardingActivity.createIntent(this, "BTC"))
                        finish()
                    } else {
                        openWeldaFenDetail()
                    }
                } else if (deepLink.contains("crypto_defi_home")) {
                    openWeldaFenDetail()
                } else if (deepLink.contains("auto_invest_home")) {
                    // Guests are sent to gold home here. The recurring_order_list_screen branch
                    // below opens the same list for logged-in users but sends guests Home.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(RecurringOrderListActivity.createIntent(this, null, false))
                        finish()
                    } else {
                        openActivity(GoldHomeActivity::class.java)
                    }
                } else if (deepLink.contains("registration_screen")) {

                    // Registration is offered only to guests; logged-in users land on Home.
                    if (isLoggedIn()) {
                        openHome()
                    } else {
                        openActivity(RegistrationActivity::class.java)
                    }


                } else if (deepLink.contains("explore_tabs_screen")) {
                    // assetTab picks the Home tab and bucket_code, which may be absent and so
                    // null, picks the bucket. Without assetTab the tab defaults to
                    // 'cryptoCurrency' with no bucket.
                    if (param.containsKey("assetTab")) {
                        val bucket_code: String? = param["bucket_code"]
                        if (param["assetTab"] != null) {
                            openHomeTab(param["assetTab"], bucket_code)
                        } else {
                            openHomeTab("cryptoCurrency", null)
                        }
                    } else {
                        openHomeTab("cryptoCurrency", null)
                    }
                } else if (deepLink.contains("explore_all_asset")) {
                    // explore_all_asset and explore open the same tab. The specific key only has
                    // to come before 'explore' so that explore_tabs_screen above keeps priority.
                    openHomeTabById(R.id.menu_explore)
                } else if (deepLink.contains("explore")) {
                    openHomeTabById(R.id.menu_explore)
                } else if (deepLink.contains("feed")) {
                    // A url opens the feeds tab with that url and logs an outbound link. An empty
                    // url still logs, but openHomeTabWithUrl then opens the plain tab.
                    if (param.containsKey("url")) {
                        if (param["url"] != null) {
                            openHomeTabWithUrl(R.id.menu_feeds, param["url"])
                            trackOutboundLink(param["url"])
                        } else {
                            openHomeTabById(R.id.menu_feeds)
                        }
                    } else {
                        openHomeTabById(R.id.menu_feeds)
                    }
                } else if (deepLink.contains("webview")) {

                    // Without a url the webview cannot open, so the user goes Home.
                    if (param.containsKey("url")) {
                        if (param["url"] != null) {
                            // fromChat is true only when the parameter equals 'true' ignoring
                            // case; absent or empty means false.
                            val fromChat: Boolean =
                                (param.containsKey("fromChat") && !TextUtils.isEmpty(
                                    param["fromChat"]
                                ) && param["fromChat"].equals("true", ignoreCase = true))

                            // All three calls pass the same arguments. heading may be null and
                            // goes into openWebView's second parameter.
                            if (param.containsKey("heading")) {
                                if (param["heading"] != null) {
                                    openWebView(
                                        param["url"]!!,
                                        param["heading"],
                                        param,
                                        fromChat
                                    )
                                } else {
                                    openWebView(param["url"]!!, param["heading"], param, fromChat)
                                }
                            } else {
                                openWebView(param["url"]!!, param["heading"], param, fromChat)
                            }

                            //track the outbound link for articles opened from the feed
                            if (param.containsKey("fromFeed") && !TextUtils.isEmpty(param["fromFeed"])
                                && param["fromFeed"].equals("True", ignoreCase = true)
                            ) {
                                // fromFeed is compared ignoring case, so 'true' and 'True' both
                                // log the outbound link after the page was started.
                                trackOutboundLink(param["url"])
                            }

                        } else {
                            openHome()
                        }
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("transaction_order_detail")) { //open the referral/reward order detail screen
                    // Requires both type and transactionId keys; tableName is optional and passed
                    // as null when absent. There is no login check and no Home root.
                    if (param.containsKey("type") && param.containsKey("transactionId")) {
                        val type: String? = param["type"]
                        val transactionId: String? = param["transactionId"]

                        if (param.containsKey("tableName")) {
                            val tableName: String? = param["tableName"]
                            startActivity(RewardsOrderDetailActivity.createIntent(this, type, transactionId, tableName))
                        } else {
                            startActivity(RewardsOrderDetailActivity.createIntent(this, type, transactionId, null))
                        }
                        finish()


                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("referral_card")) {
                    //if id is present then allow user to navigate to card details page else navigate user to transaction history page.
                    if (param.containsKey("id")
                        && param["id"] != null && !param["id"]!!.isEmpty()
                    ) {
                        // The id travels inside a Bundle under 'rewardId', merged into the extras
                        // next to fromListing=false. Without a non-empty id the user gets the
                        // asset transaction history instead.
                        val rewardId: String? = param["id"]
                        val intent = Intent(this, ReferralCardsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("rewardId", rewardId)
                        intent.putExtra("fromListing", false)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    } else {
                        navigateToHomeRoot()
                        startActivity(
                            NewTransactionActivity.createIntent(
                                this,
                                "asset"
                            )
                        )
                        finish()
                    }
                } else if (deepLink.contains("mission-details")) {
                    //If mission id is present, allow the user to navigate to mission details else navigate to mission list screen
                    if (param.containsKey("id")
                        && param["id"] != null && !param["id"]!!.isEmpty()
                    ) {
                        // A non-numeric id throws from toLong. Either screen is started without a
                        // Home root, and the activity finishes after both.
                        val missionId: Long = param["id"]!!.toLong()
                        startActivity(MissionsDetailsActivity.createIntent(this, missionId))
                    } else {
                        startActivity(com.pellator.Pluang.ui.missions.MissionsActivity.createIntent(this))
                    }
                    finish()
                } else if (deepLink.contains("home")) {
                    // Every key above that contains 'home' has already been tested, and no key
                    // below contains it. Any other link with 'home' in it, for example
                    // 'profile_home', lands on plain Home.
                    openHome()
                } else if (deepLink.contains("asset_transaction_history")) {
                    // Asset transaction history is limited to logged-in users, on top of a fresh
                    // Home root.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(
                            NewTransactionActivity.createIntent(
                                this,
                                "asset"
                            )
                        )
                        finish()
                    } else { //only logged in user allowed
                        openHome()
                    }
                } else if (deepLink.contains("recurring_order_list_screen")) {
                    //auto invest deeplink support
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(RecurringOrderListActivity.createIntent(this, null, false))
                        finish()
                    } else { //only logged in user allowed
                        openHome()
                    }
                } else if (deepLink.contains("pocket_detail")) {
                    //pocket details deeplink
                    if (param.containsKey("pocketId")
                        && param["pocketId"] != null && !param["pocketId"]!!.isEmpty()
                        && param.containsKey("pocketType")
                        && param["pocketType"] != null && !param["pocketType"]!!.isEmpty()
                        && param.containsKey("watchlistCode")
                        && param["watchlistCode"] != null && !param["watchlistCode"]!!.isEmpty()) {
                        // All three parameters must be present and non-empty, otherwise Home
                        // opens. A non-numeric pocketId throws from toLong.
                        val pocketId : Long = param["pocketId"]!!.toLong()
                        val pocketType : String? = param["pocketType"]
                        val watchlistCode : String? = param["watchlistCode"]
                        navigateToHomeRoot()
                        startActivity(PocketDetailActivity.createIntent(
                            pocketId, this, pocketType!!, watchlistCode!!
                        ))
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("usd_yield_onboarding_page")) {
                    //usd yield onboarding deeplink
                    if (param.containsKey("screen")) {
                        // The screen key must exist. Its value may be empty, and then the default
                        // onboarding screen name is used; the third argument is always an empty
                        // string.
                        navigateToHomeRoot()
                        val screen: String? = param["screen"]

                        if (!screen.isNullOrEmpty()) {
                            startActivity(UsdYieldOnBoardingActivity.createIntent(this, screen, ""))
                        } else {
                            val onBoardingScreen = UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name
                            startActivity(UsdYieldOnBoardingActivity.createIntent(this, onBoardingScreen, ""))
                        }
                        finish()

                    } else {
                        openHome()
                    }
                }  else if (deepLink.contains("tax_report")) {
                    // Opens the reports screen for logged-in users on top of a fresh Home root.
                    if (isLoggedIn()) {
                        navigateToHomeRoot()
                        startActivity(ReportsActivity.createIntent(this, false))
                        finish()
                    } else {
                        openHome()
                    }
                } else if (deepLink.contains("bca_transaction_detail")) {
                    // Needs tableId and a logged-in user. navigateToHomeRoot runs inside the try
                    // before parsing, so a non-numeric tableId has already started Home when the
                    // catch starts a new Home with a cleared task.
                    if (param.containsKey("tableId")
                        && param["tableId"] != null
                        && isLoggedIn()) {

                        try {
                            navigateToHomeRoot()
                            val id : Long = param["tableId"]!!.toLong()
                            startActivity(CashOutWithStateTransitionActivity.createIntent(
                                this, null, "wallet", "bca", id, null, false
                            ))
                            finish()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            ErrorLogger.getInstance().logException(ex)
                            openHome()
                        }
                    } else {
                        openHome()
                    }
                } else {
                    // Non-empty links that match no key open Home.
                    openHome()
                }
            } else {
                openHome()
            }
        } else {
            openHome()
        }
    }

    companion object {

        /**
         * Does nothing unless covertedRes is exactly true; observeForceUpdate passes it from the
         * force-update check. The registered listener holds the given activity and routes through
         * it.
         */
        @JvmStatic
        fun registerAppsFlyerListener(activity: DeepLinkActivity, covertedRes: Boolean?) {

            if (covertedRes == true) {

                AppsFlyerLib.getInstance().registerConversionListener(
                    activity,
                    object : AppsFlyerConversionListener {

                        override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
                            for (key in p0!!.keys) {
                                val value = p0[key]
                            }
                        }

                        override fun onConversionDataFail(p0: String?) {}

                        // Acts only on a non-empty map that contains at least one of
                        // deep_link_value, host or af_dp.
                        override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
                            for (key in map!!.keys) {
                                val value = map[key]
                            }
                            if (map != null) {
                                if (!map.isEmpty()) {

                                    if (map.containsKey("af_dp") || map.containsKey(
                                            "host"
                                        ) || map.containsKey("deep_link_value")
                                    ) {

                                        // deep_link_value wins over host, which wins over af_dp.
                                        // For example, host=gold_home together with
                                        // deep_link_value=crypto_home routes as crypto_home.
                                        var deepLink: String? = null
                                        if(map.containsKey("deep_link_value")) {
                                            deepLink = map["deep_link_value"]
                                        } else if(map.containsKey("host")) {
                                            deepLink = map["host"]
                                        } else if(map.containsKey("af_dp")) {
                                            deepLink = map["af_dp"]
                                        }

                                        // Logged-in users face the same KYC gate as in onCreate.
                                        // Past it, the whole attribution map becomes the routing
                                        // parameters.
                                        if (activity.isLoggedIn()) {

                                            if (activity.remoteConfigHelper.isKycAfterRegistration() && activity.sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus() != true) {
                                                activity.startActivity(
                                                    KycLevelOneActivity.newDefaultIntent(
                                                        activity,
                                                        KycFlowType.BASIC_VERIFICATION
                                                    )
                                                )
                                                activity.finish()
                                            } else {
                                                activity.routeDeepLink(deepLink, map)
                                            }


                                        } else {

                                            // With the remote REMOVE_GUEST_LOGIN flag on, guests
                                            // reach registration only when the link is exactly
                                            // 'registration_screen', not merely containing it.
                                            // Every other link sends them to onboarding with a
                                            // cleared task. With the flag off, guests are routed
                                            // normally and each branch applies its own login
                                            // check.
                                            if(activity.remoteConfigHelper.remoteConfig.getBoolean("REMOVE_GUEST_LOGIN")){
                                                if (deepLink != null && deepLink == "registration_screen") {
                                                    activity.openActivity(RegistrationActivity::class.java)
                                                } else {
                                                    val intent =
                                                        Intent(activity, OnBoardingActivity::class.java)
                                                    intent.flags =
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    activity.startActivity(intent)
                                                    activity.finish()
                                                }
                                            } else {
                                                activity.routeDeepLink(deepLink, map)
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        override fun onAttributionFailure(p0: String?) {}
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the launch carries no data URI, which makes the scheme check false.
        val deepLinkData = intent.data
        var isAppsflyerDDLinkCalled = false

        //scheme for check of appsflyer link
        val deepLinkScheimeRouting = (deepLinkData != null && deepLinkData.toString().contains(getString(R.string.appsflyer_deeplink_scheme) + "://"))

        // The scheme test is a substring check on the full URI text, so '<scheme>://' anywhere in
        // it counts.
        if (deepLinkScheimeRouting) {

            val deepLinkValue: String? = deepLinkData.toString()
            isAppsflyerDDLinkCalled = deepLinkScheimeRouting

            // Collects one entry per distinct query name, holding the value getQueryParameter
            // returns: the first occurrence, decoded. Names keep their case, and the branches look
            // them up with exact case.
            val map = mutableMapOf<String, String>()
            val setQueryParamName = deepLinkData!!.queryParameterNames
            if (setQueryParamName != null && !setQueryParamName.isEmpty()) {
                for (i in 0..setQueryParamName.size.minus(1)) {
                    val key = setQueryParamName.toTypedArray()[i].toString()
                    val value = deepLinkData!!.getQueryParameter(key)
                    map[key] = value!!
                }
            }

            //when the mandatory kyc flow is enabled, deep links go to the kyc screen first
            if (remoteConfigHelper.isKycAfterRegistration() && sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus() != true) {
                // This gate checks only the stored KYC status and the remote flag, not login.
                // Unlike the listener path, it therefore applies to any user whose basic-KYC
                // status is not true.
                startActivity(
                    KycLevelOneActivity.newDefaultIntent(
                        this,
                        KycFlowType.BASIC_VERIFICATION
                    )
                )
                finish()
            } else {
                // The whole URI string is routed, so branch key words are matched against scheme,
                // host, path and query together.
                routeDeepLink(deepLinkValue, map)
            }

        } else {
            isAppsflyerDDLinkCalled = deepLinkScheimeRouting
        }

        //values of isAppsflyerDDLinkCalled gets changed from above if condition
        if (isAppsflyerDDLinkCalled) {

            // AppsFlyer-scheme launches have already routed, so they get the app theme and skip
            // the force-update observer. Other launches keep the splash theme and wait for
            // observeForceUpdate, whose result decides whether the attribution listener is
            // registered.
            setTheme(R.style.AppTheme)
        } else {

            setTheme(
                R.style.SplashTheme
            )
            observeForceUpdate()
        }

        // On every creation, whichever path was taken, the Android id is pushed to the CleverTap
        // profile under 'Device Id'.
        val clevertapProps = java.util.HashMap<String, Any>()
        val deviceId = eventTracker.context.getAndroidId()
        clevertapProps["Device Id"] = deviceId

        eventTracker.cleverTap
            .pushProfile(clevertapProps)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 11, any result other than RESULT_OK counts as dismissing the optional
        // update. It logs the dismiss event, stores the dismiss flag and pushes true into the
        // check's _updateCheckResult.
        if (requestCode == 11) {
            if (resultCode != Activity.RESULT_OK) {
                forceUpdateCheck?.let {
                    it.eventHelper.trackEvent("optional_update_dismiss_clicked")
                    it.sharedPreferenceHelper.samplePreference.setDismissMinorUpdate(true)
                    it._updateCheckResult.setValue(true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This keeps getIntent current. Routing is not re-run here; only a new force-update check
        // and its listener registration follow.
        setIntent(intent)//otherwise getIntent would still return the old intent data
        observeForceUpdate()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the conversion listener that registerAppsFlyerListener may have added, so the
        // library stops calling back into this finished activity.
        AppsFlyerLib.getInstance().unregisterConversionListener()
    }

    /**
     * Replaces forceUpdateCheck and, unless finishing, observes the result of checkForceUpdate
     * with this activity as lifecycle owner. Each emitted value is cast to Boolean? and handed to
     * registerAppsFlyerListener, where only true registers a listener. A later call from
     * onNewIntent creates a fresh check and observer.
     */
    fun observeForceUpdate() {
        forceUpdateCheck = ForceUpdateCheck()
        if (!isFinishing) {
            forceUpdateCheck!!.checkForceUpdate(this)
                .observe(this, Observer<Any?> { registerAppsFlyerListener(this, it as Boolean?) })

        }
    }

    //deeplink for opening defi detail screen
    fun openWeldaFenDetail() {

        // Logs pc_detail_page_opened with source 'Deeplink' and the stored joined state, then
        // opens the BTC detail screen on top of a fresh Home root.
        navigateToHomeRoot()

        val eventParams = HashMap<String, Any>()
        eventParams["redirection_source"] = "Deeplink"
        eventParams["joined_user"] = sharedPreferenceHelper.samplePreference.isCuanActive()
        eventTracker.trackEventWithParams("pc_detail_page_opened", eventParams)

        startActivity(WeldaFenDetailActivity.createIntent(this, "BTC"))
        finish()
    }


    /**
     * Home root first, then the target, then finish. Back from the target returns to Home rather
     * than to the caller's task.
     */
    fun openActivity(cls: Class<*>) {
        navigateToHomeRoot()
        startActivity(Intent(this, cls))
        finish()
    }

    fun openHome() {
        // Clearing the task leaves Home as the only activity in it.
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun openHomeTab(assetTab: String?, bucketCode: String?) {
        // assetTab and bucketCode may be null and are passed to HomeActivity's factory unchanged.
        val intent = HomeActivity.startHomeIntent(this, assetTab, bucketCode)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun openHomeTabById(tabId: Int) {
        // The empty url makes openHomeTabWithUrl use the plain tab intent.
        openHomeTabWithUrl(tabId, "")
    }

    fun openHomeTabWithUrl(tabId: Int, url: String?) {
        val intent: Intent
        // A non-empty url builds the intent by hand with layoutId and url extras; null or empty
        // uses startHomeTabIntent. Both intents get NEW_TASK|CLEAR_TASK.
        if (url != null && url.isNotEmpty()) {
            intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("layoutId", tabId)
            intent.putExtra("url", url)
        } else {
            intent = HomeActivity.startHomeTabIntent(this, tabId)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun openFundsHome(
        fundSymbol: String,
        instrumentName: String,
        currency: String,
        isPushNotification: Boolean
    ) {
        //open fundsHome with the pushnotification or deeplink case
        trackProductVisit(
            "product_visit_mf",
            fundSymbol,
            instrumentName,
            null,
            isPushNotification
        )
        // Two events per visit: the product-specific one carries no product_category, while the
        // generic 'product_visit' carries 'mf'. The crypto and US stock helpers follow the same
        // pair pattern.
        trackProductVisit(
            "product_visit",
            fundSymbol,
            instrumentName,
            "mf",
            isPushNotification
        )

        // Tracking happens before navigation, and the fund screen sits on a fresh Home root.
        navigateToHomeRoot()
        startActivity(
            FundsHomeActivity.createIntent(
                this,
                fundSymbol,
                instrumentName,
                currency
            )
        )
        finish()
    }

    fun openCryptoHome(
        cryptoCurrency: String?,
        cryptoCurrencyName: String?,
        cryptoAssetId: String?,
        isPushNotification: Boolean,
        isTechnicalDeeplink: Boolean,
        influencerCode: String?
    ) {

        //open cryptoHome with the pushnotification or deeplink case
        navigateToHomeRoot()
        trackProductVisit(
            "product_visit_crypto",
            cryptoCurrency,
            cryptoCurrencyName,
            null,
            isPushNotification
        )
        trackProductVisit(
            "product_visit",
            cryptoCurrency,
            cryptoCurrencyName,
            "crypto",
            isPushNotification
        )

        // The technical view is built by hand with isForTechnical=true and the same asset extras.
        // The plain view uses CryptoHomeActivity.createIntent.
        if (isTechnicalDeeplink) {
            val intent = Intent(this, CryptoHomeActivity::class.java)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
            intent.putExtra("isForTechnical", true)
            intent.putExtra("assetId", cryptoAssetId)
            intent.putExtra("influencerCode", influencerCode)
            startActivity(intent)
        } else {
            startActivity(
                CryptoHomeActivity.createIntent(
                    this,
                    cryptoCurrency, cryptoCurrencyName, cryptoAssetId, influencerCode
                )
            )
        }
        finish()
    }

    fun openGlobalStockHome(
        assetTicker: String?,
        instrumentName: String?,
        stockId: String?,
        isPushNotification: Boolean,
        isSignal: Boolean,
        signalKey: String?,
        influencerCode: String?
    ) {

        trackProductVisit(
            "product_visit_usss",
            assetTicker,
            instrumentName,
            null,
            isPushNotification
        )
        trackProductVisit(
            "product_visit",
            assetTicker,
            instrumentName,
            "usss",
            isPushNotification
        )

        // stockId must be a decimal integer string. A null or non-numeric value throws from toInt
        // after both visit events are logged.
        navigateToHomeRoot()
        // With isSignal, signalKey 'technical' or 'analyst' picks the signal view. Any other key
        // starts no stock screen, so after finish only the Home root remains.
        if (isSignal) {
            if (signalKey == "technical") {
                startActivity(
                    GlobalStockHomeActivity.createSignalIntent(
                        this,
                        assetTicker,
                        stockId!!.toInt(),
                        "technical",
                        influencerCode
                    )
                )
            } else if (signalKey == "analyst") {
                startActivity(
                    GlobalStockHomeActivity.createSignalIntent(
                        this,
                        assetTicker,
                        stockId!!.toInt(),
                        "analyst",
                        influencerCode
                    )
                )
            }
        } else {
            startActivity(
                GlobalStockHomeActivity.createIntent(
                    this, assetTicker, instrumentName, stockId!!.toInt(),
                    false, null, influencerCode, null, null
                )
            )
        }
        finish()
    }


    //tracks a product visit and whether it came from a price alert or a deeplink
    fun trackProductVisit(
        eventName: String,
        assetTicker: String?,
        instrumentName: String?,
        assetType: String?,
        isPushNotification: Boolean
    ) {

        // The map keeps typed values (guest_user as a Boolean, names possibly null), while the
        // Bundle holds strings, with guest_user as 'true' or 'false'. The source is
        // 'price_alert_pn' for pushes and 'deeplink' otherwise.
        val eventHashmap: HashMap<String, Any?> = HashMap()
        eventHashmap["product_name"] = instrumentName
        eventHashmap["product_symbol"] = assetTicker
        val guestUser: Boolean = !isLoggedIn()
        eventHashmap["guest_user"] = guestUser

        val eventBundle = Bundle()
        eventBundle.putString("product_name", instrumentName)
        eventBundle.putString("product_symbol", assetTicker)
        eventBundle.putString("guest_user", guestUser.toString())
        if (isPushNotification) {
            eventBundle.putString(EventTracker.keySource, "price_alert_pn")
            eventHashmap[EventTracker.keySource] = "price_alert_pn"
        } else {
            eventBundle.putString(EventTracker.keySource, "deeplink")
            eventHashmap[EventTracker.keySource] = "deeplink"
        }
        // Category is added only when non-null, so the product-specific events, which pass null,
        // carry no product_category.
        if (assetType != null) {
            eventHashmap["product_category"] = assetType
            eventBundle.putString("product_category", assetType)
        }
        eventTracker.trackEventWithParamsAndBundle(eventName, eventHashmap, eventBundle)
    }

    fun trackPriceAlertClick(
        assetTicker: String?,
        instrumentName: String?,
        assetType: String?,
        sentTime: String?
    ) {
        val eventHashmap: HashMap<String, Any?> = HashMap()
        val eventBundle = Bundle()

        //the click time is the moment the price alert was opened
        val stamp = Timestamp(System.currentTimeMillis())

        // Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any other
        // text, or null, throws, and the click time is used instead, so sent_time then equals
        // click_time.
        var date: Timestamp? = null
        try {
            date = Timestamp.valueOf(sentTime)
        } catch (err: Exception) { //fall back to the click time when the sent time can't be parsed
            err.printStackTrace()
            date = stamp
        }

        // Both times are formatted with the current configuration locale. product_category is
        // stored even when null, unlike in trackProductVisit.
        eventHashmap["sent_time"] = DateHelper.formatShortDateTime(
            date!!, resources.configuration.locale.toString()
        )
        eventHashmap["click_time"] = DateHelper.formatShortDateTime(
            stamp, resources.configuration.locale.toString()
        )
        eventHashmap["product_name"] = instrumentName
        eventHashmap["product_symbol"] = assetTicker
        eventHashmap["product_category"] = assetType
        eventBundle.putString(
            "sent_time", DateHelper.formatShortDateTime(
                date, resources.configuration.locale.toString()
            )
        )
        eventBundle.putString(
            "click_time", DateHelper.formatShortDateTime(
                stamp, resources.configuration.locale.toString()
            )
        )
        eventBundle.putString("product_name", instrumentName)
        eventBundle.putString("product_symbol", assetTicker)
        eventBundle.putString("product_category", assetType)
        eventTracker.trackEventWithParamsAndBundle(
            "price_alert_click", eventHashmap, eventBundle
        )
    }

    //tracking the outbound link of an article
    fun trackOutboundLink(articleId: String?) {
        // A user id of 0 is treated as unknown and left out of both the map and the Bundle.
        val userId: Long = sharedPreferenceHelper.samplePreference.getUserId()
        val eventHashmap: HashMap<String, Any> = HashMap()

        if (userId != 0L) {
            eventHashmap["user_id"] = userId
        }
        eventHashmap["device_id"] = this.getAndroidId()
        // The source is always 'PN', whether the call came from the feed branch or the webview
        // branch; article_id and article_hash are both derived from the same url string.
        eventHashmap[EventTracker.keySource] = "PN"
        eventHashmap["article_id"] = articleId.truncateString()
        eventHashmap["article_hash"] = articleId.signCleanUri()
        val eventBundle = Bundle()

        if (userId != 0L) {
            eventBundle.putString("user_id", userId.toString())
        }
        eventBundle.putString("device_id", this.getAndroidId())
        eventBundle.putString(EventTracker.keySource, "PN")
        eventBundle.putString("article_id", articleId.truncateString())
        eventBundle.putString("article_hash", articleId.signCleanUri())

        eventTracker.trackEventWithParamsAndBundle(
            "outbound_link",
            eventHashmap,
            eventBundle
        )
    }

    fun navigateToHomeRoot() {
        val intentM = Intent(this, HomeActivity::class.java)
        // Flags end as NO_ANIMATION|NEW_TASK|CLEAR_TASK, because the second assignment ORs onto
        // the first. This method does not finish; callers start their target right after, so it
        // sits on top of Home, and then finish.
        intentM.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intentM.flags =
            intentM.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentM)
    }

    fun openSignalsScreen(signalType: String?) {
        navigateToHomeRoot()
        // Comparing with true turns a null stored status into false.
        val userType = sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus() == true
        startActivity(
            SignalsActivity.createIntent(
                this, userType, signalType
            )
        )
        finish()
    }

    //open the link on webview
    fun openWebView(
        url: String, shareUrl: String?, param: Map<String, String>,
        fromChat: Boolean
    ) {

        navigateToHomeRoot()

        // Chat pages get every other deep-link parameter appended to the url. For example,
        // url=chat-page, fromChat=true, lang=id gives chat-page?lang=id; heading and fromFeed
        // would be appended too.
        if (fromChat) {
            val builder = Uri.parse(url).buildUpon()
            for ((key, value) in param) {
                //pass the remaining deep link parameters on to the chat page
                if (!key.equals("url", ignoreCase = true)
                    && !key.equals("fromChat", ignoreCase = true)
                ) {
                    builder.appendQueryParameter(key, value)
                }
            }
            startActivity(
                WebViewActivity.createChatIntent(
                    this, builder.toString(), true,
                    true
                )
            )
        } else {
            // The second argument is named shareUrl, and routeDeepLink fills it with the heading
            // parameter, which may be null.
            startActivity(
                WebViewActivity.createIntent(this, url, shareUrl)
            )
        }
        finish()
    }

    fun openProfileAndChangeData(kycFlow : String) {
        navigateToHomeRoot()
        // startActivities puts ChangeData on top of Profile, above the fresh Home root. Back from
        // ChangeData therefore goes to Profile, then to Home.
        val intents = arrayOfNulls<Intent>(2)
        intents[0] = (Intent(this, com.pellator.Pluang.ui.profile.ProfileActivity::class.java).apply {
            // legalText is sent explicitly as a null String.
            putExtra("legalText", null as String?)
        })
        intents[1] = ChangeDataActivity.createIntent(this, kycFlow, null)
        startActivities(intents)
        finish()
    }



    fun openCryptoDeepLink(param: Map<String, String>, isSignal: Boolean) {
        if (param.containsKey("symbol") && param.containsKey("name")) {

            // A price alert needs type, symbol, name and sentTime, but not assetId, which may
            // reach openCryptoHome as null. influencerCode is passed when present.
            if (param["type"] != null && param["type"] != null && param["type"] == "priceAlert" && param["symbol"] != null && param["name"] != null && param["sentTime"] != null) {
                trackPriceAlertClick(
                    param["symbol"],
                    param["name"],
                    "crypto",
                    param["sentTime"]
                )
                openCryptoHome(
                    param["symbol"], param["name"], param["assetId"], true,
                    isSignal,
                    if (param.containsKey("influencerCode")) param["influencerCode"] else null
                )
            } else if (param["symbol"] != null && param["assetId"] != null && param["name"] != null) {

                openCryptoHome(
                    param["symbol"], param["name"], param["assetId"], false,
                    isSignal,
                    if (param.containsKey("influencerCode")) param["influencerCode"] else null
                )
            } else {

                //incomplete parameters, open the default crypto asset `BTC`
                openCryptoHome("BTC", "Bitcoin", "10000", false, isSignal, null)
            }

        } else {
            openCryptoHome("BTC", "Bitcoin", "10000", false, isSignal, null)
        }

    }

    fun openGlobalStockDeepLink(
        param: Map<String, String>,
        isSignal: Boolean
    ) {

        // Missing symbol or stockId sends the user to Home, not to a default stock.
        if (param.containsKey("symbol") && param.containsKey("stockId")) {

            // A missing name becomes an empty string, so both the events and the screen get ''
            // rather than null.
            val instrumentName: String? =
                if (param.containsKey("name")) param["name"] else ""
            val influencerCode: String? =
                if (param.containsKey("influencerCode")) param["influencerCode"] else null

            if (param["type"] != null && param["type"] != null && param["type"] == "priceAlert" && param["symbol"] != null
                && param["sentTime"] != null
            ) {
                trackPriceAlertClick(
                    param["symbol"],
                    instrumentName,
                    "usss",
                    param["sentTime"]
                )
                // The link's type is passed as signalKey. For a price alert that is 'priceAlert',
                // which with isSignal set matches neither signal view.
                openGlobalStockHome(
                    param["symbol"],
                    instrumentName,
                    param["stockId"],
                    true,
                    isSignal,
                    if (param["type"] != null && param.get("type") != null) param.get("type") else null,
                    influencerCode
                )
            } else if (param["symbol"] != null
                && param["stockId"] != null
            ) {
                openGlobalStockHome(
                    param["symbol"],
                    instrumentName,
                    param["stockId"],
                    false, isSignal,
                    if (param["type"] != null && param.get("type") != null) param.get("type") else null,
                    influencerCode
                )
            } else {
                openGlobalStockHome(
                    "AAPL",
                    "APPLE Inc.",
                    "10003",
                    false,
                    isSignal,
                    if (param["type"] != null && param.get("type") != null) param.get("type") else null,
                    influencerCode
                )
            }
        } else {
            openHome()
        }
    }
}
