package com.pellator.Pluang.ui.portfolio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioHoldingsFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import org.junit.After
import com.pellator.domain.model.portfolio.PortfolioAssetModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.GlobalStockArea

/**
 * J16 from the home's portfolio tab: the overview lists the user's positions valued at the market's
 * prices, and the assets tab lists the holdings by category with a tab for each category held.
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioFragmentTest {

    private val server = HomeTestSupport.signedIn()
    private val savedHoldings = HashMap(server.state.holdings)

    @After
    fun restoreHoldings() {
        server.state.holdings.clear()
        server.state.holdings.putAll(savedHoldings)
    }

    private fun openPortfolio(): PortfolioFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_portfolio)).setup().get()
        return home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as PortfolioFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun overviewShowsThePositionsAndTheAssetsTabListsTheHoldingsByCategory() {
        val market = server.state.market
        server.state.holdings.clear()
        server.state.holdings[market.byId("BTC").id()] = 0.5
        server.state.holdings[market.byId("AAPL").id()] = 2.0

        val portfolio = openPortfolio()
        val overview = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioOverViewFragment>().single()
        val positions = { overview.binding!!.assetUserPosition.rvAssetUserPosition }
        HomeTestSupport.idleUntil { positions().adapter?.itemCount == 2 }
        positions().measure(0, 0)
        positions().layout(0, 0, 1000, 2000)
        assertEquals(listOf("Bitcoin", "Apple Inc."), (0 until 2).map {
            (positions().findViewHolderForAdapterPosition(it) as RecyclerView.ViewHolder).let { holder ->
                (holder as com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioOverviewViewHolder).rowBinding.positionLayout.positionTitleTv.text.toString()
            }
        })

        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        val holdings = { portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single() }
        HomeTestSupport.idleUntil { holdings().binding.tabLayout.tabCount == 3 }
        val tabs = holdings().binding.tabLayout
        assertEquals(listOf("All", "cryptocurrency", "global_equity"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = holdings().binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val shown = texts(list)
        assert(shown.containsAll(listOf("BTC", "Bitcoin", "AAPL", "Apple Inc."))) { shown }
    }

    /** A US stock bought with leverage is listed with its leverage in place of its symbol. */
    @Test
    fun aLeveragedHoldingIsListedWithItsLeverage() {
        server.state.holdings.clear()
        server.state.holdings["5" + GlobalStockArea.LEVERAGED] = 2.0
        val order = GlobalStockArea.Order().apply {
            stockId = 5; side = "BUY"; orderType = "MARKET"; quantity = 2.0; executedUnitPrice = 190.5; leverage = 2.0; status = "SUCCESS"
        }
        server.state.globalStockOrders.add(order)
        try {
            val portfolio = openPortfolio()
            portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
            val holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
            val list = holdings.binding.recyclerView
            HomeTestSupport.idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); "2x" in texts(list) }
        } finally {
            server.state.globalStockOrders.remove(order)
        }
    }

    /** A category tab pages that category's holdings only; with nothing held the tab offers a top-up. */
    @Test
    fun aCategoryTabListsOnlyItsHoldingsAndNoHoldingsOfferATopUp() {
        val market = server.state.market
        server.state.holdings.clear()
        server.state.holdings[market.byId("BTC").id()] = 0.5
        server.state.holdings[market.byId("AAPL").id()] = 2.0
        var portfolio = openPortfolio()
        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        var holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
        HomeTestSupport.idleUntil { holdings.binding.tabLayout.tabCount == 3 }
        holdings.binding.tabLayout.getTabAt(1)!!.select()
        val rows = { holdings.portfolioPagingAdapter.snapshot().items.filterIsInstance<PortfolioAssetModel.AssetResponse>() }
        HomeTestSupport.idleUntil { rows().isNotEmpty() }
        assertEquals(listOf("BTC"), rows().map { it.assetCategoryData.tileInfo?.symbol })

        server.state.holdings.clear()
        portfolio = openPortfolio()
        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
        HomeTestSupport.idleUntil { holdings.binding.emptyView.titleText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, holdings.binding.emptyView.root.visibility)
        assertEquals(LoginTestSupport.app.getString(R.string.no_assets_yet), holdings.binding.emptyView.titleText.text.toString())
        assertEquals(LoginTestSupport.app.getString(R.string.top_up_empty_state), holdings.binding.emptyView.topUpButton.text.toString())
    }
}
