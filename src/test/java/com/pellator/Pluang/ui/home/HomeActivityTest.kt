package com.pellator.Pluang.ui.home

import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J11: the home screen opens on its home tab; another screen's intent for a tab, or the wallet
 * shortcut, switches the bottom navigation to it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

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
}
