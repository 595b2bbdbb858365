/*
 * Launches GoldHomeActivity, signed in, against the backend from LoginTestSupport.backend(), and
 * checks what it draws from the server's GOLD market entry. The first test covers the mid price,
 * the ticker text, the default one-year range, a switch to one week and the about tab's text. The
 * second taps the star and looks for gold in the server's watchlists. After each test, any
 * watchlist created during the test is removed and gold's subscription is taken off the rest, so a
 * star tap does not carry into later tests.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.utils.helpers.Helper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The gold page, opened by its intent, shows the backend's price per gram and draws its
 * history over the chosen range, with its overview and about tabs; its star adds gold to a
 * watchlist.
 */
@RunWith(RobolectricTestRunner::class)
class GoldHomeActivityTest {

    private val server: BackendServer = LoginTestSupport.backend()
    private val gold = server.state.market.byId("GOLD")
    /**
     * Only the ids are recorded, at construction, so restore() can tell which watchlists a test
     * added.
     */
    private val watchlists = server.state.watchlists.map { it.id }

    @After
    fun restore() {
        server.state.watchlists.removeIf { it.id !in watchlists }
        server.state.watchlists.forEach { it.rows.remove(gold.subscriptionId()) }
    }

    @Test
    fun theGoldPageShowsTodaysPricePerGramAndItsChartOverTheChosenRange() {
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<GoldHomeActivity>(GoldHomeActivity.createIntent(app))
        assertTrue(idleUntil { screen.lineData != null })

        val mid = screen.goldPriceResponse!!.current!!.midPrice
        // The mid price is the mean of the rounded price and the rounded 97% price, using Long
        // division. Worked example: a price of 1,000,000 gives (1,000,000 + 970,000) / 2 =
        // 985,000.
        assertEquals((Math.round(gold.price) + Math.round(gold.price * 0.97)) / 2, mid)
        assertEquals("Rp" + com.pellator.Pluang.utils.helpers.NumberFormatHelper.formatLongForLocale(mid) + " / gram",
            screen.binding.priceTicker.text)
        // one year of days and the price now, after the page's default range
        assertEquals(R.id.asset_1y_radio_button, screen.binding.assetGraph.rangeRadioGroup.checkedRadioButtonId)
        assertEquals(Helper.daysSinceYearsAgo(1).toInt() + 1, screen.lineData!!.getDataSetByIndex(0).entryCount)
        assertEquals("Overview", screen.binding.chipTabs.getTabAt(0)!!.text)

        screen.binding.assetGraph.rangeRadioGroup.check(R.id.asset_1w_radio_button)
        // One week gives seven daily points plus the current price, which makes 8.
        assertEquals(8, screen.lineData!!.getDataSetByIndex(0).entryCount)
        assertEquals(app.getString(R.string.past_week_text), screen.binding.assetGraph.labelText.text.toString())

        // the about tab tells what gold is, from the backend's description
        screen.binding.pager.currentItem = 1
        // The lambda looks the fragment up again on each call, because the about page may not
        // exist yet; it returns null until then.
        val about = { screen.supportFragmentManager.fragments.filterIsInstance<GoldHomeAboutFragment>().firstOrNull()?.view }
        assertTrue(idleUntil { about()?.findViewById<android.widget.TextView>(R.id.tv_description)?.text?.isNotEmpty() == true })
        assertEquals("Digital gold, 99.99% pure, stored for you and redeemable as physical gold.",
            about()!!.findViewById<android.widget.TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun theStarAddsGoldToAWatchlist() {
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<GoldHomeActivity>(GoldHomeActivity.createIntent(app))
        assertTrue(idleUntil { screen.selectedRange != null })
        screen.binding.layoutHeaderIcon.ivStar.performClick()

        assertTrue(idleUntil { screen.isChartLoaded })
        // The check is made on the server's data, not the screen, and restore() undoes it
        // afterwards.
        assertTrue(server.state.watchlists.any { it.holds(gold.subscriptionId()) })
    }
}
