/*
 * Places a 50,000 wallet buy of DNI straight through the fund API, then opens
 * FundOrderDetailActivity with that order, as the buy confirmation does. It checks the fund name,
 * the order title, a three-entry status timeline, the processing title and three order-info rows.
 * HeldUnits records DNI before the test and puts it back afterwards.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.data.network.apiInterfaces.FundApiInterface
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.pellator.Pluang.ui.assets.mutualFunds.HeldUnits
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * A fund order's detail, opened as the buy confirmation opens it once the order is placed: the fund, the
 * order's title, the states it went through and how such an order is processed, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FundOrderDetailActivityTest {

    /**
     * Used only so that HeldUnits records DNI at construction, before the buy.
     */
    private val state = BackendServer.start().state
    private val units = HeldUnits(state, "DNI")

    @After
    fun putBackTheUnits() = units.putBack()

    @Test
    fun aPlacedBuyShowsItsStatesAndHowItIsProcessed() {
        val server = HomeTestSupport.signedIn()
        // Covers the 50,000 order.
        server.state.idrCash.credit(BigDecimal.valueOf(100_000))
        val fund = server.state.market.byId("DNI")
        // blockingGet waits for the reply; data!! fails the test if the reply has no data.
        val order = HomeTestSupport.api(server, FundApiInterface::class.java).buyFund(FundBuyRequest().apply {
            fundCode = "DNI"; amount = 50_000.0; paymentMethod = "WALLET"
        }).blockingGet().data!!

        val screen = LoginTestSupport.launch<FundOrderDetailActivity>(FundOrderDetailActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), order.id, "BUY", true, "DNI", order, "IDR"))
        val binding = screen.binding
        // Both the name and the order-info adapter are loaded asynchronously.
        assertTrue(idleUntil { binding.tvFundName.text.isNotEmpty() && binding.rvOrderInfo.adapter != null })

        assertEquals(fund.name, binding.tvFundName.text.toString())
        assertEquals("Buy " + fund.name, binding.confirmedInfoCardView.tvTitle.text.toString())
        // The timeline sits inside llCashout and may not exist until it is inflated, hence the
        // null-safe wait.
        val timeline = binding.llCashout.findViewById<RecyclerView>(R.id.rv_timeline)
        assertTrue(idleUntil { timeline?.adapter != null })
        assertEquals(3, timeline.adapter!!.itemCount)
        assertEquals("Buying " + fund.name, binding.tvCommunityTitle.text.toString())
        assertEquals(3, binding.rvOrderInfo.adapter!!.itemCount)
    }
}
