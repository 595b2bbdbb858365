package com.pellator.Pluang.ui.technicalIndicators

import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The technicals tab of a US stock's page (its third tab) shows the indicator summary the
 * backend stand-in computes for the stock, and picking another time frame loads that frame's.
 */
@RunWith(RobolectricTestRunner::class)
class TechnicalIndicatorsFragmentTest {

    private val server: BackendServer = LoginTestSupport.backend()
    // the app's remote settings, which the page reads (no beta versions)
    private val settings = System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[]}")
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }

    @After
    fun restore() {
        if (settings == null) System.clearProperty("remoteconfig.ANDROID_SETTINGS")
        else System.setProperty("remoteconfig.ANDROID_SETTINGS", settings)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @Test
    fun technicalsTabShowsTheSummaryAndReloadsForAnotherTimeFrame() {
        LoginTestSupport.signIn(server)
        val tile = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LoginTestSupport.launch<GlobalStockHomeActivity>(GlobalStockHomeActivity.createIntent(tile, "AAPL", "Apple Inc.", 5, false))
        assertTrue(idleUntil { page.isViewPagerReady() })
        page.viewPager.setCurrentItem(2, false)

        fun tab() = page.supportFragmentManager.fragments.filterIsInstance<TechnicalIndicatorsFragment>().firstOrNull()
        assertTrue(idleUntil { tab()?.technicalsResponse != null && tab()?.binding?.rvTimeFrames?.adapter != null })
        val tab = tab()!!
        val binding = tab.binding!!
        // AAPL went from its last close 187.00 to 190.50 over the day: every average is under the
        // price (bullish), the RSI is overbought (bearish) and the momentum is up (bullish).
        assertEquals("Overall", binding.tvSummaryOverall.text.toString())
        assertEquals("Bearish (1)", binding.valueText.text.toString())
        assertEquals("Bullish (7)", binding.ratingText.text.toString())
        assertEquals("FIVE_MINUTES", tab.technicalsResponse!!.timeFrame)
        val fiveMinuteSupport = tab.technicalsResponse!!.supportAndResistance!!.indicators!![0].value!!
        assertTrue(fiveMinuteSupport > 187.0)

        // the stand-in's time frames, the last of which is a day
        val frames = binding.rvTimeFrames
        assertEquals(5, frames.adapter!!.itemCount)
        frames.scrollToPosition(4)
        assertTrue(idleUntil { frames.findViewHolderForAdapterPosition(4) != null })
        frames.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        assertTrue(idleUntil { tab.technicalsResponse?.timeFrame == "ONE_DAY" })
        // over daily candles the stock sat at its last close until today
        assertEquals(187.0, tab.technicalsResponse!!.supportAndResistance!!.indicators!![0].value!!, 0.0)
        assertTrue(tab.timeFrames!!.timeFrames!![4].isSelected)
    }
}
