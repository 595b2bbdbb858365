package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.content.Intent
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * J38, paying a reviewed buy: the confirmation (opened with the review and the fund as the amount screen
 * sends them) loads the payment methods, preselects GoPay for rupiah, and the ticked declaration and the swipe
 * place the order, which opens the order's detail; the units are the user's in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FundsBuyConfirmationActivityTest {

    @Test
    fun theSwipePlacesTheReviewedBuyWithThePreselectedMethod() {
        val server = HomeTestSupport.signedIn()
        server.state.idrCash.credit(BigDecimal.valueOf(1_000_000))
        val fund = server.state.market.byId("DNI")
        server.state.holdings.remove(fund.id())
        val review = FundBuyReviewResponse().apply { amount = 200_000.0; subTotal = 200_000.0; finalPrice = 200_000.0 }
        val screen = LoginTestSupport.launch<FundsBuyAmountConfirmationActivity>(
            Intent(app, FundsBuyAmountConfirmationActivity::class.java).putExtra("fundCode", "DNI").putExtra("data", review)
                .putExtra("fundName", fund.name).putExtra("mode", "IDR").putExtra("nav", fund.price).putExtra("amount", 200_000L))
        assertTrue(idleUntil { screen.buyPaymentMethods != null })
        assertEquals("gopay", screen.paymentMethodType)

        screen.binding.checkBox.isChecked = true
        screen.binding.swipeLayout.open(false)

        val detail = nextStarted()
        assertEquals(FundOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(200_000.0 / fund.price, server.state.holdings[fund.id()]!!, 1e-9)
    }
}
