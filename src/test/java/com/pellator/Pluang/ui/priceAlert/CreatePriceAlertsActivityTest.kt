package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertListViewHolder
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17 edit: an alert's row on the price-alert list opens the create screen on that alert, priced
 * from the coin's current price; a new target saved there is the alert's target on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePriceAlertsActivityTest {

    @Test
    fun anAlertOpenedFromTheListIsUpdatedWithTheNewTarget() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.priceAlerts)
        try {
            server.state.priceAlerts.clear()
            val viewModel = HomeTestSupport.viewModel(PriceAlertViewModel::class.java)
            viewModel.createPriceAlert(CreatePriceAlertRequest("BTC", "Bitcoin", "CRYPTOCURRENCY", null, 1_100_000_000.0,
                "IDR", null, null, "RISES_TO", "ONLY_ONCE", null, "BTC"))
            HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Success }

            val list = Robolectric.buildActivity(PriceAlertActivity::class.java,
                Intent(LoginTestSupport.app, PriceAlertActivity::class.java)).setup().get()
            HomeTestSupport.idleUntil { list.binding.rvPriceAlert.findViewHolderForAdapterPosition(1) != null }
            (list.binding.rvPriceAlert.findViewHolderForAdapterPosition(1) as PriceAlertListViewHolder).binding.actionLayout.performClick()
            val opened = shadowOf(list).nextStartedActivity
            assertEquals(CreatePriceAlertsActivity::class.java.name, opened.component!!.className)

            val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java, opened).setup().get()
            HomeTestSupport.idleUntil { screen.targetValue != null }
            assertEquals(server.state.market.byId("BTC").price, screen.targetValue!!, 0.0)
            screen.binding.etAmountValue.setText("1200000000")
            screen.binding.btnCreateAlert.performClick()
            HomeTestSupport.idleUntil { screen.isFinishing }

            assertEquals(1, server.state.priceAlerts.size)
            assertEquals(1_200_000_000.0, server.state.priceAlerts[0].targetPrice!!, 0.0)
            assertTrue(shadowOf(screen).nextStartedActivity.component!!.className.endsWith("PriceAlertActivity"))
        } finally {
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }
}
