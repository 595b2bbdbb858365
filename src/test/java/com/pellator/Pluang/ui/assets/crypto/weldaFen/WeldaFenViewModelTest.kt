package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Crypto earn through WeldaFenViewModel, its use case and CryptoRepositoryImpl against the
 * backend stand-in: the coins with their yields and the yield simulator.
 */
@RunWith(RobolectricTestRunner::class)
class WeldaFenViewModelTest {

    private val backend = CryptoBackend.start()
    private val viewModel = WeldaFenViewModel(GetWeldaFenUseCase(CryptoBackend.thread, backend.second), null)

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun simulatorProjectsTheYieldOfAQuantityYearByYear() {
        viewModel.getDefiCurrencyDetails()
        val eth = viewModel.currencyDetails.value!!.cryptocurrencies.first { it.symbol == "ETH" }

        viewModel.calculateDefi("ETH", "unit", eth.`yield`, "2", null, eth.sellPrice, false, 0)
        val result = viewModel.calculateResult.value!!
        assertEquals(5, result.yieldReturn!!.size)
        // one year at the coin's yield, priced at its sell price
        assertEquals(2 * (1 + eth.`yield` / 100) * eth.sellPrice, result.yieldReturn!![0][2].actualValue, 1.0)

        viewModel.calculateDefi("ETH", "rupiah", eth.`yield`, null, 0, eth.sellPrice, false, 0)
        assertEquals("weldaFenCalculateError", viewModel.currencyDetailsError.value!!.first)
    }
}
