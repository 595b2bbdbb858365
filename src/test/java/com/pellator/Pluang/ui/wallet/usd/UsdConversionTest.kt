/*
 * Drives the USD sell path of UsdBuySellViewModel straight through its use cases, against the
 * backend from WalletBackend, and checks that two sells are refused. The first is sent before the
 * screen data is loaded, at a price of 1.0. The second asks for one dollar more than the server's
 * USD cash, at the loaded buy-back price. Results reach the view model's LiveData only after the
 * main looper runs, so each execute is followed by idle(). The server's USD cash is read first and
 * must be unchanged at the end.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.os.Looper
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.WalletBackend
import com.pellator.domain.model.wallet.usd.UsdBuySellRequest
import com.pellator.domain.usecases.wallet.usd.CalculateForexPriceUseCase
import com.pellator.domain.usecases.wallet.usd.UsdBuySellActivityDataUseCase
import com.pellator.domain.usecases.wallet.usd.UsdBuyUseCase
import com.pellator.domain.usecases.wallet.usd.UsdSellUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * IDR/USD conversion's error paths through UsdBuySellViewModel and its result observers, with
 * WalletRepositoryImpl against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UsdConversionTest {

    /**
     * WalletBackend.start() returns a pair: first the server whose state is read below, second the
     * repository the use cases call.
     */
    private val backend = WalletBackend.start()
    private val server = backend.first
    private val repository = backend.second
    /**
     * The four use cases share this one thread and repository.
     */
    private val thread = CryptoBackend.thread
    private val viewModel = UsdBuySellViewModel(
        UsdBuySellActivityDataUseCase(thread, repository),
        UsdBuyUseCase(thread, repository),
        UsdSellUseCase(thread, repository),
        CalculateForexPriceUseCase(thread, repository),
    )

    /**
     * Stops the backend after each test. JUnit builds a new instance per test, so the fields above
     * start a new one each time.
     */
    @After
    fun stop() = WalletBackend.stop()

    /**
     * Runs the tasks queued on the main looper, so results posted there reach the view model's
     * LiveData before the asserts read it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sellingAtAStalePriceOrPastTheBalanceIsRefused() {
        // USD cash before either sell. The last assert compares with compareTo, which for
        // BigDecimal ignores scale, so 10.0 equals 10.00.
        val usd = server.state.usdCash.get()
        // First sell: 1.0 USD at a price of 1.0, sent before the activity data with the current
        // price has been loaded.
        viewModel.sellUseCase.execute(UsdSellResultCallback(viewModel), UsdSellUseCase.Params(UsdBuySellRequest(1.0, 1.0)))
        idle()
        assertTrue(viewModel.buySellResult.value is UIState.Error)

        // Loads the screen data, whose current price response gives the buy-back price for the
        // second sell.
        viewModel.activityDataUseCase.execute(ActivityDataObserver(viewModel), UsdBuySellActivityDataUseCase.Params.newInstance())
        idle()
        val price = (viewModel.activityDataResult.value as UIState.Success).value!!.usdCurrentPriceResponse!!
        // Asks for one dollar more than the server holds, at the real buy-back price, so only the
        // balance can refuse it. For example, with 10 USD held it asks for 11.
        viewModel.sellUseCase.execute(UsdSellResultCallback(viewModel),
            UsdSellUseCase.Params(UsdBuySellRequest(usd.toDouble() + 1, price.buyBackPrice.toDouble())))
        idle()
        assertTrue(viewModel.buySellResult.value is UIState.Error)
        // Neither refused sell may have moved the server's USD cash.
        assertEquals(0, usd.compareTo(server.state.usdCash.get()))
    }
}
