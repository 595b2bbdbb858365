package com.pellator.Pluang.ui.assets.stock

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeViewModel
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoTradingDataObserver
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface
import com.pellator.data.repository.GlobalStockRepositoryImpl
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The demo trading tutorial's data (J34) as its first page loads it: DemoHomeViewModel's use case reads
 * the tutorial from the backend stand-in through GlobalStockRepositoryImpl, and DemoTradingDataObserver
 * hands it to the page: the stocks to explore, the first page's tile and the practice balance.
 */
@RunWith(RobolectricTestRunner::class)
class DemoTradingTest {

    private val server = CryptoBackend.start().first
    private val repository = GlobalStockRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GlobalStockApiInterface::class.java)
    )
    private val viewModel = DemoHomeViewModel(GetGlobalStockBuySellDataUseCase(CryptoBackend.thread, repository, CryptoBackend.unused()))

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun tutorialLoadsItsPagesAndTheStocksToExplore() {
        viewModel.useCase!!.let { it.executeSingle(it.buildSingle(it.globalStockRepository.demoTradingData), DemoTradingDataObserver(viewModel)) }

        val demo = (viewModel.tradingLiveData.value as UIState.Success).data!!
        assertEquals(listOf("AAPL", "TSLA"), demo.explorePage!!.exploreAssetData!!.map { it!!.info!!.symbol })
        assertEquals("Try US stocks with demo money", demo.firstPageTile!!.title)
        assertEquals(1000.0, demo.assetTransactionPage!!.balance, 0.0)
    }
}
