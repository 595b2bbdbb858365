package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.data.utils.SplitCountryCodeFromNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.pellator.Pluang.ui.assets.mutualFunds.HeldUnits
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Buying a fund from its page: the amount screen (the continue button waits for the fund's minimum
 * investment), the review, the confirmation that loads the payment methods and preselects GoPay for rupiah,
 * and the ticked declaration and swipe that place the order and open its detail; the units are the user's
 * in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FundsBuyAmountActivityTest {

    private val state = BackendServer.start().state
    private val units = HeldUnits(state, "DNI")

    /** Forgets the linked GoPay and puts back the DNI units held before the test: the classes after this one share the stand-in. */
    @After
    fun forgetGoPay() {
        state.gopayAccounts.clear()
        units.putBack()
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().remove(LINKED).commit()
        System.clearProperty("remoteconfig.MAX_INVESTMENT_THROUGH_GOPAY_MF")
    }

    /** The fund's page, its buy button and the amount screen, up to the review of an amount of 200000. */
    private fun review(server: BackendServer, fund: standin.server.Market.Asset): FundsBuyAmountConfirmationActivity {
        server.state.holdings.remove(fund.id())
        val page = LoginTestSupport.launch<FundsHomeActivity>(FundsHomeActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), "DNI", fund.name, "IDR"))
        // The page passes on the NAV once its chart has loaded.
        assertTrue(idleUntil { page.assetConstData != null && page.binding.fundGraphLayout.assetGraph.data != null })
        page.binding.assetBuyCardLayout.buyButton.performClick()

        val amount = LoginTestSupport.launch<FundsBuyAmountActivity>(nextStarted())
        amount.binding.etRupiahValue.setText("5000")
        assertFalse(amount.binding.btnContinue.isEnabled) // below the minimum investment of 10000
        amount.binding.etRupiahValue.setText("200000")
        assertEquals(200_000L, amount.getInputAmount())
        assertTrue(amount.binding.btnContinue.isEnabled)
        amount.binding.btnContinue.performClick()
        return LoginTestSupport.launch(nextStarted())
    }

    @Test
    fun aFundBoughtFromItsPageIsReviewedAndPaidWithThePreselectedMethod() {
        val server = HomeTestSupport.signedIn()
        server.state.idrCash.credit(BigDecimal.valueOf(1_000_000))
        val fund = server.state.market.byId("DNI")
        val screen = review(server, fund)
        assertEquals(200_000.0, screen.fundBuyReviewResponse!!.finalPrice, 0.0)
        assertTrue(idleUntil { screen.buyPaymentMethods != null })
        assertEquals("gopay", screen.paymentMethodType)

        screen.binding.checkBox.isChecked = true
        screen.binding.swipeLayout.open(false)

        val detail = nextStarted()
        assertEquals(FundOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(200_000.0 / fund.price, server.state.holdings[fund.id()]!!, 1e-9)
    }

    /** Clearing an amount that had enabled continue disables it again, so no empty amount goes to the review. */
    @Test
    fun clearingTheAmountDisablesContinueAgain() {
        HomeTestSupport.signedIn()
        val page = LoginTestSupport.launch<FundsHomeActivity>(FundsHomeActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), "DNI", state.market.byId("DNI").name, "IDR"))
        assertTrue(idleUntil { page.assetConstData != null && page.binding.fundGraphLayout.assetGraph.data != null })
        page.binding.assetBuyCardLayout.buyButton.performClick()

        val amount = LoginTestSupport.launch<FundsBuyAmountActivity>(nextStarted())
        amount.binding.etRupiahValue.setText("200000")
        assertTrue(amount.binding.btnContinue.isEnabled)
        amount.binding.etRupiahValue.setText("")
        assertFalse(amount.binding.btnContinue.isEnabled)
    }

    /** The payment method sheet lists each category's channels; the bank transfer's virtual account is picked. */
    @Test
    fun aVirtualAccountIsPickedFromThePaymentMethods() {
        val server = HomeTestSupport.signedIn()
        val screen = review(server, server.state.market.byId("DNI"))
        assertTrue(idleUntil { screen.buyPaymentMethods != null })
        screen.binding.tvPaymentMethod.performClick()
        val lay = { list: RecyclerView -> list.measure(0, 0); list.layout(0, 0, 1000, 2000); list }
        val categories = lay(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view))
        val channels = lay(categories.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.item_rv))
        val va = screen.buyPaymentMethods!![1].paymentChannels!!.indexOfFirst { it.type == "va" }
        channels.findViewHolderForAdapterPosition(va)!!.itemView.performClick()
        assertEquals("va", screen.paymentMethodType)
        assertEquals("BCA Virtual Account", screen.binding.tvPaymentMethod.text.toString())
        LoginTestSupport.idleUntilAnswered()
    }

    /** A payment category that has no channels yet is listed in the payment sheet by its name. */
    @Test
    fun aCategoryWithoutChannelsIsListedInThePaymentSheet() {
        val server = HomeTestSupport.signedIn()
        server.route("GET", "v3/asset/fund/paymentMethods") { BackendServer.ok(listOf(BuyPaymentMethods("E-wallet", 0, ArrayList()))) }
        try {
            val screen = review(server, server.state.market.byId("DNI"))
            assertTrue(idleUntil { screen.buyPaymentMethods != null })
            screen.binding.tvPaymentMethod.performClick()
            val categories = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
            categories.measure(0, 0)
            categories.layout(0, 0, 1000, 2000)
            assertEquals("E-wallet", categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title_tv).text.toString())
        } finally {
            server.restoreRoutes()
        }
    }

    /** An unlinked user's payment sheet offers "Connect your GoPay": its tap opens the link dialog, which links the account. */
    @Test
    fun anUnlinkedUserConnectsGoPayFromThePaymentSheet() {
        val server = HomeTestSupport.signedIn()
        SplitCountryCodeFromNumber.savePhoneAndCountryCode(LoginTestSupport.preferences, LoginTestSupport.PHONE)
        val screen = review(server, server.state.market.byId("DNI"))
        assertTrue(idleUntil { screen.buyPaymentMethods != null })
        screen.binding.tvPaymentMethod.performClick()
        val categories = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(idleUntil { categories.findViewHolderForAdapterPosition(0) != null })
        Touch.tap(categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.gopay_cons))
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.link_btn))
        assertTrue(idleUntil { server.state.gopayAccounts["gopay-81234567890"] == "ENABLED" })
        LoginTestSupport.idleUntilAnswered()
    }

    /**
     * With the user's GoPay linked for funds, the swipe pays through GoPay: the completion screen that the
     * payment opens finds the fund from the payment and shows it at today's NAV; the units are the user's.
     */
    @Test
    fun aBuyPaidWithTheLinkedGoPayShowsTheFundOnItsCompletion() {
        System.setProperty("remoteconfig.MAX_INVESTMENT_THROUGH_GOPAY_MF", "10000000")
        val server = HomeTestSupport.signedIn()
        SplitCountryCodeFromNumber.savePhoneAndCountryCode(LoginTestSupport.preferences, LoginTestSupport.PHONE)
        server.state.gopayAccounts["gopay-81234567890"] = "ENABLED"
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putBoolean(LINKED, true).commit()
        val fund = server.state.market.byId("DNI")
        val cash = server.state.idrCash.get()
        val screen = review(server, fund)
        assertTrue(idleUntil { screen.isGoPayLinked && screen.buyPaymentMethods != null })

        screen.binding.checkBox.isChecked = true
        screen.binding.swipeLayout.open(false)

        val done = LoginTestSupport.launch<FundBuySellOrderCompleteActivity>(nextStarted())
        assertTrue(idleUntil { done.nav != null })
        assertEquals(fund.name, done.fundName)
        assertEquals(fund.price, done.nav!!.toDouble(), 0.0)
        assertTrue(done.binding.tvQuantity.text.contains("200"))
        assertEquals(200_000.0 / fund.price, server.state.holdings[fund.id()]!!, 1e-9)
        assertEquals(cash, server.state.idrCash.get())
    }

    private companion object {
        const val LINKED = "fund_gopay_tokenisation_linked"
    }
}
