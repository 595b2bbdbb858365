package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.data.network.apiInterfaces.StockIndexApiInterface
import com.pellator.data.repository.StockIndexRepositoryImpl
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse
import com.pellator.domain.usecases.assets.stockIndex.StockIndexBuyUseCase
import com.pellator.domain.usecases.assets.stockIndex.StockIndexSellUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Buying and selling a stock index (J36) as the confirmation screen places the orders: its view
 * model's use cases with BuyObserver and SellObserver, StockIndexRepositoryImpl and the backend
 * stand-in, signed in.
 */
@RunWith(RobolectricTestRunner::class)
class StockIndexBuySellTest {

    private val server = BackendServer.start()
    private val thread = object : PostExecutionThread {
        override fun getPostExecutionScheduler() = Schedulers.trampoline()
    }
    private val viewModel: StockIndexBuySellViewModel
    private val screen = Screen()

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.state.accessToken = "index-session"
        server.state.idrCash.credit(BigDecimal.valueOf(50_000_000))
        val repository = StockIndexRepositoryImpl(Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient.Builder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer index-session").build())
            }.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(StockIndexApiInterface::class.java))
        viewModel = StockIndexBuySellViewModel(null, StockIndexBuyUseCase(thread, repository),
            StockIndexSellUseCase(thread, repository), null, null)
        viewModel.setReference(screen)
    }

    @After
    fun stop() = RxJavaPlugins.setIoSchedulerHandler(null)

    private class Screen : StockIndexBuySellNavigator {
        val results = mutableListOf<Any>()
        override fun onStockIndexDataLoaded(response: StockIndexBuySellDataResponse) { results += response }
        override fun onStockIndexDataLoadError(errorModel: ErrorModel) { results += errorModel }
        override fun onBuySellSuccess(response: StockIndexBuySellResponse) { results += response }
        override fun onBuySellResponseReceived(response: StockIndexBuySellResponse) { results += response }
        override fun onPriceCalculated(response: CalculateStockIndexPriceResponse) { results += response }
        override fun onPriceCalculationFailed(errorModel: ErrorModel) { results += errorModel }
    }

    private fun units() = server.state.holdings.getOrDefault(server.state.market.byId("SPX").id(), 0.0)
    private fun idr() = server.state.idrCash.get().toLong()
    private fun price() = server.state.market.byId("SPX").price

    @Test
    fun unitsBoughtInIdrAreSoldBackAtTheBuyBackPriceAndRate() {
        val cash = idr()
        val held = units()
        viewModel.buyUseCase.execute(BuyObserver(viewModel),
            StockIndexBuyUseCase.Params(StockIndexBuySellRequest(0.5, price(), "IDR", 16_100, null, "SPX")))
        val bought = screen.results.last() as StockIndexBuySellResponse
        assertEquals("BUY", bought.transactionType)
        assertEquals(held + 0.5, units(), 1e-9)
        assertEquals(cash - bought.totalPriceIdr, idr())

        // More units than are held cannot be sold.
        viewModel.sellUseCase.execute(SellObserver(viewModel),
            StockIndexSellUseCase.Params(StockIndexBuySellRequest(held + 1, price() * 0.99, "IDR", 15_900, null, "SPX")))
        assertEquals("INSUFFICIENT_UNITS", (screen.results.last() as ErrorModel).errorCode)

        viewModel.sellUseCase.execute(SellObserver(viewModel),
            StockIndexSellUseCase.Params(StockIndexBuySellRequest(0.5, price() * 0.99, "IDR", 15_900, null, "SPX")))
        val sold = screen.results.last() as StockIndexBuySellResponse
        assertEquals("SELL", sold.transactionType)
        assertEquals(held, units(), 1e-9)
        assertEquals(cash - bought.totalPriceIdr + sold.totalPriceIdr, idr())
        assertEquals(Math.floor(0.5 * price() * 0.99 * 100) / 100 * 15_900, sold.totalPriceIdr.toDouble(), 1.0)
    }
}
