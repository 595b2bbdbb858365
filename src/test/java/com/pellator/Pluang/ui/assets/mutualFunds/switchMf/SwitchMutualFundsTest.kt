package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.pellator.Pluang.ui.assets.mutualFunds.HeldUnits
import standin.server.BackendServer

/**
 * Switching units of one mutual fund into another: the fund page's switch button opens the switch
 * screen with the user's holding; a fund picked from the switchable list, an amount, the review, the
 * confirmation's tick and swipe, and the switch's processing screen; the units move in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchMutualFundsTest {

    private val state = BackendServer.start().state
    private val units = HeldUnits(state, "DNI", "RPT")

    @After
    fun putBackTheUnits() = units.putBack()

    /** The switch screen as the fund page opens it, for a user holding units of DNI, with its fund list loaded. */
    private fun switchScreen(units: Double): Pair<BackendServer, SwitchMutualFundsHomeActivity> {
        val server = HomeTestSupport.signedIn()
        server.state.holdings[server.state.market.byId("DNI").id()] = units
        server.state.holdings.remove(server.state.market.byId("RPT").id())
        server.state.bankAccounts.clear()
        val page = LoginTestSupport.launch<FundsHomeActivity>(FundsHomeActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), "DNI", "Dana Negeri Indonesia", "IDR"))
        assertTrue(idleUntil { page.isSwitchable && page.accountBalance != null && page.currentNav != 0.0 })
        page.binding.buySellLayout.btnSwitch.performClick()
        val screen = LoginTestSupport.launch<SwitchMutualFundsHomeActivity>(nextStarted())
        assertTrue(idleUntil { screen.fundListInfo != null })
        return server to screen
    }

    /** Picks the first fund of the product sheet and types the amount. */
    private fun pickAndType(screen: SwitchMutualFundsHomeActivity, amount: String) {
        screen.binding.clProductToSwitch.performClick()
        val list = screen.fullScreenDialog.findViewById<RecyclerView>(R.id.rv_mf_products)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.binding.amountEt.setText(amount)
    }

    @Test
    fun aPartOfTheHoldingIsSwitchedIntoTheFundPicked() {
        val (server, screen) = switchScreen(100.0)
        val source = server.state.market.byId("DNI")
        val target = server.state.market.byId("RPT")
        pickAndType(screen, "30000")
        assertEquals("RPT", screen.selectedAssetCode)
        screen.binding.btnSwitch.performClick()

        val confirmation = LoginTestSupport.launch<SwitchMutualFundsConfirmationActivity>(nextStarted())
        assertEquals("PARTIAL", screen.switchProductCode)
        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)

        val processing = LoginTestSupport.launch<SwitchMutualFundsCompletedActivity>(nextStarted())
        assertEquals(100.0 - 30_000 / source.price, server.state.holdings[source.id()]!!, 1e-6)
        assertEquals(30_000 / target.price, server.state.holdings[target.id()]!!, 1e-6)
        assertTrue(idleUntil { processing.binding.mainLayoutGroup.visibility == View.VISIBLE })
    }

    /** The whole holding's value is a switch of type FULL: every unit goes. */
    @Test
    fun theWholeBalanceSwitchesEveryUnit() {
        val (server, screen) = switchScreen(10.0)
        pickAndType(screen, "15000")
        screen.binding.btnSwitch.performClick()
        val confirmation = LoginTestSupport.launch<SwitchMutualFundsConfirmationActivity>(nextStarted())
        assertEquals("FULL", screen.switchProductCode)
        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        assertEquals(SwitchMutualFundsCompletedActivity::class.java.name, nextStarted().component!!.className)
        assertNull(server.state.holdings[server.state.market.byId("DNI").id()])
    }

    /** Leaving the processing screen goes back to the page of the fund switched out of. */
    @Test
    fun leavingTheProcessingScreenOpensTheSourceFundsPage() {
        val (_, screen) = switchScreen(100.0)
        pickAndType(screen, "30000")
        screen.binding.btnSwitch.performClick()
        val confirmation = LoginTestSupport.launch<SwitchMutualFundsConfirmationActivity>(nextStarted())
        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        LoginTestSupport.launch<SwitchMutualFundsCompletedActivity>(nextStarted()).onBackPressed()
        val page = nextStarted()
        assertEquals(FundsHomeActivity::class.java.name, page.component!!.className)
        assertEquals("DNI", page.getStringExtra("fundCode"))
    }

    /** A switch the backend does not find ends the processing screen's shimmer, and the screen says so. */
    @Test
    fun aSwitchThatFailsToLoadEndsTheShimmer() {
        HomeTestSupport.signedIn()
        val processing = LoginTestSupport.launch<SwitchMutualFundsCompletedActivity>(
            Intent(app, SwitchMutualFundsCompletedActivity::class.java).putExtra("fund_switch_transaction_id", 404L))
        assertTrue(idleUntil { processing.binding.fundOrderDetailShimmerLayout.visibility == View.GONE })
        assertEquals("No such fund switch", ShadowToast.getTextOfLatestToast())
    }

    /** Below the minimum, or above the balance, the screen says so and asks for no review. */
    @Test
    fun amountsOutsideTheMinimumAndTheBalanceAreRefusedOnTheScreen() {
        val (server, screen) = switchScreen(10.0)
        for ((amount, message) in listOf("5000" to "Minimum switch amount", "20000" to screen.getString(R.string.you_do_not_have_enough_balance))) {
            pickAndType(screen, amount)
            val requests = server.requests.size
            screen.binding.btnSwitch.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(message))
            assertTrue(server.requests.drop(requests).none { it.contains("switch/review") })
        }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
