package com.pellator.Pluang.ui.assets.mutualFunds.home

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The fund page's NAV chart (J37) as its ViewModel loads it (from the component's ViewModel factory, the app's
 * API client and Room database) against the backend stand-in: the first load asks the server and stores the
 * history in Room; until the history expires the next load reads it from Room. The page itself is not in the
 * build yet.
 */
@RunWith(RobolectricTestRunner::class)
class FundsHomeViewModelTest {

    // The stand-in as the other tests left it (not the log-in account), with this test's session stored in the app.
    private val server = BackendServer.start().also {
        LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        android.provider.Settings.Secure.putString(LoginTestSupport.app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun navHistory(viewModel: FundsHomeViewModel): FundPriceHistoryResponse {
        viewModel.navGraphPriceHistoryLiveData.value = null
        viewModel.loadNavGraphPrice("DNI", "1M")
        assertTrue(LoginTestSupport.idleUntil { viewModel.navGraphPriceHistoryLiveData.value is UIState.Success })
        return (viewModel.navGraphPriceHistoryLiveData.value as UIState.Success).value!!
    }

    @Test
    fun theNavChartComesFromTheServerOnceAndThenFromTheRoomCache() {
        val viewModel = HomeTestSupport.viewModel(FundsHomeViewModel::class.java)
        val requests = { server.requests.count { it.contains("v3/asset/fund/price/history") } }
        val before = requests()

        val fetched = navHistory(viewModel)
        assertEquals(server.state.market.byId("DNI").price, fetched.currentPrice!!.netAssetValue, 0.0)
        assertEquals(31, fetched.priceHistory!!.size)
        assertEquals(before + 1, requests())

        // Stored in Room under the fund and time frame; the second load does not ask the server.
        val cached = navHistory(viewModel)
        assertEquals(before + 1, requests())
        assertEquals(fetched.priceHistory!!.map { it.closeNav }, cached.priceHistory!!.map { it.closeNav })
    }
}
