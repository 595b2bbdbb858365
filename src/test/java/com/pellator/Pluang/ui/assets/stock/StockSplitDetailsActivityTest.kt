package com.pellator.Pluang.ui.assets.stock

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.GlobalStockArea

/**
 * A US stock split's screen, as a notification opens it: a reverse split that would leave the user a
 * fraction of a share asks them to round the holding up or down, and its buy opens the order screen with the
 * shares that are missing; a holding that splits into whole shares needs nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StockSplitDetailsActivityTest {

    private val server = LoginTestSupport.backend().also { LoginTestSupport.signIn(it) }

    /** AAPL (stock 5) held, its 10-for-1 reverse split announced for two days from now. */
    private fun splitScreen(held: Double): StockSplitDetailsActivity {
        server.state.holdings["5"] = held
        server.state.globalStockSplits["5"] = GlobalStockArea.Split().apply {
            oldShares = 10.0
            newShares = 1.0
            // Two days plus one minute ahead, so the countdown still reads "2 days" after the time
            // spent loading; 86,400,000 ms is one day.
            time = System.currentTimeMillis() + 2 * 86_400_000L + 60_000L
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = LoginTestSupport.launch<StockSplitDetailsActivity>(StockSplitDetailsActivity.createIntent(5, host, "notification"))
        // Both the corporate action and the description must have arrived before the binding is
        // read.
        assertTrue(LoginTestSupport.idleUntil { screen.corporateAction != null && screen.description != null })
        return screen
    }

    @After
    fun clear() {
        server.state.globalStockSplits.clear()
        server.state.holdings.remove("5")
    }

    @Test
    fun fractionAfterTheSplitIsRoundedUpThroughTheBuyScreen() {
        // 15 shares under a 10-for-1 reverse split become 1.5. Rounding up to 2 needs 20 old
        // shares, a buy of 5, and rounding down to 1 keeps 10, a sell of 5.
        val screen = splitScreen(15.0)
        with(screen.binding) {
            assertEquals("Reverse stock split", layoutToolbar.tvTitle.text.toString())
            assertEquals(View.VISIBLE, layoutActionRed.root.visibility)
            assertEquals("Buy 5 shares", tvBuyTitle.text.toString())
            assertEquals("Sell 5 shares", tvSellTitle.text.toString())
            assertEquals(View.VISIBLE, layoutBuySell.root.visibility)
            assertTrue(tvRecommendedActionTimer.text.toString().startsWith("2 days"))

            layoutBuySell.buySnpButton.performClick()
        }
        val order = shadowOf(screen).nextStartedActivity
        assertEquals(
            "com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity",
            order.component!!.className
        )
        assertEquals("BUY", order.getStringExtra("mode"))
        assertEquals(5L, order.getLongExtra("stockId", 0))
        // The order starts prefilled with the 5 shares the round-up needs.
        assertEquals(5.0, order.getDoubleExtra("initialQuantity", 0.0), 0.0)
    }

    @Test
    fun wholeSharesAfterTheSplitNeedNoAction() {
        // 20 shares become exactly 2 after the split, so the no-action state shows and neither buy
        // nor sell is offered.
        with(splitScreen(20.0).binding) {
            assertEquals(View.VISIBLE, layoutActionBlue.root.visibility)
            assertEquals(View.VISIBLE, clNoAction.visibility)
            assertEquals(View.GONE, layoutActionRed.root.visibility)
            assertEquals(View.GONE, layoutBuySell.root.visibility)
        }
    }

    @Test
    fun stockWithoutACorporateActionShowsTheServersError() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Nothing is seeded for stock 5, so the server answers with an error, which the screen
        // shows as a toast.
        LoginTestSupport.launch<StockSplitDetailsActivity>(StockSplitDetailsActivity.createIntent(5, host, "notification"))
        assertTrue(LoginTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("No corporate action for AAPL", ShadowToast.getTextOfLatestToast())
    }
}
