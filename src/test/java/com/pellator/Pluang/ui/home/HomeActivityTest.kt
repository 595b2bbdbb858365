package com.pellator.Pluang.ui.home

import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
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
