package com.pellator.Pluang.ui.assets.mutualFunds.sell

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.domain.model.assets.mutualFunds.FundSellScreenResponse
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.UserBank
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
import org.robolectric.shadows.ShadowToast
import com.pellator.Pluang.ui.assets.mutualFunds.HeldUnits
import standin.server.BackendServer

/**
 * Selling units of a mutual fund: the fund page's withdraw button, for a user whose bank is registered in
 * KSEI, opens the amount screen with the fund's details under "PARTIAL"; the review paid out to the user's
 * bank account, the confirmation's swipe and PIN, the completion screen; the units and the cash move in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FundsSellActivityTest {

    private val state = BackendServer.start().state
    private val units = HeldUnits(state, "DNI")

    @After
    fun putBackTheUnits() = units.putBack()

    /**
     * Sets the DNI holding to the given units and replaces every bank account with one default,
     * verified account carrying the given kseiStatus. The returned price is the NAV the tests
     * compute amounts from.
     */
    private fun holding(units: Double, kseiStatus: String = "registered_in_ksei"): Pair<BackendServer, Double> {
        val server = HomeTestSupport.signedIn()
        val fund = server.state.market.byId("DNI")
        server.state.holdings[fund.id()] = units
        server.state.bankAccounts.clear()
        server.state.bankAccounts.add(UserBank().apply {
            id = 7; accountNumber = "1234567890"; accountName = "User"; bank = Bank().apply { name = "BCA" }
            defaultUserBank = true; status = "VERIFIED"; this.kseiStatus = kseiStatus
        })
        return server to fund.price
    }

    /** The fund page, once it has the user's mutual-fund bank registration, and its withdraw button clicked. */
    private fun withdrawFromFundPage(server: BackendServer): FundsHomeActivity {
        LoginTestSupport.storeDataKey(server)
        val page = LoginTestSupport.launch<FundsHomeActivity>(FundsHomeActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), "DNI", "Dana Negeri Indonesia", "IDR"))
        // The click happens only once the page has its constants, the bank account and a nonzero
        // NAV, so the withdraw path runs on loaded data.
        assertTrue(idleUntil { page.assetConstData != null && page.userBankAccount != null && page.currentNav != 0.0 })
        page.binding.buySellLayout.withdrawBtn.performClick()
        return page
    }

    /**
     * Skips the fund page and passes the same PARTIAL extra it would. That extra is the JSON of a
     * FundSellScreenResponse with the given NAV and a minRedemption of 10 000.
     */
    private fun sellScreen(nav: Double): FundsSellAmountActivity = LoginTestSupport.launch(
        Intent(app, FundsSellAmountActivity::class.java).putExtra("PARTIAL", Gson().toJson(
            FundSellScreenResponse(currentNav = nav, fundSymbol = "DNI", fundName = "Dana", mode = "IDR", minRedemption = 10_000.0))))

    @Test
    fun anAmountWithinTheUnitsHeldIsSoldToTheBankAccount() {
        val (server, nav) = holding(100.0)
        val fund = server.state.market.byId("DNI")
        val cash = server.state.idrCash.get()
        withdrawFromFundPage(server)
        val opened = nextStarted()
        // The fund page must hand the fund's price to the amount screen as currentNav.
        assertEquals(nav, Gson().fromJson(opened.getStringExtra("PARTIAL"), FundSellScreenResponse::class.java).currentNav, 0.0)
        val screen = LoginTestSupport.launch<FundsSellAmountActivity>(opened)
        assertTrue(idleUntil { screen.fundsAccountBalance != null })

        // The amount field takes digits, its last two the decimals.
        screen.binding.etFundSellAmount.setText((20 * nav * 100).toLong().toString())
        // With a NAV of 1 500.5, the text is 3001000, which reads back as 30 010.00, and 20 × 1
        // 500.5 is also 30 010. The 0.01 tolerance absorbs the toLong truncation.
        val amount = screen.getAmount()
        assertEquals(20 * nav, amount, 0.01)
        screen.binding.btnContinue.performClick()
        val confirmation = LoginTestSupport.launch<FundsSellConfirmationActivity>(nextStarted())
        assertEquals("PARTIAL", confirmation.intent.getStringExtra("sellType"))

        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        val pin = nextStarted()
        assertEquals(PinActivity::class.java.name, pin.component!!.className)
        // Request code 2 with the "Pin" extra plays the part of PinActivity returning the entered
        // PIN to the confirmation.
        shadowOf(confirmation).receiveResult(pin, 2, Intent().putExtra("Pin", LoginTestSupport.PIN))

        assertEquals(FundBuySellOrderCompleteActivity::class.java.name, nextStarted().component!!.className)
        // Units sold are the whole-rupiah amount over the NAV. With a NAV of 1 500.5, floor(30
        // 010.00) / 1 500.5 gives 20 units sold, which leaves 80.
        val sold = Math.floor(amount) / nav
        assertEquals(100.0 - sold, server.state.holdings[fund.id()]!!, 1e-6)
        // Only the direction of the cash change is checked, not its size.
        assertTrue(server.state.idrCash.get() > cash)
    }

    /** A default bank still being registered to KSEI can't be sold to: the page says so and stays. */
    @Test
    fun theFundPageKeepsTheSellScreenShutUntilTheBankIsRegisteredInKsei() {
        // "register_to_ksei" takes the place of "registered_in_ksei", so the bank is not yet
        // registered.
        withdrawFromFundPage(holding(10.0, kseiStatus = "register_to_ksei").first)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun moreThanTheUnitsHeldAreRefusedOnTheScreen() {
        val (server, nav) = holding(10.0)
        val screen = sellScreen(nav)
        assertTrue(idleUntil { screen.fundsAccountBalance != null })

        // This is the value of 11 units against a holding of 10.
        screen.binding.etFundSellAmount.setText((11 * nav * 100).toLong().toString())
        // The request count is taken before the click, so only requests caused by the click are
        // inspected.
        val requests = server.requests.size
        screen.binding.btnContinue.performClick()
        // Runs the main looper's pending tasks, so any navigation or request the click queued
        // would already show.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(server.requests.drop(requests).none { it.contains("transaction/sell") || it.contains("paymentMethods") })
    }

    /** An amount that would leave at most 1 of the holding's value is a sale of everything. */
    @Test
    fun anAmountLeavingNextToNothingSellsTheWholeHolding() {
        val (server, nav) = holding(10.0)
        val screen = sellScreen(nav)
        assertTrue(idleUntil { screen.fundsAccountBalance != null })

        // Leaves 0.5 of value unsold. With a NAV of 1 500.5, the text 1500450 reads as 15 004.50
        // against a holding worth 15 005.
        screen.binding.etFundSellAmount.setText(((10 * nav - 0.5) * 100).toLong().toString())
        screen.binding.btnContinue.performClick()
        val confirmation = LoginTestSupport.launch<FundsSellConfirmationActivity>(nextStarted())
        assertEquals("FULL", confirmation.intent.getStringExtra("sellType"))
        // The review prices the whole holding, not the typed amount: floor(10 × 1 500.5) gives 15
        // 005.
        assertEquals(Math.floor(10 * nav), confirmation.fundSellReviewResponse!!.finalPrice, 0.0)

        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        shadowOf(confirmation).receiveResult(nextStarted(), 2, Intent().putExtra("Pin", LoginTestSupport.PIN))
        assertEquals(FundBuySellOrderCompleteActivity::class.java.name, nextStarted().component!!.className)
        // A full sale removes the holding's entry entirely instead of leaving zero.
        assertNull(server.state.holdings[server.state.market.byId("DNI").id()])
    }

    /** Units gone between the review and the order (sold elsewhere): the refused sale says why and the swipe comes back. */
    @Test
    fun aRefusedSaleSaysWhyAndGivesTheSwipeBack() {
        val (server, nav) = holding(10.0)
        val screen = sellScreen(nav)
        assertTrue(idleUntil { screen.fundsAccountBalance != null })
        screen.binding.etFundSellAmount.setText((5 * nav * 100).toLong().toString())
        screen.binding.btnContinue.performClick()
        val confirmation = LoginTestSupport.launch<FundsSellConfirmationActivity>(nextStarted())
        assertTrue(idleUntil { confirmation.fundSellReviewResponse != null })
        // The holding is cut to 1 unit after the review has loaded, below the 5 units being sold,
        // so the order itself is what gets refused.
        server.state.holdings[server.state.market.byId("DNI").id()] = 1.0

        confirmation.binding.checkBox.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        shadowOf(confirmation).receiveResult(nextStarted(), 2, Intent().putExtra("Pin", LoginTestSupport.PIN))
        // Waits for the swipe to be enabled again before checking the toast's reason.
        assertTrue(idleUntil { confirmation.binding.swipeLayout.isSwipeEnabled })
        assertEquals("You do not hold enough units of this fund", ShadowToast.getTextOfLatestToast())
    }
}
