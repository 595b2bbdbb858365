/*
 * Runs CryptoBuySellViewModel through its real use cases and a repository wired to the crypto test
 * backend, using the request objects the confirmation screens build. Every test reads a LiveData
 * value right after the call that sets it, so it relies on each call having finished by the time
 * it returns. A buy takes the quoteId from the quote calculated just before it. Limit orders are
 * filled by moving the backend's price with CryptoArea.setPrice, and the price is put back
 * afterwards. The backend is stopped after every test.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest
import com.pellator.domain.usecases.assets.crypto.BuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateBuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateSellCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoBuySellDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.CryptoArea
import java.math.BigDecimal

/**
 * Crypto buy and sell (simple mode) and pro orders through CryptoBuySellViewModel, its
 * use cases and CryptoRepositoryImpl against the backend stand-in, with the requests the
 * confirmation screens build.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuySellViewModelTest {

    /**
     * start() returns the server and the repository as a pair.
     */
    private val backend = CryptoBackend.start()
    private val server = backend.first
    private val repository = backend.second
    private val thread = CryptoBackend.thread
    private val viewModel = CryptoBuySellViewModel(
        GetCryptoBuySellDataUseCase(thread, null, repository),
        CalculateBuyCryptoUseCase(thread, repository),
        CalculateSellCryptoUseCase(thread, repository),
        BuyCryptoUseCase(thread, repository),
        null
    )

    private fun idr() = server.state.idrCash.get().toDouble()
    /**
     * Reads the holding kept under key "1", or 0.0 when there is none.
     */
    private fun btc() = server.state.holdings.getOrDefault("1", 0.0)

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun simpleBuyAtTheQuoteMovesUnitsInAndCostPlusFeeOut() {
        val cash = idr()
        val units = btc()
        // INPUT_IN_AMOUNT quotes a spend of 1,000,000 rupiah rather than a unit count.
        viewModel.calculateBuy(1_000_000, "BTC", null, "INPUT_IN_AMOUNT")
        val quote = viewModel.estimateBuyResult.value!!
        assertTrue(quote.cryptocurrencyUnits > 0)

        viewModel.buyCrypto(CryptoBuyRequest().apply {
            cryptocurrency = "BTC"
            orderType = "MARKET"
            subOrderType = "INPUT_IN_AMOUNT"
            amount = "1000000"
            // BigDecimal.toPlainString avoids the exponent form Double.toString gives, such as
            // 1.0E9.
            unitPrice = BigDecimal.valueOf(quote.estimatedBuyPrice).toPlainString()
            quoteId = quote.quoteId
        }, true)

        val bought = viewModel.buyResult.value!!
        assertEquals("SUCCESS", bought.status)
        assertEquals(units + bought.quantity, btc(), 1e-9)
        // Cash falls by the cost rounded to whole rupiah plus the fee; 0.5 absorbs the rounding.
        assertEquals(cash - Math.round(bought.quantity * bought.unitPrice) - bought.transactionFee, idr(), 0.5)

        // Quotes selling back exactly the units just bought, which makes the holding return to its
        // start at the end.
        viewModel.calculateSell(null, "BTC", BigDecimal.valueOf(bought.quantity).toPlainString(), "INPUT_IN_QUANTITY")
        val sellQuote = viewModel.estimateSellResult.value!!
        viewModel.sellCrypto(CryptoBuyRequest().apply {
            cryptocurrency = "BTC"
            orderType = "MARKET"
            quantity = BigDecimal.valueOf(bought.quantity).toPlainString()
            quoteId = sellQuote.quoteId
        }, true)
        val sold = viewModel.sellResult.value!!
        assertEquals(units, btc(), 1e-9)
        // The sell price sits below the buy price.
        assertTrue(sold.unitPrice < bought.unitPrice)
    }

    @Test
    fun sellingMoreUnitsThanHeldIsRefused() {
        // No quote is asked for; 1000 ETH exceeds any holding, so the error code is checked.
        viewModel.sellCrypto(CryptoBuyRequest().apply {
            cryptocurrency = "ETH"
            orderType = "MARKET"
            quantity = "1000"
        }, true)
        assertNotNull(viewModel.buyError.value)
        assertEquals("INSUFFICIENT_UNITS", viewModel.buyError.value!!.errorCode)
    }

    @Test
    fun limitBuyRestsUntilThePriceCrossesItAndAmendMovesIt() {
        val cash = idr()
        val units = btc()
        val mid = server.state.market.byId("BTC").price
        // The limit is 95% of mid rounded to whole rupiah: a mid of 1,000,000,000 gives
        // 950,000,000.
        val limit = BigDecimal.valueOf(Math.round(mid * 0.95)).toPlainString()

        viewModel.placeProOrder("BUY", 0, "BTC", "LIMIT", limit.toDouble(), "0.001", "INPUT_IN_QUANTITY", 0.0, null, null)
        val estimate = (viewModel.proOrderState.value as UIState.Success).data!!
        assertEquals(0.001, estimate.cryptocurrencyUnits, 0.0)

        viewModel.buyCrypto(CryptoBuyRequest().apply {
            cryptocurrency = "BTC"
            orderType = "LIMIT"
            limitPrice = limit
            quantity = "0.001"
        }, false)
        val order = viewModel.buyResult.value!!
        assertEquals("PENDING", order.status)
        assertEquals(units, btc(), 0.0)
        // The pending order locks its cost in cash while no units arrive.
        assertTrue("the limit order holds its cost", idr() < cash)

        val lower = BigDecimal.valueOf(Math.round(mid * 0.90)).toPlainString()
        // Amends the order to 90% of mid; the amended price comes back on sellOrderResult.
        viewModel.amendOrder(CryptoBuyRequest().apply { limitPrice = lower; quantity = "0.001" }, order.refId)
        assertEquals(lower.toDouble(), viewModel.sellOrderResult.value!!.unitPrice, 0.0)

        // 92% of mid is still above the 90% limit, so nothing fills.
        CryptoArea.setPrice(server, "BTC", mid * 0.92)
        assertEquals("still above the amended limit", units, btc(), 0.0)
        // 85% crosses the limit, so the 0.001 units arrive.
        CryptoArea.setPrice(server, "BTC", mid * 0.85)
        assertEquals(units + 0.001, btc(), 1e-9)
        // Paid at the limit price plus 0.1%: with a limit of 900,000,000 that is 0.001 ×
        // 900,000,000 × 1.001 = 900,900.
        assertEquals(cash - 0.001 * lower.toDouble() * 1.001, idr(), 1.0)
        // Restores mid and lets the price feed settle so later tests start from it.
        CryptoArea.setPrice(server, "BTC", mid)
        LoginTestSupport.settleFeed()
    }

    @Test
    fun proOrderEstimatesCheckStopPriceAndExitRanges() {
        val mid = server.state.market.byId("BTC").price
        // a buy stop must lie above the price it waits for
        viewModel.placeProOrder("BUY", 0, "BTC", "STOP", 0.0, "0.001", "INPUT_IN_QUANTITY", mid * 0.9, null, null)
        assertTrue(viewModel.proOrderState.value is UIState.Error)
        viewModel.placeProOrder("BUY", 0, "BTC", "STOP", 0.0, "0.001", "INPUT_IN_QUANTITY", mid * 1.1, null, null)
        assertTrue(viewModel.proOrderState.value is UIState.Success)
        // take profit above and stop loss below a buy's entry
        val limit = mid * 0.95
        // A take profit at 90% of the limit is below the entry, so it is refused.
        viewModel.placeProOrder("BUY", 0, "BTC", "LIMIT", limit, "0.001", "INPUT_IN_QUANTITY", 0.0,
            BigDecimal.valueOf(limit * 0.9).toPlainString(), null)
        assertTrue(viewModel.proOrderState.value is UIState.Error)
        // A stop loss at 105% is above the entry, so the order is refused even with a valid take
        // profit.
        viewModel.placeProOrder("BUY", 0, "BTC", "LIMIT", limit, "0.001", "INPUT_IN_QUANTITY", 0.0,
            BigDecimal.valueOf(limit * 1.1).toPlainString(), BigDecimal.valueOf(limit * 1.05).toPlainString())
        assertTrue(viewModel.proOrderState.value is UIState.Error)
        viewModel.placeProOrder("BUY", 0, "BTC", "LIMIT", limit, "0.001", "INPUT_IN_QUANTITY", 0.0,
            BigDecimal.valueOf(limit * 1.1).toPlainString(), BigDecimal.valueOf(limit * 0.9).toPlainString())
        // An accepted estimate lists both exits among its detail rows.
        val details = (viewModel.proOrderState.value as UIState.Success).data!!.details!!.map { it.key }
        assertTrue(details.containsAll(listOf("Take profit", "Stop loss")))
    }
}
