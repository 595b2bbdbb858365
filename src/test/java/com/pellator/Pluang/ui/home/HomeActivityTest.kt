package com.pellator.Pluang.ui.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import io.reactivex.schedulers.Schedulers
import android.view.View
import android.widget.TextView
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.splash.SplashActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import android.webkit.WebView
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import standin.server.GlobalStockArea
import standin.server.StockIndexArea
import standin.server.WatchlistArea

/**
 * The home screen opens on its home tab; another screen's intent for a tab, or the wallet
 * shortcut, switches the bottom navigation to it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** The screens' last loads answer in this test: a late answer lands in the next one. */
    @After
    fun answered() = LoginTestSupport.idleUntilAnswered()

    /** The home tab is the dashboard: it shows the value of the holdings the backend has for the user. */
    @Test
    fun homeTabShowsThePortfolioValue() {
        val server = HomeTestSupport.signedIn()
        val saved = HashMap(server.state.holdings)
        try {
            server.state.holdings.clear()
            server.state.holdings["1"] = 0.001 // BTC at 1,050,000,000
            server.state.holdings["4"] = 0.875 // gold at 1,200,000 a gram
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup().get()
            val dashboard = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
            HomeTestSupport.idleUntil { dashboard.binding.portfolioValueTv.text.isNotEmpty() }
            assertEquals("Rp2.100.000", dashboard.binding.portfolioValueTv.text.toString())
        } finally {
            server.state.holdings.clear()
            server.state.holdings.putAll(saved)
        }
    }

    /** The live feed's price of an asset moves its tile, once the user scrolls the tiles (their prices are subscribed). */
    @Test
    fun tilePriceMovesWithTheFeed() {
        val server = HomeTestSupport.signedIn()
        val btc = server.state.market.byId("BTC")
        val price = btc.price
        val tsla = server.state.market.byId("TSLA")
        val stockPrice = tsla.price
        val indexPrice = server.state.market.byId("SPX").price
        val saved = ArrayList(server.state.watchlists)
        try {
            // a watchlist of every asset: a list of tiles the user scrolls
            server.state.watchlists.clear()
            WatchlistArea.create(server.state, "All", null).rows.addAll(server.state.market.assets.map { it.subscriptionId() })
            val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup()
            val dashboard = controller.get().supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
            HomeTestSupport.idleUntil { dashboard.assetTiles?.any { it.assetInfo?.symbol == "BTC" } == true }
            dashboard.binding.assetsRv.scrollBy(0, 50)
            btc.price = price * 1.1
            val tile = dashboard.assetTiles!!.first { it.assetInfo?.symbol == "BTC" }
            // published until the tiles' subscription has reached the feed
            HomeTestSupport.idleUntil { server.feed.publish("asset_price:crypto:BTC"); tile.display?.currentPrice == price * 1.1 }
            // the tile shows the new price as a price: in rupiah, at the coin's precision
            val row = dashboard.binding.assetsRv.findViewHolderForAdapterPosition(tile.position!!) as SynoRioAssetAdapter.SynoRioWatchlistItemViewHolder
            HomeTestSupport.idleUntil { row.binding.assetValueTv.text.toString() == "Rp1.155.000.000,00" }
            // a US stock's tile moves on its own topic, whose price comes in a US stock's shape
            val stockTile = dashboard.assetTiles!!.first { it.assetInfo?.symbol == "TSLA" }
            HomeTestSupport.idleUntil { GlobalStockArea.setPrice(server, "TSLA", stockPrice * 1.1); stockTile.display?.currentPrice == stockPrice * 1.1 }
            // and an index's, in an index's shape
            val indexTile = dashboard.assetTiles!!.first { it.assetInfo?.symbol == "SPX" }
            HomeTestSupport.idleUntil { StockIndexArea.setPrice(server, "SPX", indexPrice * 1.1); indexTile.display?.currentPrice == indexPrice * 1.1 }
            // paused, the home lets its tiles' prices go: a price pushed for 3 s leaves the tile as it was
            controller.pause()
            btc.price = price * 1.2
            val end = System.currentTimeMillis() + 3_000
            LoginTestSupport.idleUntil { server.feed.publish("asset_price:crypto:BTC"); System.currentTimeMillis() > end }
            assertEquals(price * 1.1, tile.display?.currentPrice)
        } finally {
            btc.price = price
            tsla.price = stockPrice
            server.state.market.byId("SPX").price = indexPrice
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
        }
    }

    /** The home for a user who has seen its first-visit guide. */
    private fun dashboard(): SynoRioFragment {
        LoginTestSupport.preferences.appPreference.setBooleanTrue("show_case")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup().get()
        return home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
    }

    /** From the home, by touch: the plus after the user's watchlist tabs opens the watchlists, to create one. */
    @Test
    fun watchlistTabsPlusOpensTheWatchlists() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.watchlists)
        try {
            server.state.watchlists.clear()
            WatchlistArea.create(server.state, "Mine", null)
            val tabs = dashboard().binding.assetLayout.watchlistRecycler
            HomeTestSupport.idleUntil { tabs.findViewHolderForAdapterPosition(1) != null } // "Mine", then the plus
            Touch.scrollToAndTap(tabs.findViewHolderForAdapterPosition(1)!!.itemView)
            val started = LoginTestSupport.nextStarted()
            assertEquals(WatchlistActivity::class.java.name, started.component!!.className)
            assertEquals("watchlistGroup", started.getStringExtra("mode"))
        } finally {
            server.state.watchlists.clear()
            server.state.watchlists.addAll(saved)
        }
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** Whole on the page: between the header and the bottom navigation. */
    private fun onPage(view: View, page: View) =
        Touch.centre(view) != null && top(view) >= top(page) && top(view) + view.height <= top(page) + page.height

    /** An inbox card, dragged into the page, and its button tapped while the card rests: the top-up card opens the top-up. */
    @Test
    fun inboxCardButtonOpensTheTopUp() {
        HomeTestSupport.signedIn()
        val dashboard = dashboard()
        val pager = dashboard.binding.inboxCardsVp
        HomeTestSupport.idleUntil { pager.childCount > 0 }
        val button = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() == "Top up your wallet" }.findViewById<View>(R.id.button)
        val page = dashboard.binding.scrollView
        // The sections above it load and move it while the user drags (up, or back down), and the cards move on by
        // themselves: the card is tapped while it rests in view.
        HomeTestSupport.idleUntil {
            if (!onPage(pager, page)) Touch.drag(page.rootView, if (top(pager) > top(page)) 100f else -100f)
            pager.currentItem == 0 && pager.scrollX == 0 && onPage(button, page)
        }
        Touch.tap(button)
        assertEquals(TopUpActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    /** A card whose button comes without a text colour: its button, tapped once the user swiped to it, still opens its screen. */
    @Test
    fun inboxCardButtonWithoutColourOpensTheExploreTab() {
        HomeTestSupport.signedIn()
        val dashboard = dashboard()
        val pager = dashboard.binding.inboxCardsVp
        HomeTestSupport.idleUntil { pager.childCount > 1 }
        val card = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() == "Explore crypto" }
        val button = card.findViewById<View>(R.id.button)
        val page = dashboard.binding.scrollView
        // The user swipes the first card away by one card's width, the finger resting before it lifts.
        fun swipeToTheNextCard() {
            val at = IntArray(2).also { pager.getLocationInWindow(it) }
            val dx = pager.width - pager.paddingLeft - pager.paddingRight + ViewConfiguration.get(pager.context).scaledPagingTouchSlop
            val x = at[0] + pager.width / 2
            val y = at[1] + pager.height / 2f
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, to: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, to.toFloat(), y, 0)
                .also { pager.rootView.dispatchTouchEvent(it) }.recycle()
            send(MotionEvent.ACTION_DOWN, x)
            for (step in 1..10) {
                SystemClock.sleep(10)
                send(MotionEvent.ACTION_MOVE, x - dx * step / 10)
            }
            SystemClock.sleep(250)
            send(MotionEvent.ACTION_MOVE, x - dx)
            send(MotionEvent.ACTION_UP, x - dx)
        }
        HomeTestSupport.idleUntil {
            if (!onPage(pager, page)) Touch.drag(page.rootView, if (top(pager) > top(page)) 100f else -100f)
            else if (pager.scrollX == 0) swipeToTheNextCard()
            pager.currentItem == 1 && card.left - pager.scrollX == pager.paddingLeft && onPage(button, page)
        }
        val home = dashboard.requireActivity() as HomeActivity
        Touch.tap(button)
        assertEquals(R.id.menu_explore, home.binding.activityHomeBnv.selectedItemId)
    }

    /** A session the server ended (its 401) logs the user out of the screen in front. */
    @Test
    fun endedSessionLogsOut() {
        val server = HomeTestSupport.signedIn()
        server.state.accessToken = "ended"
        // What a device starts with the app, and Robolectric does not: the manifest's androidx.startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.PellaTor.androidx-startup")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            val home = controller.get()
            HomeTestSupport.idleUntil { home.updateDialog?.isShowing == true }
            (home.updateDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertNull(LoginTestSupport.preferences.samplePreference.getAccessToken())
            assertEquals(SplashActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        } finally {
            controller.pause().stop() // the app goes to the background, as the next test expects it
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** The feed tab opens the website's news page in the user's language, for this device. */
    @Test
    fun feedTabLoadsTheNewsPage() {
        val server = HomeTestSupport.signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_feeds)).setup().get()
        val feed = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame)!!
        val loaded = Shadows.shadowOf(feed.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("http://127.0.0.1:${server.port()}/id/blog/news-analysis?lang=en&deviceId=0123456789abcdef", loaded)
    }

    @Test
    fun homeOpensOnItsTabAndIntentsPickAnother() {
        HomeTestSupport.signedIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup()
        val home = controller.get()
        assertEquals(R.id.menu_home, home.binding.activityHomeBnv.selectedItemId)

        controller.newIntent(HomeActivity.createIntent(home, R.id.menu_portfolio))
        assertEquals(R.id.menu_portfolio, home.binding.activityHomeBnv.selectedItemId)
        home.openWalletTab("usd")
        assertEquals(R.id.menu_wallet, home.binding.activityHomeBnv.selectedItemId)
        assertEquals("usd", home.intent.getStringExtra(HomeActivity.EXTRA_WALLET_MODE))
    }
    /** The server's cache reset in the remote config, read each time the home starts, empties the fund key stats the app stored. */
    @Test
    fun homeStartClearsTheStoredDataTheCacheResetNames() {
        HomeTestSupport.signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup()
        val funds = PluangRoomDatabase.instance!!.fundHomeDao() // opened by the home's start
        fun stored() = funds.getKeyStats("en", "DNI").subscribeOn(Schedulers.io()).map { true }.onErrorReturnItem(false).blockingGet()
        funds.insertKeyStats(RoomFundKeyStatsResponse("DNI", "Key stats", null, emptyList(), "en")).subscribeOn(Schedulers.io()).blockingGet()
        System.setProperty("remoteconfig.APP_CACHE_DATA_RESPONSE",
            """{"isLocalCacheDelete":true,"updatedTimeInLong":${System.currentTimeMillis()},"localCacheData":{"androidDataList":["fund/key-stats"]}}""")
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            assertTrue(stored())
            home.pause().stop().restart().start().resume() // the user comes back to the home
            HomeTestSupport.idleUntil { !stored() }
        } finally {
            home.pause().stop().destroy()
            System.clearProperty("remoteconfig.APP_CACHE_DATA_RESPONSE")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }
}
