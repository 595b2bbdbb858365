package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen

import android.app.Activity
import android.content.Intent
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.data.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Buying and selling a stock index in IDR through its screens as the app runs them (MainApplication's
 * component, the backend stand-in): units on the buy/sell screen, the quote on the confirmation, the swipe that
 * places the order, the completed screen; the units and the cash move on the server.
 */
@RunWith(RobolectricTestRunner::class)
class StockIndexBuySellTest {

    // The stand-in as the other tests left it (not the log-in account), with this test's session stored in the app.
    private val server = BackendServer.start().also {
        LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        it.state.idrCash.credit(BigDecimal.valueOf(50_000_000))
    }
    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun units() = server.state.holdings.getOrDefault(server.state.market.byId("SPX").id(), 0.0)
    private fun idr() = server.state.idrCash.get().toLong()

    /** The buy/sell screen with its data loaded, the units typed digit by digit (the field fills its 4 decimals from the right: "5000" is 0,5) and "continue" tapped; the screen it started. */
    private fun enterUnits(intent: Intent, units: String): Pair<StockIndexBuySellActivity, Intent?> {
        val screen = LoginTestSupport.launch<StockIndexBuySellActivity>(intent)
        assertTrue(LoginTestSupport.idleUntil { screen.buySellData != null })
        screen.binding.noOfUnitValueTv.setText(units)
        screen.binding.continueBtn.performClick()
        return screen to shadowOf(app).nextStartedActivity
    }

    /** The confirmation with its quote, swiped; the order's response on the completed screen it opened. */
    private fun confirm(intent: Intent): StockIndexBuySellCompletedActivity {
        val confirmation = LoginTestSupport.launch<StockIndexBuySellConfirmationActivity>(intent)
        assertTrue(LoginTestSupport.idleUntil { confirmation.calculateResponse != null })
        confirmation.binding.swipeLayout.open(false)
        return LoginTestSupport.launch(LoginTestSupport.nextStarted())
    }

    @Test
    fun unitsBoughtInIdrAreSoldBackAtTheBuyBackPriceAndRate() {
        val cash = idr()
        val held = units()
        val (_, toConfirm) = enterUnits(StockIndexBuySellActivity.createBuyIntent(caller, "idr", "SPX", "S&P 500", "", 100, 4, ""), "5000")
        assertEquals(StockIndexBuySellConfirmationActivity::class.java.name, toConfirm!!.component!!.className)
        val bought = confirm(toConfirm).response!!
        assertEquals("BUY", bought.transactionType)
        assertEquals(held + 0.5, units(), 1e-9)
        assertEquals(cash - bought.totalPriceIdr, idr())

        // More units than are held are refused on the sell screen, before any order.
        val (_, refused) = enterUnits(StockIndexBuySellActivity.createSellIntent(caller, "idr", "SPX", "S&P 500", "", 100, 4, ""), "${(held.toInt() + 1) * 10_000}")
        assertEquals(null, refused)
        assertEquals(app.getString(R.string.total_balance_error), ShadowToast.getTextOfLatestToast())

        val (_, toSell) = enterUnits(StockIndexBuySellActivity.createSellIntent(caller, "idr", "SPX", "S&P 500", "", 100, 4, ""), "5000")
        val sold = confirm(toSell!!).response!!
        assertEquals("SELL", sold.transactionType)
        assertEquals(held, units(), 1e-9)
        assertEquals(cash - bought.totalPriceIdr + sold.totalPriceIdr, idr())
        val price = server.state.market.byId("SPX").price
        assertEquals(Math.floor(0.5 * Math.round(price * 0.99 * 100) / 100.0 * 100) / 100 * 15_900, sold.totalPriceIdr.toDouble(), 1.0)
    }

    /** From the index page, as a user with no currency saved buys: the picker's IDR row, the units, the confirmation (with the index's logo), the swipe. */
    @Test
    fun aBuyFromTheIndexPageGoesThroughTheCurrencyPicker() {
        LoginTestSupport.signIn(LoginTestSupport.backend())
        val saved = LoginTestSupport.preferences.samplePreference.sharedPreferences
        saved.edit().remove("stock_index_buy_currency").commit()
        val held = units()
        val page = LoginTestSupport.launch<StockIndexHomeActivity>(StockIndexHomeActivity.newIntent(caller, "SPX", "S&P 500"))
        assertTrue(LoginTestSupport.idleUntil { page.assetConstData != null && page.gssUser != null })
        page.binding.assetBuyCardLayout.buyButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.currency_idr_cons).performClick()

        val (_, toConfirm) = enterUnits(LoginTestSupport.nextStarted(), "5000")
        assertEquals(page.assetConstData!!.icon, toConfirm!!.getStringExtra("icon"))
        assertEquals("BUY", confirm(toConfirm).response!!.transactionType)
        assertEquals(held + 0.5, units(), 1e-9)
        server.state.holdings[server.state.market.byId("SPX").id()] = held
        saved.edit().remove("stock_index_buy_currency").commit()
        LoginTestSupport.idleUntilAnswered()
    }

    @Test
    fun theCurrencyPickerTurnsTheOrderToUsd() {
        val screen = LoginTestSupport.launch<StockIndexBuySellActivity>(StockIndexBuySellActivity.createBuyIntent(caller, "idr", "SPX", "S&P 500", "", 100, 4, ""))
        assertTrue(LoginTestSupport.idleUntil { screen.buySellData != null })
        screen.binding.llCurrencySelection.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.currency_usd_cons).performClick()
        assertEquals("usd", screen.currency)
        LoginTestSupport.idleUntilAnswered()
    }
}
