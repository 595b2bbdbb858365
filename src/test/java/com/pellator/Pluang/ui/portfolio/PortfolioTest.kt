/*
 * Builds PortfolioViewModel by hand, with only the summary use case reaching the signed-in server
 * through the wallet API; the local-database and crypto-home use cases get unused() parts. The
 * post-execution thread is Android's main thread, whose looper HomeTestSupport.idleUntil runs
 * until summaryState is Success.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend.unused
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.data.repository.WalletRepositoryImpl
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.portfolio.GetPortfolioSummaryUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The portfolio overview values the holdings at market prices and splits them by asset class. */
@RunWith(RobolectricTestRunner::class)
class PortfolioTest {

    @Test
    fun overviewValuesHoldingsAndAllocation() {
        val server = HomeTestSupport.signedIn()
        server.state.holdings.clear()
        server.state.holdings["1"] = 0.001 // BTC at 1,050,000,000
        server.state.holdings["4"] = 0.875 // gold at 1,200,000 a gram
        // Results are delivered on the main looper, so they arrive only while idleUntil runs it.
        val thread = PostExecutionThread { AndroidSchedulers.mainThread() }
        val viewModel = PortfolioViewModel(
            GetPortfolioSummaryUseCase(thread, WalletRepositoryImpl(HomeTestSupport.api(server, WalletApiInterface::class.java))),
            LocalDatabaseUseCase(unused(), thread),
            GetCryptoHomeDataUseCase(thread, unused(), unused(), unused())
        )

        viewModel.fetchPortfolioSummary()
        HomeTestSupport.idleUntil { viewModel.summaryState.value is UIState.Success<*> }
        val summary = viewModel.summaryState.value!!.value!!
        // 0.001 × 1,050,000,000 = 1,050,000 and 0.875 × 1,200,000 = 1,050,000, so the total is
        // 2,100,000.
        assertEquals(2_100_000.0, summary.currentValue!!.value, 0.01)
        // The two equal values split the allocation 50% crypto and 50% gold, in that order.
        assertEquals(listOf("Crypto" to 50f, "Gold" to 50f),
            summary.assetClassAllocation!!.map { it!!.title to it.percentage })
    }
}
