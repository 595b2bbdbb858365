/*
 * Shows one mutual fund's home screen: a net asset value or assets-under-management line chart
 * with selectable time frames, a bottom panel that depends on login, KYC and balance state, and
 * buy, switch, withdraw, share and watchlist actions. onCreate reads the fund code, name and mode
 * from the intent and connects each view-model LiveData to a FundsHomeObserver with its own kind
 * number. onResume then calls bindViewModelData, which shows the loading state and asks the view
 * model for time frames and fund details. setupTimeFrames builds one radio button per frame and
 * requests that frame's history, and bindPriceHistory turns the response into date-ordered,
 * reindexed chart entries with max and min markers and passes them to drawChart. The inner
 * renderer indexes filteredEntries while the user drags over the chart, so that list must match
 * the drawn data, and graphMode ("NAV" or "AUM") and mode (IDR or not) choose every format and
 * branch.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsHomeBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AutoScrollViewPager
import com.pellator.Pluang.ui.assets.adapters.CircularViewPagerHandler
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.onBoardingProcess.onBoarding.ViewPagerAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.GraphMaxMinIndicatorText
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setStarAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toFloatOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Most state sits in public vars because other objects are built with this activity itself, such
 * as FundsHomeObserver, FundsHomeClickListener and the watchlist collectors started in onCreate.
 * Many fields are reset or filled between bindViewModelData and the observer callbacks, and the
 * bottom panel is worked out again from them each time updateAccountStatus runs.
 */
class FundsHomeActivity : BaseActivity<FundsHomeViewModel>() {
    /**
     * Set only by updateAccountStatus: true when assetConstData is loaded, marked switchable and
     * the screen is in IDR mode. The switch button and the status card ignore taps unless this is
     * true and isSwitching is false.
     */
    var isSwitchable: Boolean = false
    /**
     * Read here only by shouldRefreshWatchlist, which returns true just when this is non-null.
     */
    var bankName: String? = null

    var hasPendingRequest: Boolean = false
    var watchlistItems: MutableList<CustomWatchlistData>? = null
    /** The watchlist picker: the watchlists chosen in it are handed to FundsHomeObserver kind 0. */
    val watchlistUtil = lazy { WatchlistUtilInitializer() }
    /**
     * Filled by component.inject(this) in onCreate; the ViewModelProvider call right after needs
     * it, and reading a lateinit var before it is set throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FundsHomeViewModel
    lateinit var binding: ActivityFundsHomeBinding
    /**
     * One of the outer conditions in updateAccountStatus; while it is false, the detailed KYC
     * branches are skipped and the outer else decides by ojkKycStatus alone.
     */
    private var isKycVerified: Boolean = false
    /**
     * Used only in non-IDR mode once every verification check has passed: true selects the USD
     * account status cases, false shows the message that a USD saving account is required.
     */
    var isUsdFlow = false

    /**
     * Comes from the intent extra and may be null; bindViewModelData falls back to "DNI" before
     * any request, so later loads see a non-null code.
     */
    var fundCode: String? = null
    var userBank: UserBank? = null
    var userBankAccount: UserBankAccountResponse? = null
    var isBankLinked = false

    var isSwitching: Boolean = false
    var user: User? = null
    var userKyc: UserKyc2? = null
    var hasDefaultBank = false
    /**
     * Cleared to null at the start of each bindViewModelData. While it is null, onBuyClicked does
     * nothing, the switch button stays hidden and showAccountBalance hides the minimum-investment
     * buy card.
     */
    var assetConstData: AssetHomeConstData? = null
    /**
     * The last graph response. bindPriceHistory may replace its history list with a copy that
     * starts with the current value, and drawChart later reads index 0 of that list as the latest
     * value.
     */
    private var priceHistoryResponse: FundPriceHistoryResponse? = null
    var accountBalance: FundsAccountBalanceResponse? = null
    var lineData: LineData? = null
    /**
     * Set in drawChart to today's date in the format of Helper.formatDateYear; the renderer
     * compares each highlighted point's date with it to label that point as today.
     */
    private var todayDate: String? = null
    /**
     * True only when NAV mode is on and the selected frame is "1D" (case ignored);
     * bindPriceHistory then shows the one-day card in place of the chart and builds no entries.
     */
    private var isOneDay: Boolean = false
    /**
     * Stays 0.0 until a response arrives whose current net asset value is not 0.0; it is passed as
     * the last argument when the buy amount screen is opened.
     */
    var currentNav: Double = 0.0
    var formattedNav: String? = null
    var overviewFragment: FundHomeOverviewFragment? = null
    var simulationFragment: FundHomeSimulationFragment? = null
    /**
     * Read only in updateAccountStatus; the "" defaults never match any status it compares
     * against.
     */
    var registrationStatus: String? = ""
    var lastStatus: String? = ""
    /**
     * Reset to "" by each bindViewModelData, and "" is itself one of the values that the USD cases
     * in updateAccountStatus test for.
     */
    var kseiStatus: String? = ""
    var usdAccountStatus: String = ""
    var fundName: String? = ""
    var fundSymbol: String = ""
    /**
     * The "IDR" default is overwritten in onCreate by the intent extra, which may be null;
     * isIdrMode compares ignoring case, so a null mode counts as non-IDR.
     */
    var mode: String? = "IDR"
    var currency: String = ""
    var fundSource: String = ""

    private val chartEntries = ArrayList<Entry>()
    /**
     * The chart points in ascending x order once bindPriceHistory has sorted them. The renderer
     * uses a drawn entry's x as an index into this list to get the real x (a timestamp it formats
     * as a date) and y, so a point's position here must equal its x in the drawn data.
     */
    private val filteredEntries = ArrayList<Entry>()
    /**
     * Copies of filteredEntries with x replaced by their position, sorted by y from high to low,
     * so the first entry holds the maximum and the last the minimum along with their positions.
     */
    private val extremeEntries = ArrayList<Entry>()
    /**
     * Either "NAV" or "AUM"; the graph type selector flips it and reloads everything, and
     * isNavMode compares it ignoring case.
     */
    var graphMode: String = "NAV"
    /**
     * Positions of the highest and lowest points; -1 means no marker, which stays so when there
     * are fewer than two entries because no index equals -1.
     */
    private var maxIndex = -1
    private var minIndex = -1
    /**
     * Recomputed on every read, so it follows mode as it is at that moment.
     */
    private val fundTextType
        get() = if (isIdrMode()) FundTextType.IDR_FORMAT else FundTextType.USD_FORMAT

    /**
     * Makes showPriceAlertCoachmark run at most once per activity instance; whether the guide has
     * been shown across launches is kept separately in a preference flag.
     */
    private var isCoachmarkShown = false

    companion object {
        /**
         * The extra keys written here are the same ones onCreate reads back; any of the three
         * values may be null.
         */
        fun createIntent(
            activity: Activity?,
            fundCode: String?,
            fundName: String?,
            mode: String?,
        ): Intent {
            val intent = Intent(activity, FundsHomeActivity::class.java)
            intent.putExtra("fundCode", fundCode)
            intent.putExtra("fundName", fundName)
            intent.putExtra("mode", mode)

            return intent
        }

        @JvmStatic
        fun formatChangeLabel(amount: Double, percentage: Double, currency: String): String {
            val amountLabel = NumberFormatHelper.formatBigDecimalAmount(
                BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_EVEN)
            )

            // A formatted negative amount would otherwise read "Rp-12.30"; removing the first
            // character and writing the minus ahead of the symbol gives "-Rp12.30".
            return if (amountLabel.contains("-")) {
                val value = amountLabel.substring(1)
                "-$currency$value (${NumberFormatHelper.formatTwoDecimalsLocale(percentage)}%)"
            } else {
                "+$currency$amountLabel (${NumberFormatHelper.formatTwoDecimalsLocale(percentage)}%)"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FundsHomeViewModel::class.java]

        // The binding is inflated and set as content before initBaseViews and before any listener
        // below reads binding views.
        binding = ActivityFundsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initBaseViews()

        // The transaction history icon is shown only to logged-in users; a guest who taps it
        // elsewhere is sent to login by the listener further down.
        val loggedIn = isLoggedIn()
        if (loggedIn) {
            binding.layoutHeaderIcon.ivTransactionHistory.showView()
        } else {
            binding.layoutHeaderIcon.ivTransactionHistory.hideView()
        }

        binding.layoutHeaderIcon.animStar.setStarAnimation()

        // Each extra may be null; fundName is put straight into both title views, so a missing
        // name leaves them blank.
        fundCode = intent.getStringExtra("fundCode")
        fundName = intent.getStringExtra("fundName")
        mode = intent.getStringExtra("mode")
        binding.tvTitleAssetName.text = fundName
        binding.tvFundAssetName.text = fundName
        binding.fundGraphLayout.tvAumNavSelector.setText(R.string.nav_text)

        // The onboarding is shown only once for these funds
        if (fundCode.equals("DNI", true) || fundCode.equals("DRH", true)) {
            // The flag is read from samplePreference and written to true right after the dialog is
            // shown, so the dialog appears on the first visit to either fund and never again,
            // however it is closed.
            val onBoardingMutualFundsShown = sharedPreferenceHelper.samplePreference.sharedPreferences
                .getBoolean("onboarding_on_mutual_funds", false)
            if (onBoardingMutualFundsShown.not()) {
                trackUspOpened("product_usp_opened")
                val onBoardingDialogMutualFunds =
                    BaseFullScreenDialog(this, R.layout.dialog_for_on_boarding_mutual_funds)
                // Not cancelable, so only the cross button or a full swipe up closes it, and both
                // also stop the auto-scroll.
                onBoardingDialogMutualFunds.setCancelable(false)
                val crossButton =
                    onBoardingDialogMutualFunds.findViewById<AppCompatImageView>(R.id.cross_iv)
                //Swipe Lottie
                onBoardingDialogMutualFunds.findViewById<LottieAnimationView>(R.id.swipe_to_complete)
                    ?.let {
                        // The light arrow animation is chosen on the dark theme and the dark one
                        // on the light theme.
                        if (isDarkMode()) {
                            it.setAnimation("swipe_up_arrow_light.json")
                        } else {
                            it.setAnimation("swipe_up_arrow_dark.json")
                        }

                    }

                //View Pager
                val list: ArrayList<View> = ArrayList()
                // Four pages are inflated without a parent and added to the adapter in this order,
                // which is the order the tabs show.
                val view1 = layoutInflater.inflate(R.layout.onboarding_mutual_funds_viewpager_item_1, null)
                val view2 = layoutInflater.inflate(R.layout.onboarding_mutual_funds_viewpager_item_2, null)
                val view3 = layoutInflater.inflate(R.layout.onboarding_mutual_funds_viewpager_item_3, null)
                val view4 = layoutInflater.inflate(R.layout.onboarding_mutual_funds_viewpager_item_4, null)

                // Each page layout has to contain an R.id.iv image view; the cast throws if it is
                // missing.
                val mImageView1 = view1.findViewById<View>(R.id.iv) as AppCompatImageView
                val mImageView2 = view2.findViewById<View>(R.id.iv) as AppCompatImageView
                val mImageView3 = view3.findViewById<View>(R.id.iv) as AppCompatImageView
                val mImageView4 = view4.findViewById<View>(R.id.iv) as AppCompatImageView



                // Each page gets the drawable for the current theme, one drawable per page.
                if (isDarkMode()) {
                    mImageView1.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_dark_1
                        )
                    )
                    mImageView2.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_dark_2
                        )
                    )
                    mImageView3.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_dark_3
                        )
                    )
                    mImageView4.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_dark_4
                        )
                    )
                } else {
                    mImageView1.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_1
                        )
                    )
                    mImageView2.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_2
                        )
                    )
                    mImageView3.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_3
                        )
                    )
                    mImageView4.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            R.drawable.ic_mf_onboarding_4
                        )
                    )
                }

                list.add(view1)
                list.add(view2)
                list.add(view3)
                list.add(view4)

                val swipeLayout = onBoardingDialogMutualFunds.findViewById<View>(R.id.swipeLayout) as SwipeLayout?
                val mTabLayout = onBoardingDialogMutualFunds.findViewById<View>(R.id.sliding_tabs) as TabLayout?
                val viewPagerAdapter = ViewPagerAdapter(list)
                val mViewPager = onBoardingDialogMutualFunds.findViewById<View>(R.id.view_pager) as AutoScrollViewPager
                // Keeping as many offscreen pages as there are pages means all four stay built
                // while the pager cycles.
                mViewPager.offscreenPageLimit = list.size
                mViewPager.adapter = viewPagerAdapter
                mTabLayout?.setupWithViewPager(mViewPager)
                val scroller = mViewPager.scroller
                if (scroller != null) {
                    // The first auto-scroll message is timed from the scroller's duration scaled
                    // by the two factors plus the current interval. For example, a duration of
                    // 250, both factors 1.0 and an interval of 1500 give 250 / 1.0 * 1.0 + 1500 =
                    // 1750 ms. This runs before setInterval(3000L), so only later steps use 3000
                    // ms.
                    val delayed: Long =
                        (scroller.duration / mViewPager.autoScrollDurationFactor * mViewPager.swipeScrollDurationFactor + mViewPager.interval).toLong()
                    // Any queued message 0 is removed first, so only one timed step is pending.
                    mViewPager.handler.removeMessages(0)
                    mViewPager.handler.sendEmptyMessageDelayed(0, delayed) //send Handler event
                }
                mViewPager.setInterval(3000L) //3 seconds  auto scrolling
                mViewPager.setCycle(true) //cyclic rotation
                mViewPager.addOnPageChangeListener(CircularViewPagerHandler(mViewPager))

                // Closing must also stop the auto-scroll, or the pager's handler keeps sending
                // scroll messages after the dialog is gone.
                crossButton.setOnClickListener {
                    onBoardingDialogMutualFunds.dismiss()
                    mViewPager.stopAutoScroll()
                }

                swipeLayout?.setOnSwipeListener(object : SwipeLayout.OnSwipeListener() {
                    override fun hideSwipeUp() {
                    }

                    override fun showSwipeUp() {
                    }

                    // Only the Open state, compared by ordinal, closes the dialog; other swipe
                    // states leave it showing.
                    override fun onSwipeUp(state: Int) {
                        if (state == SwipeLayout.Status.Open.ordinal) {
                            onBoardingDialogMutualFunds.dismiss()
                            mViewPager.stopAutoScroll()
                        }
                    }
                })

                // The first touch stops auto-scroll for the rest of the dialog's life; returning
                // false lets the pager still handle the swipe itself.
                mViewPager.setOnTouchListener { _, _ ->
                    mViewPager.stopAutoScroll()
                    false
                }

                onBoardingDialogMutualFunds.show()

                val samplePreference = sharedPreferenceHelper.samplePreference
                // The editor is also stored on samplePreference before the flag is written and
                // applied.
                samplePreference.sharedPreferences.edit()
                    .also { samplePreference.editor = it }
                    .putBoolean("onboarding_on_mutual_funds", true)
                    .apply()
            }
        }

        // These collectors and the ones below run in lifecycleScope and are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { observeFavoriteWatchlistState() }
        lifecycleScope.launch { observeAddWatchlistState() }
        lifecycleScope.launch { WatchlistStateCollector(this@FundsHomeActivity).run() }
        lifecycleScope.launch { RemoveWatchlistStateCollector(this@FundsHomeActivity).run() }
        // Each FundsHomeObserver gets this activity and a kind number, 0 to 8 here, one per
        // LiveData source, and the number decides how that observer handles the value.
        watchlistUtil.value.selectedIdsLiveData.observe(this, FundsHomeObserver(this, 0))
        // A create-watchlist event from the picker opens the watchlist group screen.
        watchlistUtil.value.createWatchlistEventLiveData.observe(this) {
            startActivity(WatchlistActivity.createGroupIntent(this))
        }
        viewModel.fundVerificationDataLiveData.observe(this, FundsHomeObserver(this, 1))
        viewModel.navGraphPriceHistoryLiveData.observe(this, FundsHomeObserver(this, 2))
        viewModel.aumGraphPriceHistoryLiveData.observe(this, FundsHomeObserver(this, 3))
        viewModel.fundAccountBalanceLiveData.observe(this, FundsHomeObserver(this, 4))
        viewModel.graphNavTimeFramesLiveData.observe(this, FundsHomeObserver(this, 5))
        viewModel.graphAumTimeFramesLiveData.observe(this, FundsHomeObserver(this, 6))
        viewModel.fundHomeConstDataLiveData.observe(this, FundsHomeObserver(this, 7))
        DeeplinkGenerator.deeplinkLiveData.observe(this, FundsHomeObserver(this, 8))

        // The compact title and price in the toolbar appear only when the app bar is fully
        // collapsed. For example, with a total scroll range of 300 they show at an offset of -300
        // and become invisible again at -299.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    binding.tvTitleAssetName.showView()
                    binding.tvPriceToolbar.showView()
                } else {
                    binding.tvTitleAssetName.setInvisible()
                    binding.tvPriceToolbar.setInvisible()
                }
            }
        )

        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)

        val scrollView = binding.scrollView
        // Pull-to-refresh is enabled only while the scroll view is at the very top, so dragging
        // down inside scrolled content does not start a refresh.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            binding.secondaryRefreshLayout.isEnabled = scrollView.scrollY == 0
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(app.crypto.overview.HomeScrollListener(binding, this, 2))

        // Switching between NAV and AUM reloads time frames and fund details through
        // bindViewModelData, which restarts the graph from the first frame of the new mode.
        binding.fundGraphLayout.llGraphTypeSelector.setOnClickListener {
            graphMode = if (isNavMode()) "AUM" else "NAV"
            binding.fundGraphLayout.tvAumNavSelector.text = graphMode
            bindViewModelData()
        }

        binding.buySellLayout.btnSwitch.setOnClickListener {
            // Taps are ignored while switching is not allowed or already under way.
            if (isSwitchable && !isSwitching) {
                // A linked bank whose status is not "VERIFIED", a null userBank included, shows
                // the rejected-bank dialog instead of going on to click handler kind 3.
                if (userBank?.status != "VERIFIED" && isBankLinked) {
                    showBankRejectedDialog()
                } else FundsHomeClickListener(this, 3).onClick(it)
            }
        }

        binding.headerIv.setOnClickListener {
            super.onBackPressed()
        }

        binding.buySellLayout.withdrawBtn.setOnClickListener(FundsHomeClickListener(this, 5))

        binding.layoutHeaderIcon.ivShare.setOnClickListener(FundsHomeClickListener(this, 6))

        binding.layoutHeaderIcon.ivStar.setOnClickListener(FundsHomeClickListener(this, 7))

        // For a logged-in user this listener does nothing.
        binding.layoutHeaderIcon.ivTransactionHistory.setOnClickListener {
            if (!isLoggedIn()) {
                openLogin()
            }
        }

        binding.layoutAssetUnregisteredUser.loginBtn.setOnClickListener {
            openLogin()
        }

        binding.layoutAssetUnregisteredUser.registerBtn.setOnClickListener {
            openLogin()
        }

        // The status card reacts only in the same case as the switch button: switching is allowed,
        // not under way, and the linked bank is not verified.
        binding.layoutAssetStatus.root.setOnClickListener {
            if (isSwitchable && !isSwitching) {
                if (userBank?.status != "VERIFIED" && isBankLinked) {
                    showBankRejectedDialog()
                }
            }
        }

        // The buy button of the buy/sell panel and the minimum-investment card's button take the
        // same path.
        binding.buySellLayout.investBtn.setOnClickListener {
            onBuyClicked()
        }

        binding.assetBuyCardLayout.buyButton.setOnClickListener {
            onBuyClicked()
        }

        // A refresh reloads everything; showGraphLoading, called by bindViewModelData, turns the
        // refresh spinner off again.
        binding.secondaryRefreshLayout.setOnRefreshListener {
            bindViewModelData()
        }
    }

    /**
     * Sends the product event with fund name and code, the "Mutual Funds" category and empty
     * property map and bundle.
     */
    fun trackUspOpened(productEvent: String) {
        val eventProps = HashMap<String, Any>()
        val analyticsProps = Bundle()
        eventHelper.trackProductEvent(
            productEvent, fundName, fundCode,
            "Mutual Funds", null, eventProps, analyticsProps
        )
    }

    /**
     * The fund code is sent twice, once in the map and once in the bundle, under the same
     * "fund_code" key.
     */
    fun trackBuyClicked(event: String) {
        val params = HashMap<String, Any?>()
        params["fund_code"] = fundCode

        val params1 = Bundle()
        params1.putString("fund_code", fundCode)
        eventHelper.trackEventWithParamsAndBundle(event, params, params1)
    }

    /**
     * Does nothing until fund constants are loaded and enableBuy is true. It sends one tracking
     * event picked by fund code, then opens the buy amount screen with the constants' minimum
     * investment, same-day and next-day cut-off times, documents, fund name, mode, currency and
     * currentNav for a logged-in user, or the login screen otherwise.
     */
    fun onBuyClicked() {
        val data = assetConstData
        if (data != null && data.enableBuy) {
            // The two named codes each get their own event, compared ignoring case; every other
            // code goes through trackBuyClicked with its fund_code parameter.
            if (fundCode.equals("DRH", true)) {
                eventHelper.trackEvent("mf_drh_buy_clicked")
            } else if (fundCode.equals("DNI", true)) {
                eventHelper.trackEvent("mf_dni_buy_clicked")
            } else {
                trackBuyClicked("mf_buy_clicked")
            }
            if (isLoggedIn()) {
                eventHelper.trackOrderClicked(
                    true,
                    null,
                    true,
                    fundName,
                    fundCode,
                    "Mutual Funds",
                    null,
                    null
                )
                startActivity(
                    FundsBuyAmountActivity.createIntent(
                        this,
                        fundCode,
                        data.minInvestment,
                        data.cutOffTime?.buy?.sameDay,
                        data.cutOffTime?.buy?.nextDay,
                        data.fundSheet,
                        data.prospectus,
                        data.fundName,
                        mode,
                        currency,
                        currentNav
                    )
                )
            } else {
                openLogin()
            }
        }
    }

    /**
     * Data is reloaded on every resume, including the first one right after onCreate, so returning
     * from another screen refreshes the graph and the status panel.
     */
    override fun onResume() {
        super.onResume()
        bindViewModelData()
    }

    /**
     * Picks which bottom panel to show: the buy/sell panel or minimum-investment card (through
     * showAccountBalance), a status card with an icon and message (through showAssetStatus), or
     * the guest login/register panel. Guests always get the login panel. A logged-in user with no
     * balance loaded gets neither panel. When the user or KYC record is null nothing more changes,
     * and some inner branches below also change nothing, leaving whatever panel was visible
     * before.
     */
    fun updateAccountStatus() {
        val data = assetConstData
        // Switching needs fund constants that allow it and IDR mode; the switch button is shown or
        // removed here before any other check.
        val isSwipeable = data != null && data.switchable && isIdrMode()
        isSwitchable = isSwipeable
        binding.buySellLayout.btnSwitch.visibility = if (isSwipeable) View.VISIBLE else View.GONE
        // bottomLayout was hidden by showGraphLoading, and this is the point where it becomes
        // visible again.
        binding.bottomLayout.showView()
        if (isLoggedIn()) {
            // Without a loaded balance, both the buy/sell panel and the guest panel are hidden,
            // while the status card and buy card keep their previous visibility.
            if (accountBalance != null) {
                binding.layoutAssetUnregisteredUser.root.hideView()

                val userProfile = user
                val kycDetails = userKyc
                if (userProfile != null && kycDetails != null) {
                    // Every one of these must hold before the detailed statuses are read; if any
                    // fails, the outer else decides by ojkKycStatus alone, for example a user with
                    // no investor score (0) but ojkKycStatus "VERIFIED" still sees the balance.
                    if (userProfile.bappebtiKycStatus != null && userProfile.ojkKycStatus != null && isKycVerified && userProfile.investorScore != 0 && userProfile.email != null && userProfile.emailVerified) {
                        // A rejection in any of these fields leads here; the rejected screen is
                        // shown unless the rejection is only in registrationStatus and
                        // ojkKycStatus is "VERIFIED".
                        if (kycDetails.status.equals("REJECTED_PLUANG", ignoreCase = true) ||
                            kycDetails.status.equals("REJECTED_S_INVEST", ignoreCase = true) ||
                            userProfile.bappebtiKycStatus.equals("REJECTED", ignoreCase = true) ||
                            registrationStatus.equals("REJECTED", ignoreCase = true)
                        ) {
                            // Example: registrationStatus "REJECTED" with ojkKycStatus "VERIFIED"
                            // shows the balance, but a kyc status of "REJECTED_PLUANG" with the
                            // same ojkKycStatus still reaches this check and also shows the
                            // balance, because the test does not look at which field was rejected.
                            if (registrationStatus.equals("REJECTED", ignoreCase = true) && userProfile.ojkKycStatus.equals("VERIFIED", ignoreCase = true)) {
                                showAccountBalance()
                            } else {
                                showAssetStatus(R.drawable.ic_rejected, R.string.your_verification_process_failed)
                            }
                        } else if (kycDetails.status.equals("PENDING", ignoreCase = true) ||
                            userProfile.bappebtiKycStatus.equals("PENDING", ignoreCase = true) ||
                            registrationStatus.equals("PENDING_VERIFICATION", ignoreCase = true)
                        ) {
                            // A pending state in any of the three fields is overridden when
                            // ojkKycStatus is "VERIFIED".
                            if (userProfile.ojkKycStatus.equals("VERIFIED", ignoreCase = true)) {
                                showAccountBalance()
                            } else {
                                showAssetStatus(R.drawable.ic_pending, R.string.your_document_is_still_verified_by_pluang)
                            }
                        } else if (kycDetails.status.equals("READY_TO_SUBMIT", ignoreCase = true)) {
                            showAssetStatus(R.drawable.ic_pending, R.string.your_document_is_still_verified_by_ksei)
                        } else {
                            // If any check in this approved branch fails, for example
                            // registrationStatus is still "" or bappebtiKycStatus is not
                            // "VERIFIED", no panel is changed at all.
                            if (userProfile.emailVerified && kycDetails.status.equals("APPROVED", ignoreCase = true)) {
                                if (userProfile.bappebtiKycStatus.equals("VERIFIED", ignoreCase = true) && userProfile.investorScore != 0 && isKycVerified) {
                                    if (registrationStatus.equals("VERIFIED", ignoreCase = true)) {
                                        if (isIdrMode()) {
                                            showAccountBalance()
                                        } else if(isUsdFlow) {
                                            /**
                                             * Cases:
                                             * A: if kseiStatus is empty or register_to_ksei and usdAccountStatus of user is PENDING_VERIFICATION or VERIFIED
                                             * B: if kseiStatus is empty and usdAccountStatus of user is REJECTED
                                             * C: if kseiStatus is registered_in_ksei
                                            */
                                            if (
                                                // case A
                                                (kseiStatus.equals("", true) && usdAccountStatus.equals("PENDING_VERIFICATION", true))
                                                || (kseiStatus.equals("", true) && usdAccountStatus.equals("VERIFIED", true))
                                                || (kseiStatus.equals("register_to_ksei", true) && usdAccountStatus.equals("PENDING_VERIFICATION", true))
                                                || (kseiStatus.equals("register_to_ksei", true) && usdAccountStatus.equals("VERIFIED", true))
                                            ) {
                                                showAssetStatus(R.drawable.ic_pending, R.string.usd_saving_account_is_pending)
                                            }else if (kseiStatus.equals("", true) && usdAccountStatus.equals("REJECTED", true)){ // case B
                                                showAssetStatus(R.drawable.ic_rejected, R.string.usd_saving_account_is_rejected)
                                            }else { // case C
                                                if(kseiStatus.equals("registered_in_ksei", true)) {
                                                    showAccountBalance()
                                                }
                                            }
                                        } else {
                                            /**
                                             * The user has not given the USD saving account details yet
                                             * **/
                                            showAssetStatus(R.drawable.ic_info_small, R.string.usd_saving_account_is_required)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when any outer condition fails, for example a null email or
                        // emailVerified false.
                        if (userProfile.ojkKycStatus.equals("VERIFIED", ignoreCase = true)) {
                            showAccountBalance()
                        } else {
                            showAssetStatus(R.drawable.ic_info_small, R.string.please_complete_your_verification_process)
                        }
                    }
                }
            } else {
                // A logged-in user with no loaded balance sees neither the buy/sell panel nor the
                // guest panel.
                binding.buySellLayout.root.hideView()
                binding.layoutAssetUnregisteredUser.root.hideView()
            }
        } else {
            binding.buySellLayout.root.hideView()
            binding.layoutAssetStatus.root.hideView()
            binding.layoutAssetUnregisteredUser.root.showView()
        }
    }

    /**
     * Needs a balance above 0.0 to show the buy/sell panel; a null balance counts as 0.0.
     * Otherwise it shows the minimum-investment buy card when fund constants are loaded, or
     * nothing when they are not. The status card is hidden on both paths.
     */
    private fun showAccountBalance() {
        val accountBalanceAmount = accountBalance?.balance ?: 0.0

        if (accountBalanceAmount > 0.0) {
            binding.buySellLayout.root.showView()
            binding.layoutAssetStatus.root.hideView()
            binding.assetBuyCardLayout.root.hideView()
        } else {
            binding.buySellLayout.root.hideView()
            binding.layoutAssetStatus.root.hideView()
            val assetConstDataWithMinInvestment = assetConstData
            if (assetConstDataWithMinInvestment != null) {
                binding.assetBuyCardLayout.root.showView()
                val body = if (isIdrMode()) {
                        getString(R.string.balance_display_format)
                } else {
                        getString(R.string.usd_balance_format)
                }
                // The minimum investment is turned into a Long by toLongOrZero, grouped by
                // formatGroupedText and placed into the IDR or USD format string, so a value that
                // cannot be read shows as a formatted 0.
                val formatString = String.format(
                    body,
                    NumberFormatHelper.formatGroupedText(
                        assetConstDataWithMinInvestment.minInvestment.toLongOrZero().toString()
                    )
                )
                binding.assetBuyCardLayout.buyPriceValue.text = formatString
                binding.assetBuyCardLayout.buyPriceText.text =
                    resources.getString(R.string.minimum_investment_text)
            } else {
                binding.assetBuyCardLayout.root.hideView()
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner, hides the bottom panel until updateAccountStatus shows it
     * again, and replaces the chart, one-day card and time frame buttons with a running shimmer.
     * bindPriceHistory hides the shimmer when a response arrives.
     */
    private fun showGraphLoading() {
        binding.secondaryRefreshLayout.isRefreshing = false
        binding.bottomLayout.hideView()
        binding.fundGraphLayout.fundHomeGraphShimmerLayout.showView()
        binding.fundGraphLayout.graphLayout.setInvisible()
        binding.fundGraphLayout.assetGraphCardOneDayLayout.hideView()
        binding.fundGraphLayout.assetRadioGroup.setInvisible()
        binding.fundGraphLayout.fundHomeGraphShimmerLayout.startShimmer()
    }

    /**
     * A null or empty frame list shows the empty graph and stops. Otherwise the radio group is
     * rebuilt, the first frame is checked and loaded at once, and a listener loads each frame the
     * user picks later. The header value views are shown, and the change labels only in NAV mode.
     */
    fun setupTimeFrames(graphTimeFrameResponse: FundGraphTimeFrameResponse?) {
        val timeFrames = graphTimeFrameResponse?.timeFrames

        if (timeFrames.isNullOrEmpty()) {
            showEmptyGraph()
            return
        }

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val radioGroup = binding.fundGraphLayout.assetRadioGroup
        // The old listener is removed before clearCheck and removeAllViews, so clearing the group
        // does not start a load for an old frame.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        radioGroup.removeAllViews()

        for (index in timeFrames.indices) {
            val radioButton =
                inflater.inflate(
                    R.layout.fund_graph_radio_button,
                    null
                ) as AppCompatRadioButton

            radioButton.text = timeFrames[index].time
            // Each button's id is its position, and the same number is written into the frame's
            // id; the listener below finds the tapped frame by matching those ids.
            radioButton.id = index
            timeFrames[index].id = index

            // With four or more frames the buttons share the width equally by weight 1 with
            // margins of 8; with fewer, each wraps its text with margins of 16. Margins here are
            // raw pixels.
            val layoutParams = if (timeFrames.size >= 4) {
                RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f).apply {
                    setMargins(8, 0, 8, 0)
                }
            } else {
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(16, 0, 16, 0)
                }
            }

            radioGroup.addView(radioButton, layoutParams)
        }

        // The group is checked before the new listener is attached, so the first frame is loaded
        // explicitly below rather than through the listener.
        radioGroup.check(0)
        timeFrames[0].time?.let { firstTime ->
            if (isNavMode()) {
                // isOneDay is true only for a "1D" frame in NAV mode; in AUM mode it is always
                // false, so AUM never shows the one-day card.
                isOneDay = firstTime.equals("1D", true)
                // A null code returns from setupTimeFrames itself, so neither the listener nor the
                // header views below are set up.
                val finalFundCode = fundCode ?: return
                viewModel.loadNavGraphPrice(finalFundCode, firstTime)
            } else {
                isOneDay = false
                val finalFundCode = fundCode ?: return
                viewModel.loadAumGraphPrice(finalFundCode, firstTime)
            }

            eventHelper.trackProductEventWithTimeFrame(
                "product_graph_clicked",
                fundName,
                fundCode,
                "Mutual Funds",
                null,
                firstTime,
                graphMode
            )
        }

        // The selected frame is found by id; an unknown id or a frame without a time is ignored.
        binding.fundGraphLayout.assetRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedTime = timeFrames.firstOrNull { it.id == checkedId }?.time
                ?: return@setOnCheckedChangeListener
            val finalFundCode = fundCode ?: return@setOnCheckedChangeListener
            if (isNavMode()) {
                isOneDay = selectedTime.equals("1D", true)
                viewModel.loadNavGraphPrice(finalFundCode, selectedTime)
            } else {
                isOneDay = false
                viewModel.loadAumGraphPrice(finalFundCode, selectedTime)
            }
            eventHelper.trackProductEventWithTimeFrame(
                "product_graph_clicked",
                fundName,
                fundCode,
                "Mutual Funds",
                null,
                selectedTime,
                graphMode
            )
        }

        radioGroup.showView()
        binding.fundGraphLayout.tvCurrency.showView()
        binding.fundGraphLayout.valueTv.showView()

        if (isNavMode()) {
            binding.fundGraphLayout.rangeChangeTv.showView()
            binding.fundGraphLayout.valueChangeTv.showView()
        }
    }


    /**
     * The change and value labels become invisible rather than gone, so the layout keeps its size
     * with no frames to show.
     */
    fun showEmptyGraph() {
        val radioGroup = binding.fundGraphLayout.assetRadioGroup

        radioGroup.hideView()
        binding.fundGraphLayout.fundHomeGraphShimmerLayout.stopShimmer()
        setVisibilityOnViews(
            View.INVISIBLE,
            binding.fundGraphLayout.tvCurrency,
            binding.fundGraphLayout.valueTv,
            binding.fundGraphLayout.rangeChangeTv,
            binding.fundGraphLayout.valueChangeTv
        )
    }

    /**
     * The flag isCoachmarkShown is set first so later price responses do not call this again. The
     * guide itself appears only if the preference flag is still false, and the flag is set right
     * after it is shown. The price alert icon gets its click listener only here, so it reacts only
     * after this has run once.
     */
    private fun showPriceAlertCoachmark() {
        isCoachmarkShown = true

        if (!sharedPreferenceHelper.samplePreference.getBooleanFlag("is_create_price_alert_coachmark_shown")) {
            ShowGuide.showGuide(
                this,
                binding.layoutHeaderIcon.ivAddPriceAlert,
                null,
                Gravity.auto,
                false,
                binding.scrollView,
                DismissType.anywhere,
                40f,
                ShowGuide.createCoachMarkView(
                    this,
                    resources.getString(R.string.price_alert),
                    resources.getString(R.string.setup_alerts_text),
                    resources.getString(R.string.done_text),
                    false,
                    1,
                    1
                ),
                null,
            )

            // Saved under the same key that is read above, so the guide is not shown again on
            // later visits.
            sharedPreferenceHelper.samplePreference.setBooleanValueNoApply("is_create_price_alert_coachmark_shown", true)
        }

        // For a logged-in user this listener does nothing.
        binding.layoutHeaderIcon.ivAddPriceAlert.setOnClickListener {
            if (!isLoggedIn()) {
                openLogin()
            }
        }

    }

    /**
     * Shows the status card with the given drawable and string resources and hides the buy card
     * and the buy/sell panel; both arguments are resource ids.
     */
    private fun showAssetStatus(icon: Int, statusText: Int) {
        binding.assetBuyCardLayout.root.hideView()
        binding.layoutAssetStatus.root.showView()
        binding.buySellLayout.root.hideView()
        binding.layoutAssetStatus.iconIv.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                icon,
                null
            )
        )
        binding.layoutAssetStatus.statusTextTv.text =
            getString(statusText)
    }

    /**
     * A filled star marks a fund that is in a watchlist and an unfilled star one that is not.
     */
    fun setWatchlistStar(isInWatchlist: Boolean) {
        if (isInWatchlist) {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_star_filled)
            )
        } else {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_star_unfilled)
            )
        }
    }

    /** The watchlists chosen in the picker (FundsHomeObserver kind 0) hold the fund; the others no longer do. */
    fun loadFundIds(list: List<*>?) {
        // A null list counts as empty, and any element that is not an Int is dropped before the
        // ids are passed on.
        addMultipleAssetsToWatchlist(list.orEmpty().filterIsInstance<Int>())
    }

    /** The star of a fund already watched opens the picker with the user's watchlists. */
    suspend fun callRemoveAssetFromWatchlistApi() = WatchlistIconClickLoader(this).run()

    /** After the picker's change, the star is read again while the fund's watchlist code is known. */
    fun shouldRefreshWatchlist(): Boolean = bankName != null

    /**
     * Shows the loading state, then clears user, kseiStatus, assetConstData and userKyc so
     * updateAccountStatus does not use old values before new ones arrive. The time frames for the
     * current graphMode and the fund details are then requested, with the login state passed so
     * the details request knows whether to include the overview.
     */
    fun bindViewModelData() {
        showGraphLoading()
        user = null
        kseiStatus = ""
        assetConstData = null
        userKyc = null

        // Every request below uses this code, so a screen opened without a fund code loads "DNI".
        if (fundCode == null) {
            fundCode = "DNI"
        }
        fundCode?.let {
            viewModel.loadGraphTimeFrames(it, graphMode)
        }
        val shouldShowOverview = isLoggedIn()
        fundCode?.let {
            viewModel.fetchFundDetails(it, shouldShowOverview)
        }
    }

    /**
     * Builds two data sets over the same points: dataSet ("buy price") and dataSetComp1 ("price").
     * The chart starts on setComp1. setupChartTouch then shows dataSets while a finger is down and
     * setComp1 after release. Also installs ImageLineChartRenderer and fills the header value and
     * change label.
     */
    private fun drawChart(emaLinePoints: List<Entry>) {
        todayDate = Helper.formatDateYear(System.currentTimeMillis())
        val graphLayout = binding.fundGraphLayout
        // Clearing first removes the data and highlights of the previous frame or mode before the
        // chart is set up again.
        graphLayout.assetGraph.clear()

        graphLayout.assetGraph.description.isEnabled = false
        graphLayout.assetGraph.isDrawingCacheEnabled = true
        graphLayout.assetGraph.setDrawGridBackground(false)
        graphLayout.assetGraph.setTouchEnabled(true)
        graphLayout.assetGraph.isDragEnabled = true
        graphLayout.assetGraph.setScaleEnabled(false)
        graphLayout.assetGraph.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        graphLayout.assetGraph.isHorizontalScrollBarEnabled = true
        graphLayout.assetGraph.isDoubleTapToZoomEnabled = false
        graphLayout.assetGraph.setScaleXEnabled(false)
        graphLayout.assetGraph.setScaleYEnabled(false)
        graphLayout.assetGraph.setPinchZoom(false)

        graphLayout.assetGraph.setExtraOffsets(0f, 0f, 0f, 0f)
        graphLayout.assetGraph.setHighlightPerDragEnabled(true)

        graphLayout.assetGraph.setNoDataText(getString(R.string.no_data_for_selected))
        // The cap is set far above any expected point count; values themselves are never drawn
        // because both data sets turn them off.
        graphLayout.assetGraph.setMaxVisibleValueCount(100000)
        graphLayout.assetGraph.setHighlightPerTapEnabled(true)
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        val setComp1 = ArrayList<ILineDataSet>()
        val xAxis = graphLayout.assetGraph.xAxis
        xAxis.removeAllLimitLines()

        xAxis.isEnabled = false
        val leftYAxis = graphLayout.assetGraph.axisLeft
        leftYAxis.setDrawGridLines(false)
        leftYAxis.isEnabled = false
        leftYAxis.textColor = Color.parseColor("#981d20") //red
        val rightYAxis = graphLayout.assetGraph.axisRight
        rightYAxis.isEnabled = false
        rightYAxis.setDrawGridLines(false)
        graphLayout.assetGraph.legend.isEnabled = false

        // Both data sets wrap the same list of points. Only this one has highlighting enabled, so
        // drag highlights and the renderer's date bubble appear only while setupChartTouch has
        // swapped this set into the chart.
        val dataSet = LineDataSet(emaLinePoints, "buy price")

        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.setCircleColor(Color.parseColor("#4a98f7"))
        dataSet.setLineWidth(1f)
        dataSet.setCircleRadius(3f)
        dataSet.setDrawCircleHole(false)
        dataSet.disableDashedLine()
        dataSet.setDrawFilled(false)
        dataSet.formLineWidth = 0f
        dataSet.formSize = 15f
        dataSet.setDrawCircles(false)
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.isHighlightEnabled = true
        dataSet.highLightColor = ResourcesCompat.getColor(resources, R.color.secondaryTextColor, null)
        dataSet.setDrawVerticalHighlightIndicator(true)
        dataSet.setDrawHorizontalHighlightIndicator(false)

        dataSet.enableDashedHighlightLine(5f, 6f, 0f)
        dataSet.setHighlightLineWidth(1.5f)

        dataSets.add(dataSet)

        // This set is the one shown at rest. Its highlighting is off, so the renderer skips it
        // when a highlight remains after the swap back.
        val dataSetComp1 = LineDataSet(emaLinePoints, "price")

        dataSetComp1.setDrawIcons(true)
        dataSetComp1.setDrawValues(false)
        dataSetComp1.setCircleColor(Color.parseColor("#4a98f7"))
        dataSetComp1.setLineWidth(1f)
        dataSetComp1.setCircleRadius(3f)
        dataSetComp1.setDrawCircleHole(false)
        dataSetComp1.disableDashedLine()
        dataSetComp1.setDrawFilled(false)
        dataSetComp1.formLineWidth = 0f
        dataSetComp1.formSize = 15f
        dataSetComp1.setDrawCircles(false)

        dataSetComp1.mode = LineDataSet.Mode.LINEAR
        dataSetComp1.isHighlightEnabled = false
        dataSetComp1.highLightColor = ResourcesCompat.getColor(resources, R.color.secondaryTextColor, null)
        dataSetComp1.setDrawVerticalHighlightIndicator(true)
        dataSetComp1.setDrawHorizontalHighlightIndicator(false)

        dataSetComp1.setHighlightLineWidth(1f)
        setComp1.add(dataSetComp1)

        // The custom renderer draws the date bubble and updates the header labels for each
        // highlighted point.
        val chartRenderer =
            ImageLineChartRenderer(
                graphLayout.assetGraph,
                graphLayout.assetGraph.animator,
                graphLayout.assetGraph.viewPortHandler
            )

        graphLayout.assetGraph.setRenderer(chartRenderer)

        // The chart starts with the non-highlighting set; lineData is replaced again after each
        // touch ends.
        lineData = LineData(setComp1)
        graphLayout.assetGraph.data = lineData

        if (isNavMode()) {
            if (priceHistoryResponse?.currentPrice != null) {
                graphLayout.valueTv.text =
                    NumberFormatHelper.formatBigDecimalAmount(
                        BigDecimal.valueOf(
                            priceHistoryResponse?.currentPrice?.netAssetValue.toDoubleOrZero()
                        ).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    )
            }
            // The change is measured from the first chart point's y to index 0 of priceHistory,
            // which bindPriceHistory has made the current price when the two differ.
            if (priceHistoryResponse != null && priceHistoryResponse?.priceHistory.isNullOrEmpty().not()
                && emaLinePoints.isNullOrEmpty().not()
            ) {
                val valueX = emaLinePoints.firstOrNull()?.y.toFloatOrZero()
                val valueY =
                    priceHistoryResponse?.priceHistory?.get(0)?.closeNav.toDoubleOrZero()
                setupChartTouch(valueX, valueY, dataSet, dataSets, dataSetComp1, setComp1)
            } else {
                // With no history or no points, touch is turned off and a listener that consumes
                // every event makes the chart ignore gestures; the change label shows a zero
                // amount with the decimal separator of the chosen language.
                graphLayout.assetGraph.clear()
                graphLayout.assetGraph.setTouchEnabled(false)
                graphLayout.assetGraph.setOnTouchListener { _, _ -> true }
                if (isIdrMode()) {
                    graphLayout.valueChangeTv.text =
                        if (LanguageHelper.useEnglish) "Rp0 (0.00%)" else "Rp0 (0,00%)"
                } else {
                    graphLayout.valueChangeTv.text =
                        if (LanguageHelper.useEnglish) "$0 (0.00%)" else "$0 (0,00%)"
                }
                graphLayout.valueChangeTv.showView()
                graphLayout.rangeChangeTv.showView()
                graphLayout.valueChangeTv.setTextColor(resources.getColor(R.color.green1FC))
            }
        } else {
            // In AUM mode the header shows the last AUM value truncated to a Long and compacted; a
            // missing value reads as 0.
            if (priceHistoryResponse?.lastAum != null) {
                val lastAumValue = priceHistoryResponse?.lastAum?.value
                graphLayout.valueTv.text =
                    NumberFormatHelper.formatCompactCurrency(
                        lastAumValue?.toDoubleOrZero()?.toLong().toLongOrZero()
                    )
            }

            if (priceHistoryResponse != null && priceHistoryResponse?.aumHistory.isNullOrEmpty().not()
                && emaLinePoints.isNullOrEmpty().not()
            ) {
                // As in NAV mode, the change runs from the first chart point's y to index 0 of
                // aumHistory.
                val valueX = emaLinePoints.firstOrNull()?.y.toFloatOrZero()
                val valueY =
                    priceHistoryResponse?.aumHistory?.get(0)?.value.toDoubleOrZero()
                setupChartTouch(valueX, valueY, dataSet, dataSets, dataSetComp1, setComp1)
            } else {
                graphLayout.assetGraph.clear()
                graphLayout.assetGraph.setTouchEnabled(false)
                graphLayout.assetGraph.setOnTouchListener { _, _ -> true }
                graphLayout.valueChangeTv.hideView()
                graphLayout.rangeChangeTv.hideView()
            }
        }
    }

    /**
     * NAV mode hands the entries, marker positions and format to Helper.buildIndicatorEntries. AUM
     * mode rebuilds every entry with x set to its position and attaches a text marker to the max
     * and min positions, formatted compactly with the IDR or USD format string. Each marker is
     * tagged left, center or right by its position so that its text can be placed to fit.
     */
    private fun buildGraphEntries(entries: List<Entry>): List<Entry> {
        val closeBody = getString(
            if (isIdrMode()) {
                R.string.rupiah_balance_format
            } else {
                R.string.usd_balance_format
            }
        )

        return if (isNavMode()) {
            Helper.buildIndicatorEntries(
                entries as ArrayList<Entry>,
                maxIndex,
                extremeEntries,
                minIndex,
                closeBody
            ) as List<Entry>
        } else {
            val maxIndex = maxIndex
            val minIndex = minIndex
            val lowerText = ArrayList<Entry>()
            val sourceEntries = entries as ArrayList<Entry>
            val boundaryCount = sourceEntries.size

            // Integer division sets the bounds. With 10 entries, 10 / 4 is 2, so positions 0 to 2
            // are "left", positions above 2 * 3 = 6 (7 to 9) are "right", and 3 to 6 are "center".
            sourceEntries.forEachIndexed { index, entry ->
                val axisType = when {
                    index <= boundaryCount / 4 -> "left"
                    index > boundaryCount / 4 * 3 -> "right"
                    else -> "center"
                }

                // With fewer than two points both indices are -1 and no position matches, so every
                // entry is plain and extremeEntries, which is then empty, is never read.
                when (index) {
                    maxIndex -> {
                        // extremeEntries[0] is the highest point, so its y equals this entry's y.
                        val formattedValue =
                            NumberFormatHelper.formatCompactCurrency(
                                extremeEntries[0].y.toLong()
                            )

                        lowerText.add(
                            Entry(
                                index.toFloat(),
                                entry.y,
                                GraphMaxMinIndicatorText(
                                    closeBody.format(formattedValue),
                                    axisType,
                                    true
                                ),
                            )
                        )
                    }

                    // The last entry of extremeEntries is the lowest point.
                    minIndex -> {
                        val formattedValue =
                            NumberFormatHelper.formatCompactCurrency(
                                extremeEntries[extremeEntries.size - 1].y.toLong()
                            )

                        lowerText.add(
                            Entry(
                                index.toFloat(),
                                entry.y,
                                GraphMaxMinIndicatorText(
                                    closeBody.format(formattedValue),
                                    axisType,
                                    false
                                ),
                            )
                        )
                    }

                    else -> lowerText.add(Entry(index.toFloat(), entry.y))
                }
            }
            lowerText
        }
    }


    /**
     * Hides the shimmer and stores the response. When there is a non-zero current price, it
     * updates currentNav, the header and toolbar (NAV mode) and may show the coachmark. It puts
     * the current value in front of the history when it differs from the first item, then
     * refreshes the bottom panel. It finally shows the one-day card or rebuilds all chart state
     * and draws the chart. A null response only hides the shimmer and shows the graph area.
     */
    fun bindPriceHistory(value: FundPriceHistoryResponse?) {
        val graphLayout = binding.fundGraphLayout
        graphLayout.fundHomeGraphShimmerLayout.stopShimmer()
        graphLayout.fundHomeGraphShimmerLayout.hideView()
        priceHistoryResponse = value
        graphLayout.graphLayout.showView()

        if (priceHistoryResponse != null) {
            if (priceHistoryResponse?.currentPrice != null && priceHistoryResponse?.currentPrice?.netAssetValue != 0.0) {
                currentNav =
                    priceHistoryResponse?.currentPrice?.netAssetValue.toDoubleOrZero()
                formattedNav =
                    NumberFormatHelper.formatBigDecimalAmount(
                        BigDecimal.valueOf(currentNav).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    )
                // The first usable price is the point where the price alert coachmark is offered.
                if (isCoachmarkShown.not()) {
                    showPriceAlertCoachmark()
                }

                if (isNavMode()) {
                    graphLayout.valueTv.text =
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(currentNav).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                        )

                    // The toolbar price uses the rupiah or dollar format string around the same
                    // two-decimal value that the header shows.
                    binding.tvPriceToolbar.text = if (isIdrMode()) {
                        String.format(
                            getString(R.string.rupiah_balance_format),
                            NumberFormatHelper.formatBigDecimalAmount(
                                BigDecimal.valueOf(currentNav).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            )
                        )
                    } else {
                        String.format(
                            getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatBigDecimalAmount(
                                BigDecimal.valueOf(currentNav).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            )
                        )
                    }
                }
            }

            // The current price is prepended as the newest point only if it differs from the first
            // history item. For example, with a first closeNav of 1500.0 and a current value of
            // 1510.0 the list becomes [1510.0, 1500.0, ...], and with a current value of 1500.0 it
            // stays as it is.
            if (isNavMode() && priceHistoryResponse?.priceHistory != null && priceHistoryResponse?.priceHistory.isNullOrEmpty()
                    .not() && priceHistoryResponse?.currentPrice != null
            ) {
                val priceHistory = FundPriceHistory()
                priceHistory.closeNav = priceHistoryResponse?.currentPrice?.netAssetValue.toDoubleOrZero()
                priceHistory.priceStatDate = priceHistoryResponse?.currentPrice?.priceStatDate
                if (priceHistoryResponse?.currentPrice?.netAssetValue != priceHistoryResponse?.priceHistory?.get(
                        0
                    )?.closeNav
                ) {
                    // A mutable copy is built and assigned back, so the response's original list
                    // does not have to be mutable; the catch inserts into the original only when
                    // it is a MutableList, and it records the exception and logs an event with the
                    // graph mode.
                    try {
                        val updatedPriceHistory =
                            priceHistoryResponse?.priceHistory.orEmpty().toMutableList()
                        updatedPriceHistory.add(0, priceHistory)
                        priceHistoryResponse?.priceHistory = updatedPriceHistory
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        (priceHistoryResponse?.priceHistory as? MutableList<FundPriceHistory>)?.add(0, priceHistory)
                        val bundle = Bundle()
                        bundle.putString("type", graphMode)
                        eventHelper.logFirebaseEvent(bundle, "fund_price_history_exception")
                    }
                }
            }

            // The same prepend step for AUM: lastAum's value and period become the newest point
            // when its value differs from the first aumHistory item.
            if (isNavMode().not() && priceHistoryResponse?.aumHistory != null && priceHistoryResponse?.aumHistory.isNullOrEmpty()
                    .not() && priceHistoryResponse?.lastAum != null
            ) {
                val aumHistory = FundPriceHistory()
                aumHistory.value = priceHistoryResponse?.lastAum?.value.toDoubleOrZero()
                aumHistory.period = priceHistoryResponse?.lastAum?.period
                if (priceHistoryResponse?.lastAum?.value != priceHistoryResponse?.aumHistory?.get(0)?.value) {
                    try {
                        val updatedAumHistory =
                            priceHistoryResponse?.aumHistory.orEmpty().toMutableList()
                        updatedAumHistory.add(0, aumHistory)
                        priceHistoryResponse?.aumHistory = updatedAumHistory
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        (priceHistoryResponse?.aumHistory as? MutableList<FundPriceHistory>)?.add(0, aumHistory)
                        val bundle = Bundle()
                        bundle.putString("type", graphMode)
                        eventHelper.logFirebaseEvent(bundle, "fund_price_history_exception")
                    }
                }
            }

            // The bottom panel is recalculated on every graph response, using whatever user, KYC,
            // balance and constants have arrived by then.
            updateAccountStatus()

            // A one-day NAV frame shows only the one-day card; the chart, its entries and the
            // price change label are left untouched.
            if (isOneDay) {
                setGraphVisible(false)
            } else {
                setGraphVisible(true)

                // All chart state is reset before rebuilding, so markers and the renderer's
                // lookups never mix points from an earlier frame or mode.
                chartEntries.clear()
                filteredEntries.clear()
                extremeEntries.clear()
                maxIndex = -1
                minIndex = -1

                try {
                    if (priceHistoryResponse != null) {
                        val source = priceHistoryResponse

                        if (isNavMode()) {
                            // The true/false flag passed to Helper.toFundChartEntries matches the
                            // mode: true with priceHistory in NAV mode, false with aumHistory in
                            // AUM mode.
                            filteredEntries.addAll(Helper.toFundChartEntries(source?.priceHistory, true) as ArrayList<Entry>)
                        } else {
                            filteredEntries.addAll(Helper.toFundChartEntries(source?.aumHistory, false) as ArrayList<Entry>)
                        }

                        // Entries whose x is NaN are dropped before sorting and before they can be
                        // indexed by position.
                        filteredEntries.removeAll { it.x.isNaN() }
                        // ordered by date
                        filteredEntries.sortWith { first, second -> first.x.compareTo(second.x) }

                        // Each point is copied with x set to its position and the copies are
                        // sorted by y. For example, ys [5, 9, 3] give (0,5), (1,9), (2,3), which
                        // sort to (1,9), (0,5), (2,3), so maxIndex is 1 and minIndex is 2. Since
                        // the sort is stable, equal values keep position order, so with all values
                        // equal maxIndex is 0 and minIndex the last position.
                        if (filteredEntries.size > 1) {
                            val tempList =
                                filteredEntries.indices.map { i ->
                                    Entry(
                                        i.toFloat(),
                                        filteredEntries[i].y,
                                    )
                                }

                            extremeEntries.addAll(tempList)
                            // highest value first, lowest value last
                            extremeEntries.sortWith { first, second -> second.y.compareTo(first.y) }

                            maxIndex = extremeEntries[0].x.toInt()
                            minIndex =
                                extremeEntries[extremeEntries.size - 1].x.toInt()
                        }

                        drawChart(
                            buildGraphEntries(filteredEntries)
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    eventHelper.trackContentDescription(
                        "exception_collection_sort",
                        localClassName + e.localizedMessage
                    )
                    Toast.makeText(
                        this,
                        getString(R.string.oops_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Set after drawing in both modes, including after a failure.
                graphLayout.rangeChangeTv.text = getString(R.string.price_change)
            }
        }
    }

    fun isIdrMode(): Boolean {
        // Compared ignoring case, so "IDR" and "idr" both count, and null does not.
        return mode.equals("idr", true)
    }

    fun isNavMode(): Boolean {
        // Compared ignoring case; any graphMode other than "NAV" is handled as AUM.
        return graphMode.equals("NAV", true)
    }

    /**
     * Colours both data sets by the overall change. It then swaps the chart between dataSets while
     * touching and setComp1 once the touch ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupChartTouch(
        valueX: Float,
        valueY: Double,
        dataSet: LineDataSet,
        dataSets: MutableList<ILineDataSet>,
        dataSetComp1: LineDataSet,
        setComp1: MutableList<ILineDataSet>,
    ) {
        // The Float is passed through its decimal string so the start value keeps the digits it
        // prints with. For example, 1.1f becomes "1.1" and then 1.1, not the 1.100000023841858 a
        // direct widening would give.
        val differenceModel = DifferenceModel.of(valueX.toString().toDouble(), valueY)
        applyChangeStyle(
            differenceModel,
            dataSet,
            dataSets,
            dataSetComp1,
            setComp1
        )
        // The handler is bound to the looper of the thread that calls setupChartTouch, so
        // updateData runs on that thread.
        val handler = Handler()
        val graphLayout = binding.fundGraphLayout

        // Swapping back puts in the non-highlighting set, so the renderer skips it and the date
        // bubble disappears once the finger is lifted.
        val updateData =
            Runnable {
                lineData = LineData(setComp1)
                graphLayout.assetGraph.data = lineData
                graphLayout.assetGraph.invalidate()
            }
        // Returning false leaves the chart's own touch handling active, so highlight-per-drag
        // still runs on top of the data swap.
        graphLayout.assetGraph.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // A new touch cancels a pending swap, so the chart does not jump to setComp1
                    // in the middle of a gesture.
                    handler.removeCallbacks(updateData)
                    graphLayout.assetGraph.data = LineData(dataSets)
                }

                // The swap is posted rather than run at once, so the chart's own handling of the
                // up or cancel event finishes first.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.post(updateData)
                }
            }
            false
        }
    }

    /**
     * Both data sets get the same colour resource and a 1.5 line width. Each is added to its list
     * only if it is missing, and the lists built in drawChart already hold them, so on that path
     * no duplicates appear.
     */
    private fun applySelectedColor(
        selectedColorBeforeCompare: Int,
        dataSet: LineDataSet,
        dataSets: MutableList<ILineDataSet>,
        dataSetComp1: LineDataSet,
        setComp1: MutableList<ILineDataSet>,
    ){
        dataSet.resetColors()
        dataSet.setColor(
            ResourcesCompat.getColor(
                resources,
                selectedColorBeforeCompare, null
            )
        )
        dataSet.setDrawFilled(false)
        dataSet.setLineWidth(1.5f)
        if (dataSet !in dataSets) dataSets.add(dataSet)

        dataSetComp1.resetColors()
        dataSetComp1.setColor(
            ResourcesCompat.getColor(
                resources,
                selectedColorBeforeCompare, null
            )
        )
        dataSetComp1.setDrawFilled(false)
        dataSetComp1.setLineWidth(1.5f)
        if (dataSetComp1 !in setComp1) setComp1.add(dataSetComp1)
    }

    /**
     * In NAV mode it writes the change label: the signed amount and percentage, or the currency,
     * amount and " (-)" when the percentage is exactly 0.0. It then picks the colour by the
     * amount's sign: green above zero, red below and gray at zero, where the labels are also made
     * invisible. In AUM mode the change labels are always invisible and only the line colour
     * changes.
     */
    fun applyChangeStyle(
        differenceModel: DifferenceModel,
        dataSet: LineDataSet,
        dataSets: MutableList<ILineDataSet>,
        dataSetComp1: LineDataSet,
        setComp1: MutableList<ILineDataSet>,
    ) {
        val change = differenceModel.amount

        val percentageChange = differenceModel.percentage

        // The symbol comes from a string resource in this method, while the renderer picks its
        // symbol the same way for each highlight.
        val currency = if (isIdrMode()) getString(R.string.rupiah_sign) else getString(R.string.dollar_sign)

        val binding = binding

        if (isNavMode()) {
            if (percentageChange != 0.0) {
                binding.fundGraphLayout.valueChangeTv.text =
                    formatChangeLabel(amount = change, percentage = percentageChange, currency = currency)
            } else {
                binding.fundGraphLayout.valueChangeTv.text =
                    StringBuilder(currency)
                        .append(NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(change).setScale(2, BigDecimal.ROUND_HALF_EVEN)))
                        .append(" (-)").toString()

            }
        }

        if (differenceModel.amount > 0.0) {

            if (isNavMode()) {
                binding.fundGraphLayout.valueChangeTv.showView()
                binding.fundGraphLayout.rangeChangeTv.showView()
                binding.fundGraphLayout.valueChangeTv.setTextColor(
                    resources.getColor(
                        R.color.green1FC
                    )
                )
            } else {
                binding.fundGraphLayout
                    .valueChangeTv
                    .setInvisible()
                binding.fundGraphLayout
                    .rangeChangeTv
                    .setInvisible()
            }

            applySelectedColor(R.color.green1FC, dataSet, dataSets, dataSetComp1, setComp1)
        } else if (differenceModel.amount < 0.0) {

            if (isNavMode()) {
                binding.fundGraphLayout.rangeChangeTv.showView()
                binding.fundGraphLayout.valueChangeTv.showView()

                binding.fundGraphLayout.valueChangeTv.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.redFF5,
                        null
                    )
                )
            } else {
                binding.fundGraphLayout
                    .valueChangeTv
                    .setInvisible()
                binding.fundGraphLayout
                    .rangeChangeTv
                    .setInvisible()
            }

            applySelectedColor(R.color.redFF5, dataSet, dataSets, dataSetComp1, setComp1)
        } else {

            if (isNavMode()) {
                binding.fundGraphLayout.rangeChangeTv
                    .setInvisible()
                binding.fundGraphLayout
                    .valueChangeTv
                    .setInvisible()
                binding.fundGraphLayout.valueChangeTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black00
                    )
                )
            } else {
                binding.fundGraphLayout
                    .valueChangeTv
                    .setInvisible()
                binding.fundGraphLayout
                    .rangeChangeTv
                    .setInvisible()
            }

            applySelectedColor(R.color.gray9B, dataSet, dataSets, dataSetComp1, setComp1)
        }
    }

    /**
     * For each highlighted point of a highlight-enabled set, it updates the header value (and the
     * toolbar in NAV mode), draws a rounded date bubble at the top of the chart, and in NAV mode
     * rewrites and colours the change label from the first point to the highlighted one.
     */
    private inner class ImageLineChartRenderer(
        val lineChart: LineChart,
        animator: ChartAnimator?,
        handler: ViewPortHandler?,
    ) : LineChartRenderer(lineChart, animator, handler) {

        @SuppressLint("SetTextI18n")
        override fun drawExtras(c: Canvas) {
            val binding = binding
            super.drawExtras(c)

            // With no highlights only the base extras are drawn.
            val indices: Array<Highlight> = lineChart.highlighted ?: return

            val entryTo = floatArrayOf(0f, 0f)

            val lineData = mChart.lineData

            for (highlight in indices) {
                val dataSet = lineData.getDataSetByIndex(highlight.dataSetIndex) as ILineDataSet

                // create a transformer to translate x-pos to pixels
                val transformer: Transformer = lineChart.getTransformer(dataSet.axisDependency)

                // The resting set has highlighting off, so a highlight left after the finger lifts
                // draws nothing.
                if (!dataSet.isHighlightEnabled) continue

                val yPixel = highlight.y

                // The entry nearest x = 0 is the first point and serves as the start of the
                // change; the entry nearest the highlight's x is the point being read.
                val bottomEntry = dataSet.getEntryForXValue(0f, yPixel)
                val leftEntry = dataSet.getEntryForXValue(highlight.x, yPixel)

                if (!isInBoundsX(leftEntry, dataSet)) continue
                entryTo[0] = leftEntry.x
                entryTo[1] = leftEntry.y * 1f
                transformer.pointValuesToPixel(entryTo)

                val descriptionY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14f,
                    resources.displayMetrics
                )

                // leftEntry.x is used as a position in filteredEntries. This matches on the AUM
                // path, where buildGraphEntries sets every x to its position, and the NAV path
                // needs Helper.buildIndicatorEntries to keep the same rule.
                val fundsDataList = filteredEntries

                val yValue =
                    fundsDataList[leftEntry.x.toInt()].y.toString()

                // NAV points show a full date through Helper.formatDateYear; AUM points show month
                // and year only, in the "MMM yyyy" pattern of the default locale.
                val chartDate = if (isNavMode()) {
                    fundsDataList[leftEntry.x.toInt()].run {
                        Helper.formatDateYear(x.toLong())
                    }
                } else {
                    val millis = fundsDataList[leftEntry.x.toInt()].x.toLong()
                    val format: DateFormat = SimpleDateFormat("MMM yyyy")
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = millis
                    format.format(calendar.time)
                }

                // The base renderer's own paint is reused for the bubble and its text, so its
                // colour, size, typeface, style and alignment are all set here before each drawing
                // call.
                val textPaint = this.mRenderPaint
                textPaint.color = ContextCompat.getColor(this@FundsHomeActivity, R.color.black00)
                textPaint.textSize = descriptionY
                textPaint.typeface = ResourcesCompat.getFont(
                    this@FundsHomeActivity,
                    R.font.founders_grotesk_pro_medium
                )
                val r = Rect()
                textPaint.getTextBounds(yValue, 0, yValue.length, r)
                var bg: RectF
                textPaint.textAlign = Paint.Align.CENTER
                val xOffSet = highlight.drawX

                // The header follows the finger: in NAV mode a two-decimal value in the header and
                // the formatted balance in the toolbar, in AUM mode a compact value truncated to a
                // Long.
                with(binding) {
                    if (isNavMode()) {
                        fundGraphLayout.valueTv.text =
                            NumberFormatHelper.formatBigDecimalAmount(
                                BigDecimal.valueOf(
                                    fundsDataList[leftEntry.x.toInt()].y.toDouble()
                                ).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            )
                        tvPriceToolbar.setBalanceText(
                            fundTextType,
                            fundsDataList[leftEntry.x.toInt()].y.toDouble(),
                            2
                        )
                    } else {
                        fundGraphLayout.valueTv.text =
                            NumberFormatHelper.formatCompactCurrency(
                                fundsDataList[leftEntry.x.toInt()].y.toDouble().toLong()
                            )
                    }
                }
                textPaint.color = resources.getColor(R.color.greyF0)
                val bubbleY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 11f,
                    resources.displayMetrics
                )

                val bubbleTriangleY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                    resources.displayMetrics
                )

                val bubblePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12f,
                    resources.displayMetrics
                )

                val bubbleWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    resources.displayMetrics
                )

                val rectBubbleWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    resources.displayMetrics
                )

                val rectBubbleRight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    resources.displayMetrics
                )

                val triangleWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                )

                // The bubble reads TODAY when the highlighted point's date formats the same as
                // todayDate, which drawChart set when the chart was last built.
                val rectBubbleWidthIsToday =
                    Helper.formatDateYear(fundsDataList[leftEntry.x.toInt()].x.toLong()) == todayDate
                // Three placements keep the bubble on screen. It is pinned to the left edge when
                // the highlight is within 80dp of it, pinned to the right edge when within 2 *
                // 40dp = 80dp of the right, and otherwise follows the highlight. For example, at
                // density 2.75 on a 1080px-wide chart, 80dp is 220px, so x = 100 pins left, x =
                // 900 (above 860) pins right and x = 500 follows.
                if (xOffSet < rectBubbleWidth && xOffSet >= 0f) {
                    textPaint.color = ResourcesCompat.getColor(resources, R.color.whiteF2, null)
                    textPaint.style = Paint.Style.FILL
                    bg = RectF(
                        0f,
                        bubbleY - bubblePadding,
                        rectBubbleWidth,
                        bubbleY + bubblePadding
                    )
                    c.drawRoundRect(bg, triangleWidth, triangleWidth, textPaint)
                    textPaint.textSize = bubblePadding
                    textPaint.textAlign = Paint.Align.CENTER
                    textPaint.color = ResourcesCompat.getColor(resources, R.color.gray9BA, null)
                    if (rectBubbleWidthIsToday) {
                        c.drawText(
                            resources.getString(R.string.today).uppercase() + " ",
                            rectBubbleRight,
                            bubbleTriangleY * 1.5f,
                            textPaint
                        )
                    } else {
                        c.drawText(
                            chartDate.uppercase(),
                            rectBubbleRight,
                            bubbleTriangleY * 1.5f,
                            textPaint
                        )
                    }
                } else {
                    // rectX is twice rectBubbleRight, the same 80dp width as the left-edge bubble,
                    // so the right-edge bubble is as wide as the left one.
                    val rectX = 2 * rectBubbleRight
                    if (xOffSet <= lineChart.width && xOffSet > lineChart.width - rectX) {
                        textPaint.color =
                            ResourcesCompat.getColor(resources, R.color.whiteF2, null)
                        textPaint.style = Paint.Style.FILL
                        bg = RectF(
                            lineChart.width - (rectX),
                            bubbleY - bubblePadding,
                            lineChart.width.toFloat(),
                            bubbleY + bubblePadding
                        )
                        c.drawRoundRect(bg, triangleWidth, triangleWidth, textPaint)
                        textPaint.textSize = bubblePadding
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color =
                            ResourcesCompat.getColor(resources, R.color.gray9BA, null)
                        if (rectBubbleWidthIsToday) {
                            c.drawText(
                                resources.getString(R.string.today)
                                    .uppercase() + " ",
                                (lineChart.width - rectBubbleRight),
                                bubbleTriangleY * 1.5f,
                                textPaint
                            )
                        } else {
                            c.drawText(
                                chartDate.uppercase(),
                                (lineChart.width - rectBubbleRight),
                                bubbleTriangleY * 1.5f,
                                textPaint
                            )
                        }
                    } else {

                        textPaint.color =
                            ResourcesCompat.getColor(resources, R.color.whiteF2, null)
                        textPaint.style = Paint.Style.FILL
                        bg = RectF(
                            xOffSet - 140,
                            bubbleY - bubblePadding,
                            bubbleWidth - 110 + xOffSet,
                            bubbleY + bubblePadding
                        )
                        c.drawRoundRect(bg, triangleWidth, triangleWidth, textPaint)
                        textPaint.textSize = bubblePadding
                        textPaint.textAlign = Paint.Align.CENTER
                        textPaint.color =
                            ResourcesCompat.getColor(resources, R.color.gray9BA, null)
                        if (rectBubbleWidthIsToday) {
                            c.drawText(
                                resources.getString(R.string.today).uppercase() + " ",
                                xOffSet - rectBubbleRight, bubbleTriangleY * 1.5f, textPaint
                            )
                        } else {
                            c.drawText(
                                chartDate.uppercase(),
                                (rectBubbleRight - 120 + xOffSet),
                                bubbleTriangleY * 1.5f,
                                textPaint
                            )
                        }
                    }
                }

                // The change label here runs from the first point to the highlighted one,
                // formatted like formatChangeLabel, with " (-)" when the percentage is exactly
                // 0.0.
                if (isNavMode()) {
                    val differenceModel =
                        DifferenceModel.of(
                            fundsDataList[bottomEntry.x.toInt()].y.toDouble(),
                            fundsDataList[leftEntry.x.toInt()].y.toDouble()
                        )

                    val percentageChange = differenceModel.percentage

                    if (percentageChange != 0.0) {
                        if (isIdrMode()) {
                            binding.fundGraphLayout.valueChangeTv.text =
                                formatChangeLabel(
                                    differenceModel.amount,
                                    differenceModel.percentage,
                                    getString(R.string.rupiah_sign)
                                )
                        } else {
                            binding.fundGraphLayout.valueChangeTv.text =
                                formatChangeLabel(
                                    differenceModel.amount,
                                    differenceModel.percentage,
                                    getString(R.string.dollar_sign)
                                )
                        }
                    } else {
                        if (isIdrMode()) {
                            binding.fundGraphLayout.valueChangeTv.text =
                                getString(R.string.rupiah_sign) + NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(differenceModel.amount)
                                        .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                ) + " (-)"
                        } else {
                            binding.fundGraphLayout.valueChangeTv.text =
                                getString(R.string.dollar_sign) + NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(differenceModel.amount)
                                        .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                                ) + " (-)"
                        }
                    }

                    // Green when the highlighted value is above the first point, red when below.
                    // When they are equal, only rangeChangeTv is hidden and the label stays
                    // visible in black.
                    if (fundsDataList[leftEntry.x.toInt()].y > fundsDataList[bottomEntry.x
                            .toInt()].y
                    ) {
                        binding.fundGraphLayout.rangeChangeTv.showView()
                        binding.fundGraphLayout.valueChangeTv.showView()
                        binding.fundGraphLayout.valueChangeTv.setTextColor(
                            resources.getColor(
                                R.color.green1FC
                            )
                        )
                    } else if (fundsDataList[leftEntry.x.toInt()].y < fundsDataList[bottomEntry.x
                            .toInt()].y
                    ) {
                        binding.fundGraphLayout.rangeChangeTv.showView()
                        binding.fundGraphLayout.valueChangeTv.showView()
                        binding.fundGraphLayout.valueChangeTv.setTextColor(
                            resources.getColor(
                                R.color.redFF5
                            )
                        )
                    } else {
                        binding.fundGraphLayout.rangeChangeTv
                            .setInvisible()
                        binding.fundGraphLayout.valueChangeTv.setTextColor(
                            ContextCompat.getColor(
                                this@FundsHomeActivity,
                                R.color.black00
                            )
                        )
                    }
                } else {
                    // AUM mode never shows change labels while dragging.
                    binding.fundGraphLayout.valueChangeTv
                        .setInvisible()
                    binding.fundGraphLayout.rangeChangeTv
                        .setInvisible()


                }
            }
        }
    }

    /**
     * Showing the chart also offers the price alert coachmark if it has not been shown in this
     * activity instance; hiding it shows the one-day card instead.
     */
    private fun setGraphVisible(visible: Boolean) {
        if(visible){
            binding.fundGraphLayout.assetGraphCardOneDayLayout.setInvisible()
            binding.fundGraphLayout.graphLayout.showView()
            //Check if coachmark is already shown
            if (!isCoachmarkShown) {
                showPriceAlertCoachmark()
            }
        } else {
            binding.fundGraphLayout.assetGraphCardOneDayLayout.showView()
            binding.fundGraphLayout.graphLayout.setInvisible()
        }
    }

    /**
     * Uses the fixed switching title, rejected-bank message and button text from resources; the
     * ok_btn view, when the dialog has one, only dismisses it.
     */
    fun showBankRejectedDialog() {
        val bankRejectedDialog =
            BaseSingleButtonBottomSheetDialog(
                this,
                getString(R.string.switching_your_bank_account),
                getString(R.string.your_default_bank_is_rejected),
                getString(R.string.check_bank_account_status)
            )

        val btnCancel = bankRejectedDialog.findViewById<View>(R.id.ok_btn)
        btnCancel?.setOnClickListener { bankRejectedDialog.dismiss() }
        bankRejectedDialog.show()
    }

    /**
     * Same single-button bottom sheet as the rejected-bank dialog but with caller-given texts; the
     * ok_btn view only dismisses it.
     */
    fun showSingleButtonDialog(title: String, description: String, buttonText: String) {
        val singleButtonDialog =
            BaseSingleButtonBottomSheetDialog(this, title, description, buttonText)

        val btnCancel = singleButtonDialog.findViewById<View>(R.id.ok_btn)
        btnCancel?.setOnClickListener { singleButtonDialog.dismiss() }

        singleButtonDialog.show()
    }


}
