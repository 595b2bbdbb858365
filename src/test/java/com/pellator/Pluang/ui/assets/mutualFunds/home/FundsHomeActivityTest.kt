package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.data.network.ApiClient
import com.pellator.data.utils.SplitCountryCodeFromNumber
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import com.PellaTor.databinding.InsuranceLayoutBinding
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import standin.server.UserState
import standin.server.WatchlistArea
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.math.RoundingMode
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator

/**
 * The fund page, opened by its intent, shows the fund's NAV from the backend with its chart time frames
 * and tabs; the NAV history is stored in Room, so reloading the page does not ask the server again until it
 * expires. Its star adds the fund to a watchlist, and once the fund is watched it opens the watchlist picker.
 * Its overview tab's GoPay banner links the user's GoPay account.
 */
@RunWith(RobolectricTestRunner::class)
class FundsHomeActivityTest {

    private var picked: UserState.Watchlist? = null
    private var watchlists: List<Int>? = null
    private var kyc2Status: String? = null

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        val state = BackendServer.start().state
        state.userKyc2.status = kyc2Status
        state.gopayAccounts.clear()
        watchlists?.let { ids -> state.watchlists.removeIf { it.id !in ids } }
        state.watchlists.forEach { it.rows.remove(state.market.byId("DNI").subscriptionId()) }
    }

    private fun open(): FundsHomeActivity = LoginTestSupport.launch(
        FundsHomeActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(), "DNI", "Dana Negeri Indonesia", "IDR"))

    private fun backend(signedIn: Boolean): BackendServer = BackendServer.start().also {
        if (signedIn) LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** A signed-in user whose fund verification is approved, with the phone number stored as the app's start stores it. */
    private fun goPayUser(phone: String): BackendServer = backend(signedIn = true).also {
        kyc2Status = it.state.userKyc2.status
        it.state.userKyc2.status = "APPROVED"
        // The data key the app received at its start (v4/user/encryption/token): the KYC records come encrypted.
        it.state.dataKey = it.keys.randomText(32)
        LoginTestSupport.preferences.samplePreference.setAlias(it.keys.encryptAes(it.keys.appSecret, it.state.dataKey))
        SplitCountryCodeFromNumber.savePhoneAndCountryCode(LoginTestSupport.preferences, phone)
    }

    private fun goPayBanner(screen: FundsHomeActivity): InsuranceLayoutBinding {
        assertTrue(LoginTestSupport.idleUntil { screen.overviewFragment?.view != null &&
            screen.overviewFragment!!.binding.goPayBanner.layout.visibility == View.VISIBLE })
        return screen.overviewFragment!!.binding.goPayBanner
    }

    /** The overview tab's GoPay banner asks an unlinked user to connect GoPay; its dialog links the account and the banner shows it connected. */
    @Test
    fun anUnlinkedUserLinksGoPayFromTheBanner() {
        val server = goPayUser(LoginTestSupport.PHONE)
        val banner = goPayBanner(open())
        assertEquals("Connect your GoPay", banner.titleText.text.toString())

        banner.layout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.link_btn).performClick()
        assertTrue(LoginTestSupport.idleUntil { banner.titleText.text.toString() == "GoPay is connected" })
        assertEquals("ENABLED", server.state.gopayAccounts["gopay-81234567890"])
    }

    /** A phone number of a country the app does not know: the banner asks for the country code first (searchable); the code picked is stored and the link dialog opens. */
    @Test
    fun withoutACountryCodeTheBannerAsksForItBeforeLinking() {
        goPayUser("0081234567890")
        goPayBanner(open()).layout.performClick()
        assertTrue(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.search_item) != null })
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.list_items)
        picker.findViewById<android.widget.EditText>(R.id.search_item).setText("indo")
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals("62", LoginTestSupport.preferences.samplePreference.myCountryCode)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.link_btn) != null)
    }

    @Test
    fun theFundPageShowsTheNavAndReadsItsHistoryFromRoomOnReload() {
        val server = backend(signedIn = true)
        val history = { server.requests.count { it.contains("v3/asset/fund/price/history") } }
        val before = history()

        val screen = open()
        val nav = server.state.market.byId("DNI").price
        val shown = NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(nav).setScale(2, RoundingMode.HALF_EVEN))
        val graph = screen.binding.fundGraphLayout
        LoginTestSupport.idleUntil { graph.assetGraph.data != null && screen.binding.chipTabLayout.tabCount > 0 }

        assertEquals(shown, graph.valueTv.text.toString())
        assertEquals(31, graph.assetGraph.data.getDataSetByIndex(0).entryCount)
        assertEquals(5, graph.assetRadioGroup.childCount)
        assertEquals(2, screen.binding.chipTabLayout.tabCount)
        assertTrue(history() > before)
        val asked = history()

        screen.bindViewModelData()
        LoginTestSupport.idleUntil { graph.graphLayout.visibility == View.VISIBLE && graph.assetGraph.data != null && graph.valueTv.text.toString() == shown }
        assertEquals(asked, history())
    }

    /** The bottom panel's rule for a guest: the log-in panel instead of buy and sell, and buying asks for a log-in. */
    @Test
    fun aGuestSeesTheLogInPanelAndIsSentToLogInToBuy() {
        backend(signedIn = false)
        val screen = open()
        LoginTestSupport.idleUntil { screen.assetConstData != null }

        assertEquals(View.VISIBLE, screen.binding.layoutAssetUnregisteredUser.root.visibility)
        assertEquals(View.GONE, screen.binding.buySellLayout.root.visibility)
        screen.binding.assetBuyCardLayout.buyButton.performClick()
        assertEquals(LoginActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    @Test
    fun theStarAddsTheFundToAWatchlistAndThenOpensThePicker() {
        val server = backend(signedIn = true)
        watchlists = server.state.watchlists.map { it.id }
        val code = server.state.market.byId("DNI").subscriptionId()
        picked = WatchlistArea.create(server.state, "Picked " + server.state.nextWatchlistId, null)
        val screen = open()
        assertTrue(LoginTestSupport.idleUntil { screen.bankName != null })

        screen.binding.layoutHeaderIcon.ivStar.performClick()
        assertTrue(LoginTestSupport.idleUntil { screen.hasPendingRequest })
        assertTrue(server.state.watchlists.any { it.holds(code) })

        // watched: the star opens the picker; ticking another watchlist and saving adds the fund to it
        screen.binding.layoutHeaderIcon.ivStar.performClick()
        // the picker's save button is attached once the sheet has shown
        assertTrue(LoginTestSupport.idleUntil { screen.watchlistItems != null && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save_btn) != null })
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<RecyclerView>(R.id.rv_watchlist_group)
        assertEquals(server.state.watchlists.size + 1, picker.adapter!!.itemCount)
        picker.measure(0, 0)
        picker.layout(0, 0, 1000, 2000)
        picker.findViewHolderForAdapterPosition(screen.watchlistItems!!.indexOfFirst { it.id == picked!!.id })!!.itemView.performClick()
        dialog.findViewById<View>(R.id.save_btn).performClick()
        assertTrue(LoginTestSupport.idleUntil { picked!!.holds(code) })
    }

    /** A guest's star stays though the fund's watchlist status needs a session: it sends the guest to log in. */
    @Test
    fun aGuestKeepsTheStarThatSendsThemToLogIn() {
        backend(signedIn = false)
        val screen = open()
        // the status is refused without a session
        assertTrue(LoginTestSupport.idleUntil { screen.viewModel.favoriteWatchlistState.value is NetworkUIState.Error })
        LoginTestSupport.idleUntilAnswered()

        val star = screen.binding.layoutHeaderIcon.ivStar
        assertEquals(View.VISIBLE, star.visibility)
        star.performClick()
        assertEquals(LoginActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    /** The share icon asks for the fund's link and shares it through the chooser. */
    @Test
    fun theShareIconSharesTheFundWithItsLink() {
        backend(signedIn = true)
        val screen = open()
        assertTrue(LoginTestSupport.idleUntil { screen.assetConstData != null })

        screen.binding.layoutHeaderIcon.ivShare.performClick()
        val chooser = LoginTestSupport.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("af_dp=fund_home") && text.contains("symbol=DNI"))
        // the page clears the shared link, so that no page opened later shares it again
        assertTrue(LoginTestSupport.idleUntil { DeeplinkGenerator.deeplinkLiveData.value == null })
    }

    /** The overview tab shows the user's units, the returns over each time frame, the key stats and the risk metrics. */
    @Test
    fun theOverviewTabShowsThePositionReturnsAndKeyStats() {
        val server = backend(signedIn = true)
        val fund = server.state.market.byId("DNI")
        val held = server.state.holdings[fund.id()]
        server.state.holdings[fund.id()] = 2.5
        try {
            val screen = open()
            val overview = { screen.overviewFragment?.view?.let { screen.overviewFragment!!.binding } }
            assertTrue(LoginTestSupport.idleUntil {
                overview()?.let { it.layoutKeyStats.keyStatsContainer.childCount > 0 && it.layoutRiskMetrics.keyStatsContainer.childCount > 0 &&
                    it.layoutMfReturnsTimeline.container.childCount > 0 && it.userPositionLayout.positionContainer.childCount > 0 } == true
            })
            val tab = overview()!!
            assertEquals("Key stats", tab.layoutKeyStats.titleText.text.toString())
            assertEquals(3, tab.layoutKeyStats.keyStatsContainer.childCount)
            assertEquals(View.VISIBLE, tab.layoutKeyStats.assetKeyStatsLayout.visibility)
            assertEquals(5, tab.layoutMfReturnsTimeline.container.childCount)
            val units = com.PellaTor.databinding.ItemGoldUserPositionBinding.bind(tab.userPositionLayout.positionContainer.getChildAt(0))
            assertEquals("2.5000", units.parent.value.text.toString())

            // a key stat's info icon explains it
            com.PellaTor.databinding.ItemFundKeyStatsBinding.bind(tab.layoutKeyStats.keyStatsContainer.getChildAt(0)).infoIcon.performClick()
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        } finally {
            if (held == null) server.state.holdings.remove(fund.id()) else server.state.holdings[fund.id()] = held
        }
    }

    /** The overview tab shows the fund's fees, allocation and top holdings; its fact sheet button opens the fund's fact sheet. */
    @Test
    fun theOverviewTabShowsTheFundsDetailsAndOpensItsFactSheet() {
        backend(signedIn = true)
        val screen = open()
        val overview = { screen.overviewFragment?.view?.let { screen.overviewFragment!!.binding } }
        assertTrue(LoginTestSupport.idleUntil { overview()?.holdingsContainer?.childCount == 3 })
        val tab = overview()!!
        assertEquals("Free", tab.fundDetails.firstKeyValue.valueLeft.text.toString())
        assertEquals("Custodian Bank of Dana Negeri Indonesia", tab.fundDetails.secondKeyValue.valueLeft.text.toString())
        assertEquals(2, tab.allocationLegend.childCount)
        // four holdings: three are listed and the rest behind "view more"
        assertEquals(View.VISIBLE, tab.tvHoldingsViewMore.visibility)

        // The fact sheet lies below the first screen, in the tab's page: the user drags the page to it and taps it there.
        // The page's other loads lay the tab out again as they come, so it is reached once they are in.
        LoginTestSupport.idleUntilAnswered()
        // A drag that brings its centre in may leave its lower half below the window (where it lies depends on the
        // sections above it, such as the user's position): the user drags on until it is wholly in the window.
        val factSheet = overview()!!.tvFundFactSheet
        val at = IntArray(2)
        val inWindow = { factSheet.getLocationInWindow(at); factSheet.isShown && factSheet.height > 0 && at[1] >= 0 && at[1] + factSheet.height <= factSheet.rootView.height }
        repeat(20) { if (!inWindow()) Touch.drag(factSheet.rootView, factSheet.rootView.height / 3f) }
        Touch.tap(factSheet)
        assertTrue(inWindow())
        val viewer = org.robolectric.Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(com.pellator.Pluang.ui.profile.PdfViewActivity::class.java.name, viewer.component!!.className)
        assertTrue(viewer.getStringExtra("url")!!.endsWith("/documents/DNI/fund-fact-sheet.pdf"))
    }

    /** The fund page of a signed-in user, on its simulation tab. */
    private fun simulationTab(): FundHomeSimulationFragment {
        backend(signedIn = true)
        val screen = open()
        assertTrue(LoginTestSupport.idleUntil { screen.simulationFragment != null && screen.binding.viewPagerGold.adapter?.itemCount == 2 })
        screen.binding.viewPagerGold.currentItem = 1
        assertTrue(LoginTestSupport.idleUntil { screen.simulationFragment?.view != null })
        return screen.simulationFragment!!
    }

    /** The simulation tab projects a monthly deposit over its time frames: the fund's value after five years and the profit on what was put in. */
    @Test
    fun theSimulationTabProjectsAMonthlyDeposit() {
        val tab = simulationTab()
        val simulation = tab.binding!!
        simulation.rgAmount.check(R.id.rb_every_month)
        simulation.etAmount.setText("500000")
        val totals = simulation.layoutGraphProfitTotal
        assertTrue(LoginTestSupport.idleUntil { tab.responses?.size == 2 && totals.tvByAmountTotalValue.text.isNotEmpty() })

        val fund = tab.responses!![1]
        assertEquals(listOf(12, 36, 60), fund.timeFrameInMonths)
        val value = fund.rows!!.last().data!!.last()
        // 60 deposits of 500000 grow at the fund's return of the past year
        assertTrue(value > 30_000_000f)
        assertEquals(formatBalance(app, true, value.toDouble(), true), totals.tvByAmountTotalValue.text.toString())
        assertTrue(totals.tvByAmountProfit.text.toString().startsWith("+ " + formatBalance(app, true, (value - 30_000_000f).toDouble(), true)))
    }

    /** A simulation whose fund has no rows yet leaves the chart empty and the tab open. */
    @Test
    fun aSimulationWithoutRowsLeavesTheChartEmpty() {
        val tab = simulationTab()
        tab.setGraphData(null, listOf(FundSimulationGraphResponse("Dana Negeri Indonesia", "#1FC16B", listOf(12), emptyList(), null)))
        assertEquals(null, tab.binding!!.graphSimulation.data)
    }

    /** An amount of millions, shown grouped (2.000.000), is projected as a one-time deposit; cleared, the results go. */
    @Test
    fun theSimulationTabProjectsAOneTimeDepositOfMillionsAndClears() {
        val tab = simulationTab()
        val simulation = tab.binding!!
        simulation.etAmount.setText("2000000")
        simulation.rgAmount.check(R.id.rb_once)
        assertTrue(LoginTestSupport.idleUntil { tab.responses?.size == 2 && tab.onceAmount == "2000000.0" })

        simulation.etAmount.setText("")
        assertTrue(LoginTestSupport.idleUntil { tab.amountInput == null && simulation.tvCurrency.visibility == View.GONE })
    }

    /** The page restored from its saved state once the app's process has ended, on the tab it showed. */
    private fun restored(tab: Int): FundsHomeActivity {
        backend(signedIn = true)
        val intent = FundsHomeActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(), "DNI", "Dana Negeri Indonesia", "IDR")
        val first = Robolectric.buildActivity(FundsHomeActivity::class.java, intent).setup()
        assertTrue(LoginTestSupport.idleUntil { first.get().binding.viewPagerGold.adapter?.itemCount == 2 })
        first.get().binding.viewPagerGold.currentItem = tab
        assertTrue(LoginTestSupport.idleUntil { first.get().shown() != null })
        val saved = android.os.Bundle()
        first.saveInstanceState(saved).pause().stop().destroy()
        return Robolectric.buildActivity(FundsHomeActivity::class.java, intent).setup(saved).get()
    }

    private fun FundsHomeActivity.shown() = supportFragmentManager.fragments.firstOrNull { it.isResumed }

    /** Restored once the app's process has ended, the page's tabs still project the fund's simulation and load its key stats. */
    @Test
    fun theRestoredPagesTabsStillShowTheFund() {
        val page = restored(1)
        assertTrue(LoginTestSupport.idleUntil { (page.shown() as? FundHomeSimulationFragment)?.binding != null })
        val tab = page.shown() as FundHomeSimulationFragment
        tab.binding!!.rgAmount.check(R.id.rb_every_month)
        tab.binding!!.etAmount.setText("500000")
        assertTrue(LoginTestSupport.idleUntil { tab.responses?.size == 2 })

        val overview = restored(0)
        assertTrue(LoginTestSupport.idleUntil { (overview.shown() as? FundHomeOverviewFragment)?._binding?.layoutKeyStats?.keyStatsContainer?.childCount == 3 })
    }
}
