package com.pellator.Pluang.ui.assets.gold.goldHome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gold.listeners.GoldChartRangeChangeListener
import app.gold.listeners.GoldChartTouchListener
import app.gold.listeners.GoldHomeRefreshListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGoldHomeBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayoutMediator
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.accountBalance.accounts.GoldAccount
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.userProfile.User
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The gold page: today's price per gram and its chart over the chosen range, the mini wallet, buy
 * and sell, the watchlist star, share, history and price alert, and the overview and about tabs.
 * Each LiveData of GoldHomeViewModel is observed by a GoldHomeObserver under the type that handles
 * it; the header and buttons click through GoldHomeClickListener by action.
 */
class GoldHomeActivity : BaseActivity<GoldHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Also read through getViewModel() (the refresh listener); the property's getter has its own JVM name. */
    @get:JvmName("viewModelProperty")
    lateinit var viewModel: GoldHomeViewModel
    lateinit var binding: ActivityGoldHomeBinding

    var goldPriceResponse: GoldPriceResponse? = null
    var lineData: LineData? = null
    var goldAccount: GoldAccount? = null
    var user: User? = null
    /** The user's KYC allows gold trading (the pocket KYC check for gold). */
    var isRegistered = false
    /** The watchlist asset code of gold (from the page's constant data). */
    var selectedRange: String? = null
    /** Gold is in one of the user's watchlists (the star is filled). */
    var isChartLoaded = false
    var watchlistData: List<CustomWatchlistData>? = null
    val watchlistUtil by lazy(WatchlistUtilFactory)
    /** Gold's icon URL (from the constant data). */
    var lastPriceText: String? = null
    var isCoachmarkShown = false
    /** The scroll-to-bottom event was sent. */
    var isKycCheckPending = false
    var lastUpdateTime = 0L
    var stockPagerAdapter: StockViewPagerAdapter? = null

    /** Today's mid price per gram. */
    val midPrice: Double get() = goldPriceResponse?.current?.midPrice?.toDouble() ?: 0.0

    companion object {
        /** The chart's default range in days (one year). */
        @JvmField
        var initialValue = 365

        fun createIntent(context: Context?): Intent = Intent(context, GoldHomeActivity::class.java)

        @JvmStatic
        fun callSuperOnBackPressed(activity: GoldHomeActivity) {
            activity.superOnBackPressed()
        }

        /** "+Rp1.000 (0,10%)": the change in rupiah and in percent, signed. */
        @JvmStatic
        fun formatPriceChange(change: Long, changePercent: Double): String {
            val sign = if (change >= 0) "+" else "-"
            return sign + "Rp" + NumberFormatHelper.formatLongForLocale(Math.abs(change)) +
                " (" + NumberFormatHelper.formatTwoDecimalsLocale(Math.abs(changePercent)) + "%)"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[GoldHomeViewModel::class.java]
        binding = ActivityGoldHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = getString(R.string.gold_text)
        binding.priceTicker.setCharacterLists("0123456789")
        binding.assetGraph.priceTicker.setCharacterLists("0123456789")
        binding.assetGraph.changeTicker.setCharacterLists("0123456789")
        setupPager()
        binding.innerSwipeRefresh.setOnRefreshListener(GoldHomeRefreshListener(this))
        binding.assetGraph.rangeRadioGroup.setOnCheckedChangeListener(GoldChartRangeChangeListener(this, 0))
        binding.headerImage.setOnClickListener(GoldHomeClickListener(this, 0))
        binding.unregisteredUserStocks.loginBtn.setOnClickListener(GoldHomeClickListener(this, 1))
        binding.miniWallet.rootLayout.setOnClickListener(GoldHomeClickListener(this, 2))
        binding.layoutHeaderIcon.ivShare.setOnClickListener(GoldHomeClickListener(this, 3))
        binding.layoutHeaderIcon.ivStar.setOnClickListener(GoldHomeClickListener(this, 4))
        binding.layoutHeaderIcon.ivTransactionHistory.setOnClickListener(GoldHomeClickListener(this, 5))
        binding.priceTicker.setOnClickListener(GoldHomeClickListener(this, 6))
        binding.assetGraph.priceTicker.setOnClickListener(GoldHomeClickListener(this, 7))
        binding.buySellCard.buyButton.setOnClickListener(GoldHomeClickListener(this, 8))
        binding.buySellCard.sellButton.setOnClickListener(GoldHomeClickListener(this, 9))
        binding.buyPriceWithButton.buyButton.setOnClickListener(GoldHomeClickListener(this, 10))
        binding.unregisteredUserStocks.registerBtn.setOnClickListener(GoldHomeClickListener(this, 11))
        binding.layoutHeaderIcon.ivAddPriceAlert.setOnClickListener(GoldHomeClickListener(this, 12))
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(app.crypto.overview.HomeScrollListener(binding, this, 1))
        watchlistUtil.createWatchlistEventLiveData.observe(this, GoldHomeObserver(this, 0))
        watchlistUtil.selectedIdsLiveData.observe(this, GoldHomeObserver(this, 1))
        viewModel.goldBalanceLiveData.observe(this, GoldHomeObserver(this, 2))
        viewModel.goldPriceLiveData.observe(this, GoldHomeObserver(this, 3))
        viewModel.userPositionLiveData.observe(this, GoldHomeObserver(this, 4))
        viewModel.userKycLiveData.observe(this, GoldHomeObserver(this, 5))
        viewModel.assetHomeConstDataLiveData.observe(this, GoldHomeObserver(this, 6))
        viewModel.pocketKycLiveData.observe(this, GoldHomeObserver(this, 7))
        DeeplinkGenerator.deeplinkLiveData.observe(this, GoldHomeObserver(this, 8))
        lifecycleScope.launch { collectAddWatchlist(this@GoldHomeActivity) }
        lifecycleScope.launch { collectWatchlistStatus(this@GoldHomeActivity) }
        lifecycleScope.launch { collectWatchlists(this@GoldHomeActivity) }
        lifecycleScope.launch { collectAddMultipleWatchlist(this@GoldHomeActivity) }
        showLoadingState()
        loadData()
    }

    /** The overview and about tabs. */
    private fun setupPager() {
        val adapter = StockViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragments(listOf(
            GoldHomeOverviewFragment() to getString(R.string.overview_tag),
            GoldHomeAboutFragment() to getString(R.string.about_tag)
        ))
        stockPagerAdapter = adapter
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.chipTabs, binding.pager, GoldHomeRefreshListener(this)).attach()
    }

    /** The price history of five years (every range of the chart is drawn from it) and, with a session, the user's gold. */
    override fun loadData() {
        viewModel.getGoldPrice(Helper.daysSinceYearsAgo(5).toInt())
        viewModel.getAssetHomeConstData()
        if (isLoggedIn()) {
            viewModel.getGoldBalance()
            viewModel.getGoldPosition()
            viewModel.getUserKyc()
            viewModel.checkUserKyc()
        }
    }

    fun getViewModel(): GoldHomeViewModel = viewModel

    fun isUserLoggedIn(): Boolean = isLoggedIn()

    fun showLoadingState() {
        binding.assetGraph.shimmerLayout.startShimmer()
        binding.miniWallet.shimmerLayout.startShimmer()
    }

    /** While a range is drawn, the chart's shimmer shows in place of the line. */
    fun showGraphLoading(isLoading: Boolean) {
        binding.assetGraph.shimmerLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.assetGraph.chartContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Draws the last [days] days of the loaded history and the price now, with its change since
     * the first day drawn; touching the chart shows the price of the touched day.
     */
    fun updateChart(days: Int) {
        val current = goldPriceResponse?.current ?: return
        val shown = goldPriceResponse?.history.orEmpty().takeLast(days)
        val entries = ArrayList<Entry>()
        shown.forEachIndexed { index, price -> entries.add(Entry(index.toFloat(), price.midPrice.toFloat())) }
        entries.add(Entry(shown.size.toFloat(), current.midPrice.toFloat()))
        val primaryDataSet = LineDataSet(entries, "gold price")
        val secondaryDataSet = LineDataSet(arrayListOf(entries.last()), "gold price now")
        val dataSetList = arrayListOf<ILineDataSet>(primaryDataSet, secondaryDataSet)
        val touchedSets = arrayListOf<ILineDataSet>(primaryDataSet)
        lineData = LineData(dataSetList)
        binding.assetGraph.lineChart.data = lineData
        binding.assetGraph.lineChart.invalidate()
        val opening = shown.firstOrNull()?.midPrice ?: current.midPrice
        val difference = DifferenceModel.calculate(opening, current.midPrice)
        binding.assetGraph.priceTicker.setText(NumberFormatHelper.formatLongForLocale(current.midPrice))
        binding.priceTicker.setText(getString(R.string.per_gram_text_value, NumberFormatHelper.formatRupiah(current.midPrice.toString())))
        updateDifferenceText(difference, primaryDataSet, touchedSets, secondaryDataSet, dataSetList)
        val handler = Handler(mainLooper)
        binding.assetGraph.lineChart.setOnTouchListener(GoldChartTouchListener(handler, Runnable { }, this, touchedSets,
            binding.assetGraph.lineChart, opening, primaryDataSet, secondaryDataSet, dataSetList, current.midPrice, difference))
        showGraphLoading(false)
    }

    /** The change shown beside the price, and the line coloured green for a rise, red for a fall. */
    fun updateDifferenceText(model: DifferenceModel, primaryDataSet: LineDataSet, entries: ArrayList<ILineDataSet>,
                             secondaryDataSet: LineDataSet, dataSetList: ArrayList<ILineDataSet>) {
        val colour = ContextCompat.getColor(this, if (model.change < 0) R.color.redFF else R.color.green1FC)
        primaryDataSet.color = colour
        secondaryDataSet.color = colour
        binding.assetGraph.changeTicker.setText(formatPriceChange(model.change.toLong(), model.changePercent))
    }

    /** The star is filled while gold is in a watchlist. */
    fun updateStarIcon(isFavorite: Boolean) {
        binding.layoutHeaderIcon.ivStar.setImageResource(if (isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled)
    }

    /** Adds gold to the user's latest watchlist. */
    suspend fun addAssetToWatchlist() = addAssetToWatchlistApiAction(this)

    /** Gold is watched already: the watchlist picker opens with the user's watchlists. */
    fun handleWatchlistIconClick() = onWatchlistIconClick(this)

    fun onAssetAddedToWatchlist() = onAssetAddedToWatchlist(this)

    /** The watchlists chosen in the picker hold gold; the others no longer do. */
    @Suppress("UNCHECKED_CAST")
    suspend fun initObserverWatchlist(watchlistIds: List<*>?) = watchlistMultipleAddAction(this, (watchlistIds as List<Int>?).orEmpty())

    suspend fun initObserverConstData(data: AssetHomeConstData?) = onAssetHomeConstDataLoaded(this, data)

    /** Buying needs a session and a KYC that allows gold. */
    fun proceedToBuy() {
        if (!isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        if (!isRegistered) {
            GoldHomeUtils.showVerificationRequiredDialog(this)
            return
        }
        eventHelper.trackOrderClicked(true, null, true, "Gold", "Gold", "Gold", null, null)
        startActivity(WelbeVexActivity.newIntent(this))
    }

    fun showMidPriceInfo() {
        val dialog = BaseSingleButtonBottomSheetDialog(this, getString(R.string.mid_price_text), getString(R.string.mid_price_desc), getString(R.string.understand_text))
        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The first time the price is in, a guide points at the price alert icon. */
    fun showPriceAlertCoachmark() {
        isCoachmarkShown = true
        val preference = sharedPreferenceHelper.samplePreference
        if (preference.getBooleanFlag("is_gold_price_alert_coachmark_shown")) return
        preference.setBooleanValueNoApply("is_gold_price_alert_coachmark_shown", true)
        val guide = ShowGuide.createCoachMarkView(this, getString(R.string.add_new_price_alert_text),
            getString(R.string.add_new_price_alert_desc), getString(R.string.coachmark_done), false, 0, 0)
        ShowGuide.showGuide(this, binding.layoutHeaderIcon.ivAddPriceAlert, secondaryView = guide)
    }

    fun showError(error: Throwable?) {
        showToast(0, ErrorHelper.fromThrowable(error).message)
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
