/*
 * Robolectric tests drive the spot account screen against the backend's state. openSpotAccount
 * signs in, stores the data key, sets the user's ETH holding to 2.0 units and launches the screen
 * with KYC verified, then waits until the holdings list has rows. Each test then either clicks the
 * ETH row to bring up the ElnoLixDialog fragment tagged "Holdings", or clicks send, and checks the
 * activity started or the dialog shown. The fields below record the ETH holding, data key and both
 * terms flags when the class is built, and restore writes them back after every test.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The spot account, opened as the wallet's crypto tab opens it, lists the
 * coins the user holds; a coin opens its holdings sheet (ElnoLixDialog) with the units held and
 * its recent transactions, and buy there reaches the coin's order screen.
 */
@RunWith(RobolectricTestRunner::class)
class SpotAccountDetailActivityTest {

    private val server = LoginTestSupport.backend()
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]
    private val dataKey = server.state.dataKey
    private val cryptoTnc = server.state.user.cryptoTnc
    private val goldTnc = server.state.user.goldTnc

    @After
    fun restore() {
        // A null snapshot means there was no ETH entry before, so the entry the test added is
        // removed rather than overwritten.
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
        server.state.dataKey = dataKey
        server.state.user.cryptoTnc = cryptoTnc
        server.state.user.goldTnc = goldTnc
    }

    private fun openSpotAccount(): SpotAccountDetailActivity {
        FirebaseRemoteConfig.getInstance().fetchAndActivate() // the config the backend serves
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        // Sets the holding to exactly 2.0 units, the quantity the first test expects the sheet to
        // show.
        server.state.holdings[eth.id()] = 2.0
        val intent = Intent(app, SpotAccountDetailActivity::class.java)
            .putExtra("isKycVerified", true).putExtra("isEddRequested", false)
        val screen = LoginTestSupport.launch<SpotAccountDetailActivity>(intent)
        // The list fills asynchronously from the backend, so the screen is returned only once the
        // adapter has a row; asserting idleUntil's result makes the test fail here if the wait
        // gives up, rather than on a later null.
        assertTrue(idleUntil { (screen.binding.rvAccounts.adapter?.itemCount ?: 0) > 0 })
        return screen
    }

    @Test
    fun aHeldCoinOpensItsHoldingsAndBuyReachesTheOrderScreen() {
        server.state.user.cryptoTnc = true // the crypto trading rules accepted
        val screen = openSpotAccount()
        // The row is found by symbol rather than by a fixed position because the backend sets the
        // order of the holdings. indexOfFirst gives -1 when ETH is missing, and the !! on the view
        // holder then throws.
        val position = screen.holdingsAdapter!!.holdings!!.indexOfFirst { it?.symbol == "ETH" }
        screen.binding.rvAccounts.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The sheet is added through the fragment manager, so the test waits for its tag before
        // casting it.
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("Holdings") != null })
        val sheet = screen.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog
        // The sheet's holding data and user arrive separately; both must be set before the
        // quantity can be read.
        assertTrue(idleUntil { sheet.elnoLixData != null && sheet.user != null })
        // The quantity must match the 2.0 units stored in openSpotAccount, within 1e-9.
        assertEquals(2.0, sheet.elnoLixData!!.quantity!!.toDouble(), 1e-9)

        // With cryptoTnc accepted, buy goes straight to the order screen and passes the coin's
        // symbol as the cryptoCurrency extra.
        sheet.binding.btnBuy.performClick()
        val order = LoginTestSupport.nextStarted()
        assertTrue(order.component!!.className.contains("CryptoBuySell"))
        assertEquals("ETH", order.getStringExtra("cryptoCurrency"))
    }

    @Test
    fun acceptingTheTradingRulesShowsTheSheetsLoaderWhileTheyAreSent() {
        server.state.user.cryptoTnc = false // the crypto trading rules not yet accepted
        val screen = openSpotAccount()
        val position = screen.holdingsAdapter!!.holdings!!.indexOfFirst { it?.symbol == "ETH" }
        screen.binding.rvAccounts.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The cast to a nullable type lets this condition be checked while the fragment is not yet
        // added, so the wait covers both the sheet and its user.
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog?)?.user != null })
        val sheet = screen.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog
        sheet.binding.btnBuy.performClick()
        // With the rules not yet accepted, buy opens KycTradingRulesDialog as a child of the
        // sheet; the wait is on its view so its checkbox and button can be found.
        assertTrue(idleUntil { sheet.childFragmentManager.findFragmentByTag("KycTradingRulesDialog")?.view != null })
        val rules = sheet.childFragmentManager.findFragmentByTag("KycTradingRulesDialog")!!.requireView()
        rules.findViewById<CheckBox>(R.id.cb_read_and_understand).isChecked = true
        rules.findViewById<View>(R.id.btn_proceed).performClick()

        // This is checked right after the click, with no idling, so it sees the sheet's loader
        // while the acceptance is still being sent.
        assertEquals(View.VISIBLE, sheet.binding.progressBar.progressBarLayout.visibility)
        assertTrue(LoginTestSupport.nextStarted().component!!.className.contains("CryptoBuySell"))
    }

    @Test
    fun sendAsksAnUnverifiedUserToVerifyFirst() {
        val screen = openSpotAccount()
        // Only the screen's flag is changed after launch, while the intent still said verified, so
        // the check made in send's click handler is what is tested.
        screen.isKycVerified = false
        screen.binding.btnSend.performClick()

        // No activity may start; the latest dialog's title must read the verification-required
        // text.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity())
        assertEquals(screen.getString(R.string.verification_required_text),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title_tv).text.toString())
    }
}
