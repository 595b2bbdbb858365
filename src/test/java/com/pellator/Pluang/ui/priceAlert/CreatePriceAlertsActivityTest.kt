package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertListViewHolder
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.utils.helpers.LanguageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Editing a price alert: an alert's row on the price-alert list opens the create screen on that alert, priced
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
            val screen = editFromList(CreatePriceAlertRequest("BTC", "Bitcoin", "CRYPTOCURRENCY", null, 1_100_000_000.0,
                "IDR", null, null, "RISES_TO", "ONLY_ONCE", null, "BTC"))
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

    /** The price-alert list (as the app opens it) with an alert made from the request; its row opens the create screen on it. */
    private fun editFromList(request: CreatePriceAlertRequest): CreatePriceAlertsActivity {
        val viewModel = HomeTestSupport.viewModel(PriceAlertViewModel::class.java)
        viewModel.createPriceAlert(request)
        HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Success }
        val list = Robolectric.buildActivity(PriceAlertActivity::class.java,
            Intent(LoginTestSupport.app, PriceAlertActivity::class.java)).setup().get()
        HomeTestSupport.idleUntil { list.binding.rvPriceAlert.findViewHolderForAdapterPosition(1) != null }
        (list.binding.rvPriceAlert.findViewHolderForAdapterPosition(1) as PriceAlertListViewHolder).binding.actionLayout.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CreatePriceAlertsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java, opened).setup().get()
        HomeTestSupport.idleUntil { screen.targetValue != null }
        return screen
    }

    /** A US stock's alert opened from the list is priced from the stock's current price. */
    @Test
    fun aUsStockAlertOpenedFromTheListLoadsTheStocksPrice() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.priceAlerts)
        try {
            server.state.priceAlerts.clear()
            val screen = editFromList(CreatePriceAlertRequest("AAPL", "Apple Inc.", "GLOBAL_STOCK", null, 250.0,
                "USD", null, null, "RISES_TO", "ONLY_ONCE", null, "AAPL"))
            assertEquals(server.state.market.byId("AAPL").price, screen.targetValue!!, 0.0)
        } finally {
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }

    /**
     * A rising alert's target must be above the current price and at most 100 times it; a falling
     * alert's must be below it and at least a hundredth of it. A refused target disables saving and says why.
     */
    @Test
    fun aTargetOnTheWrongSideOfThePriceOrTooFarFromItIsRefused() {
        HomeTestSupport.signedIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun open(type: String): CreatePriceAlertsActivity {
            val data = PriceAlertData(assetSymbol = "DOGE", assetName = "Dogecoin", assetCategory = "CRYPTOCURRENCY", priceAlertType = type)
            val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java,
                CreatePriceAlertsActivity.createIntent(host, data)).setup().get()
            HomeTestSupport.idleUntil { screen.targetValue != null }
            return screen
        }
        fun CreatePriceAlertsActivity.enter(amount: String): CharSequence? {
            binding.etAmountValue.setText(amount)
            HomeTestSupport.idleUntil { true }
            return binding.etTargetValue.error
        }
        val app = LoginTestSupport.app

        val rises = open("RISES_TO") // DOGE at Rp2.400
        assertEquals(app.getString(R.string.target_value_should_be_greater), rises.enter("2000"))
        assertFalse(rises.binding.btnCreateAlert.isEnabled)
        assertEquals(app.getString(R.string.target_value_shouldnt_be_100x), rises.enter("300000"))
        assertFalse(rises.binding.btnCreateAlert.isEnabled)
        assertNull(rises.enter("3000"))
        assertTrue(rises.binding.btnCreateAlert.isEnabled)

        val drops = open("DROPS_TO")
        assertEquals(app.getString(R.string.target_value_cannot_be_less), drops.enter("3000"))
        assertFalse(drops.binding.btnCreateAlert.isEnabled)
        assertEquals(app.getString(R.string.target_value_should_be_01x), drops.enter("20"))
        assertFalse(drops.binding.btnCreateAlert.isEnabled)
        assertNull(drops.enter("2000"))
        assertTrue(drops.binding.btnCreateAlert.isEnabled)
    }

    /** The type field opens the sheet of the four alert types; a row picked there is the alert's type. */
    @Test
    fun aTypePickedOnTheTypeSheetIsTheAlertsType() {
        HomeTestSupport.signedIn()
        val data = PriceAlertData(assetSymbol = "DOGE", assetName = "Dogecoin", assetCategory = "CRYPTOCURRENCY", priceAlertType = "RISES_TO")
        val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java,
            CreatePriceAlertsActivity.createIntent(Robolectric.buildActivity(Activity::class.java).setup().get(), data)).setup().get()
        HomeTestSupport.idleUntil { screen.targetValue != null }
        screen.binding.tvPriceAlertType.performClick()
        val rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.layout_items)
        (rows.getChildAt(1) as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(LoginTestSupport.app.getString(R.string.price_drops_to), screen.binding.tvPriceAlertType.text.toString())
    }

    /**
     * A new alert by touch as the user makes it: the +5% chip, reached on the screen, sets the target 5% above the
     * coin's price, and Create saves the alert at that target on the server.
     */
    @Test
    fun aChipTappedOnTheScreenIsTheNewAlertsTarget() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.priceAlerts)
        try {
            server.state.priceAlerts.clear()
            LoginTestSupport.preferences.appPreference.setBooleanTrue("is_create_price_alert_caochmark_shown") // the guide was seen
            val data = PriceAlertData(assetSymbol = "DOGE", assetName = "Dogecoin", assetCategory = "CRYPTOCURRENCY", priceAlertType = "RISES_TO")
            val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java,
                CreatePriceAlertsActivity.createIntent(Robolectric.buildActivity(Activity::class.java).setup().get(), data)).setup().get()
            HomeTestSupport.idleUntil { screen.targetValue != null }
            Touch.scrollToAndTap(screen.binding.tvPlusFive)
            Touch.scrollToAndTap(screen.binding.btnCreateAlert)
            HomeTestSupport.idleUntil { server.state.priceAlerts.isNotEmpty() }
            assertEquals(server.state.market.byId("DOGE").price * 1.05, server.state.priceAlerts[0].targetPrice!!, 0.001)
        } finally {
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }

    /** In English the entered target is grouped with commas ("3,000"), and Create saves it as 3,000. */
    @Test
    fun anEnglishTargetGroupedWithCommasIsSavedAsEntered() {
        val server = HomeTestSupport.signedIn()
        val saved = ArrayList(server.state.priceAlerts)
        LanguageHelper.useEnglish = true
        try {
            server.state.priceAlerts.clear()
            LoginTestSupport.preferences.appPreference.setBooleanTrue("is_create_price_alert_caochmark_shown") // the guide was seen
            val data = PriceAlertData(assetSymbol = "DOGE", assetName = "Dogecoin", assetCategory = "CRYPTOCURRENCY", priceAlertType = "RISES_TO")
            val screen = Robolectric.buildActivity(CreatePriceAlertsActivity::class.java,
                CreatePriceAlertsActivity.createIntent(Robolectric.buildActivity(Activity::class.java).setup().get(), data)).setup().get()
            HomeTestSupport.idleUntil { screen.targetValue != null }
            screen.binding.etAmountValue.setText("3000")
            HomeTestSupport.idleUntil { true }
            assertEquals("3,000", screen.binding.etAmountValue.text.toString())
            assertTrue(screen.binding.btnCreateAlert.isEnabled)
            Touch.scrollToAndTap(screen.binding.btnCreateAlert)
            HomeTestSupport.idleUntil { server.state.priceAlerts.isNotEmpty() }
            assertEquals(3000.0, server.state.priceAlerts[0].targetPrice!!, 0.0)
        } finally {
            LanguageHelper.useEnglish = false
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }
}
