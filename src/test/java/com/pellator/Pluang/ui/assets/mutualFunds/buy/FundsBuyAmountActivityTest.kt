package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.app.Activity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * J38: buying a fund from its page: the amount screen (the continue button waits for the fund's minimum
 * investment), the review, the confirmation that loads the payment methods and preselects GoPay for rupiah,
 * and the ticked declaration and swipe that place the order and open its detail; the units are the user's
 * in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FundsBuyAmountActivityTest {

    @Test
    fun aFundBoughtFromItsPageIsReviewedAndPaidWithThePreselectedMethod() {
        val server = HomeTestSupport.signedIn()
        server.state.idrCash.credit(BigDecimal.valueOf(1_000_000))
        val fund = server.state.market.byId("DNI")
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

        val screen = LoginTestSupport.launch<FundsBuyAmountConfirmationActivity>(nextStarted())
        assertEquals(200_000.0, screen.fundBuyReviewResponse!!.finalPrice, 0.0)
        assertTrue(idleUntil { screen.buyPaymentMethods != null })
        assertEquals("gopay", screen.paymentMethodType)

        screen.binding.checkBox.isChecked = true
        screen.binding.swipeLayout.open(false)

        val detail = nextStarted()
        assertEquals(FundOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(200_000.0 / fund.price, server.state.holdings[fund.id()]!!, 1e-9)
    }
}
