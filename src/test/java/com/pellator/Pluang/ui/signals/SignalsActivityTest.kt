package com.pellator.Pluang.ui.signals

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.google.gson.Gson
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.AnalyticsManager
import com.clevertap.android.sdk.events.BaseEventQueueManager
import com.clevertap.android.sdk.events.EventGroup
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.SignalsAssetItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * Signals through the signals screen as the app opens it (SignalsActivity.createIntent's extras): the
 * technical signals are listed and narrowed by the asset-class and strategy filters; the analysts'
 * top picks are sorted by upside.
 */
@RunWith(RobolectricTestRunner::class)
class SignalsActivityTest {

    private var fragment: SignalsFragment? = null

    @After
    fun forgetSortChoice() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        fragment?.sharedPreferenceHelper?.samplePreference?.sortFilters = null
        BackendServer.start().state.user.bappebtiKycStatus = "VERIFIED"
    }

    private fun open(technical: Boolean): SignalsFragment {
        HomeTestSupport.signedIn()
        val intent = android.content.Intent(LoginTestSupport.app, SignalsActivity::class.java)
            .putExtra("isTechnicalSignalsEnabled", technical)
        val screen = Robolectric.buildActivity(SignalsActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.frame_signals) as SignalsFragment
        // The onboarding shown on the first visit is not part of these tests.
        (ShadowDialog.getLatestDialog() as Dialog?)?.dismiss()
        this.fragment = fragment
        return fragment
    }

    private fun symbols(fragment: SignalsFragment) =
        fragment.signalsAdapter.snapshot().items.map { it.symbol }

    private fun shown(fragment: SignalsFragment, vararg expected: String) =
        HomeTestSupport.idleUntil { symbols(fragment) == expected.toList() }

    /** Taps row [row] of the open filter sheet. */
    private fun tapRow(row: Int) {
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.layout_items)
        (rows.getChildAt(row) as ViewGroup).getChildAt(0).performClick()
    }

    /** Taps "place order" on the listed signal of [symbol]; the screen the signal's validation opens. */
    private fun placeOrder(fragment: SignalsFragment, symbol: String): android.content.Intent {
        val rows = fragment.binding.rvSignals
        val row = symbols(fragment).indexOf(symbol)
        rows.scrollToPosition(row)
        HomeTestSupport.idleUntil { rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_place_order).performClick()
        return LoginTestSupport.nextStarted()
    }

    private fun openChip(fragment: SignalsFragment, chip: Int) {
        val filters = fragment.binding.rvFilter
        HomeTestSupport.idleUntil { filters.findViewHolderForAdapterPosition(chip) != null }
        filters.findViewHolderForAdapterPosition(chip)!!.itemView.performClick()
    }

    @Test
    fun technicalSignalsAreListedAndFilteredByAssetClassAndStrategy() {
        val fragment = open(technical = true)
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")

        openChip(fragment, 0) // asset class, one choice
        tapRow(0) // crypto
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_apply).performClick()
        shown(fragment, "BTC", "ETH", "DOGE")
        assertEquals("cryptocurrency", fragment.pendingSignalType)
        assertEquals("Crypto", fragment.filterList.filters!![0].title)

        openChip(fragment, 1) // strategy, several choices
        tapRow(0) // breakout
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_apply).performClick()
        shown(fragment, "BTC", "DOGE")
        assertEquals(View.VISIBLE, fragment.binding.ivCross.visibility)

        fragment.binding.ivCross.performClick() // clears every filter
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
        assertEquals("Asset class", fragment.filterList.filters!![0].title)
    }

    @Test
    fun topPicksAreSortedByUpsideAsChosen() {
        val fragment = open(technical = false)
        assertEquals(1, fragment.signalsType)
        // AAPL's analysts see 15.5% more, TSLA's 5%; the server's own order comes first
        shown(fragment, "AAPL", "TSLA")

        fragment.binding.clSort.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.rv_signals_sort_by)
        HomeTestSupport.idleUntil { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_sort_root).performClick() // upside, ascending
        sheet.findViewById<View>(R.id.btn_short_apply).performClick()
        shown(fragment, "TSLA", "AAPL")
        assertEquals("asc", fragment.selectedSortOrder)

        fragment.binding.clSort.performClick()
        val again = ShadowDialog.getLatestDialog()
        val rows = again.findViewById<RecyclerView>(R.id.rv_signals_sort_by)
        HomeTestSupport.idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_sort_root).performClick() // upside, descending
        again.findViewById<View>(R.id.btn_short_apply).performClick()
        shown(fragment, "AAPL", "TSLA")
        assertEquals("desc", fragment.selectedSortOrder)
    }

    /** The sheet's reset drops the asset class chosen there; the other filters and the list stay as they were chosen. */
    @Test
    fun resettingTheAssetClassFromItsSheetListsEveryClassAgain() {
        val fragment = open(technical = true)
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
        openChip(fragment, 0)
        tapRow(1) // US stocks
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_apply).performClick()
        shown(fragment, "AAPL", "TSLA")

        openChip(fragment, 0)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btn_reset_red).visibility) // a class is chosen
        sheet.findViewById<View>(R.id.btn_reset_red).performClick()
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
        assertEquals(null, fragment.pendingSignalType)
        assertEquals(false, fragment.filterList.filters!![0].isSelected)
    }

    /** Resetting the sort goes back to the server's own order and forgets the choice. */
    @Test
    fun resettingTheSortGoesBackToTheServersOrder() {
        val fragment = open(technical = false)
        shown(fragment, "AAPL", "TSLA")
        fragment.binding.clSort.performClick()
        var sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.rv_signals_sort_by)
        HomeTestSupport.idleUntil { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_sort_root).performClick()
        sheet.findViewById<View>(R.id.btn_short_apply).performClick()
        shown(fragment, "TSLA", "AAPL")

        fragment.binding.clSort.performClick()
        sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_reset_red).performClick()
        shown(fragment, "AAPL", "TSLA")
        assertEquals(null, fragment.selectedSortBy)
        assertEquals(LoginTestSupport.app.getString(R.string.signals_sory_by), fragment.binding.tvSort.text.toString())
    }

    /** A technical signal's order opens the buy screen on the signal, at its entry price with its exits. */
    @Test
    fun placingATechnicalSignalsOrderOpensTheBuyScreenOnTheSignal() {
        val fragment = open(technical = true)
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
        val signal = fragment.signalsAdapter.snapshot().items.first { it.symbol == "AAPL" }
        val intent = placeOrder(fragment, "AAPL")

        assertEquals(GlobalStockBuySellActivity::class.java.name, intent.component!!.className)
        assertEquals(5L, intent.getLongExtra("stockId", 0))
        val data = Gson().fromJson(intent.getStringExtra("signal_asset"), GssSignalsData::class.java)
        assertEquals("TS-AAPL", data.signalId)
        assertEquals("LIMIT", data.orderType) // as the server validated it
        // The buy screen takes the signal's limit order and its take profit and stop loss.
        val buy = Robolectric.buildActivity(GlobalStockBuySellActivity::class.java, intent).setup()
        val screen = buy.get()
        HomeTestSupport.idleUntil {
            screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is GlobalStockNewLimitOrderFragment
        }
        assertEquals(signal.takeProfitValue, screen.viewModel.takeProfit, 1e-9)
        assertEquals(signal.stopLossValue, screen.viewModel.stopLoss, 1e-9)
        buy.pause().stop().destroy() // leaves as the app leaves it: its live prices unsubscribed
    }

    /** An analyst's pick is bought at the market: the buy screen opens on a market order for the pick. */
    @Test
    fun placingAnAnalystPicksOrderOpensTheBuyScreenAtTheMarket() {
        val fragment = open(technical = false)
        shown(fragment, "AAPL", "TSLA")
        val intent = placeOrder(fragment, "TSLA")
        assertEquals(GlobalStockBuySellActivity::class.java.name, intent.component!!.className)
        assertEquals(6L, intent.getLongExtra("stockId", 0))
        assertEquals("MARKET", Gson().fromJson(intent.getStringExtra("signal_asset"), GssSignalsData::class.java).orderType)
    }

    /** A crypto signal's buy needs the user's crypto KYC verified; otherwise the coin's page opens instead. */
    @Test
    fun aCryptoSignalsOrderWithoutVerifiedKycOpensTheCoinsPage() {
        val fragment = open(technical = true)
        BackendServer.start().state.user.bappebtiKycStatus = "PENDING"
        shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
        val intent = placeOrder(fragment, "ETH")
        assertEquals(CryptoHomeActivity::class.java.name, intent.component!!.className)
        assertEquals("ETH", intent.getStringExtra("cryptoCurrency"))
    }

    /**
     * Keeps each event that the app's CleverTap instance is handed, where its queue would take it on: that queue runs on
     * one worker of the instance, which a task of an earlier test can leave waiting, and then it queues nothing.
     */
    private class EventsHandedOn(val events: MutableList<JSONObject>) : BaseEventQueueManager() {
        override fun queueEvent(context: Context?, event: JSONObject, eventType: Int): Future<*>? { events += event; return null }
        override fun addToQueue(context: Context?, event: JSONObject?, eventType: Int) {}
        override fun flush() {}
        override fun flushQueueAsync(context: Context?, eventGroup: EventGroup?) {}
        override fun pushBasicProfile(baseProfile: JSONObject?, removeFromSharedPrefs: Boolean) {}
        override fun pushInitialEventsAsync() {}
        override fun flushQueueSync(context: Context?, eventGroup: EventGroup?) {}
        override fun flushQueueSync(context: Context?, eventGroup: EventGroup?, caller: String?) {}
        override fun sendImmediately(context: Context?, eventGroup: EventGroup?, event: JSONObject?) {}
        override fun scheduleQueueFlush(context: Context?) {}
    }

    /** A tab's click is tracked under that tab's name: the technical signals that open first, then the analysts' top picks. */
    @Test
    fun tabClicksAreTrackedUnderTheirTabsNames() {
        val analytics = CleverTapAPI.getDefaultInstance(LoginTestSupport.app)!!.coreState.analyticsManager
        val queue = AnalyticsManager::class.java.getDeclaredField("baseEventQueueManager").apply { isAccessible = true }
        val appsQueue = queue.get(analytics)
        val events = CopyOnWriteArrayList<JSONObject>()
        queue.set(analytics, EventsHandedOn(events))
        try {
            val fragment = open(technical = true)
            shown(fragment, "BTC", "ETH", "DOGE", "AAPL", "TSLA")
            val tabs = fragment.binding.tabLayout
            Touch.tap(tabs.getTabAt(1)!!.view)
            val tabClicks = events.filter { it.getString("evtName") == "signal_tab_clicked" }.map { it.getJSONObject("evtData").getString("tab") }
            assertEquals(listOf("Technical signal", "Analyst signal"), tabClicks)
        } finally {
            queue.set(analytics, appsQueue)
        }
    }
}
