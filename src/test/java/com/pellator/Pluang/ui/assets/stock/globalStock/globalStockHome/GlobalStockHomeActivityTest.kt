package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.PellaTor.databinding.ItemCorporateActionCardBinding
import com.PellaTor.databinding.ItemCorporateActionCardListBinding
import com.PellaTor.databinding.ItemCorporateActionHeadingBinding
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment
import com.pellator.Pluang.ui.assets.stock.financialsSection.KeyMetricsObnoDexAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import standin.server.StockAnalysisArea.Eps
import standin.server.StockAnalysisArea.Rating
import standin.server.StockFinancialsArea.Filing

/**
 * A US stock's page, opened as the app's asset tiles open it (AssetClickHelper), shows the
 * stock's name and price and its tabs, with the overview tab first; its Financials tab shows the
 * stock's statements from the backend stand-in, for the period picked; its Analysis tab the analysts'
 * ratings, the key ratios and the earnings; its Corporate actions tab the stock's announced split, which the
 * banner above the chart opens.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockHomeActivityTest {

    /**
     * Not signed in here; open() signs in before each launch.
     */
    private val server: BackendServer = LoginTestSupport.backend()
    // the app's remote settings, which the page reads (no beta versions)
    private val settings = System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[]}")
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // settings holds the property's earlier value, which System.setProperty returns; null
        // means it was unset, so it is cleared rather than set.
        if (settings == null) System.clearProperty("remoteconfig.ANDROID_SETTINGS")
        else System.setProperty("remoteconfig.ANDROID_SETTINGS", settings)
        // Activated again after the property changes back, as at construction.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        server.state.globalStockFilings.clear()
        server.state.globalStockRatings.clear()
        server.state.globalStockRatings.putAll(ratingsBefore)
        server.state.globalStockEarnings.clear()
        server.state.globalStockSplits.clear()
        if (heldBefore == null) server.state.holdings.remove("5") else server.state.holdings["5"] = heldBefore
        if (averageBefore == null) server.state.globalStockAverageBuyPrice.remove("5") else server.state.globalStockAverageBuyPrice["5"] = averageBefore
        // Drops lists a test created, for example through the star, so every remaining list has a
        // snapshot entry and first on the next line cannot miss.
        server.state.watchlists.removeIf { list -> watchlists.none { it.first == list.name } }
        server.state.watchlists.forEach { list -> watchlists.first { it.first == list.name }.second.let { list.rows.clear(); list.rows.addAll(it) } }
    }

    /**
     * Rows are copied into new lists, so rows a test adds to a live list do not reach the
     * snapshot.
     */
    private val watchlists = server.state.watchlists.map { it.name to ArrayList(it.rows) }
    private val heldBefore = server.state.holdings["5"]
    private val averageBefore = server.state.globalStockAverageBuyPrice["5"]
    /**
     * A copy, since the restore clears the live map before putting these back.
     */
    private val ratingsBefore = HashMap(server.state.globalStockRatings)

    /** Opens the page as AssetClickHelper does for a GLOBAL_STOCK_HOME_SCREEN tile. */
    private fun open(): GlobalStockHomeActivity {
        LoginTestSupport.signIn(server)
        val tile = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // A plain activity stands where the tile's screen would be and only supplies the context
        // for the intent.
        return LoginTestSupport.launch(GlobalStockHomeActivity.createIntent(tile, "AAPL", "Apple Inc.", 5, false))
    }

    @Test
    fun stockPageShowsNamePriceTabsAndPosition() {
        server.state.holdings["5"] = 2.5
        server.state.globalStockAverageBuyPrice["5"] = 180.0
        val page = open()

        // Waits for both the pager's tabs and a loaded price before either is read.
        assertTrue(idleUntil { page.isViewPagerReady() && page.binding.tvToolbarPrice.text.isNotEmpty() })
        assertEquals("Apple Inc.", page.binding.tvToolbarHeader.text.toString())
        assertEquals("\$" + NumberFormatHelper.formatAmountForLocale("190.50"), page.binding.tvToolbarPrice.text.toString())
        val tabs = (0 until page.binding.chipTabs.tabCount).map { page.binding.chipTabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Overview", "Financials", "Technicals", "Analysis", "Corporate actions", "About"), tabs)
        assertFalse(page.binding.assetGraphLayout.clStockSplitInfo.isShown) // no split announced, no banner
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is com.pellator.Pluang.ui.assets.stock.StockOverviewFragment } })
        // The overview's position: the shares, their value at the price (2.5 x 190.50) and what they cost on average.
        val overview = page.supportFragmentManager.fragments.first { it is com.pellator.Pluang.ui.assets.stock.StockOverviewFragment }
        val position = com.PellaTor.databinding.FragmentStockOverviewBinding.bind(overview.requireView()).userPositionLayout
        // The position fills in after the overview's own load, so its text is polled for the
        // symbol first.
        assertTrue(idleUntil { position.unitsOwnedText.text.contains("AAPL") })
        assertEquals("2.5 AAPL", position.unitsOwnedText.text.toString())
        assertEquals("\$" + NumberFormatHelper.formatAmountForLocale("476.25"), position.tvTotalValue.text.toString())
        assertEquals("\$" + NumberFormatHelper.formatAmountForLocale("180.00"), position.avgBuyPriceText.text.toString())
    }

    @Test
    fun theStarAddsTheStockToTheLatestWatchlist() {
        val page = open()
        // The star is pressed only after the stock's symbol has loaded; the wait that follows
        // looks for that symbol in the server's watchlists.
        assertTrue(idleUntil { page.stockSymbol != null })
        page.binding.layoutHeaderIcon.ivStar.performClick()

        // On the answer the page marks the stock as added (its star filled).
        assertTrue(idleUntil { server.state.watchlists.any { it.holds(page.stockSymbol) } && page.isLoaded })
    }

    /** The tab at [position] of the page, once the page's pager has made it. */
    private inline fun <reified T> tab(page: GlobalStockHomeActivity, position: Int): T {
        // T is reified so the is-checks can run on the fragment list. The tab is selected only
        // once the pager exists, and the first fragment of type T is returned.
        assertTrue(idleUntil { page.isViewPagerReady() })
        page.binding.chipTabs.getTabAt(position)!!.select()
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is T } })
        return page.supportFragmentManager.fragments.first { it is T } as T
    }

    /** The first two columns of each row a statement's table shows. */
    private fun rows(table: RecyclerView): List<String> = (0 until table.childCount).map { i ->
        val row = table.getChildAt(i)
        // Only attached children are read, so a row scrolled out of view would be missing from the
        // list.
        row.findViewById<AppCompatTextView>(com.PellaTor.R.id.tv_column_one).text.toString() + " " +
            row.findViewById<AppCompatTextView>(com.PellaTor.R.id.tv_column_two).text.toString()
    }

    private fun filings() {
        // Two quarters for stock 5. Their revenues (95,000 and 120,000) sum to 215,000 and their
        // net results to 51,000, and the later quarter's 36,000 on 120,000 gives the 30.00%
        // margin.
        server.state.globalStockFilings["5"] = listOf(
            Filing("2024", "Q3", "Sep", 95_000, 15_000, 360_000.0, 300_000.0, 26_000.0, -1_000.0, -25_000.0),
            Filing("2024", "Q4", "Dec", 120_000, 36_000, 350_000.0, 290_000.0, 30_000.0, -3_000.0, -40_000.0)
        )
    }

    @Test
    fun theFinancialsTabShowsTheStockStatements() {
        filings()
        val financials = tab<GlobalStockFinancialFragment>(open(), 1)
        val income = financials.binding!!.incomeStatementData.rvIncomeStatement
        assertTrue(idleUntil { income.childCount == 3 })
        // With no period picked, the tables show the later quarter, Q4.
        assertEquals(listOf("Revenue 120,000", "Net profit/loss 36,000", "Profit margin 30.00%"), rows(income))
        // One bar per filing.
        assertEquals(2, financials.binding!!.clIncomeStatementChart.chartIncomeStatement.data.barData.dataSets[0].entryCount)
        val cashFlow = financials.binding!!.cashFlowData.rvCashFlow
        assertTrue(idleUntil { cashFlow.childCount == 3 })
        assertEquals(listOf("Operating 30,000", "Investing -3,000", "Financing -40,000"), rows(cashFlow))
    }

    @Test
    fun aPeriodWithNoTimeframeKeepsItsPlaceInEachChart() {
        // The first filing names no quarter, so its chart item comes without a timeframe
        server.state.globalStockFilings["5"] = listOf(
            Filing("2024", null, "Sep", 95_000, 15_000, 360_000.0, 300_000.0, 26_000.0, -1_000.0, -25_000.0),
            Filing("2024", "Q4", "Dec", 120_000, 36_000, 350_000.0, 290_000.0, 30_000.0, -3_000.0, -40_000.0)
        )
        val binding = tab<GlobalStockFinancialFragment>(open(), 1).binding!!
        val charts = listOf(binding.clIncomeStatementChart.chartIncomeStatement, binding.clBalanceSheetChart.chartBalanceSheet, binding.clCashFlowChart.chartCashFlow)
        assertTrue(idleUntil { charts.all { it.data != null } })
        // The period without a quarter still gives a bar, so each chart keeps both entries.
        assertEquals(listOf(2, 2, 2), charts.map { it.data.barData.dataSets[0].entryCount })
    }

    @Test
    fun aPickedPeriodOrTheYearlyViewShowsThatPeriodsStatement() {
        filings()
        val financials = tab<GlobalStockFinancialFragment>(open(), 1)
        val binding = financials.binding!!
        val balance = binding.balanceSheetData.recyclerView
        // The balance table shows two rows, and the date picker shows one entry per filing.
        assertTrue(idleUntil { balance.childCount == 2 && binding.rvBalanceSheetDate.childCount == 2 })

        // The first date is Q3, whose total assets are 360,000 against Q4's 350,000.
        binding.rvBalanceSheetDate.getChildAt(0).performClick()
        assertTrue(idleUntil { rows(balance).first() == "Total assets 360,000" })

        binding.tvYearlySelector.performClick()
        val income = binding.incomeStatementData.rvIncomeStatement
        // The yearly view sums both quarters' revenue: 95,000 + 120,000 = 215,000.
        assertTrue(idleUntil { income.childCount == 3 && rows(income).first() == "Revenue 215,000" })
    }

    @Test
    fun theBalanceSheetMarksThePeriodPickedInIt() {
        filings()
        val dates = tab<GlobalStockFinancialFragment>(open(), 1).binding!!.rvBalanceSheetDate
        assertTrue(idleUntil { dates.childCount == 2 })
        // Picks the second period, Q4.
        dates.getChildAt(1).performClick()
        // A period counts as marked when its parent layout has a background; only the picked one
        // should have one.
        val marked = { i: Int -> dates.getChildAt(i).findViewById<android.view.View>(com.PellaTor.R.id.parent_layout).background != null }
        assertTrue(idleUntil { marked(1) })
        assertFalse(marked(0))
    }

    @Test
    fun theOneDayChartMeasuresFromTheLastClose() {
        val graph = open().binding.assetGraphLayout
        assertTrue(idleUntil { graph.valueChangeTv.text.isNotEmpty() && graph.assetGraph.axisLeft.limitLines.isNotEmpty() })
        // the last close is 187.00 and the price 190.50
        assertEquals(187f, graph.assetGraph.axisLeft.limitLines[0].limit, 0.001f)
        // 190.50 − 187.00 = 3.50, and 3.50 / 187.00 ≈ 1.87%.
        assertEquals("+\$" + NumberFormatHelper.formatAmountForLocale("3.50") + " (" + NumberFormatHelper.formatAmountForLocale("1.87") + "%)", graph.valueChangeTv.text.toString())
    }

    @Test
    fun theAboutTabSaysWhoTheStockIsTradedThroughAndOpensItsTerms() {
        // Tab 5 is About, the last of the six.
        val about = tab<com.pellator.Pluang.ui.assets.stock.GlobalStockAboutFragment>(open(), 5)
        val label = about.binding!!.tvFacilitatedBy
        assertTrue(idleUntil { label.text.startsWith("AAPL is traded through a licensed US broker.") })
        label.performClick()
        // The fragment starts the terms screen from its activity, so the intent is read from that
        // activity's shadow, with the address in the url extra.
        val terms = org.robolectric.Shadows.shadowOf(about.requireActivity()).nextStartedActivity
        assertEquals("https://terms.example/us-stocks", terms.getStringExtra("url"))
    }

    /**
     * A pending order amended by touch, in a phone's window (in the tests' smaller window the middle of the page, where the finger drags,
     * is the price chart, which a finger scrubs): the open order's row lies below the page's first screen; dragged to
     * and tapped, it opens the order, whose Amend sends the new limit price.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun anOpenOrderIsAmendedFromTheStockPageByTouch() {
        val orders = standin.server.GlobalStockArea.orders(server.state)
        val order = standin.server.GlobalStockArea.Order().apply {
            // One above the highest existing order id, or 1 when there is none, so the id is
            // unique in the list.
            id = orders.maxOfOrNull { it.id }.let { (it ?: 0) + 1 }; stockId = 5; side = "BUY"; orderType = "LIMIT"
            quantity = 1.0; limitPrice = 150.0; status = "PENDING"
        }
        orders.add(order)
        server.state.usdCash.credit(java.math.BigDecimal(140)) // what the amended order holds
        // The finally step removes the order and the credit even when an assertion fails, so later
        // tests see the list and the balance as before.
        try {
            val overview = tab<com.pellator.Pluang.ui.assets.stock.StockOverviewFragment>(open(), 0)
            val list = overview.requireView().findViewById<android.view.View>(com.PellaTor.R.id.open_orders_layout).findViewById<RecyclerView>(com.PellaTor.R.id.rv_open_orders)
            assertTrue(idleUntil { list.childCount == 1 })
            Touch.scrollToAndTap(list.getChildAt(0))
            // Robolectric records the started detail screen rather than opening it, so the test
            // launches it from the recorded intent.
            val screen = LoginTestSupport.nextStarted()
            assertEquals(com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity::class.java.name, screen.component!!.className)
            assertEquals(order.id.toString(), screen.getStringExtra("transactionId"))
            val detail = LoginTestSupport.launch<com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity>(screen)
            assertTrue(idleUntil { detail.binding.recyclerView.adapter != null })
            Touch.scrollToAndTap(detail.binding.btnAmendOrder)
            // The detail screen opens the amend screen for a result; it is built here from that
            // recorded intent.
            val amend = Robolectric.buildActivity(com.pellator.Pluang.ui.assets.stock.StockAmendOrderActivity::class.java,
                org.robolectric.Shadows.shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
            amend.findViewById<android.widget.EditText>(com.PellaTor.R.id.et_amount_value).setText("140")
            Touch.tap(amend.findViewById(com.PellaTor.R.id.btn_amend_order))
            // Done when the server's own order object holds the new limit of 140.
            assertTrue(idleUntil { order.limitPrice == 140.0 })
        } finally {
            // Takes back the 140 credited, less what the order still holds as heldCash.
            server.state.usdCash.debit(java.math.BigDecimal(140) - order.heldCash)
            orders.remove(order)
        }
    }

    @Test
    fun theCorporateActionsTabShowsTheStocksAnnouncedSplit() {
        val time = java.util.Calendar.getInstance().apply { set(2027, java.util.Calendar.MARCH, 5, 12, 0) }.timeInMillis
        // A 1-for-4 split, shown on its card as 1:4.
        server.state.globalStockSplits["5"] = standin.server.GlobalStockArea.Split().apply { oldShares = 1.0; newShares = 4.0; this.time = time }
        val actions = tab<GlobalStockCorporateActionFragment>(open(), 4)
        val cards = actions.binding!!.llCards
        // Two children: the Upcoming heading and the split's card.
        assertTrue(idleUntil { cards.childCount == 2 })
        assertEquals("Upcoming", ItemCorporateActionHeadingBinding.bind(cards.getChildAt(0)).tvTitle.text.toString())
        val split = ItemCorporateActionCardBinding.bind(cards.getChildAt(1))
        assertEquals("Stock split 1:4", "${split.tvTitle.text} ${split.tvValue.text}")
        val date = ItemCorporateActionCardListBinding.bind(split.llDateItems.getChildAt(0))
        assertEquals("Effective date: 5 Mar 2027", "${date.tvTitleOne.text}${date.tvDescHorizontal.text}")
    }

    /** The split's banner above the chart opens the split's details on the stock, for a user without margin too. */
    @Test
    fun theSplitBannerOpensTheSplitsDetails() {
        // Confirms the user has no margin, so the banner is checked for that case.
        assertEquals(0, server.state.usdMargin.get().signum())
        server.state.globalStockSplits["5"] = standin.server.GlobalStockArea.Split().apply { oldShares = 1.0; newShares = 4.0; time = System.currentTimeMillis() }
        val page = open()
        // The banner follows the description's banner message, so it is checked only after that
        // message has loaded.
        assertTrue(idleUntil { page.descriptionResponse?.assetBannerMessage != null })
        assertTrue(page.binding.assetGraphLayout.clStockSplitInfo.isShown)
        page.binding.assetGraphLayout.clStockSplitInfo.performClick()
        val split = LoginTestSupport.nextStarted()
        assertEquals(com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity::class.java.name, split.component!!.className)
        // The stock id travels as an Int extra.
        assertEquals(5, split.getIntExtra("stockId", 0))
    }

    @Test
    fun theAnalysisTabShowsAnalystCoverageKeyRatiosAndEarnings() {
        filings()
        // Two Buy ratings out of four make the label Buy at 50%, with hold and sell at 25% each.
        server.state.globalStockRatings["5"] = listOf(Rating("BUY", 220.0), Rating("BUY", 210.0), Rating("HOLD", 190.0), Rating("SELL", 180.0))
        // The two quarters' figures run in opposite orders, so one quarter counts as beating its
        // estimate and the other as missing it.
        server.state.globalStockEarnings["5"] = listOf(Eps("Q3 24", 1.5, 1.6), Eps("Q4 24", 2.0, 1.9))
        val analysis = tab<GlobalStockAnalysisFragment>(open(), 3)
        val binding = analysis.binding!!
        val rating = binding.layoutAnalystRating
        // Three loads are awaited: the rating, the two key ratio groups and the earnings chart.
        assertTrue(idleUntil { rating.ratingLabelText.text.isNotEmpty() && binding.rvKeyRatioParent.childCount == 2 && binding.scatterChart.data != null })
        assertEquals("Buy", rating.ratingLabelText.text.toString())
        assertEquals("50%", rating.percentageTextView.text.toString())
        assertEquals(listOf(50, 25, 25), listOf(rating.buyProgress.progress, rating.holdProgress.progress, rating.sellProgress.progress))
        val profitability = binding.rvKeyRatioParent.getChildAt(0)
        // The title is read through the adapter's view holder binding.
        val row = binding.rvKeyRatioParent.getChildViewHolder(profitability) as KeyMetricsObnoDexAdapter.KeyRatioItemViewHolder
        assertEquals("Profitability", row.binding.tvTitle.text.toString())
        // the net profit margin of the filed quarters: 51,000 of 215,000
        assertEquals("23.72%", profitability.findViewById<AppCompatTextView>(com.PellaTor.R.id.tv_value).text.toString())
        // expected points, then the quarter that beat its estimate, then the one that missed
        assertEquals(listOf(2, 1, 1), binding.scatterChart.data.dataSets.map { it.entryCount })
    }

    @Test
    fun aPriceAboveEveryTargetStretchesTheTargetScaleToIt() {
        // Targets of 150 and 180 against a price of 190.50, so the price is above every target.
        server.state.globalStockRatings["5"] = listOf(Rating("BUY", 150.0), Rating("HOLD", 180.0))
        val analysis = tab<GlobalStockAnalysisFragment>(open(), 3)
        val bar = analysis.binding!!.layoutAnalystRating.viewTarget
        assertTrue(idleUntil { bar.showSeparator })
        // the scale runs from the lowest target (150) to the price (190.50); the highest target (180) is the separator
        assertEquals(100.0, bar.currentPercent, 0.01)
        // The target mark sits 15 above the lowest target, at 165, midway between the two targets:
        // 15 of the 40.5 span.
        assertEquals(100 * 15 / 40.5, bar.targetPercent, 0.01)
        // The separator at 180 is 30 into the span.
        assertEquals(100 * 30 / 40.5, bar.separatorPercent, 0.01)
        assertTrue(bar.showLeftLabel && !bar.showRightLabel)
    }
}
