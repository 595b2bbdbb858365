/*
 * Checks the coin page's Overview tab for BTC under Robolectric against the test backend. Each
 * test signs in, launches CryptoHomeActivity, finds the overview fragment in its fragment manager
 * and waits for it to resume. It then compares the adapters' contents and the visibility of
 * sections with values derived from the backend's market state. The remote config is fetched when
 * the backend is created, before any screen reads it. The BTC holding and price are snapshot at
 * construction and restored after each test, because the position test changes both.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoRecommendationAdapter
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import org.junit.After
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.CryptoState

/**
 * The coin page's Overview tab shows the coin's key stats, its news and the other coins
 * people look at, as the backend gives them; the key stats' header folds the stats away. The
 * user's position shows its value and the day's return with its sign. Its recurring card shows the user's
 * plan of the coin and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoAssetOverviewFragmentTest {

    // the config the backend serves, which the launcher fetches before any screen reads it
    private val server = LoginTestSupport.backend().also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }
    /**
     * Snapshots taken once per test instance; restore() puts them back.
     */
    private val btc = server.state.market.byId("BTC")
    private val held = server.state.holdings[btc.id()]
    private val price = btc.price

    @After
    fun restore() {
        // A null snapshot means no BTC was held, so the key is removed.
        if (held == null) server.state.holdings.remove(btc.id()) else server.state.holdings[btc.id()] = held
        btc.price = price
    }

    private fun openOverview(): CryptoAssetOverviewFragment {
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))
        // Queried afresh on each call, since the fragment may not exist yet when the page first
        // starts.
        fun overview() = page.supportFragmentManager.fragments.filterIsInstance<CryptoAssetOverviewFragment>().firstOrNull()
        assertTrue(idleUntil { overview()?.isResumed == true })
        return overview()!!
    }

    @Test
    fun overviewShowsKeyStatsNewsAndRecommendations() {
        val binding = openOverview().binding
        // All three sections fill in separately, so the test waits until every adapter is set.
        assertTrue(idleUntil {
            binding.keyStatsLayout.statsRecyclerView.adapter != null && binding.cryptoNewsSection.recyclerView.adapter != null &&
                binding.recommendationSection.rvRecommendationSection.adapter != null
        })

        // The German locale groups with dots: 1,234,567.0 formats as "Rp1.234.567".
        fun rupiah(value: Double) = String.format(Locale.GERMANY, "Rp%,.0f", value)
        val stats = (binding.keyStatsLayout.statsRecyclerView.adapter as CryptoKeyStatsAdapter).keyStats!!
        assertEquals(listOf("Last close", "Buy price", "Sell price"), stats.map { it!!.key })
        // The second stat, Buy price, is the ask that CryptoState derives from the price.
        assertEquals(rupiah(CryptoState.askPrice(btc.price)), stats[1]!!.value)
        assertEquals(View.VISIBLE, binding.keyStatsLayout.assetKeyStatsLayout.visibility)

        val news = (binding.cryptoNewsSection.recyclerView.adapter as CryptoNewsAdapter).newsList!!
        // single() also asserts that there is exactly one news item.
        assertEquals(btc.name + " trades at " + rupiah(btc.price), news.single()!!.title)
        assertEquals(View.VISIBLE, binding.cryptoNewsSection.clNews.visibility)

        // the market's other coins
        val others = binding.recommendationSection.rvRecommendationSection.adapter as CryptoRecommendationAdapter
        // One fewer than the market's cryptocurrencies, since the page's own coin is left out.
        assertEquals(server.state.market.assets.count { it.category == "cryptocurrency" } - 1, others.itemCount)

        // Tapping the title folds the stats away, and tapping the dropdown icon opens them again.
        binding.keyStatsLayout.layoutKeyStatsSectionTitle.performClick()
        assertEquals(View.GONE, binding.keyStatsLayout.statsRecyclerView.visibility)
        binding.keyStatsLayout.dropdownIcon.performClick()
        assertEquals(View.VISIBLE, binding.keyStatsLayout.statsRecyclerView.visibility)
    }

    @Test
    fun positionShowsAFallingDaysReturnInRedAndNoEmptyBreakdown() {
        // Half a coin, priced at 90% of the last close, so the day's return is negative.
        server.state.holdings[btc.id()] = 0.5
        btc.price = btc.lastClosingPrice * 0.9
        val fragment = openOverview()
        val position = fragment.binding.userPositionLayout
        assertTrue(idleUntil { fragment.cryptoPosition != null })

        // half a coin that lost a tenth of its last close today
        val loss = (0.5 * btc.lastClosingPrice * 0.1).toLong().toString()
        assertEquals("-Rp" + NumberFormatHelper.formatGroupedText(loss), position.todaysReturnText.text.toString())
        assertEquals(ContextCompat.getColor(fragment.requireContext(), R.color.redFF5), position.todaysReturnText.currentTextColor)
        assertEquals(View.VISIBLE, position.balanceLayout.visibility)
        // no rewards, nothing in review, pending or in pockets: the breakdown and its arrow stay hidden
        assertEquals(View.GONE, position.ivBalanceArrow.visibility)
        assertEquals(View.GONE, position.llAvailableBalance.visibility)
        assertEquals(View.GONE, position.tvRewardsValue.visibility)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRecurringCardShowsTheCoinsPlanAndOpensIt() {
        LoginTestSupport.signIn(server)
        // Marks the chart's guide as seen, so it is not laid over the page.
        LoginTestSupport.preferences.samplePreference.setBooleanValue("is_crypto_trading_view_coachmark_shown", true) // the chart's guide was seen
        val plans = HomeTestSupport.api(server, PocketApiInterface::class.java)
        // Creates a monthly plan of 50,000 rupiah in BTC that starts tomorrow and has no end,
        // before the page loads.
        val orderId = plans.getPocketRecurringBuy(PocketRecurringReviewRequest(50_000.0, null, null, null, null, "IDR", "MONTHLY",
            LocalDate.now().plusDays(1).toString(), "UNLIMITED", btc.assetId.toLong(), null, null, "CRYPTO", null)).blockingGet().data!!.orderId
        val card = openOverview().binding.recurringTransactionLayout
        // The card is ready once its three rows (amount, frequency, duration) have been added.
        assertTrue(idleUntil { card.layoutTransaction.childCount == 3 })
        val rows = (0 until 3).map { card.layoutTransaction.getChildAt(it).findViewById<TextView>(R.id.tv_value).text.toString() }
        assertEquals(listOf("Rp50.000", "Monthly", "Ongoing"), rows)

        Touch.scrollToAndTap(card.tvRipDetails)
        assertEquals(orderId, LoginTestSupport.nextStarted().getStringExtra("orderId"))
        // Cancels the plan so it does not stay on the backend.
        plans.cancelRecurringOrder(RecurringOrderCancelRequest(orderId)).blockingGet()
    }
}
