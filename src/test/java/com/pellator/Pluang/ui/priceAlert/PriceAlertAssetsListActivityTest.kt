package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.priceAlert.adapter.AddPriceAlertAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Picking a price alert's asset: "New price alert" on the price-alert list opens the asset picker, whose tabs are
 * the asset categories; an asset tapped there opens the create screen on that asset, and the alert
 * saved there is the asset's on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertAssetsListActivityTest {

    @Test
    fun anAssetPickedFromTheListGetsTheNewAlert() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.priceAlerts)
        try {
            server.state.priceAlerts.clear()
            val list = Robolectric.buildActivity(PriceAlertActivity::class.java,
                Intent(LoginTestSupport.app, PriceAlertActivity::class.java)).setup().get()
            HomeTestSupport.idleUntil { list.binding.newAlertBtn.isShown }
            list.binding.newAlertBtn.performClick()
            val opened = shadowOf(list).nextStartedActivity
            assertEquals(PriceAlertAssetsListActivity::class.java.name, opened.component!!.className)

            val picker = Robolectric.buildActivity(PriceAlertAssetsListActivity::class.java, opened).setup().get()
            val rows = picker.binding.rvAddPriceAlert
            // the first tab, the coins: a header, then Bitcoin first
            HomeTestSupport.idleUntil {
                picker.binding.tabLayoutAddPriceAlert.tabCount == 5 &&
                    (0 until (rows.adapter?.itemCount ?: 0)).any { rows.findViewHolderForAdapterPosition(it) is AddPriceAlertAdapter.PriceAlertAssetViewHolder }
            }
            val first = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it) }
                .first { it is AddPriceAlertAdapter.PriceAlertAssetViewHolder } as AddPriceAlertAdapter.PriceAlertAssetViewHolder
            first.binding.container.performClick()
            val create = shadowOf(picker).nextStartedActivity
            assertEquals(CreatePriceAlertsActivity::class.java.name, create.component!!.className)

            val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java, create).setup().get()
            assertEquals("Bitcoin", screen.alertData?.assetName)
            HomeTestSupport.idleUntil { screen.targetValue != null }
            screen.binding.etAmountValue.setText("1200000000")
            screen.binding.btnCreateAlert.performClick()
            HomeTestSupport.idleUntil { server.state.priceAlerts.isNotEmpty() }
            assertEquals("BTC", server.state.priceAlerts[0].assetSymbol)
            assertEquals(1_200_000_000.0, server.state.priceAlerts[0].targetPrice!!, 0.0)
            // On the answer the screen goes back to the alert list and closes.
            assertEquals(PriceAlertActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
            assertTrue(screen.isFinishing)
        } finally {
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }
}
