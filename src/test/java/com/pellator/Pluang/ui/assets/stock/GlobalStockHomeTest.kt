/*
 * Builds GlobalStockHomeViewModel over a real Retrofit client, GlobalStockRepositoryImpl and
 * GetGlobalStockHomeDataUseCase, all pointed at a local CryptoBackend server, then calls its load
 * methods and reads the UIState LiveData they fill. The state the tests share with the server is
 * its holdings map: each test writes or removes stock 5's entry before loading, and the position,
 * the holding value and the sell flag follow it. JUnit makes a new instance per test, so start
 * runs for each test and stop runs after it.
 */
package com.pellator.Pluang.ui.assets.stock

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface
import com.pellator.data.repository.GlobalStockRepositoryImpl
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import com.pellator.domain.utils.GssStockType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal

/**
 * The US stock page's data through GlobalStockHomeViewModel, its use case and GlobalStockRepositoryImpl
 * against the backend stand-in: the stock's description, its price and the day's chart, and the user's
 * position, which follows what the user holds.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockHomeTest {

    /**
     * start returns a pair, and only its first element is kept: the server whose port and state
     * the tests use.
     */
    private val server = CryptoBackend.start().first
    /**
     * The base URL is built from the server's port, so every call from this client goes to the
     * local server.
     */
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
        .client(OkHttpClient.Builder().addInterceptor {
            // Each request gets CryptoBackend.TOKEN as its bearer token before it is sent.
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${CryptoBackend.TOKEN}").build())
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(GlobalStockApiInterface::class.java)
    /**
     * The repository and the view model share this one api instance.
     */
    private val repository = GlobalStockRepositoryImpl(api)
    private val thread = CryptoBackend.thread
    /**
     * Every use case runs on CryptoBackend.thread, and the repository and api are their only real
     * data sources; their other dependencies are CryptoBackend.unused().
     */
    private val viewModel = GlobalStockHomeViewModel(
        GetGlobalStockHomeDataUseCase(thread, repository, CryptoBackend.unused(), CryptoBackend.unused()),
        api,
        SocketUseCase(thread, CryptoBackend.unused()),
        GssKycUseCase(thread, CryptoBackend.unused()),
        TechnicalIndicatorsUseCase(thread, CryptoBackend.unused()),
        GetSignalsUseCase(thread, CryptoBackend.unused(), repository, CryptoBackend.unused()),
        UserProfileUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused()),
        GetWatchlistUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused(), CryptoBackend.unused())
    )

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun stockPageShowsDescriptionPriceChartAndPosition() {
        // This holding of 1.5 shares must be set before loading, because it feeds the
        // palnHoldingValue and the position value checked below.
        server.state.holdings["5"] = 1.5
        // The assertions read each LiveData straight after these calls with no waiting, so they
        // rely on the use cases having posted their results by the time the calls return.
        viewModel.getStockDescription(5)
        viewModel.getGlobalStockCurrentPrice(5)
        viewModel.getPriceHistory(5, "1D")
        viewModel.getStockPosition(5, true, GssStockType.PALN)

        val description = (viewModel.stockDescription.value as UIState.Success).data!!
        assertEquals("Apple Inc.", description.displayName)
        // Selling is enabled here while stock 5 is held; the second test shows it disabled once
        // the holding is gone.
        assertTrue(description.enableSell)
        val price = (viewModel.currentPrice.value as UIState.Success).data!!
        assertEquals(190.5, price.midPrice, 0.0)
        assertTrue(price.sellPrice > price.buyBackPrice)
        // priceHistory holds a pair of the requested timeframe and its history.
        val (timeframe, history) = (viewModel.priceHistory.value as UIState.Success).data!!
        assertEquals("1D", timeframe)
        assertEquals(187.0, history.lastDayClosingPriceForRegMarket, 0.0)
        // The day chart's last point closes at the current mid price of 190.5.
        assertEquals(190.5, history.marketPriceHistory!!.last().midClosePrice!!, 1e-9)
        assertEquals(1.5, viewModel.palnHoldingValue.value!!, 0.0)
        val position = (viewModel.stockPosition.value as UIState.Success).data!!.positions!!
        // The market value is shares times the mid price: 1.5 × 190.5 = 285.75.
        assertEquals(BigDecimal("285.75").toDouble(), position.marketValue!!.value, 1e-9)
    }

    @Test
    fun positionIsHiddenWithoutSharesAndUnknownStockIsAnError() {
        // Removing the entry leaves stock 5 unheld, whatever holdings the server began with.
        server.state.holdings.remove("5")
        viewModel.getStockPosition(5, true, GssStockType.PALN)
        // With no shares the position still comes back as Success, with its section flagged to be
        // hidden rather than as an Error.
        assertTrue((viewModel.stockPosition.value as UIState.Success).data!!.positions!!.hideSection)
        // The server does not know stock 999, so this description load ends in UIState.Error.
        viewModel.getStockDescription(999)
        assertTrue(viewModel.stockDescription.value is UIState.Error)
        // Loading stock 5 again replaces that Error with Success, and with nothing held, selling
        // is disabled.
        viewModel.getStockDescription(5)
        assertFalse((viewModel.stockDescription.value as UIState.Success).data!!.enableSell)
    }
}
