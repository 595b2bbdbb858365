/*
 * Exercises the buy/sell ViewModel with its real use case and repository against the crypto
 * backend's server, without any screen. A Retrofit client built here adds a bearer token to every
 * request and uses RxJava2 adapters, and all three use cases share CryptoBackend.thread. The tests
 * read LiveData values straight after each call, so results must be set before buySellGlobalStocks
 * returns. order() fills a GlobalStockBuyRequest for each case, and stop() shuts the backend after
 * every test.
 */
package com.pellator.Pluang.ui.assets.stock

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellViewModel
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface
import com.pellator.data.repository.GlobalStockRepositoryImpl
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.GlobalStockArea
import java.math.BigDecimal

/**
 * Buying and selling a US stock through NewGlobalStockBuySellViewModel, its use case and
 * GlobalStockRepositoryImpl against the backend stand-in, with the requests the order screen builds:
 * in dollars or in shares, at the market or at a limit.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockBuySellTest {

    /**
     * first is the server from the started pair; $1000 USD is credited so buys have cash to spend.
     */
    private val server = CryptoBackend.start().first.also { it.state.usdCash.credit(BigDecimal(1000)) }
    private val repository = GlobalStockRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient.Builder().addInterceptor {
                // Every call carries CryptoBackend.TOKEN as its bearer token.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${CryptoBackend.TOKEN}").build())
            }.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GlobalStockApiInterface::class.java)
    )
    private val thread = CryptoBackend.thread
    private val viewModel = NewGlobalStockBuySellViewModel(
        GetGlobalStockBuySellDataUseCase(thread, repository, CryptoBackend.unused()),
        GetGlobalStockHomeDataUseCase(thread, repository, CryptoBackend.unused(), CryptoBackend.unused()),
        SocketUseCase(thread, CryptoBackend.unused())
    )

    private fun usd() = server.state.usdCash.get()
    private fun shares() = server.state.holdings.getOrDefault("5", 0.0)

    /**
     * Arguments follow the request's order: type, dollar amount, unit price, share count, then
     * DAY, stock id 5 and side. A dollar order passes 0.0 shares, and a share order passes amount
     * 0.
     */
    private fun order(orderType: String, side: String, amount: String, shares: Double, price: String) =
        GlobalStockBuyRequest(orderType, BigDecimal(amount), BigDecimal(price), shares, "DAY", 5L, side,
            leverage = null, signalId = null, analystSignalId = null)

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun dollarBuyAtTheMarketThenShareSellMoveCashAndShares() {
        val cash = usd()
        val held = shares()
        // A market buy of $100 by amount; the request's price is 190.5, but it fills at 190.69.
        viewModel.buySellGlobalStocks("Buy", order("MARKET", "BUY", "100", 0.0, "190.5"))
        val bought = viewModel.buyResponseLiveData.value!!
        assertEquals("SUCCESS", bought.status)
        // $100 at the buy price (190.5 plus the spread) buys fractional shares.
        assertEquals(BigDecimal.valueOf(100).divide(BigDecimal("190.69"), 6, java.math.RoundingMode.DOWN).toDouble(),
            bought.executedQuantity, 1e-9)
        assertEquals(held + bought.executedQuantity, shares(), 1e-9)
        // Cash falls by the executed total at two decimals. setScale(2) without a rounding mode
        // throws ArithmeticException if that total carries more decimals.
        assertEquals(cash - BigDecimal.valueOf(bought.executedTotalPrice).setScale(2), usd())

        // Selling exactly the shares just bought returns the holding to its start.
        viewModel.buySellGlobalStocks("Sell", order("MARKET", "SELL", "0", bought.executedQuantity, "190.5"))
        val sold = viewModel.sellResponseLiveData.value!!
        assertEquals(held, shares(), 1e-9)
        assertEquals(usd(), cash - BigDecimal.valueOf(bought.executedTotalPrice).setScale(2) + BigDecimal.valueOf(sold.executedTotalPrice).setScale(2))
        // The sell fills at 190.31, which is 0.19 under 190.5, just as the buy filled 0.19 over
        // it.
        assertEquals(190.31, sold.executedUnitPrice, 0.0)
    }

    @Test
    fun limitSellWaitsForItsPriceAndHoldsTheShares() {
        // Buys 2 shares first so the limit sell has shares to take.
        viewModel.buySellGlobalStocks("Buy", order("MARKET", "BUY", "0", 2.0, "190.5"))
        val held = shares()
        viewModel.buySellGlobalStocks("Sell", order("LIMIT", "SELL", "0", 2.0, "200"))
        assertEquals("PENDING", viewModel.sellResponseLiveData.value!!.status)
        // A waiting sell already removes its 2 shares from the holding.
        assertEquals(held - 2.0, shares(), 1e-9)
        val cash = usd()
        try {
            // Raising the price to 201, above the 200 limit, fills the order and credits 2 × 200 =
            // $400.00.
            GlobalStockArea.setPrice(server, "AAPL", 201.0)
            assertEquals("SUCCESS", GlobalStockArea.orders(server.state).last().status)
            assertEquals(cash + BigDecimal("400.00"), usd())
        } finally {
            // finally resets the price to 190.5 even if an assert failed, then calls settleFeed,
            // so later tests price at 190.5 again.
            GlobalStockArea.setPrice(server, "AAPL", 190.5)
            LoginTestSupport.settleFeed()
        }
    }

    @Test
    fun orderPastTheCashOrTheSharesHeldIsRefused() {
        val cash = usd()
        val held = shares()
        // An amount $1 over the cash gets no buy response, and errorLiveData carries the server's
        // message.
        viewModel.buySellGlobalStocks("Buy", order("MARKET", "BUY", (cash + BigDecimal.ONE).toPlainString(), 0.0, "190.5"))
        assertNull(viewModel.buyResponseLiveData.value)
        assertEquals("Insufficient USD balance", viewModel.errorLiveData.value!!.message)

        // One share more than held is refused the same way.
        viewModel.buySellGlobalStocks("Sell", order("MARKET", "SELL", "0", held + 1, "190.5"))
        assertNull(viewModel.sellResponseLiveData.value)
        assertEquals("You don't have enough AAPL shares", viewModel.errorLiveData.value!!.message)
        // Neither refusal moves cash or shares.
        assertEquals(cash, usd())
        assertEquals(held, shares(), 1e-9)
    }
}
