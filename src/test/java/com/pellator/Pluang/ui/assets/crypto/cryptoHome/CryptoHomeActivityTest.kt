/*
 * Drives CryptoHomeActivity under Robolectric against one shared BackendServer. Each test signs
 * in, launches the page for BTC through createIntent and waits with idleUntil until the page has
 * loaded what it needs. It then taps views and checks the screen, the intent the page started, or
 * the server's state. Tests change shared server state (holdings, the coin's price, the data key,
 * watchlists, KYC status, routes) and stored preferences, so restore() and the tests' finally
 * blocks undo those changes before the next test runs.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import org.robolectric.shadows.ShadowDialog
import com.google.gson.Gson
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.priceAlert.CreatePriceAlertsActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.domain.model.userProfile.UserSettingsResponse
import com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.dalmedex.GuideView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import standin.server.CryptoState
import standin.server.UserState
import standin.server.WatchlistArea
import kotlin.math.roundToLong
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator

/**
 * A coin's page, opened as the home screen's asset tiles open it (AssetClickHelper), shows
 * the coin's price and chart, its bid and ask, the units the user holds (the holding row opens the
 * coin's holdings sheet), its label and its tabs; its star adds
 * the coin to a watchlist, and once the coin is watched it opens the watchlist picker. Its icon
 * opens the coin's advanced chart, and its more-options sheet sets a price alert or shares the coin. On a
 * beta version its feedback strip opens the feedback page.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoHomeActivityTest {

    // the config the backend serves, which the launcher fetches before any screen reads it
    private val server: BackendServer = LoginTestSupport.backend().also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }
    /**
     * This is the coin object the server's market holds, so writing its price changes what the
     * server serves until the price is set back.
     */
    private val btc = server.state.market.byId("BTC")
    /**
     * BTC holding before any test changes it, or null when the map has no entry for the coin;
     * restore() writes it back.
     */
    private val held = server.state.holdings[btc.id()]
    /**
     * The server's data key as it was before the test; restore() puts this value back after each
     * test.
     */
    private val dataKey = server.state.dataKey
    /**
     * Watchlist created by the picker test, kept so restore() can take it off the server; it stays
     * null in tests that create none.
     */
    private var picked: UserState.Watchlist? = null

    /**
     * Runs after each test and undoes changes to the shared server and to stored preferences, so
     * the next test starts from the same state.
     */
    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // A test that set a holding where none existed must leave no entry behind, so a null
        // original removes the entry instead of storing null.
        if (held == null) server.state.holdings.remove(btc.id()) else server.state.holdings[btc.id()] = held
        server.state.dataKey = dataKey
        server.state.watchlists.remove(picked)
        // commit() writes synchronously, so these keys are gone before the next test launches a
        // page.
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().remove("user_settings_response")
            .remove("is_crypto_pro_mode_default").remove("is_crypto_adp_orderbook_coachmark_shown").commit()
    }

    /** The user's settings as the start stores them (v4/user/settings), with crypto pro mode on or off. */
    private fun storeSettings(cryptoProMode: Boolean) {
        // Gson turns the settings into JSON; of the four constructor arguments only the second
        // carries cryptoProMode, and the other three are false.
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putString("user_settings_response",
            Gson().toJson(UserSettingsResponse(false, cryptoProMode, false, false))).commit()
    }

    @Test
    fun coinPageShowsPriceChartHoldingAndTabs() {
        LoginTestSupport.signIn(server)
        // Half a coin is held so the holding row becomes visible and its quantity can be checked
        // as 0.5.
        server.state.holdings[btc.id()] = 0.5
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        val graph = page.binding.assetGraphLayout

        // Expected text for a price: the value is rounded to a whole number and passed to the
        // formatter as a string, so 123456.6 becomes "123457" before formatting.
        fun rupiah(value: Double) = NumberFormatHelper.formatRupiah(value.roundToLong().toString())
        // the tabs come with the coin's constants, another answer than the price's
        assertTrue(idleUntil { graph.tvPrice.text.isNotEmpty() && graph.clHoldings.visibility == View.VISIBLE && page.binding.tabLayout.tabCount > 0 })
        assertEquals(rupiah(btc.price), graph.tvPrice.text.toString())
        // Bid and ask are checked with endsWith because their texts carry a prefix before the
        // amount.
        assertTrue(graph.tvBidPrice.text.endsWith(rupiah(CryptoState.bidPrice(btc.price))))
        assertTrue(graph.tvAskPrice.text.endsWith(rupiah(CryptoState.askPrice(btc.price))))
        // the stand-in's 24 hourly points and the current price
        assertEquals(25, graph.priceChart.data!!.entryCount)
        // Expected quantity text is the locale-formatted amount followed directly by the symbol,
        // with no space between them.
        assertEquals(NumberFormatHelper.formatAmountForLocale("0.5") + "BTC", graph.tvHoldingQuantity.text.toString())
        // No pro-mode settings are stored here, so Overview is the first tab; in pro mode the
        // order book takes that place (see proModeOpensOnTheCoinsOrderBookBesideTheTechnicals).
        assertEquals("Overview", page.binding.tabLayout.getTabAt(0)!!.text)
        // The label text must equal the name the server holds for BTC's label.
        assertEquals(server.state.crypto.labels["BTC"]!!.name, page.binding.tvLabel.text.toString())

        // a new price on the live feed moves the page's price
        val price = btc.price
        // The try block restores the shared coin's price even when the wait below fails.
        try {
            btc.price = price * 1.1
            // The page is expected to show the new price only after this publish on the coin's
            // price topic.
            server.feed.publish("asset_price:crypto:BTC")
            // The price is 10% higher: a price of 1,000,000 expects the text for 1,100,000.
            assertTrue(idleUntil { graph.tvPrice.text.toString() == rupiah(price * 1.1) })
        } finally {
            btc.price = price
        }
    }

    @Test
    fun theHoldingRowOpensTheCoinsHoldingsSheet() {
        LoginTestSupport.signIn(server)
        server.state.holdings[btc.id()] = 0.5
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        val row = page.binding.assetGraphLayout.clHoldings
        assertTrue(idleUntil { row.visibility == View.VISIBLE })

        // The sheet is looked up by the tag "Holdings"; the wait lets the fragment transaction run
        // on the looper.
        row.performClick()
        assertTrue(idleUntil { page.supportFragmentManager.findFragmentByTag("Holdings") != null })
        val sheet = page.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog
        // The sheet's data may arrive after the sheet is added, so the quantity is read only once
        // the data is set.
        assertTrue(idleUntil { sheet.elnoLixData != null })
        // The quantity converts to 0.5, the holding set above; the tolerance absorbs rounding from
        // the conversion.
        assertEquals(0.5, sheet.elnoLixData!!.quantity!!.toDouble(), 1e-9)
    }

    @Test
    fun theStarAddsTheCoinToAWatchlist() {
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        // The star is tapped only once pendingNavigation is set; the checks below also use that
        // value to find the coin in watchlists.
        assertTrue(idleUntil { page.pendingNavigation != null })
        page.binding.ivStar.performClick()

        // The server is read only after isChartTouched turns true, since the add may still be in
        // flight before that.
        assertTrue(idleUntil { page.isChartTouched })
        // At least one watchlist on the server now holds the coin that pendingNavigation
        // identifies.
        assertTrue(server.state.watchlists.any { it.holds(page.pendingNavigation) })
        assertEquals(View.VISIBLE, page.binding.ivStar.visibility)
    }

    /** When the coin's watchlist state fails to load, the star stays on the page to be tapped. */
    @Test
    fun theStarStaysWhenItsStateFailsToLoad() {
        LoginTestSupport.signIn(server)
        // Every GET to the favourite watchlist route answers 500 until restoreRoutes() runs in the
        // finally block.
        server.route("GET", "v4/watchlists/custom/favorite") { throw BackendServer.ApiError(500, "DOWN", "Try again") }
        try {
            // Request count before launch, so that only requests made by this page are searched
            // below.
            val before = server.requests.size
            val page = LoginTestSupport.launch<CryptoHomeActivity>(
                CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
            assertTrue(idleUntil { server.requests.drop(before).any { it.contains("custom/favorite") } })
            // Waits for all answers, the failing one included, before the star's state is checked.
            LoginTestSupport.idleUntilAnswered()
            // animStar is expected to leave view once the load has failed, while ivStar stays
            // visible so it can still be tapped.
            assertTrue(idleUntil { page.binding.animStar.visibility != View.VISIBLE })
            assertEquals(View.VISIBLE, page.binding.ivStar.visibility)
        } finally {
            // Routes go back to their defaults even if an assertion fails, so later tests see a
            // working backend.
            server.restoreRoutes()
        }
    }

    @Test
    fun theStarOfAWatchedCoinOpensThePickerWithTheWatchlists() {
        LoginTestSupport.signIn(server)
        // A second watchlist whose name is made unique by the server's next id; it is stored in
        // picked so restore() removes it.
        picked = WatchlistArea.create(server.state, "Picked " + server.state.nextWatchlistId, null)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        assertTrue(idleUntil { page.pendingNavigation != null })
        // The first tap adds the coin, so that the coin is already watched before the second tap.
        page.binding.ivStar.performClick()
        assertTrue(idleUntil { page.isChartTouched })

        // Now that the coin is watched, this second tap opens the picker dialog instead of adding
        // the coin again.
        page.binding.ivStar.performClick()
        assertTrue(idleUntil { page.watchlistItems != null && ShadowDialog.getLatestDialog()?.isShowing == true })
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_watchlist_group)
        // the user's watchlists, after the row that creates a new one
        assertEquals(server.state.watchlists.size + 1, picker.adapter!!.itemCount)
        // At least one item is marked as already holding the coin, from the first tap.
        assertTrue(page.watchlistItems!!.any { it.assetPresent == true })

        // ticking another watchlist and saving adds the coin to it and keeps it where it was
        val dialog = ShadowDialog.getLatestDialog()
        // Measuring and laying out the list in a 1000 by 2000 box creates view holders, which
        // findViewHolderForAdapterPosition needs in order to return a row.
        picker.measure(0, 0)
        picker.layout(0, 0, 1000, 2000)
        val other = page.watchlistItems!!.indexOfFirst { it.id == picked!!.id }
        picker.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.save_btn).performClick()
        // Waits until the created watchlist holds the coin on the server.
        assertTrue(idleUntil { picked!!.holds(page.pendingNavigation) })
        // The count is at least two, because saving adds the coin to the ticked watchlist without
        // taking it out of the one it was already in.
        assertTrue(server.state.watchlists.count { it.holds(page.pendingNavigation) } >= 2)
    }

    /** Signs in a pro-mode user and opens the coin's page. */
    private fun openInProMode(): CryptoHomeActivity {
        LoginTestSupport.signIn(server)
        // Both the stored settings and the pro-mode default flag are set before launch; restore()
        // clears both keys.
        storeSettings(cryptoProMode = true)
        LoginTestSupport.preferences.samplePreference.setBooleanValue("is_crypto_pro_mode_default", true)
        return LoginTestSupport.launch(CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
    }

    /** Signed in, with the data key the app stores at its start (the user's KYC answer is encrypted with it). */
    private fun signInWithDataKey() {
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
    }

    @Test
    fun buyOpensTheOrderScreenWithTheCoin() {
        signInWithDataKey()
        // Pro mode is on, so buy is expected to start CryptoBuySellNewActivity; without pro mode,
        // sell starts CryptoBuySellActivity (see the test below).
        storeSettings(cryptoProMode = true)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        // Buy is tapped only once the coin's constants and the user are loaded, since the check
        // below reads the constants' minimum buy amount.
        assertTrue(idleUntil { page.assetConstData != null && page.user != null })
        page.binding.btnBuy.performClick()

        // Robolectric records started intents instead of starting the activities, so the intent is
        // taken here and launched by hand.
        val order = LoginTestSupport.nextStarted()
        assertEquals(CryptoBuySellNewActivity::class.java.name, order.component!!.className)
        val screen = LoginTestSupport.launch<CryptoBuySellNewActivity>(order)
        // The header is read only after the screen's fragment is resumed.
        assertTrue(idleUntil { screen.newFragment?.isResumed == true })
        assertEquals(screen.getString(R.string.buy_asset, btc.symbol), screen.binding.headerLayout.tvHeader.text.toString())
        // The -1 default makes a missing extra fail against the constants' minimum.
        assertEquals(page.assetConstData!!.minimumBuyAmount, order.getLongExtra("minBuyAmount", -1))
    }

    @Test
    fun proModeOpensOnTheCoinsOrderBookBesideTheTechnicals() {
        val page = openInProMode()
        val tabs = page.binding.tabLayout
        // The tab count is checked only once hasTechnicalSignals is true, the state in which four
        // tabs are expected.
        assertTrue(idleUntil { page.hasTechnicalSignals && tabs.tabCount == 4 })
        assertEquals(listOf("Order book", "Overview", "Technicals", "About"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })

        // the first tab is the coin's order book, as the stand-in holds it
        fun book() = page.supportFragmentManager.fragments.filterIsInstance<CryptoOrderBookFragment>().firstOrNull()
        // The elvis operator treats a book that is not yet created or bound as empty, so idleUntil
        // keeps polling.
        assertTrue(idleUntil { (book()?.binding?.rvOrderBook?.adapter?.itemCount ?: 0) > 0 })

        // the technicals tab shows the coin's indicator summary
        page.binding.viewPager.setCurrentItem(2, false)
        fun technicals() = page.supportFragmentManager.fragments.filterIsInstance<TechnicalIndicatorsFragment>().firstOrNull()
        // The summary is read only after the fragment has its technicals response.
        assertTrue(idleUntil { technicals()?.technicalsResponse != null })
        assertEquals("Overall", technicals()!!.binding!!.tvSummaryOverall.text.toString())
    }

    @Test
    fun theOrderBooksFirstGuideClosesByItsDoneWhereTheBookLiesBelowTheWindow() {
        val page = openInProMode()
        // The guide is searched among the decor view's direct children, where it is attached over
        // the page.
        val window = page.window.decorView as ViewGroup
        fun guide() = (0 until window.childCount).map { window.getChildAt(it) }.filterIsInstance<GuideView>().firstOrNull()
        // Pro mode is set up by openInProMode; the wait lasts until the guide has been attached.
        assertTrue(idleUntil { guide() != null })

        // the book lies below the tests' window, and the guide takes every touch: its box, in the window, closes it
        Touch.tap(guide()!!.findViewById(R.id.tv_next))
        // No wait is needed: the tap removes the guide at once.
        assertNull(guide())
        // The tap also stores the shown flag, which restore() clears for the next test.
        assertTrue(LoginTestSupport.preferences.samplePreference.isFlagSet("is_crypto_adp_orderbook_coachmark_shown"))
    }

    @Test
    fun withoutProModeTheSwitchIsHiddenAndSellOpensTheOlderOrderScreen() {
        signInWithDataKey()
        storeSettings(cryptoProMode = false)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        assertTrue(idleUntil { page.assetConstData != null && page.user != null })
        // Without pro mode the pro switch is not shown at all.
        assertEquals(View.GONE, page.binding.switchPro.root.visibility)
        page.binding.btnSell.performClick()

        val order = LoginTestSupport.nextStarted()
        assertEquals(CryptoBuySellActivity::class.java.name, order.component!!.className)
        // The older order screen is told the mode through the "mode" extra.
        assertEquals("sell", order.getStringExtra("mode"))
    }

    @Test
    fun buyAndSellAskAnUnverifiedUserToVerifyFirst() {
        signInWithDataKey()
        // The user's KYC status is PENDING; the finally block writes VERIFIED back whatever the
        // assertions do.
        server.state.user.bappebtiKycStatus = "PENDING"
        try {
            val page = LoginTestSupport.launch<CryptoHomeActivity>(
                CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
            assertTrue(idleUntil { page.assetConstData != null && page.user != null })
            page.binding.btnBuy.performClick()
            // Both taps happen before the checks, so the checks below cover buy and sell together.
            page.binding.btnSell.performClick()

            // Neither tap started an activity: peekNextStartedActivity returns null when no intent
            // is queued.
            assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity())
            // Instead, the latest dialog's title asks the user to verify.
            assertEquals(page.getString(R.string.verification_required_text),
                ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title_tv).text.toString())
        } finally {
            server.state.user.bappebtiKycStatus = "VERIFIED"
        }
    }

    @Test
    fun theAdvancedChartIconOpensTheCoinsChart() {
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        val icon = page.binding.assetGraphLayout.ivTradingView
        // The icon is tapped only once the constants holding the chart's details are loaded and
        // the icon is visible.
        assertTrue(idleUntil { page.assetConstData != null && icon.visibility == View.VISIBLE })
        icon.performClick()

        val opened = LoginTestSupport.nextStarted()
        assertEquals(TradingViewActivity::class.java.name, opened.component!!.className)
        val chart = LoginTestSupport.launch<TradingViewActivity>(opened)
        // The chart screen receives the advanced chart URL from the coin's constants.
        assertEquals(page.assetConstData!!.advancedChartDetails!!.advancedChartUrl, chart.url)
    }

    @Test
    fun theMoreOptionsSheetSetsAPriceAlertOnTheCoin() {
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        // The page must also have a last price, which the alert below is checked to carry.
        assertTrue(idleUntil { page.assetConstData != null && page.lastPriceText != null })

        // more options, its price alert row, then the notification sheet's price alert row
        page.binding.ivMoreOptions.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_price_alert).performClick()
        // getLatestDialog now returns the notification sheet opened by the previous tap, which
        // uses the same row id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_price_alert).performClick()
        // the alert types; the first is "price rises to"
        val types = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.layout_items)
        (types.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        // Tapping the first type starts the create-alert screen with the coin's data.
        val opened = LoginTestSupport.nextStarted()
        assertEquals(CreatePriceAlertsActivity::class.java.name, opened.component!!.className)
        // The alert data arrives as JSON in one string extra and is parsed back with Gson.
        val alert = Gson().fromJson(opened.getStringExtra("CreatePriceAlertData"), PriceAlertData::class.java)
        assertEquals(btc.symbol, alert.assetSymbol)
        assertEquals("RISES_TO", alert.priceAlertType)
        // A tolerance of 1 allows for rounding of the price in the alert data.
        assertEquals(btc.price, alert.currentPrice!!.toDouble(), 1.0)
    }

    @Test
    fun theMoreOptionsSheetSharesTheCoinWithItsLink() {
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        assertTrue(idleUntil { page.assetConstData != null })

        // more options, then its share row: AppsFlyer (started with the app) makes the coin's link
        page.binding.ivMoreOptions.performClick()
        // Tapping share is expected to start the chooser, which nextStarted returns below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_share).performClick()

        val chooser = LoginTestSupport.nextStarted()
        // The share goes out wrapped in a chooser, and the text sits in EXTRA_TEXT of the wrapped
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text itself is the assertion message, so a failure prints what was shared.
        assertTrue(text, text.startsWith("Invest in ${btc.name} (https://"))
        // The link's parameters carry crypto_home and the coin's symbol.
        assertTrue(text, text.contains("af_dp=crypto_home") && text.contains("symbol=${btc.symbol}"))
        // the page clears the shared link, so that no page opened later shares it again
        assertTrue(idleUntil { DeeplinkGenerator.deeplinkLiveData.value == null })
    }

    @Test
    fun theFeedbackStripOfABetaVersionOpensTheFeedbackPage() {
        LoginTestSupport.signIn(server)
        // Saves both system properties (null when unset) so the finally block can restore or clear
        // each one.
        val before = listOf("ANDROID_SETTINGS", "BETA_FEEDBACK_URL").associateWith { System.getProperty("remoteconfig.$it") }
        // The version code of the running app is what the beta list is matched against.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        // Marks the running version as beta: version 123 gives {"betaVersions":["123"]}.
        System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[\"$version\"]}")
        // Points the feedback URL at this test's server port.
        System.setProperty("remoteconfig.BETA_FEEDBACK_URL", "http://127.0.0.1:${server.port()}/feedback")
        // Fetched again after the properties are set, as the field initialiser did for the values
        // before.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        try {
            val page = LoginTestSupport.launch<CryptoHomeActivity>(
                CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
            // The strip is checked right after launch, with no wait.
            assertEquals(View.VISIBLE, page.binding.layoutFeedback.root.visibility)
            page.binding.layoutFeedback.feedbackText.performClick()

            val opened = LoginTestSupport.nextStarted()
            assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
            // The web view receives the feedback URL in its "url" extra.
            assertEquals("http://127.0.0.1:${server.port()}/feedback", opened.getStringExtra("url"))
        } finally {
            before.forEach { (key, value) ->
                if (value == null) System.clearProperty("remoteconfig.$key") else System.setProperty("remoteconfig.$key", value)
            }
            // Fetched again after the properties are restored, so later tests see the earlier
            // config.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }
}
