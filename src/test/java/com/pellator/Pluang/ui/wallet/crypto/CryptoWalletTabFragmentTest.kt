package com.pellator.Pluang.ui.wallet.crypto

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * J29 from its screen: the wallet's crypto tab, opened from the home screen's wallet, shows the
 * value of the coins the user holds and the spot account they sit in.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletTabFragmentTest {

    private val server = HomeTestSupport.signedIn()
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]

    @After
    fun restore() {
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
    }

    @Test
    fun cryptoTabShowsTheHeldCoinsValueAndTheSpotAccount() {
        server.state.holdings[eth.id()] = 0.5
        var total = 0.0
        for ((id, held) in server.state.holdings) {
            val asset = server.state.market.byId(id)
            if (asset.category == "cryptocurrency") total += held * asset.price
        }
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        wallet.requireView().findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(1)!!.select()

        val tab = wallet.childFragmentManager.fragments.first { it is CryptoWalletTabFragment } as CryptoWalletTabFragment
        HomeTestSupport.idleUntil { tab.binding.totalText.text.isNotEmpty() }
        val value = String.format(Locale.US, "Rp%,.0f", total)
        assertEquals(value, tab.binding.totalText.text.toString())
        assertEquals(View.VISIBLE, tab.binding.walletItem.root.visibility)
        assertEquals(value, tab.binding.walletItem.walletValueText.text.toString())
        assertEquals(View.GONE, tab.binding.layoutNoCrypto.root.visibility)
    }
}
