package com.pellator.Pluang.ui.assets.gold.goldHome

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.crypto.overview.HomeScrollListener
import app.gold.listeners.GoldChartTouchListener
import app.gold.listeners.GoldHomeDialogClickListener
import app.gold.listeners.GoldHomeRefreshListener
import app.gold.listeners.RadioCheckChangeListener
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
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.accountBalance.accounts.GoldAccount
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.userProfile.User
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The gold page: today's price and its chart over a chosen range, the buy and sell entries, the
 * mini wallet, the watchlist star, share and price alert, and the overview and about tabs
 * (GoldHomeOverviewFragment, GoldHomeAboutFragment), which share this screen's GoldHomeViewModel.
 */
class GoldHomeActivity : BaseActivity<GoldHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GoldHomeViewModel
    lateinit var binding: ActivityGoldHomeBinding

    var goldPriceResponse: GoldPriceResponse? = null
    var goldAccount: GoldAccount? = null
    var user: User? = null
    var isRegistered = false
    /** The asset code the watchlist calls use ("GOLD" until the constant data names another). */
    var selectedRange: String? = null
    /** The gold icon from the constant data, handed to the price alert dialog. */
    var lastPriceText: String? = null
    var midPrice = 0.0
    /** Whether gold is in one of the user's watchlists (the star is filled). */
    var isChartLoaded = false
    var isCoachmarkShown = false
    var isKycCheckPending = false
    var lastUpdateTime = 0L
    var lineData: LineData? = null
    var stockPagerAdapter: GoldHomePagerAdapter? = null
    var watchlistData: List<CustomWatchlistData>? = null
    val watchlistUtil by lazy(GoldHomeActivityWatchlistUtil2)

    private val chartHandler = Handler(Looper.getMainLooper())

    companion object {
        /** The chart's default range in days (one year). */
        @JvmField
        var initialValue = 365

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

        stockPagerAdapter = GoldHomePagerAdapter(this)
        binding.pager.adapter = stockPagerAdapter
        val refreshListener = GoldHomeRefreshListener(this)
        TabLayoutMediator(binding.chipTabs, binding.pager, refreshListener).attach()
        binding.innerSwipeRefresh.setOnRefreshListener(refreshListener)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(HomeScrollListener(binding, this, 1))
        binding.assetGraph.rangeRadioGroup.setOnCheckedChangeListener(RadioCheckChangeListener(this, 0))

        binding.titleText.text = getString(R.string.gold_text)
        binding.layoutHeaderIcon.ivStar.setOnClickListener(GoldHomeClickListener(this, 4))
        binding.layoutHeaderIcon.ivShare.setOnClickListener(GoldHomeClickListener(this, 3))
        binding.layoutHeaderIcon.ivTransactionHistory.setOnClickListener(GoldHomeClickListener(this, 5))
        binding.layoutHeaderIcon.ivAddPriceAlert.setOnClickListener(GoldHomeClickListener(this, 12))
        binding.headerImage.setOnClickListener(GoldHomeClickListener(this, 0))
        binding.miniWallet.rootLayout.setOnClickListener(GoldHomeClickListener(this, 2))
        binding.unregisteredUserStocks.loginBtn.setOnClickListener(GoldHomeClickListener(this, 1))
        binding.unregisteredUserStocks.registerBtn.setOnClickListener(GoldHomeClickListener(this, 11))
        binding.buyPriceWithButton.buyButton.setOnClickListener(GoldHomeClickListener(this, 8))
        binding.buyPriceWithButton.buyPriceText.setOnClickListener(GoldHomeClickListener(this, 6))
        binding.buySellCard.buyButton.setOnClickListener(GoldHomeClickListener(this, 10))
        binding.buySellCard.sellButton.setOnClickListener(GoldHomeClickListener(this, 9))
        binding.buySellCard.buyText.setOnClickListener(GoldHomeClickListener(this, 7))

        viewModel.goldBalanceLiveData.observe(this, GoldHomeObserver(this, 2))
        viewModel.goldPriceLiveData.observe(this, GoldHomeObserver(this, 3))
        viewModel.userPositionLiveData.observe(this, GoldHomeObserver(this, 4))
        viewModel.userKycLiveData.observe(this, GoldHomeObserver(this, 5))
        viewModel.assetHomeConstDataLiveData.observe(this, GoldHomeObserver(this, 6))
        viewModel.pocketKycLiveData.observe(this, GoldHomeObserver(this, 7))
        watchlistUtil.createWatchlistEventLiveData.observe(this, GoldHomeObserver(this, 0))
        watchlistUtil.selectedIdsLiveData.observe(this, GoldHomeObserver(this, 1))
        DeeplinkGenerator.deeplinkLiveData.observe(this, GoldHomeObserver(this, 8))
        lifecycleScope.launch { initObserver5(this@GoldHomeActivity) }
        lifecycleScope.launch { initObserver6(this@GoldHomeActivity) }
        lifecycleScope.launch { collectAddWatchlist(this@GoldHomeActivity) }
        lifecycleScope.launch { collectWatchlistStatus(this@GoldHomeActivity) }

        showLoadingState()
        loadData()
    }

    /**
     * Loads the price with five years of history (the widest range; each range draws its part of
     * it), the constant data, and for a signed-in user the mini wallet, profile and KYC state.
     */
    override fun loadData() {
        viewModel.getGoldPrice(initialValue * 5)
        viewModel.getAssetHomeConstData()
        if (isLoggedIn()) {
            viewModel.getGoldBalance()
            viewModel.getUserKyc()
            viewModel.checkUserKyc()
            viewModel.getGoldPosition()
        } else {
            binding.miniWallet.rootLayout.visibility = View.GONE
            binding.buySellCard.root.visibility = View.GONE
            binding.buyPriceWithButton.root.visibility = View.GONE
        }
    }

    /** The shimmers show until the price and the balance arrive. */
    fun showLoadingState() {
        binding.assetGraph.shimmerLayout.visibility = View.VISIBLE
        binding.assetGraph.graphContainer.visibility = View.INVISIBLE
        binding.miniWallet.shimmerLayout.visibility = View.VISIBLE
    }

    fun showGraphLoading(loading: Boolean) {
        binding.assetGraph.shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.assetGraph.chartContainer.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Draws the last [days] days of the loaded price history: the line, the price now and its change
     * since the first day drawn; touching the line shows the price of the touched day.
     */
    fun updateChart(days: Int) {
        val history = goldPriceResponse?.history.orEmpty()
        val current = goldPriceResponse?.current
        if (current == null || history.isEmpty()) {
            showGraphLoading(false)
            return
        }
        midPrice = current.midPrice.toDouble()
        val shown = history.takeLast(days.coerceAtLeast(2))
        val entries = ArrayList<Entry>()
        shown.forEachIndexed { index, price -> entries.add(Entry(index.toFloat(), price.midPrice.toFloat())) }
        entries.add(Entry(shown.size.toFloat(), current.midPrice.toFloat()))

        val chart = binding.assetGraph.lineChart
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.setTouchEnabled(true)
        val highlightSet = LineDataSet(entries, "gold highlight").apply {
            setDrawValues(false)
            setDrawCircles(false)
            isHighlightEnabled = true
        }
        val priceSet = LineDataSet(entries, "gold price").apply {
            setDrawValues(false)
            setDrawCircles(false)
            isHighlightEnabled = false
        }
        val highlightSets = ArrayList<ILineDataSet>()
        val priceSets = ArrayList<ILineDataSet>()
        val openingPrice = shown.first().midPrice
        val difference = DifferenceModel.calculate(openingPrice, current.midPrice)
        updateDifferenceText(difference, highlightSet, highlightSets, priceSet, priceSets)
        lineData = LineData(priceSets)
        chart.data = lineData
        chart.invalidate()
        chart.setOnTouchListener(
            GoldChartTouchListener(
                chartHandler, Runnable { chart.highlightValue(null) }, this, highlightSets, chart,
                openingPrice, highlightSet, priceSet, priceSets, current.midPrice, difference
            )
        )
        binding.assetGraph.priceTicker.setText(NumberFormatHelper.formatLongForLocale(current.midPrice))
        binding.priceTicker.text = getString(
            R.string.rupiah_balance_format, NumberFormatHelper.formatLongForLocale(current.midPrice)
        ) + getString(R.string.per_gram_text)
        showGraphLoading(false)
    }

    /**
     * Shows a change as "+Rp… (…%)" and colours it and both line sets green (up), red (down) or grey.
     */
    fun updateDifferenceText(
        difference: DifferenceModel,
        highlightSet: LineDataSet,
        highlightSets: ArrayList<ILineDataSet>,
        priceSet: LineDataSet,
        priceSets: ArrayList<ILineDataSet>
    ) {
        val color = when {
            difference.change > 0 -> getColor(R.color.green1FC)
            difference.change < 0 -> getColor(R.color.redFF)
            else -> Color.GRAY
        }
        binding.assetGraph.changeTicker.setText(formatPriceChange(difference.change.toLong(), difference.changePercent))
        binding.assetGraph.changeTicker.setTextColor(color)
        highlightSet.setColor(color)
        priceSet.setColor(color)
        if (!highlightSets.contains(highlightSet)) highlightSets.add(highlightSet)
        if (!priceSets.contains(priceSet)) priceSets.add(priceSet)
    }

    fun getViewModel(): GoldHomeViewModel = viewModel

    /** Buying needs a signed-in user who accepted the gold terms. */
    fun proceedToBuy() {
        if (!isLoggedIn()) {
            showLoginPrompt()
            return
        }
        eventHelper.trackOrderClicked(true, null, true, "Gold", "Gold", "Gold", null, null)
        startActivity(WelbeVexActivity.newIntent(this))
    }

    fun showLoginPrompt() {
        startActivity(android.content.Intent(this, LoginActivity::class.java))
    }

    /** Explains the mid price shown on the chart. */
    fun showMidPriceInfo() {
        val dialog = BaseSingleButtonBottomSheetDialog(
            this, getString(R.string.gold_mid_price_title), getString(R.string.gold_mid_price_desc), getString(R.string.understand_text)
        )
        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(GoldHomeDialogClickListener(this, dialog, 0))
        dialog.show()
    }

    fun showPriceAlertCoachmark() {
        isCoachmarkShown = true
    }

    fun updateStarIcon(favorite: Boolean) {
        binding.layoutHeaderIcon.ivStar.setImageResource(
            if (favorite) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled
        )
    }

    suspend fun addAssetToWatchlist() = addAssetToWatchlistApiAction(this)

    suspend fun handleWatchlistIconClick() = onWatchlistIconClick(this)

    fun onAssetAddedToWatchlist() = onAssetAddedToWatchlist(this)

    /** The watchlists picked in the dialog get gold added. */
    suspend fun initObserverWatchlist(watchlistIds: List<*>?) {
        watchlistMultipleAddAction(this, watchlistIds.orEmpty().filterIsInstance<Int>())
    }

    suspend fun initObserverConstData(data: AssetHomeConstData?) = onAssetHomeConstDataLoaded(this, data)

    fun showError(error: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(error)
        if (errorModel.statusCode != 0) {
            showToast(0, errorModel.message)
        }
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /** The overview and about tabs. */
    class GoldHomePagerAdapter(private val activity: GoldHomeActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) GoldHomeOverviewFragment() else GoldHomeAboutFragment()

        fun getPageTitle(position: Int): String = activity.getString(
            if (position == 0) R.string.overview_text else R.string.about
        ).uppercase(Locale.getDefault())
    }
}
