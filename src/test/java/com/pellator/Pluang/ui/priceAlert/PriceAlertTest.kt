/*
 * Exercises PriceAlertViewModel directly against the signed-in test backend, without any activity.
 * Each call publishes a UIState on an observable field, and HomeTestSupport.idleUntil runs the app
 * until the expected state appears. Results of creation arrive in priceAlertItemState and results
 * of listing in priceCategoryListState, so each wait reads the field its call writes.
 */
package com.pellator.Pluang.ui.priceAlert

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An alert created for an asset shows in the list under its category; a target at the
 * current price and a second alert of the same asset, type and target are refused.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {

    @Test
    fun createdAlertIsListedAndInvalidTargetsAreRefused() {
        val server = HomeTestSupport.signedIn()
        server.state.priceAlerts.clear()
        val viewModel = HomeTestSupport.viewModel(PriceAlertViewModel::class.java)
        // Requests differ only in target; asset, category, currency, PRICE_ABOVE and ONCE stay
        // fixed, so the second 1.1e9 request matches the first in asset, type and target.
        fun request(target: Double) = CreatePriceAlertRequest("1", "Bitcoin", "cryptocurrency", null, target, "IDR", null, null,
            "PRICE_ABOVE", "ONCE", null, "BTC")

        viewModel.createPriceAlert(request(1_100_000_000.0))
        HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Success }
        viewModel.loadPriceAlerts("cryptocurrency")
        HomeTestSupport.idleUntil { viewModel.priceCategoryListState.value is UIState.Success }
        val rows = (viewModel.priceCategoryListState.value as UIState.Success).data!!
        // One category lists as a header row (viewType 0) followed by its single alert row
        // (viewType 1), which carries the 1.1e9 target.
        assertEquals(listOf(0, 1), rows.map { it.viewType })
        assertEquals(1_100_000_000.0, rows[1].targetPrice!!, 0.0)

        viewModel.createPriceAlert(request(1_100_000_000.0))
        HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Error }
        // Clearing the state keeps the next wait from passing on the Error left by the duplicate.
        viewModel.priceAlertItemState.value = null
        viewModel.createPriceAlert(request(0.0))
        HomeTestSupport.idleUntil { viewModel.priceAlertItemState.value is UIState.Error }
        // Neither refused request reached the list, so the server still holds only the first
        // alert.
        assertTrue(server.state.priceAlerts.size == 1)
    }
}
