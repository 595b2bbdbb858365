/*
 * Drives the crypto buy and sell screen under Robolectric against the test backend. Each test
 * fetches the remote config, signs in, launches CryptoBuySellNewActivity with pro mode enabled but
 * not selected so the simple fragment is the one shown, then types or taps input. It follows the
 * activity the screen starts next to check its extras, or reads the backend's state after the
 * order. Tests that buy or sell snapshot cash, holdings and order count first and rewind them in
 * finally, so the backend ends where it began.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.dalmedex.GuideView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The buy screen as the coin page opens it (simple mode) loads the coin's
 * buy-sell data, shows the amount screen, and an amount in rupiah is quoted and taken to the
 * confirmation; an amount under the minimum is refused on the screen and asks for no quote; a quick
 * chip buys its percentage of the cash. The sell screen as the coin page opens it (pro mode on, simple
 * screen) quotes units and sells them.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuySellNewActivityTest {

    private val server = LoginTestSupport.backend()

    /**
     * Config and sign-in must come before the launch because the screen reads both. The returned
     * fragment is the simple one (newFragment), because isProModeSelected is false.
     */
    private fun openBuy(): CryptoBuySellNewFragment {
        FirebaseRemoteConfig.getInstance().fetchAndActivate() // the config the backend serves
        LoginTestSupport.signIn(server)
        // The caller activity only supplies the Context that newIntent needs to build the intent.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<CryptoBuySellNewActivity>(
            CryptoBuySellNewActivity.newIntent(
                caller, 10_000L, 0L, "BTC", "Bitcoin", null, 8, 0, "1", null, null, null, null,
                null, null, null, isProModeEnabled = true, isProModeSelected = false
            )
        )
        // idleUntil reports whether its condition came true, so asserting it makes a timeout fail
        // here rather than at the !! below.
        assertTrue(idleUntil { screen.newFragment?.isResumed == true })
        return screen.newFragment!!
    }

    @Test
    fun amountInRupiahIsQuotedAndTakenToTheConfirmation() {
        val fragment = openBuy()
        fragment.binding.etAmountValue.setText("1000000")
        // Waits for the quote the typed amount asks for, so Continue has an estimate to put on the
        // confirmation intent.
        idleUntil { fragment.quantityEstimate != null }
        fragment.binding.btnContinue.performClick()

        val confirmation = nextStarted()
        assertEquals(CryptoBuySellConfirmationLiteActivity::class.java.name, confirmation.component!!.className)
        assertEquals("buy", confirmation.getStringExtra("mode"))
        // The quote travels as JSON in an extra; decoding it with Gson shows it parses and carries
        // a positive unit count.
        val quote = Gson().fromJson(confirmation.getStringExtra("calculateCryptoBuyPriceResponse"), EstimateCryptoBuySellResponse::class.java)
        assertTrue(quote.cryptocurrencyUnits > 0)
    }

    @Test
    fun amountUnderTheMinimumIsRefusedWithoutAQuote() {
        val fragment = openBuy()
        fragment.binding.etAmountValue.setText("5")
        // Clicked at once, without waiting for a quote, so the refusal has to come from the
        // screen's own check.
        fragment.binding.btnContinue.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains(fragment.getString(com.PellaTor.R.string.minimum_investment)))
        // A null next activity means no confirmation was started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(LoginTestSupport.app).peekNextStartedActivity())
    }

    @Test
    fun theSwitchsGuideIsMarkedSeenOnceItShows() {
        // The guide is added as a direct child of the decor view, so scanning its children finds
        // it.
        val window = openBuy().requireActivity().window.decorView as ViewGroup
        assertTrue(idleUntil { (0 until window.childCount).any { window.getChildAt(it) is GuideView } })
        // a user who leaves with the guide still open is not shown it again
        assertTrue(LoginTestSupport.preferences.samplePreference.isFlagSet("is_crypto_lite_coachmark_shown"))
    }

    @Test
    fun aChipBuysItsPercentageOfTheCash() {
        // Snapshot of cash, order count and BTC holding (null when none), restored in finally.
        val cash = server.state.idrCash.get()
        val orders = server.state.crypto.orders.size
        val btc = server.state.market.byId("BTC")
        val held = server.state.holdings[btc.id()]
        try {
            // a user who has seen the switch's guide
            app.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit().putBoolean("is_crypto_lite_coachmark_shown", true).commit()
            val fragment = openBuy()
            // isShown is true only when the chip and every ancestor are visible.
            assertTrue(idleUntil { fragment.binding.btnChipOne.isShown })
            Touch.tap(fragment.binding.btnChipOne) // 25%
            assertTrue(idleUntil { fragment.quantityEstimate != null })
            Touch.tap(fragment.binding.btnContinue)
            // The confirmation is launched from the started intent, and opening its swipe layout
            // with animation off places the order in one step.
            LoginTestSupport.launch<CryptoBuySellConfirmationLiteActivity>(nextStarted()).binding.swipeLayout.open(false)

            assertEquals(CryptoBuySellCompletedActivity::class.java.name, nextStarted().component!!.className)
            val order = server.state.crypto.orders.last()
            // A quarter of the cash should be spent. The tolerance is one step at 8 decimals plus
            // one rupiah: at a unit price of 1,000,000,000 that is 10 + 1 = 11 rupiah.
            assertEquals(cash.toDouble() / 4, order.quantity * order.unitPrice, order.unitPrice * 1e-8 + 1)
        } finally {
            // Removing at the snapshot index again and again drops every order added during the
            // test.
            while (server.state.crypto.orders.size > orders) server.state.crypto.orders.removeAt(orders)
            // A null snapshot means BTC was not held, so the key is removed rather than set.
            if (held == null) server.state.holdings.remove(btc.id()) else server.state.holdings[btc.id()] = held
            // Credits back what the buy spent (the snapshot minus the current cash).
            server.state.idrCash.credit(cash - server.state.idrCash.get())
        }
    }

    @Test
    fun unitsToSellAreQuotedAndSoldFromTheSellConfirmation() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        LoginTestSupport.signIn(server)
        val eth = server.state.market.byId("ETH")
        val held = server.state.holdings[eth.id()]
        // Holding exactly 0.01 ETH makes the expected remainder after selling 0.005 exactly 0.005.
        server.state.holdings[eth.id()] = 0.01
        val cash = server.state.idrCash.get()
        try {
            // The sell intent is built from named extras; mode "sell" selects selling.
            val screen = LoginTestSupport.launch<CryptoBuySellNewActivity>(Intent(app, CryptoBuySellNewActivity::class.java)
                .putExtra("mode", "sell").putExtra("cryptoCurrency", eth.symbol).putExtra("cryptoCurrencyName", eth.name)
                .putExtra("minimumSellAmountIdr", 10_000L).putExtra("precision", 8).putExtra("assetId", eth.id())
                .putExtra("isProModeEnabled", true).putExtra("isProModeSelected", false))
            assertTrue(idleUntil { screen.newFragment?.isResumed == true })
            val fragment = screen.newFragment!!
            // Formatted for the locale so the decimal separator matches what the quantity field
            // parses.
            fragment.binding.etQuantityInput.setText(NumberFormatHelper.formatAmountForLocale("0.005"))
            fragment.binding.btnContinue.performClick()

            val confirmation = nextStarted()
            assertEquals("sell", confirmation.getStringExtra("mode"))
            LoginTestSupport.launch<CryptoBuySellConfirmationLiteActivity>(confirmation).binding.swipeLayout.open(false)
            assertEquals(CryptoBuySellCompletedActivity::class.java.name, nextStarted().component!!.className)
            assertEquals(0.005, server.state.holdings[eth.id()]!!, 1e-9)
            assertTrue(server.state.idrCash.get() > cash)
        } finally {
            if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
            // Debits the sale's proceeds so cash returns to its snapshot.
            server.state.idrCash.debit(server.state.idrCash.get() - cash)
        }
    }
}
