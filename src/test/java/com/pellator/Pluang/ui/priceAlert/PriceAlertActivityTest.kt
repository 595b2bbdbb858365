/*
 * Drives the price-alert screen under Robolectric against the signed-in test backend from
 * HomeTestSupport. The test creates one alert through the view model, opens the activity, deletes
 * the alert from its row through the confirmation dialog, and checks both the server and the empty
 * state. The server's alert list is state shared with other tests, so it is copied first and put
 * back in the finally block.
 */
package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import android.view.View
import com.PellaTor.R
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

/**
 * Price alerts through the price-alert screen: the user's alerts are listed under their category, and an
 * alert deleted from its row is gone on the server and from the list.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertActivityTest {

    @Test
    fun alertsAreListedAndOneIsDeletedFromItsRow() {
        val server = HomeTestSupport.signedIn()
        // Copy taken before anything changes, so the finally block can restore the alerts whether
        // the test passes or throws.
        val saved = ArrayList(server.state.priceAlerts)
        try {
            // Starting empty means the list holds exactly the one alert created below.
            server.state.priceAlerts.clear()
            val viewModel = HomeTestSupport.viewModel(PriceAlertViewModel::class.java)
            viewModel.createPriceAlert(CreatePriceAlertRequest("1", "Bitcoin", "cryptocurrency", null, 1_100_000_000.0,
                "IDR", null, null, "PRICE_ABOVE", "ONCE", null, "BTC"))
            // Creation is asynchronous, and waiting for Success ensures the alert is on the server
            // before the screen loads its list.
            HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Success }

            val screen = Robolectric.buildActivity(PriceAlertActivity::class.java,
                Intent(LoginTestSupport.app, PriceAlertActivity::class.java)).setup().get()
            val list = screen.binding.rvPriceAlert
            // Two items are expected: a category header at position 0 and the alert row at 1. The
            // wait also covers the holder being bound, because findViewHolderForAdapterPosition
            // returns null until then.
            HomeTestSupport.idleUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
            val row = list.findViewHolderForAdapterPosition(1) as PriceAlertListViewHolder

            row.binding.deleteBtn.performClick()
            // The row's delete button only opens the dialog, and second_btn is the button that
            // goes on to delete.
            screen.deleteDialog!!.findViewById<View>(R.id.second_btn)!!.performClick()
            // Once the last alert is gone, the screen shows the empty-state layout, which marks
            // the deletion as finished.
            HomeTestSupport.idleUntil { screen.binding.clEmptyState.visibility == View.VISIBLE }
            assertTrue(server.state.priceAlerts.isEmpty())
            assertEquals(View.GONE, list.visibility)
        } finally {
            server.state.priceAlerts.clear()
            server.state.priceAlerts.addAll(saved)
        }
    }
}
