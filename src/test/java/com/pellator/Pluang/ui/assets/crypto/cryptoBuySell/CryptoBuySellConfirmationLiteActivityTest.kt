/*
 * Checks the lite confirmation screen against CryptoBackend. Each test starts the backend and its
 * repository and gets a real quote through CryptoBuySellViewModel, with every use case posting on
 * the trampoline thread. It then opens the screen with that quote and the server's order types as
 * JSON extras. Swiping places the order, and the test reads the result intent and the server's
 * holdings and cash. stop runs after each test and hands the io scheduler back.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.google.gson.Gson
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.CryptoApiInterface
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.usecases.assets.crypto.BuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateBuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateSellCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoBuySellDataUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * A simple buy's confirmation, opened with the quote and order types as the amount screen
 * opens it: the swipe buys the coin at the quote (units in, cash out) and the result screen
 * follows and leads back to the coin page; a sell of more units than held ends on the failed result and moves nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuySellConfirmationLiteActivityTest {

    @After
    fun stop() = CryptoBackend.stop()

    /**
     * Fetches the order types straight from the API, clears ApiClient.retrofit, sets a fixed
     * ANDROID_ID, signs in, and then launches with the common extras plus those the caller adds.
     */
    private fun open(server: BackendServer, mode: String, estimate: Any, extras: Intent.() -> Unit): CryptoBuySellConfirmationLiteActivity {
        // mode is upper-cased for the API, so buy becomes BUY; blockingGet waits on this thread
        // for the response.
        val types = CryptoBackend.api(server, CryptoApiInterface::class.java).getCryptoOrderTypes("BTC", mode.uppercase(), null).blockingGet().data
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        return LoginTestSupport.launch(Intent(app, CryptoBuySellConfirmationLiteActivity::class.java).apply {
            putExtra("mode", mode)
            putExtra("cryptoCurrency", "BTC")
            putExtra("cryptoCurrencyName", "Bitcoin")
            putExtra("cryptoOrderType", "MARKET")
            putExtra("precision", 8)
            putExtra("assetId", "1")
            // Only the extra for this mode carries the quote, written as JSON with Gson.
            putExtra(if (mode == "buy") "calculateCryptoBuyPriceResponse" else "calculateCryptoSellPriceResponse", Gson().toJson(estimate))
            putExtra("cryptoOrderTypesResponse", Gson().toJson(types))
            extras()
        })
    }

    @Test
    fun swipeBuysTheCoinAtTheQuoteAndShowsTheResult() {
        val (server, repository) = CryptoBackend.start()
        val t = CryptoBackend.thread
        // This ViewModel only produces the quote; the buy itself is placed by the swipe on the
        // screen.
        val quotes = CryptoBuySellViewModel(GetCryptoBuySellDataUseCase(t, null, repository), CalculateBuyCryptoUseCase(t, repository),
            CalculateSellCryptoUseCase(t, repository), BuyCryptoUseCase(t, repository), null)
        // One million rupiah given as an amount; with io on trampoline, estimateBuyResult is
        // already set when the call returns.
        quotes.calculateBuy(1_000_000, "BTC", null, "INPUT_IN_AMOUNT")
        val quote = quotes.estimateBuyResult.value!!
        val cash = server.state.idrCash.get().toDouble()
        // Asset id 1 matches the assetId extra; 0.0 is used when nothing is held yet.
        val units = server.state.holdings.getOrDefault("1", 0.0)

        val screen = open(server, "buy", quote) {
            putExtra("amount", 1_000_000L)
            putExtra("units", quote.cryptocurrencyUnits)
            putExtra("isInputInAmount", true)
        }
        assertEquals("Bitcoin", screen.cryptoCurrencyName)
        // The swipe places the buy, and nextStarted then returns the result screen's intent.
        screen.binding.swipeLayout.open(false)

        val done = nextStarted()
        assertEquals(CryptoBuySellCompletedActivity::class.java.name, done.component!!.className)
        val bought = done.getSerializableExtra("data") as CryptoBuySellResponse
        assertEquals("SUCCESS", bought.status)
        // Units grow by exactly the bought quantity, e.g. 0.2 held and 0.01 bought gives 0.21,
        // within 1e-9.
        assertEquals(units + bought.quantity, server.state.holdings.getOrDefault("1", 0.0), 1e-9)
        assertTrue(bought.quantity > 0)
        assertTrue(server.state.idrCash.get().toDouble() < cash)

        val result = LoginTestSupport.launch<CryptoBuySellCompletedActivity>(done)
        assertEquals(result.getString(R.string.successful_text), result.findViewById<TextView>(R.id.tv_status).text.toString())
        result.findViewById<View>(R.id.btn_done).performClick()
        // Done on the result screen leads back to the coin page.
        assertEquals(CryptoHomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun sellOfMoreUnitsThanHeldEndsFailedAndMovesNothing() {
        val (server, repository) = CryptoBackend.start()
        val t = CryptoBackend.thread
        val quotes = CryptoBuySellViewModel(GetCryptoBuySellDataUseCase(t, null, repository), CalculateBuyCryptoUseCase(t, repository),
            CalculateSellCryptoUseCase(t, repository), BuyCryptoUseCase(t, repository), null)
        val held = server.state.holdings.getOrDefault("1", 0.0)
        // Five units more than the holding, so the sell exceeds it whatever is held.
        val tooMany = held + 5.0
        // toPlainString keeps the quantity string out of exponent notation.
        quotes.calculateSell(null, "BTC", tooMany.toBigDecimal().toPlainString(), "INPUT_IN_QUANTITY")
        val quote = quotes.estimateSellResult.value!!
        val cash = server.state.idrCash.get().toDouble()

        val screen = open(server, "sell", quote) {
            putExtra("units", tooMany)
            putExtra("isInputInAmount", false)
        }
        screen.binding.swipeLayout.open(false)

        val done = nextStarted()
        assertEquals(CryptoBuySellCompletedActivity::class.java.name, done.component!!.className)
        // The result screen still opens, with FAILED as the status in its data.
        assertEquals("FAILED", (done.getSerializableExtra("data") as CryptoBuySellResponse).status)
        assertEquals(held, server.state.holdings.getOrDefault("1", 0.0), 1e-9)
        // Cash matches within half a rupiah and holdings within 1e-9, so the failed sell moved
        // nothing.
        assertEquals(cash, server.state.idrCash.get().toDouble(), 0.5)
    }
}
