/*
 * Runs the older order screen against the backend from LoginTestSupport and reads the server's
 * state to see what each flow moved. The fields record that state when the test instance is built.
 * restore writes back holdings, cash, orders, the data key and the crypto terms flag after each
 * test, so the next one starts from the same state. open launches CryptoBuySellActivity for BTC
 * and waits for its buy-sell data. limitScreen then picks an order type and waits for the limit
 * fragment. sheetTitled finds a shown sheet by its title.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.model.assets.crypto.TradingHaltInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Crypto buy and pro orders on the older order screen that users with crypto pro mode off reach: the coin's holdings
 * sheet's buy opens it, a market buy in rupiah is quoted, confirmed and swiped (units in, cash out),
 * a market sell goes to the sell confirmation (units out, cash in);
 * a limit buy passes the risk sheet and rests pending at its price; limit prices outside the band
 * around the market, a stop-limit stop under the buy price and a sell of more units than held are
 * refused on the screen with no order.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuySellActivityTest {

    /**
     * fetchAndActivate is called as soon as the backend exists, before any screen opens.
     */
    private val server = LoginTestSupport.backend().also { FirebaseRemoteConfig.getInstance().fetchAndActivate() } // the coin page reads the served config
    private val btc = server.state.market.byId("BTC")
    /**
     * held is null when the user has no BTC; restore then removes the entry instead of writing a
     * value back.
     */
    private val held = server.state.holdings[btc.id()]
    private val cash = server.state.idrCash.get()
    /**
     * Only the count is kept: restore drops the orders added after it from the end of the list.
     */
    private val orders = server.state.crypto.orders.size
    private val cryptoTnc = server.state.user.cryptoTnc
    private val dataKey = server.state.dataKey

    @After
    fun restore() {
        server.state.user.cryptoTnc = cryptoTnc
        server.state.dataKey = dataKey
        if (held == null) server.state.holdings.remove(btc.id()) else server.state.holdings[btc.id()] = held
        val now = server.state.idrCash.get()
        // Cash is brought back by the difference, e.g. 10,000,000 recorded and 9,000,000 now
        // credits 1,000,000.
        if (now < cash) server.state.idrCash.credit(cash - now) else server.state.idrCash.debit(now - cash)
        while (server.state.crypto.orders.size > orders) server.state.crypto.orders.removeAt(server.state.crypto.orders.size - 1)
        // The locked amounts are emptied whole, not set back to a recorded value.
        server.state.crypto.locked.clear()
    }

    /**
     * Signs in and also stores the server's data key; only the holdings-sheet test uses this.
     */
    private fun signInWithDataKey() {
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
    }

    private fun open(mode: String = "buy", lockedByAmendedOrder: Double = 0.0): CryptoBuySellActivity {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen opens for BTC with the server's id for it, and mode is added as an extra
        // after createIntent builds the intent.
        val intent = CryptoBuySellActivity.createIntent(caller, 10_000L, 0L, "BTC", "Bitcoin", null, 8, 0, btc.id(),
            null, null, null, null).putExtra("mode", mode)
        // Amend extras are only added for a positive locked amount; the amended-limit test passes
        // 2,000,000.
        if (lockedByAmendedOrder > 0) intent.putExtra("isLimitAmend", true).putExtra("lockedAmount", lockedByAmendedOrder)
        val screen = LoginTestSupport.launch<CryptoBuySellActivity>(intent)
        // The screen fetches its data on launch, and every later step reads buySellResponse, so
        // the test waits for it first.
        assertTrue(idleUntil { screen.buySellResponse != null })
        return screen
    }

    private fun limitScreen(mode: String, orderType: String, lockedByAmendedOrder: Double = 0.0): CryptoBuySellLimitFragment {
        val screen = open(mode, lockedByAmendedOrder)
        // The type's position in the server's list is passed with its value, as a tap on that row
        // would pass them; indexOfFirst gives -1 if the server has no such type.
        val position = screen.buySellResponse!!.cryptoOrderTypesResponse!!.orderTypes!!.indexOfFirst { it.value == orderType }
        screen.onOrderTypeClick(position, orderType, "")
        // The limit fragment is looked up by its tag, and the test waits until it is resumed
        // before touching its views.
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("cryptoBuySellLimitFragment") as CryptoBuySellLimitFragment?)?.isResumed == true })
        return screen.supportFragmentManager.findFragmentByTag("cryptoBuySellLimitFragment") as CryptoBuySellLimitFragment
    }

    /**
     * Matches any shown dialog whose title_tv holds the given string, so a refusal sheet is found
     * without knowing its class.
     */
    private fun sheetTitled(title: Int): Boolean = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<AppCompatTextView>(R.id.title_tv)?.text?.toString() == app.getString(title)
    }

    @Test
    fun holdingsSheetBuyPlacesAMarketOrderThroughTheOldScreen() {
        signInWithDataKey()
        // 0.5 units are held before the buy, and the check at the end adds the bought quantity to
        // it.
        server.state.holdings[btc.id()] = 0.5
        server.state.user.cryptoTnc = true // the crypto trading rules accepted, as after the first buy
        val page = LoginTestSupport.launch<CryptoHomeActivity>(CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        // Both the holdings row and the page's user must be ready before the tap opens the sheet.
        assertTrue(idleUntil { page.binding.assetGraphLayout.clHoldings.visibility == View.VISIBLE && page.user != null })
        page.binding.assetGraphLayout.clHoldings.performClick()
        assertTrue(idleUntil { (page.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog?)?.user != null })
        (page.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog).binding!!.btnBuy.performClick()

        // The buy does not run the order screen in this test: nextStarted returns its intent, and
        // the test launches it itself.
        val order = nextStarted()
        assertEquals(CryptoBuySellActivity::class.java.name, order.component!!.className)
        val screen = LoginTestSupport.launch<CryptoBuySellActivity>(order)
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("cryptoBuySellFragment") as CryptoBuySellFragment?)?.isResumed == true })
        val market = screen.supportFragmentManager.findFragmentByTag("cryptoBuySellFragment") as CryptoBuySellFragment
        // The amount is typed in rupiah; the server's quote decides how many units it buys.
        market.binding.etAmountValue.setText("1000000")
        market.binding.btnContinue.performClick()

        val review = nextStarted()
        assertEquals(CryptoBuySellConfirmationActivity::class.java.name, review.component!!.className)
        val confirmation = LoginTestSupport.launch<CryptoBuySellConfirmationActivity>(review)
        // open(false) opens the swipe without animation, which confirms the order.
        confirmation.binding.confirmSwipe.open(false)

        val done = nextStarted()
        assertEquals(CryptoBuySellCompletedActivity::class.java.name, done.component!!.className)
        val bought = done.getSerializableExtra("data") as CryptoBuySellResponse
        assertTrue(bought.quantity > 0)
        // Holdings grow by exactly the reported quantity, e.g. 0.5 plus 0.01 gives 0.51, within
        // 1e-9.
        assertEquals(0.5 + bought.quantity, server.state.holdings[btc.id()]!!, 1e-9)
        assertTrue(server.state.idrCash.get() < cash)
    }

    @Test
    fun marketSellInRupiahGoesToTheSellConfirmationAndSellsTheUnits() {
        // 0.5 units are held before the sell, and the check at the end subtracts the sold quantity
        // from it.
        server.state.holdings[btc.id()] = 0.5
        val screen = open("sell")
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("cryptoBuySellFragment") as CryptoBuySellFragment?)?.isResumed == true })
        val market = screen.supportFragmentManager.findFragmentByTag("cryptoBuySellFragment") as CryptoBuySellFragment
        market.binding.etAmountValue.setText("1000000")
        market.binding.btnContinue.performClick()

        val review = nextStarted()
        assertEquals("sell", review.getStringExtra("mode"))
        val confirmation = LoginTestSupport.launch<CryptoBuySellConfirmationActivity>(review)
        confirmation.binding.confirmSwipe.open(false)

        val done = nextStarted()
        assertEquals("sell", done.getStringExtra("mode"))
        val sold = done.getSerializableExtra("data") as CryptoBuySellResponse
        assertTrue(sold.quantity > 0)
        assertEquals(0.5 - sold.quantity, server.state.holdings[btc.id()]!!, 1e-9)
        // A sell must leave cash above the value recorded when the test instance was built.
        assertTrue(server.state.idrCash.get() > cash)
    }

    @Test
    fun limitBuyPassesTheRiskSheetAndRestsPendingAtItsPrice() {
        val limit = limitScreen("buy", "LIMIT")
        // The limit price is 90% of the fragment's mid price, rounded to whole rupiah: a mid of
        // 1,000,000,000 gives 900,000,000.
        val price = Math.round(limit.midPrice * 0.9).toString()
        limit.binding.etRupiahValue.setText(price)
        limit.binding.etQuantityInput.setText("1000000") // a buy starts in rupiah
        limit.binding.btnContinue.performClick()
        // Continue opens the risk sheet first; its understand button leads on to the confirmation.
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_understand) != null } })
        // last picks the newest shown risk sheet, in case earlier ones are still in the list.
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btn_understand) != null }
            .findViewById<View>(R.id.btn_understand).performClick()

        val review = nextStarted()
        assertEquals(CryptoBuySellConfirmationActivity::class.java.name, review.component!!.className)
        val confirmation = LoginTestSupport.launch<CryptoBuySellConfirmationActivity>(review)
        confirmation.binding.confirmSwipe.open(false)

        assertEquals(CryptoBuySellCompletedActivity::class.java.name, nextStarted().component!!.className)
        val placed = server.state.crypto.orders.last()
        assertEquals("LIMIT", placed.orderType)
        assertEquals("PENDING", placed.status)
        // The order keeps the typed price within half a rupiah, and its quantity is the rupiah
        // amount over that price, e.g. 1,000,000 / 900,000,000 ≈ 0.00111111.
        assertEquals(price.toDouble(), placed.limitPrice, 0.5)
        assertEquals(1_000_000 / price.toDouble(), placed.quantity, 1e-8)
    }

    @Test
    fun anAmendedLimitBuyMayUseTheCashItsOrderHolds() {
        server.state.idrCash.debit(cash - 500_000.toBigDecimal()) // the order being amended holds 2,000,000 more
        // The debit leaves 500,000 in cash, under the 1,000,000 typed below, so the buy can only
        // reach the risk sheet by counting the 2,000,000 the amended order locks.
        val limit = limitScreen("buy", "LIMIT", lockedByAmendedOrder = 2_000_000.0)
        limit.binding.etRupiahValue.setText(Math.round(limit.midPrice * 0.9).toString())
        limit.binding.etQuantityInput.setText("1000000")
        limit.binding.btnContinue.performClick()
        // Reaching the risk sheet is the pass condition; no order is confirmed here, and restore
        // puts cash back.
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_understand) != null } })
    }

    @Test
    fun pricesOutsideTheirRulesAreRefusedOnTheScreen() {
        // a limit buy under half the market price (the band's default) is refused
        val limit = limitScreen("buy", "LIMIT")
        // 40% of the mid price is under the half-price floor named above, e.g. 1,000 against a mid
        // of 2,500 whose floor is 1,250.
        limit.binding.etRupiahValue.setText(Math.round(limit.midPrice * 0.4).toString())
        limit.binding.etQuantityInput.setText("1000000")
        limit.binding.btnContinue.performClick()
        assertTrue(idleUntil { sheetTitled(R.string.limit_price_below_price_range) })

        // a stop-limit buy whose stop is under the buy price is refused
        val stopLimit = limitScreen("buy", "STOP_LIMIT")
        // Both price fields get the same value, 80% of sellPrice rounded, and the screen must
        // answer with the stop_price_lower_than_buy_price sheet.
        stopLimit.binding.etRupiahValue.setText(Math.round(stopLimit.sellPrice * 0.8).toString())
        stopLimit.binding.etRupiahTwoValue.setText(Math.round(stopLimit.sellPrice * 0.8).toString())
        stopLimit.binding.etQuantityInput.setText("1000000")
        stopLimit.binding.btnContinue.performClick()
        assertTrue(idleUntil { sheetTitled(R.string.stop_price_lower_than_buy_price) })

        // peek leaves the queue as it is; null means neither refusal started a confirmation, and
        // the order count below is unchanged as well.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(orders, server.state.crypto.orders.size)
    }

    @Test
    fun sellsOfMoreUnitsThanHeldAreRefused() {
        // 0.001 units are held, and the 0,01 typed below asks for ten times that, written with a
        // comma as the decimal separator.
        server.state.holdings[btc.id()] = 0.001
        val limit = limitScreen("sell", "LIMIT")
        limit.binding.etRupiahValue.setText(Math.round(limit.midPrice).toString())
        limit.binding.etQuantityInput.setText("0,01")
        limit.binding.btnContinue.performClick()
        assertTrue(idleUntil { sheetTitled(R.string.insufficient_units) })

        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(orders, server.state.crypto.orders.size)
        // The holding stays 0.001 within 1e-12, so the refused sell moved nothing.
        assertEquals(0.001, server.state.holdings[btc.id()]!!, 1e-12)
    }

    @Test
    fun aHaltedOrderTypeKeepsOneHaltLabelWhenItsRowIsBoundAgain() {
        val screen = open()
        // The first non-heading row is copied with a halt notice attached, so no halted type is
        // needed from the server.
        val halted = screen.buySellResponse!!.cryptoOrderTypesResponse!!.orderTypes!!.first { !it.isHeading }
            .copy(tradingHalt = TradingHaltInfo("Halted", null, null))
        // A separate adapter with just that one row is built outside the screen's list, with the
        // screen passed for both of its other arguments.
        val adapter = CryptoOrderTypesAdapter(screen, listOf(halted), screen)
        val row = adapter.createViewHolder(FrameLayout(screen), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 0) // bound again, as after a selection change
        // Binding twice must leave one halt label in betaLabel, not one per bind.
        assertEquals(1, (row as CryptoOrderTypesAdapter.OrderTypeItemViewHolder).binding.betaLabel.childCount)
    }
}
