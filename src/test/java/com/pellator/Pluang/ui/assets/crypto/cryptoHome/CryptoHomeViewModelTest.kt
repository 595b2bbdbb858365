package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.data.utils.NdkData
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.technicalIndicators.TimeFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.CryptoState
import java.util.Locale

/**
 * A coin's page through CryptoHomeActivity's ViewModel as the component builds it, its use
 * cases and CryptoRepositoryImpl against the backend stand-in: key stats at the coin's current price, about, performance and news.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoHomeViewModelTest {

    private val backend = CryptoBackend.start()

    /** The coin page as the app opens it: its intent, MainApplication's component and ViewModel factory. */
    private val viewModel = run {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit()
            .putString(NdkData.getAccessTokenKey(), CryptoBackend.TOKEN).commit()
        Robolectric.buildActivity(CryptoHomeActivity::class.java,
            CryptoHomeActivity.createIntent(app, "BTC", "Bitcoin", "BTC", null)).setup().get().cryptoViewModel
    }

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
        assertEquals(String.format(Locale.GERMANY, "Rp%,.0f", CryptoState.askPrice(btc.price)), stats["Buy price"])
        assertEquals(String.format(Locale.GERMANY, "Rp%,.0f", CryptoState.bidPrice(btc.price)), stats["Sell price"])
        assertEquals("Bitcoin", viewModel.aboutLiveData.value!!.subTitle)
        val change = (btc.price - btc.lastClosingPrice) / btc.lastClosingPrice * 100
        assertEquals(String.format(Locale.US, "%.2f%%", change), viewModel.performanceLiveData.value!!.timePeriodPercentage)
        assertEquals(btc.price, viewModel.performanceLiveData.value!!.currentMidPrice, 0.0)
        val news = (viewModel.crypto3pNewsLiveData.value as UIState.Success).data!!.items!!
        assertEquals(String.format(Locale.GERMANY, "Bitcoin trades at Rp%,.0f", btc.price), news[0].title)
    }
}
