package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * J31: a US stock's page, opened as the app's asset tiles open it (AssetClickHelper), shows the
 * stock's name and price and its tabs, with the overview tab first.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockHomeActivityTest {

    private val server: BackendServer = LoginTestSupport.backend()
    // the app's remote settings, which the page reads (no beta versions)
    private val settings = System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[]}")
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }

    @After
    fun restore() {
        if (settings == null) System.clearProperty("remoteconfig.ANDROID_SETTINGS")
        else System.setProperty("remoteconfig.ANDROID_SETTINGS", settings)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        server.state.watchlists.removeIf { list -> watchlists.none { it.first == list.name } }
        server.state.watchlists.forEach { list -> watchlists.first { it.first == list.name }.second.let { list.rows.clear(); list.rows.addAll(it) } }
    }

    private val watchlists = server.state.watchlists.map { it.name to ArrayList(it.rows) }

    /** Opens the page as AssetClickHelper does for a GLOBAL_STOCK_HOME_SCREEN tile. */
    private fun open(): GlobalStockHomeActivity {
        LoginTestSupport.signIn(server)
        val tile = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        return LoginTestSupport.launch(GlobalStockHomeActivity.createIntent(tile, "AAPL", "Apple Inc.", 5, false))
    }

    @Test
    fun stockPageShowsNamePriceAndTabs() {
        val page = open()

        assertTrue(idleUntil { page.isViewPagerReady() && page.binding.tvToolbarPrice.text.isNotEmpty() })
        assertEquals("Apple Inc.", page.binding.tvToolbarHeader.text.toString())
        assertEquals("\$" + NumberFormatHelper.formatAmountForLocale("190.50"), page.binding.tvToolbarPrice.text.toString())
        val tabs = (0 until page.binding.chipTabs.tabCount).map { page.binding.chipTabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Overview", "Financials", "Technicals", "Analysis", "Corporate actions", "About"), tabs)
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is com.pellator.Pluang.ui.assets.stock.StockOverviewFragment } })
    }

    @Test
    fun theStarAddsTheStockToTheLatestWatchlist() {
        val page = open()
        assertTrue(idleUntil { page.stockSymbol != null })
        page.binding.layoutHeaderIcon.ivStar.performClick()

        assertTrue(idleUntil { server.state.watchlists.any { it.holds(page.stockSymbol) } })
    }
}
