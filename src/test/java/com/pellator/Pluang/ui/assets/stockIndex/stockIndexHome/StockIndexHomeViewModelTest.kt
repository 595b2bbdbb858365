package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.network.ApiClient
import com.pellator.domain.base.uiStates.UIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The stock index page's overview (J35) as its ViewModel loads it (from the component's ViewModel factory, the
 * app's API client) against the backend stand-in: the user's position in the index, its about section and key
 * stats. The page itself is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class StockIndexHomeViewModelTest {

    // The stand-in as the other tests left it (not the log-in account), with this test's session stored in the app.
    private val server = BackendServer.start().also {
        LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        android.provider.Settings.Secure.putString(LoginTestSupport.app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun theOverviewShowsTheUnitsHeldTheIndexAndItsKeyStats() {
        val spx = server.state.market.byId("SPX")
        val held = server.state.holdings[spx.id()]
        server.state.holdings[spx.id()] = 1.5
        try {
            val viewModel = HomeTestSupport.viewModel(StockIndexHomeViewModel::class.java)
            viewModel.loadStockDetails("SPX", true)
            assertTrue(LoginTestSupport.idleUntil {
                listOf(viewModel.userPositionLiveData, viewModel.profileLiveData, viewModel.keyStatsLiveData)
                    .all { it.value is UIState.Success<*> }
            })
            val position = viewModel.userPositionLiveData.value!!.data!!
            assertTrue(position.hasAssetBalance)
            assertEquals("1.5 SPX", position.displayQuantity)
            assertEquals("S&P 500", viewModel.profileLiveData.value!!.data!!.title)
            val stats = viewModel.keyStatsLiveData.value!!.data!!
            assertEquals("$" + "%.2f".format(java.util.Locale.ROOT, spx.price), stats.first { it.key == "Price" }.value)
        } finally {
            if (held == null) server.state.holdings.remove(spx.id()) else server.state.holdings[spx.id()] = held
        }
    }
}
