package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Looper
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoCurrentPriceUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.CryptoState
import java.util.Locale

/**
 * A coin's page (J25) through CryptoHomeViewModel, its use cases and CryptoRepositoryImpl against
 * the backend stand-in: key stats at the coin's current price, about, performance and news.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoHomeViewModelTest {

    private val backend = CryptoBackend.start()
    private val thread = CryptoBackend.thread
    private val viewModel = CryptoHomeViewModel(
        GetCryptoHomeDataUseCase(thread, backend.second, CryptoBackend.unused(), CryptoBackend.unused()),
        GetWeldaFenUseCase(thread, backend.second),
        GetWatchlistUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused(), CryptoBackend.unused()),
        SocketUseCase(thread, CryptoBackend.unused()),
        GetCryptoCurrentPriceUseCase(thread, backend.second),
        TechnicalIndicatorsUseCase(thread, CryptoBackend.unused()),
        GetSignalsUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused(), CryptoBackend.unused())
    )

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun pageShowsKeyStatsAtTheCurrentPriceAboutAndPerformance() {
        val btc = backend.first.state.market.byId("BTC")
        viewModel.assetId = "BTC"
        viewModel.newsQuery = "BTC"
        // time frames were loaded before (they do not depend on the coin), so only the coin's data is asked for
        viewModel.timeFramesLiveData.value = UIState.Success(TimeFrames(emptyList()))

        viewModel.loadAssetData(includeMyAssetData = false, fetchTechnicals = false)
        shadowOf(Looper.getMainLooper()).idle()

        val stats = (viewModel.keyStatsLiveData.value as UIState.Success).data!!.associate { it.key to it.value }
        // the stand-in's buy and sell prices lie half a spread above and below its mid price
        assertEquals(String.format(Locale.US, "Rp%,.0f", CryptoState.askPrice(btc.price)), stats["Buy price"])
        assertEquals(String.format(Locale.US, "Rp%,.0f", CryptoState.bidPrice(btc.price)), stats["Sell price"])
        assertEquals("Bitcoin", viewModel.aboutLiveData.value!!.subTitle)
        val change = (btc.price - btc.lastClosingPrice) / btc.lastClosingPrice * 100
        assertEquals(String.format(Locale.US, "%.2f%%", change), viewModel.performanceLiveData.value!!.timePeriodPercentage)
        assertEquals(btc.price, viewModel.performanceLiveData.value!!.currentMidPrice, 0.0)
        val news = (viewModel.crypto3pNewsLiveData.value as UIState.Success).data!!.items!!
        assertEquals(String.format(Locale.US, "Bitcoin trades at Rp%,.0f", btc.price), news[0].title)
    }
}
