package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoRecommendationAdapter
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.CryptoState

/**
 * J25: the coin page's Overview tab shows the coin's key stats, its news and the other coins
 * people look at, as the backend gives them; the key stats' header folds the stats away.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoAssetOverviewFragmentTest {

    @Test
    fun overviewShowsKeyStatsNewsAndRecommendations() {
        val server = LoginTestSupport.backend()
        val btc = server.state.market.byId("BTC")
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, btc.symbol, btc.name, btc.id(), null))

        fun overview() = page.supportFragmentManager.fragments.filterIsInstance<CryptoAssetOverviewFragment>().firstOrNull()
        assertTrue(idleUntil {
            overview()?.binding?.let {
                it.keyStatsLayout.statsRecyclerView.adapter != null && it.cryptoNewsSection.recyclerView.adapter != null &&
                    it.recommendationSection.rvRecommendationSection.adapter != null
            } == true
        })
        val binding = overview()!!.binding

        fun rupiah(value: Double) = String.format(Locale.US, "Rp%,.0f", value)
        val stats = (binding.keyStatsLayout.statsRecyclerView.adapter as CryptoKeyStatsAdapter).keyStats!!
        assertEquals(listOf("Last close", "Buy price", "Sell price"), stats.map { it!!.key })
        assertEquals(rupiah(CryptoState.askPrice(btc.price)), stats[1]!!.value)
        assertEquals(View.VISIBLE, binding.keyStatsLayout.assetKeyStatsLayout.visibility)

        val news = (binding.cryptoNewsSection.recyclerView.adapter as CryptoNewsAdapter).newsList!!
        assertEquals(btc.name + " trades at " + rupiah(btc.price), news.single()!!.title)
        assertEquals(View.VISIBLE, binding.cryptoNewsSection.clNews.visibility)

        // the market's other coins
        val others = binding.recommendationSection.rvRecommendationSection.adapter as CryptoRecommendationAdapter
        assertEquals(server.state.market.assets.count { it.category == "cryptocurrency" } - 1, others.itemCount)

        binding.keyStatsLayout.layoutKeyStatsSectionTitle.performClick()
        assertEquals(View.GONE, binding.keyStatsLayout.statsRecyclerView.visibility)
        binding.keyStatsLayout.dropdownIcon.performClick()
        assertEquals(View.VISIBLE, binding.keyStatsLayout.statsRecyclerView.visibility)
    }
}
