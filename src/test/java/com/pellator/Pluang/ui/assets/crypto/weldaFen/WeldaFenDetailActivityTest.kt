/*
 * Opens the earn detail page for ETH with createIntent after signing in and setting the holdings
 * to 2.0 ETH alone. It then checks what the page shows for each value of the server's earnJoined
 * flag. When not joined, the page shows the top summary card with a zero total yield and no bottom
 * card, and join starts the T&C screen in mode weldaFen. When joined, there is no join button;
 * see-all starts the transaction history for ETH, and the calculator row is laid out and starts
 * the simulator for ETH. The constructor snapshots the holdings and the flag, and restore puts
 * both back.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The crypto earn page, opened by its own intent as the wallet tab and the onboarding open
 * it, shows the user's yield summary from the backend; join leads on to the earn T&C.
 */
@RunWith(RobolectricTestRunner::class)
class WeldaFenDetailActivityTest {

    private val server = LoginTestSupport.backend()
    private val eth = server.state.market.byId("ETH")
    /**
     * Copied, because the test clears the live map and a plain reference would be emptied along
     * with it.
     */
    private val held = HashMap(server.state.holdings)
    private val joined = server.state.crypto.earnJoined

    @After
    fun restore() {
        // Clear then putAll, so keys added by the test are removed too.
        server.state.holdings.clear()
        server.state.holdings.putAll(held)
        server.state.crypto.earnJoined = joined
    }

    private fun openEarnPage(): WeldaFenDetailActivity {
        LoginTestSupport.signIn(server)
        // Clearing first leaves ETH as the only holding.
        server.state.holdings.clear()
        server.state.holdings[eth.id()] = 2.0
        // Serves only as the Context for createIntent.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<WeldaFenDetailActivity>(WeldaFenDetailActivity.createIntent(caller, "ETH"))
        // The main scroll layout turning visible is taken as the page having loaded.
        assertTrue(idleUntil { screen.binding.svMainLayout.visibility == View.VISIBLE })
        return screen
    }

    /**
     * Throws if the card has no view with that id.
     */
    private fun text(card: View, id: Int) = card.findViewById<AppCompatTextView>(id).text.toString()

    @Test
    fun theSummaryShowsTheYieldOfTheHeldCoinAndJoinOpensTheTerms() {
        server.state.crypto.earnJoined = false
        val screen = openEarnPage()

        val card = screen.binding.yieldSummaryTopBinding.root
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Total yield", text(card, R.id.tv_total_yield_title))
        // Expected to read 0 ETH while 2.0 ETH is held, so this card does not show the balance.
        assertEquals("0 ETH", text(card, R.id.tv_total_yield_desc))
        assertEquals(View.GONE, screen.binding.yieldSummaryBottomBinding.root.visibility)
        assertEquals(View.VISIBLE, screen.binding.btnJoin.visibility)

        screen.binding.btnJoin.performClick()
        val terms = LoginTestSupport.nextStarted()
        // Compared by class name string rather than by class reference.
        assertEquals("com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity", terms.component!!.className)
        assertEquals("weldaFen", terms.getStringExtra("mode"))
    }

    @Test
    fun aJoinedUserHasNoJoinButtonAndSeeAllOpensTheCoinsHistory() {
        server.state.crypto.earnJoined = true
        val screen = openEarnPage()
        assertEquals(View.GONE, screen.binding.btnJoin.visibility)

        // tv_see_all is looked up inside the transaction history layout only.
        screen.binding.pendingHistoryLayout.clTransactionHistory.findViewById<View>(R.id.tv_see_all).performClick()
        val history = LoginTestSupport.nextStarted()
        assertEquals("com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity", history.component!!.className)
        assertEquals("ETH", history.getStringExtra("mode"))

        // The calculator's row shows with a size and opens the calculator for the page's coin.
        val calculator = screen.binding.clDefiSimulator
        // isShown and a non-zero size show the row is actually laid out, not merely VISIBLE; a
        // hidden parent or zero size would fail.
        assertTrue(calculator.isShown && calculator.width > 0 && calculator.height > 0)
        calculator.performClick()
        val simulator = LoginTestSupport.nextStarted()
        assertEquals(WeldaFenSimulatorActivity::class.java.name, simulator.component!!.className)
        assertEquals("ETH", simulator.getStringExtra("cryptoCurrency"))
    }
}
