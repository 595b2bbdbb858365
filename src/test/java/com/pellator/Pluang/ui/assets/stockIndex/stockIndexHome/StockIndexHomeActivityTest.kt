package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.StockIndexAboutFragment
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StockIndexArea

/**
 * The stock index page, opened by its intent with the index's symbol and name, against the backend
 * stand-in: its price chart, the Overview tab (the user's units and their value, key stats) and the About
 * tab (the index's description); then the rules of its bottom panel.
 */
@RunWith(RobolectricTestRunner::class)
class StockIndexHomeActivityTest {

    private val server = LoginTestSupport.backend().also { LoginTestSupport.signIn(it) }
    private val spx = server.state.market.byId("SPX")
    private val heldBefore = server.state.holdings[spx.id()]
    private val priceBefore = spx.price
    private val kycBefore = server.state.user.bappebtiKycStatus

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // The page leaves as the app leaves it: paused (its price events unsubscribed), then destroyed.
        opened?.pause()?.stop()?.destroy()
        if (heldBefore == null) server.state.holdings.remove(spx.id()) else server.state.holdings[spx.id()] = heldBefore
        server.state.indexAverageBuyPrice.remove(spx.id())
        spx.price = priceBefore
        server.state.user.bappebtiKycStatus = kycBefore
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().remove("stock_index_buy_currency").commit()
    }

    private var opened: org.robolectric.android.controller.ActivityController<StockIndexHomeActivity>? = null

    private fun openPage(): StockIndexHomeActivity {
        val intent = StockIndexHomeActivity.newIntent(Robolectric.buildActivity(Activity::class.java).get(), "SPX", "S&P 500")
        return Robolectric.buildActivity(StockIndexHomeActivity::class.java, intent).setup().also { opened = it }.get()
    }

    private inline fun <reified T> StockIndexHomeActivity.tab(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun thePageShowsTheChartThePositionAndTheAbout() {
        server.state.holdings[spx.id()] = 1.5
        server.state.indexAverageBuyPrice[spx.id()] = 5_000.0
        val page = openPage()
        assertTrue(LoginTestSupport.idleUntil {
            page.price24h != null && page.tab<StockIndexOverviewFragment>()?.keyStats != null &&
                page.tab<StockIndexOverviewFragment>()!!.binding.userPositionSection.unitsOwnedText.text.contains("1.5 SPX")
        })
        assertEquals(25, page.binding.assetGraph.chart.data.getDataSetByIndex(0).entryCount)
        val overview = page.tab<StockIndexOverviewFragment>()!!.binding
        assertEquals("1.5 SPX", overview.userPositionSection.unitsOwnedText.text.toString())
        val usd = { value: Double -> "$" + com.pellator.Pluang.utils.helpers.NumberFormatHelper.formatBigDecimalAmount(java.math.BigDecimal.valueOf(value)) }
        assertEquals(usd(spx.price * 1.5), overview.userPositionSection.tvTotalValue.text.toString())
        // A live price moves the position (units x the price, less what they cost) and the buy button's price.
        StockIndexArea.setPrice(server, "SPX", 5_720.0)
        assertTrue(LoginTestSupport.idleUntil { overview.userPositionSection.tvUnrealisedProfitValue.text.toString() == "+" + usd(1_080.0) &&
            page.binding.assetIndexBuySellButton.tvBuyPrice.text == usd(5_720.0) })
        assertEquals(2, page.tab<StockIndexOverviewFragment>()!!.keyStatsAdapter.itemCount)
        // the 52-week performance bar's marker names the price
        assertTrue(LoginTestSupport.idleUntil { overview.performanceLayout.marker.progressText.text.startsWith("$") })

        page.viewPager.currentItem = 1
        assertTrue(LoginTestSupport.idleUntil { page.tab<StockIndexAboutFragment>()?._binding?.tvDescriptionLayoutDesc?.text?.isNotEmpty() == true })
        assertEquals("S&P 500", page.tab<StockIndexAboutFragment>()!!.binding.tvDescriptionLayoutTitle.text.toString())

        // The about's top holdings open in their own sheet.
        openTopHoldings(page)
        assertTopHoldingsShown(page)
    }

    /** Taps the about tab's top holdings row and waits for their sheet. */
    private fun openTopHoldings(page: StockIndexHomeActivity) {
        assertTrue(LoginTestSupport.idleUntil { page.tab<StockIndexAboutFragment>()?._binding?.rvResources?.findViewHolderForAdapterPosition(0) != null })
        page.tab<StockIndexAboutFragment>()!!.binding.rvResources.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(LoginTestSupport.idleUntil { page.tab<TopHoldingsDialog>()?.binding?.rvList?.adapter != null })
    }

    /** The sheet reads its title, and lists the chart row, the header row and one row a company. */
    private fun assertTopHoldingsShown(page: StockIndexHomeActivity) {
        val holdings = page.tab<TopHoldingsDialog>()!!.binding!!
        assertEquals("Top holdings", holdings.header.headerText.text.toString())
        assertEquals(2 + server.state.market.assets.count { it.category == "global_equity" }, holdings.rvList.adapter?.itemCount)
    }

    /** The open top holdings sheet, recreated with its page (as on a rotation), still shows its title and companies. */
    @Test
    fun theTopHoldingsSheetKeepsItsHoldingsWhenThePageIsRecreated() {
        val page = openPage()
        page.viewPager.currentItem = 1
        openTopHoldings(page)

        opened!!.recreate()
        val again = opened!!.get()
        assertTrue(LoginTestSupport.idleUntil { again.tab<TopHoldingsDialog>()?.binding != null })
        LoginTestSupport.idleUntilAnswered()
        assertTopHoldingsShown(again)
    }

    @Test
    fun withNoUnitsTheMinimumInvestmentShowsAndBuyOpensTheOrderInTheSavedCurrency() {
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putString("stock_index_buy_currency", "idr").commit()
        val page = openPage()
        val card = page.binding.assetBuyCardLayout
        assertTrue(LoginTestSupport.idleUntil { card.root.visibility == android.view.View.VISIBLE && card.buyPriceValue.text.isNotEmpty() })
        // The minimum is the fewest units times the buy price, to one decimal: 0.0001 x 5200 = 0.52, shown as 0.5.
        assertEquals("$" + com.pellator.Pluang.utils.helpers.NumberFormatHelper.formatBigDecimalAmount(java.math.BigDecimal.valueOf(0.5)),
            card.buyPriceValue.text.toString())
        assertEquals(android.view.View.GONE, page.binding.assetIndexBuySellButton.root.visibility)

        card.buyButton.performClick()
        val order = LoginTestSupport.nextStarted()
        assertEquals(StockIndexBuySellActivity::class.java.name, order.component!!.className)
        assertEquals("idr", order.getStringExtra("currency"))
        assertEquals("SPX", order.getStringExtra("globalIndexSymbol"))
    }

    /** A held index is sold from its page: the Sell the user sees (laid out, with a size) opens the sell order, whose swipe sells. */
    @Test
    fun aHeldIndexIsSoldFromItsPage() {
        server.state.holdings[spx.id()] = 1.5
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putString("stock_index_buy_currency", "idr").commit()
        val page = openPage()
        val sell = page.binding.assetIndexBuySellButton.sellSnpButton
        assertTrue(LoginTestSupport.idleUntil { sell.isShown && page.assetConstData != null })
        assertTrue(sell.width > 0 && sell.height > 0)
        // The live price is written to the graph on screen.
        StockIndexArea.setPrice(server, "SPX", 5_720.0)
        val price = page.binding.assetGraph.currentPriceText
        assertTrue(LoginTestSupport.idleUntil { price.text.isNotEmpty() && price.isShown && price.height > 0 })

        sell.performClick()
        val order = LoginTestSupport.nextStarted()
        assertEquals(StockIndexBuySellActivity::class.java.name, order.component!!.className)
        assertEquals("sell", order.getStringExtra("mode"))
        val units = LoginTestSupport.launch<StockIndexBuySellActivity>(order)
        assertTrue(LoginTestSupport.idleUntil { units.buySellData != null })
        units.binding.noOfUnitValueTv.setText("5000") // 0,5 units: the field fills its 4 decimals from the right
        units.binding.continueBtn.performClick()
        val confirmation = LoginTestSupport.launch<com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity>(LoginTestSupport.nextStarted())
        assertTrue(LoginTestSupport.idleUntil { confirmation.calculateResponse != null })
        confirmation.binding.swipeLayout.open(false)
        LoginTestSupport.nextStarted()
        assertEquals(1.0, server.state.holdings[spx.id()]!!, 1e-9)
    }

    @Test
    fun anUnverifiedUserIsAskedToVerifyAndTheBannerOpensTheUsStockKyc() {
        server.state.user.bappebtiKycStatus = null
        val page = openPage()
        val banner = page.binding.kycNotStarted
        // The banner shows before its message comes (the layout's placeholder text): both are waited for.
        assertTrue(LoginTestSupport.idleUntil { banner.root.visibility == android.view.View.VISIBLE &&
            banner.messageTv.text.toString() == "Verify your identity to trade US stocks and indices" })
        assertEquals(android.view.View.GONE, page.binding.assetBuyCardLayout.root.visibility)

        banner.root.performClick()
        val kyc = LoginTestSupport.nextStarted()
        assertEquals("com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity", kyc.component!!.className)
        assertEquals(com.pellator.domain.utils.KycFlowType.GSS, kyc.getSerializableExtra("flow_type"))
    }

    @Test
    fun aTimeFramesHistoryIsFetchedOnceAndShownAgainFromTheCache() {
        val page = openPage()
        assertTrue(LoginTestSupport.idleUntil { page.price24h != null })
        val histories = { server.requests.count { it.endsWith("v3/asset/stock-index/price/price-stats-history") } }
        val before = histories()
        val graph = page.binding.assetGraphLayout
        graph.asset1wRadioButton.performClick()
        // Not held yet: the chart waits (its shimmer shows) for the week's history.
        assertEquals(android.view.View.VISIBLE, graph.indexHomeGraphShimmerLayout.visibility)
        assertTrue(LoginTestSupport.idleUntil { page.price1w != null })
        val week = page.price1w
        graph.asset1dRadioButton.performClick()
        graph.asset1wRadioButton.performClick()
        // Held: drawn at once from what was fetched, with no new request.
        assertEquals(android.view.View.GONE, graph.indexHomeGraphShimmerLayout.visibility)
        assertEquals("1W", page.timeframe)
        assertTrue(week === page.price1w)
        assertEquals(before + 1, histories())
    }
}
