/*
 * Drives WeldaFenSimulatorActivity under Robolectric with a BTC intent flagged as coming from the
 * DeFi detail screen. Each test calls open() and then types a raw quantity and clicks calculate. A
 * half coin must show the simulator, a yield percentage, a six-point chart and a five-row
 * estimation table. A quantity over the coin's maximum must leave the simulator hidden and show
 * valueText2.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.data.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The earn simulator, opened as the earn page opens it, takes a quantity of the coin, checks
 * it against the coin's limits and shows the backend's yield estimate and chart.
 */
@RunWith(RobolectricTestRunner::class)
class WeldaFenSimulatorActivityTest {

    /**
     * The server starts and the settings are written before the launch. The wait covers both
     * defiDetailsResponse and amountTextWatcher, so each test's setText happens only once the
     * watcher exists.
     */
    private fun open(): WeldaFenSimulatorActivity {
        BackendServer.start()
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // buildActivity(...).get() gives an Activity that is built but not created; here it only
        // serves as the Context that the explicit Intent needs.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val intent = Intent(caller, WeldaFenSimulatorActivity::class.java)
            .putExtra("cryptoCurrency", "BTC").putExtra("isFromDefiDetailActivity", true)
        val screen = LoginTestSupport.launch<WeldaFenSimulatorActivity>(intent)
        assert(LoginTestSupport.idleUntil { screen.defiDetailsResponse != null && screen.amountTextWatcher != null })
        return screen
    }

    @Test
    fun aQuantityIsCalculatedIntoTheYieldEstimate() {
        val screen = open()
        val binding = screen.binding
        // The field fills from the right like a till: 50000000 at BTC's 8 decimals is 0,5.
        binding.amountInput.setText("50000000")
        binding.btnCalculate.performClick()
        assert(LoginTestSupport.idleUntil { screen.isSimulatorShown })

        // The 0.0 delta makes this an exact compare, which holds because 50000000 at 8 decimals
        // gives exactly 0.5.
        assertEquals(0.5, screen.quantity, 0.0)
        assertEquals(View.GONE, binding.inputLayout.visibility)
        assert(binding.tvYieldWithAppreciationValue.text.toString().endsWith("%"))
        assertEquals(6, binding.lineChart.data.dataSets[0].entryCount)
        assertEquals(5, binding.estimationTableBinding.list.adapter!!.itemCount)
    }

    @Test
    fun aQuantityAboveTheCoinsMaximumIsRefused() {
        val screen = open()
        // At 8 decimals this reads as 2 BTC. The checks below follow the click with no wait, so
        // the refusal has to happen during the click itself.
        screen.binding.amountInput.setText("200000000")
        screen.binding.btnCalculate.performClick()

        assertEquals(View.VISIBLE, screen.binding.valueText2.visibility)
        assert(!screen.isSimulatorShown)
    }
}
