/*
 * Tests the home screen's portfolio tab under Robolectric against the server that HomeTestSupport
 * signs in. Each test rewrites server.state.holdings (and portfolioHistory for the graph tests)
 * before openPortfolio builds HomeActivity on the portfolio menu item. The tests then reach the
 * overview, holdings or pocket child fragments through the tab layout. Lists are measured and laid
 * out by hand so RecyclerView binds rows, and texts flattens a view tree into its strings for the
 * checks. @After puts back the holdings and history copied when the instance was built, so one
 * test's edits do not reach the next.
 */
package com.pellator.Pluang.ui.portfolio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioHoldingsFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioPocketFragment
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TreeMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.GlobalStockArea

/**
 * The home's portfolio tab: the overview lists the user's positions valued at the market's
 * prices, and the assets tab lists the holdings by category with a tab for each category held.
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioFragmentTest {

    private val server = HomeTestSupport.signedIn()
    private val savedHoldings = HashMap(server.state.holdings)
    /**
     * A TreeMap copy keeps the dates of the history in order.
     */
    private val savedHistory = TreeMap(server.state.portfolioHistory)

    @After
    fun restoreHoldings() {
        // Clearing first and then putAll leaves exactly the saved entries, dropping any keys a
        // test added.
        server.state.holdings.clear()
        server.state.holdings.putAll(savedHoldings)
        server.state.portfolioHistory.clear()
        server.state.portfolioHistory.putAll(savedHistory)
    }

    private fun openPortfolio(): PortfolioFragment {
        // setup() runs the activity through create, start and resume, so the portfolio fragment is
        // attached by the time the frame is read.
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_portfolio)).setup().get()
        return home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as PortfolioFragment
    }

    /**
     * Walks the tree depth-first and collects each TextView's text in child order; subclasses such
     * as buttons count too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun overviewShowsThePositionsAndTheAssetsTabListsTheHoldingsByCategory() {
        val market = server.state.market
        server.state.holdings.clear()
        // Holdings are keyed by the market's asset id; 0.5 BTC and 2 AAPL give one crypto and one
        // US-stock position.
        server.state.holdings[market.byId("BTC").id()] = 0.5
        server.state.holdings[market.byId("AAPL").id()] = 2.0

        val portfolio = openPortfolio()
        val overview = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioOverViewFragment>().single()
        val positions = { overview.binding!!.assetUserPosition.rvAssetUserPosition }
        HomeTestSupport.idleUntil { positions().adapter?.itemCount == 2 }
        // Without a measure and layout no rows are bound, and findViewHolderForAdapterPosition
        // returns null.
        positions().measure(0, 0)
        positions().layout(0, 0, 1000, 2000)
        assertEquals(listOf("Bitcoin", "Apple Inc."), (0 until 2).map {
            (positions().findViewHolderForAdapterPosition(it) as RecyclerView.ViewHolder).let { holder ->
                (holder as com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioOverviewViewHolder).rowBinding.positionLayout.positionTitleTv.text.toString()
            }
        })

        // Tab 1 of the portfolio tabs is the assets tab, which adds PortfolioHoldingsFragment.
        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        val holdings = { portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single() }
        // Two held categories give three tabs: All plus one for each category.
        HomeTestSupport.idleUntil { holdings().binding.tabLayout.tabCount == 3 }
        val tabs = holdings().binding.tabLayout
        assertEquals(listOf("All", "Crypto", "US stocks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = holdings().binding.recyclerView
        list.measure(0, 0)
        // The 4000 px height lets every category header and row bind, so texts sees them all.
        list.layout(0, 0, 1000, 4000)
        val shown = texts(list)
        assert(shown.containsAll(listOf("Crypto", "BTC", "Bitcoin", "US stocks", "AAPL", "Apple Inc."))) { shown }
    }

    /** A US stock bought with leverage is listed with its leverage in place of its symbol. */
    @Test
    fun aLeveragedHoldingIsListedWithItsLeverage() {
        server.state.holdings.clear()
        // "5" plus LEVERAGED is the key for the leveraged holding of stock 5. Together with the
        // order's leverage of 2.0, its row shows "2x".
        server.state.holdings["5" + GlobalStockArea.LEVERAGED] = 2.0
        val order = GlobalStockArea.Order().apply {
            stockId = 5; side = "BUY"; orderType = "MARKET"; quantity = 2.0; executedUnitPrice = 190.5; leverage = 2.0; status = "SUCCESS"
        }
        // The order is removed in finally, so other tests never see it in the shared state.
        server.state.globalStockOrders.add(order)
        try {
            val portfolio = openPortfolio()
            portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
            val holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
            val list = holdings.binding.recyclerView
            // Measuring and laying out inside the condition rebinds the list on each poll until
            // "2x" appears.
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
        // The wait covers three tabs, All selected and holdings loaded, so the Crypto tap below is
        // not undone by a late load.
        HomeTestSupport.idleUntil { holdings.binding.tabLayout.tabCount == 3 && holdings.binding.tabLayout.selectedTabPosition == 0 &&
            holdings.portfolioHomeViewModel.holdingsState.value is UIState.Success }
        // The All tab's list has loaded (again, for its tab's selection) and its tab is selected again (100 ms after each load) before the tap.
        LoginTestSupport.idleUntilAnswered()
        // 200 ms covers the 100 ms reselect that follows each load, as the comment above
        // describes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        holdings.binding.tabLayout.getTabAt(1)!!.select()
        val list = holdings.binding.recyclerView
        val shown = { list.measure(0, 0); list.layout(0, 0, 1000, 4000); texts(list) }
        HomeTestSupport.idleUntil { "BTC" in shown() }
        // Filtering to the two symbols checks that the Crypto tab shows BTC and not AAPL.
        assertEquals(listOf("BTC"), shown().filter { it == "BTC" || it == "AAPL" })

        server.state.holdings.clear()
        // A fresh portfolio over empty holdings shows the empty state instead of the list.
        portfolio = openPortfolio()
        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
        HomeTestSupport.idleUntil { holdings.binding.emptyView.titleText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, holdings.binding.emptyView.root.visibility)
        assertEquals(LoginTestSupport.app.getString(R.string.no_assets_yet), holdings.binding.emptyView.titleText.text.toString())
        assertEquals(LoginTestSupport.app.getString(R.string.top_up_empty_state), holdings.binding.emptyView.topUpButton.text.toString())
    }

    /** Leaving the portfolio right after the holdings arrive: the tab selection they posted finds no view and does nothing. */
    @Test
    fun leavingRightAfterTheHoldingsArriveIsSafe() {
        server.state.holdings.clear()
        server.state.holdings[server.state.market.byId("BTC").id()] = 0.5
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_portfolio)).setup()
        val portfolio = home.get().supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as PortfolioFragment
        portfolio.binding!!.tabsSliding.getTabAt(1)!!.select()
        val holdings = portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioHoldingsFragment>().single()
        // One BTC holding gives two tabs, All and Crypto; the wait ensures the holdings have
        // arrived before leaving.
        HomeTestSupport.idleUntil { holdings.binding.tabLayout.tabCount == 2 }

        // The activity is destroyed right away and the looper then runs 200 ms of posted work; the
        // test passes if nothing throws.
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Lets the overview's scroll listener see a scroll, as a drawn frame tells the view tree (Robolectric draws none). */
    private fun scrollToTheGraph(overview: PortfolioOverViewFragment) {
        val binding = overview.binding!!
        // The wait for the graph to be visible and isPnlFilterReady comes first, so the scroll
        // reaches an overview ready to load the P&L.
        HomeTestSupport.idleUntil { binding.positionGraphLayout.graphLayout.visibility == View.VISIBLE && overview.isPnlFilterReady }
        binding.scrollView.scrollTo(0, binding.positionGraphLayout.root.top)
        // dispatchOnScrollChanged is not public, so it is called by reflection on the scroll
        // view's own observer.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
            .invoke(binding.scrollView.viewTreeObserver)
    }

    private fun overview(portfolio: PortfolioFragment) =
        portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioOverViewFragment>().single()

    /** Scrolling the overview to the position graph loads the P&L chart. */
    @Test
    fun scrollingToTheGraphLoadsThePnl() {
        server.state.holdings.clear()
        server.state.holdings[server.state.market.byId("BTC").id()] = 0.5
        val overview = overview(openPortfolio())
        // The request count before the scroll; dropping those requests limits the check to calls
        // the scroll caused.
        val before = server.requests.size
        scrollToTheGraph(overview)
        HomeTestSupport.idleUntil { "GET v3/portfolio/pnl" in server.requests.drop(before) && overview.pnlResponseCache.isNotEmpty() }
        assertEquals(View.VISIBLE, overview.binding!!.assetUserPnl.pnlCl.visibility)
    }

    /** The P&L time filter: "One month" loads the month's P&L (a bar a week) and checks the graph's 1M tab. */
    @Test
    fun theOneMonthFilterLoadsTheMonthsPnl() {
        server.state.holdings.clear()
        server.state.holdings[server.state.market.byId("BTC").id()] = 0.5
        val today = LocalDate.now(ZoneOffset.UTC)
        (1..100L).forEach { server.state.portfolioHistory[today.minusDays(it)] = 2_000_000.0 - it * 10_000 }
        val overview = overview(openPortfolio())
        scrollToTheGraph(overview)
        // each graph response checks the graph's default tab again: the graph (read from the local store off the
        // main thread, where no HTTP call shows it pending) and the overview's other loads answer before the pick;
        // so does the scroll's P&L (started off the main thread too), which a late answer would plot over 1M's
        HomeTestSupport.idleUntil { overview.graphResponse != null && overview.timeFrame in overview.pnlResponseCache }
        LoginTestSupport.idleUntilAnswered()
        val pnl = overview.binding!!.assetUserPnl
        pnl.pnlFilter.performClick()
        // The filter opens a dialog; row 1 of its list is "One month", which the next lines
        // confirm by its first text.
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        options.measure(0, 0)
        options.layout(0, 0, 1000, 2000)
        val oneMonth = options.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf(LoginTestSupport.app.getString(R.string.one_month)), texts(oneMonth).take(1))
        oneMonth.performClick()
        HomeTestSupport.idleUntil { "1M" in overview.pnlResponseCache }
        // radioButton2 is the graph's 1M tab, checked by the filter pick.
        assertTrue(overview.binding!!.positionGraphLayout.radioButton2.isChecked)
        assertEquals(LoginTestSupport.app.getString(R.string.last_one_month_pnl), pnl.allTimePNLTv.text.toString())
        val monthAgo = today.minusMonths(1)
        val days = ChronoUnit.DAYS.between(monthAgo, today)
        val bars = pnl.chartPnl.data.getDataSetByIndex(0)
        // One bar per started week: 30 days give (30 + 6) / 7 = 5 bars, and 28 days give 4.
        assertEquals(((days + 6) / 7).toInt(), bars.entryCount)
        // The first bar is the week's 70,000 rise as a percentage of the value at the month's
        // start; with 30 days that is 7,000,000 / 1,700,000 ≈ 4.118.
        assertEquals(7 * 10_000 * 100f / (2_000_000 - days * 10_000), bars.getEntryForIndex(0).y, 0.001f)
        // The first label starts with the two-digit day of the month start and a dash; day 5 gives
        // "05-".
        assertEquals("%02d-".format(monthAgo.dayOfMonth), pnl.chartPnl.xAxis.valueFormatter.getFormattedValue(0f).take(3))
    }

    /** The Pockets tab lists a pocket the user bought. */
    @Test
    fun thePocketsTabListsABoughtPocket() {
        val pockets = HomeTestSupport.viewModel(PocketViewModel::class.java)
        val name = "Held " + System.nanoTime()
        // A 20,000 IDR buy split 50/50 over assets 1 and 2 creates a pocket the user holds under
        // the unique name.
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", name, "rocket",
            listOf(1L, 2L).map { PocketAllocationItem(it, null, 50, null, null, null) }, "IDR", "CUSTOM", null))
        HomeTestSupport.idleUntil { pockets.oneTimeBuyState.value is UIState.Success<*> }

        val portfolio = openPortfolio()
        // Tab 2 is the Pockets tab, which adds PortfolioPocketFragment.
        portfolio.binding!!.tabsSliding.getTabAt(2)!!.select()
        val pocketTab = { portfolio.childFragmentManager.fragments.filterIsInstance<PortfolioPocketFragment>().single() }
        HomeTestSupport.idleUntil {
            val list = pocketTab().binding.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            name in texts(list)
        }
    }

    /** Touching the position graph at its first day shows that day's value in the header. */
    @Test
    fun touchingTheGraphShowsTheTouchedDaysValue() {
        server.state.holdings.clear()
        server.state.holdings[server.state.market.byId("BTC").id()] = 0.5
        val today = LocalDate.now(ZoneOffset.UTC)
        (1..100L).forEach { server.state.portfolioHistory[today.minusDays(it)] = 2_000_000.0 - it * 10_000 }
        val overview = overview(openPortfolio())
        val graph = overview.binding!!.positionGraphLayout
        // The wait asks for more than one entry, so the graph has a line to touch.
        HomeTestSupport.idleUntil { overview.graphResponse != null && (graph.assetGraph.data?.entryCount ?: 0) > 1 }
        // Exact specs give the chart a fixed 1000×500 size, matching the bitmap it is drawn into.
        graph.assetGraph.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        graph.assetGraph.layout(0, 0, 1000, 500)
        val canvas = Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888))
        // The chart is drawn once before the touch so it has its size and layout when the touch
        // arrives.
        graph.assetGraph.draw(canvas)

        // A down event at x = 0, halfway up, lands on the left edge, where the first day's entry
        // is.
        graph.assetGraph.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 250f, 0))
        graph.assetGraph.draw(canvas)
        // The first entry's y, cut to a whole number and grouped, is the text the header should
        // show.
        val first = overview.graphHelper!!.entries.first().y.toLong().toString()
        assertEquals(NumberFormatHelper.formatGroupedText(first), graph.tvPortfolioValue.text.toString())
    }
}
