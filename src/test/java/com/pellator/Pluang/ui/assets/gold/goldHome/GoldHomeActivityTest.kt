package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/** J20: the gold page, opened by its intent, shows the backend's price per gram and draws its history. */
@RunWith(RobolectricTestRunner::class)
class GoldHomeActivityTest {

    @Test
    fun theGoldPageShowsTodaysPricePerGramAndItsChart() {
        val server = BackendServer.start()
        // The app's Retrofit (one per process) is built again for this test's application.
        com.pellator.data.network.ApiClient.retrofit = null
        // The device id the app's requests carry (x-device-id); Robolectric's device has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val screen = LoginTestSupport.launch<GoldHomeActivity>(GoldHomeActivity.createIntent(app))
        assertTrue(LoginTestSupport.idleUntil { screen.lineData != null })

        val mid = screen.goldPriceResponse!!.current!!.midPrice
        val quoted = server.state.market.byId("GOLD").price
        assertEquals((Math.round(quoted) + Math.round(quoted * 0.97)) / 2, mid)
        assertEquals("Rp" + com.pellator.Pluang.utils.helpers.NumberFormatHelper.formatLongForLocale(mid) + " / gram",
            screen.binding.priceTicker.text)
        assertEquals(GoldHomeActivity.initialValue + 1, screen.lineData!!.getDataSetByIndex(0).entryCount)
        assertTrue(server.requests.any { it.contains("v3/asset/gold/price") })
    }
}
