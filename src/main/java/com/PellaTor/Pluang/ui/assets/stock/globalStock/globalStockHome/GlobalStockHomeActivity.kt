/*
 * Drives the detail screen of one global stock. It reads the stock id and names from its launching
 * intent and asks GlobalStockHomeViewModel for price history, description, current price and user
 * data on every resume. It then renders the chart, the extended-hours price change and the bottom
 * trade area from what the observers deliver. The description response decides the product type
 * (CFD, PALN, CFD leverage or PALN with leverage), and that type picks the stock ids, socket
 * channels and buy/sell screen used. Buy taps pass through maintenance, onboarding, stock-split
 * and terms checks before a buy/sell activity starts, and a chain of coach marks tracked by
 * preference flags is advanced from the guide callbacks.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockHomeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockGraphHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.AndroidSettingsUtils
import com.pellator.Pluang.utils.AssetViewPagerAdapter
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setStarAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.setupTickerView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.GssUserLocation
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import com.pellator.domain.utils.GSSGraphType
import com.pellator.domain.utils.GssStockType
import com.pellator.domain.utils.TickerType
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.stock.home.AppBarOffsetListener
import app.stock.home.CheckedChangeListener
import app.stock.home.DismissDialogClickListener
import app.stock.home.GlobalStockClickListener
import app.stock.home.GraphRangeListener
import app.stock.home.HomeNavigationClickListener
import app.stock.home.HomeRefreshListener
import app.stock.home.MultiActionClickListener


/**
 * Also acts as the overview fragment's item callback and as the listener for every coach-mark
 * guide it starts, so onSelected, onDismiss and onGuideShown are called by those components rather
 * than by this class.
 */
class GlobalStockHomeActivity : BaseActivity<GlobalStockHomeViewModel>(), StockOverviewFragment.OnItemClick, GuideListener {

    /**
     * Runs after a guide closes and picks the next coach mark. The trading-view flag is set first,
     * so the chain becomes: the create-price-alert mark while it is unseen, then the price-alert
     * step, then the signals step, each only for a logged-in user. Once both the price-alert and
     * signals flags are set, the notifications overlay is hidden. For example, with only the
     * create flag set and a logged-in user, the overlay is shown and the price-alert step follows.
     */
    override fun onDismiss(view: View?) {
        if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_tradingview_coachmark_shown_gss")) {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_tradingview_coachmark_shown_gss", true)
        }
        if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_create_price_alert_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_tradingview_coachmark_shown_gss") && isLoggedIn()) {
            showCreatePriceAlertCoachMark()
        } else if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_price_alert_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_create_price_alert_coachmark_shown") && isLoggedIn()) {
            // The overlay is made visible before the price-alert step; onGuideShown and the final
            // branch below are what hide it again.
            binding.clNotifications.showView()
            showPriceAlertCoachMark(true)
        } else if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_signals_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_price_alert_coachmark_shown") && isLoggedIn()) {
            showPriceAlertCoachMark(false)
        } else if (sharedPreferenceHelper.samplePreference.getBooleanValue("is_signals_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_price_alert_coachmark_shown")) {
            binding.clNotifications.hideView()
        }
    }

    /**
     * A null page index from the fragment falls back to the first page, 0.
     */
    override fun onSelected(value: Int?) {
        viewPager.currentItem = value ?: 0
    }

    /**
     * Runs when any guide appears. The first call only marks the trading-view mark as seen. Later
     * calls, for a logged-in user who has seen the create mark, set the price-alert and signals
     * flags together. The notifications overlay is hidden in every case, including the first.
     */
    override fun onGuideShown() {
        if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_tradingview_coachmark_shown_gss")) {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_tradingview_coachmark_shown_gss", true)
        } else if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_price_alert_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_create_price_alert_coachmark_shown") && isLoggedIn()) {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_price_alert_coachmark_shown", true)
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_signals_coachmark_shown", true)
        } else if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_signals_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_price_alert_coachmark_shown") && isLoggedIn()) {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_price_alert_coachmark_shown", true)
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_signals_coachmark_shown", true)
        }
        binding.clNotifications.hideView()
    }

    /**
     * Shows one of the two bottom-layout coach marks. True targets the price-alert row with a next
     * button; false targets the signals row with a done button. The seen flag for that step is
     * written right after the guide is started, so the next onDismiss moves on to the following
     * step.
     */
    fun showPriceAlertCoachMark(isPriceAlertStep: Boolean) {
        val viewTarget: View = if (isPriceAlertStep) {
            binding.bottomLayouts.clPriceAlert
        } else {
            binding.bottomLayouts.clSignalsAlert
        }

        val coachMarkView: View? = if (isPriceAlertStep) {
            // The three coach marks pass 0, 1 and 2 as the last createCoachMarkView argument, in
            // the order the chain shows them: create alert, price alert, signals.
            ShowGuide.createCoachMarkView(
                this,
                resources.getString(R.string.price_alert),
                resources.getString(R.string.get_notified_price_alert_text),
                resources.getString(R.string.next_text),
                true,
                3,
                1
            )
        } else {
            ShowGuide.createCoachMarkView(
                this,
                resources.getString(R.string.signal_alert),
                resources.getString(R.string.get_notified_signals_text),
                resources.getString(R.string.done_text),
                true,
                3,
                2
            )
        }

        ShowGuide.showGuide(
            this,
            viewTarget,
            this,
            Gravity.auto,
            true,
            null,
            DismissType.anywhere,
            0.0f,
            coachMarkView,
            null,
            true
        )

        if (isPriceAlertStep) {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_price_alert_coachmark_shown", true)
        } else {
            sharedPreferenceHelper.samplePreference.setBooleanValue("is_signals_coachmark_shown", true)
        }
    }

    /**
     * Points the first coach mark of the alert chain at the header's add-alert icon. It then
     * records that mark as seen, so onPriceHistoryReceived and onDismiss stop offering it.
     */
    fun showCreatePriceAlertCoachMark() {
        val header = binding.layoutHeaderIcon.ivAddPriceAlert
        ShowGuide.showGuide(
            this,
            header,
            this,
            Gravity.auto,
            false,
            null,
            DismissType.anywhere,
            40.0f,
            ShowGuide.createCoachMarkView(
                this,
                resources.getString(R.string.stay_updated_text),
                resources.getString(R.string.get_notified_instantly_text),
                resources.getString(R.string.next_text),
                true,
                3,
                0
            ),
            null
        )
        // Mark coach mark as shown in preferences
        sharedPreferenceHelper.samplePreference.setBooleanValue("is_create_price_alert_coachmark_shown", true)
    }

    /**
     * Inflated in onCreate before stockGraphHelper is built, because the helper is constructed
     * with this binding.
     */
    lateinit var binding: ActivityGlobalStockHomeBinding
    /**
     * Target of onSelected; as a lateinit property it must be assigned before the fragment reports
     * a selection, or the access throws.
     */
    lateinit var viewPager: ViewPager2

    /**
     * Filled by the component injection in onCreate, which has to run before the ViewModelProvider
     * call that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: GlobalStockHomeViewModel
    lateinit var stockGraphHelper: GlobalStockGraphHelper
    lateinit var viewPagerAdapter: AssetViewPagerAdapter
    var analystId: String? = null
    /**
     * Id from the launching intent, 0 when absent. It is used for every view-model request and for
     * the fallback socket channel names.
     */
    var stockId: Int = 0
    var globalIndexSymbol: String? = null
    var globalIndexName: String? = null
    var influencerCode: String? = null
    var stockSymbol: String? = null
    var stockName: String? = null

    var palnHoldingValue: Double? = null
    var cfdLeverageHoldingValue: Double? = null
    var cfdIntradayHoldingValue: Double? = null
    /**
     * Product types handed to the buy/sell screen. They are written only as side effects of
     * getBuyStockId and updateBuySellSelection for the PALN_AND_CFD_LEVERAGE type; for every other
     * type they keep their previous value.
     */
    var buyStockType: GssStockType? = null
    var sellStockType: GssStockType? = null
    /**
     * Drives getStockType, the buy flow and the bottom layout. refreshData clears it, so until a
     * new one arrives getStockType falls back to PALN and onBuyClicked does nothing.
     */
    var descriptionResponse: GlobalStockDescriptionResponse? = null
    var user: GssUser? = null
    var isSignalsEnabled = false
    var positionResponse: GlobalStocksPositionResponse? = null
    /**
     * Starts as true until the first signals status arrives. updatePriceAlertIcon then sets it
     * from the response and treats missing data as false.
     */
    var isPriceAlertSet = true
    var currentPrice: GlobalStockCurrentPriceResponse? = null
    /**
     * Precision passed to the number formatter for the buy and sell prices in setupBottomLayout.
     */
    var decimalPlaces = 2
    var isGraphReady = false
    /**
     * Stock id used for SELL, set by updateBuySellSelection. While it is null, both buy/sell
     * openers return without opening anything for SELL.
     */
    var selectedStockId: Long? = null

    /**
     * Session layout of the chart. setGraphType resets it from each history response, and it is
     * then copied to stockGraphHelper.
     */
    var graphType: GSSGraphType = GSSGraphType.REGULAR
    /**
     * Per-period cache filled by onPriceHistoryReceived from the period string of each response.
     * Only oneDayHistory is cleared by refreshData.
     */
    var yearTillDateHistory: GlobalStockPriceHistoryResponse? = null
    var oneMonthHistory: GlobalStockPriceHistoryResponse? = null
    var oneYearHistory: GlobalStockPriceHistoryResponse? = null
    var allHistory: GlobalStockPriceHistoryResponse? = null
    var threeMonthHistory: GlobalStockPriceHistoryResponse? = null
    var oneWeekHistory: GlobalStockPriceHistoryResponse? = null
    var oneDayHistory: GlobalStockPriceHistoryResponse? = null
    /**
     * Socket channels currently subscribed. subscribeSocket appends to the list; onPause
     * unsubscribes the whole list and empties it.
     */
    lateinit var listOfEvents: ArrayList<String>
    var rdnBalances: List<RdnAccountBalanceInformation>? = null
    var signalsSearchResponse: TechnicalSignalsSearchResponse? = null
    /**
     * Tab positions whose label colour updateTabTextColor may change; an empty list leaves every
     * tab untouched.
     */
    val tabStockIds: ArrayList<Int> = arrayListOf()
    var watchlistData: List<CustomWatchlistData>? = null
    /**
     * Created on first use; initObservers is the first to touch it, when it observes its two
     * LiveData streams.
     */
    val watchlistUtil: WatchlistDialogUtil by lazy { WatchlistDialogUtil() }
    /**
     * Copied from the intent in onCreate and read by showCustomSnackBar.
     */
    var isErrorToast: Boolean = false
    var toastText: String? = null

    val onboardingPagesHelper: GlobalStockOnboardingPagesHelper by lazy {
        GlobalStockOnboardingPagesHelper(
            this,
            eventHelper
        )
    }

    var isSocketActive: Boolean = false
    /**
     * Cleared on every resume. While true, getBuyStockId skips its first PALN choice for the
     * combined type.
     */
    var isPriceLocked = false
    var signalType: String? = null
    var proModeSwitch: SwitchCompat? = null
    var isLoading: Boolean = false
    var isGssProMode: Boolean = false
    var pendingGraphData: Pair<String, GlobalStockPriceHistoryResponse>? = null
    var isLoaded: Boolean = false
    /**
     * Period requested by refreshData. The extended-hours change row is shown only while this is
     * ONE_DAY.
     */
    var selectedPeriod: String = "ONE_DAY"
    /**
     * Compared case-insensitively with CFD_LEVERAGE in onBuyClicked. A null value never matches,
     * so the leverage onboarding check is then skipped.
     */
    var assetType: String? = null

    /**
     * True for both pure PALN and PALN with CFD leverage. It gates the PALN terms dialog and the
     * extended-hours price change.
     */
    fun isPalnType() = getStockType() == GssStockType.PALN || getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE

    fun isCfdLeverageHeld() = cfdLeverageHoldingValue.toDoubleOrZero() > 0.0

    fun isCfdIntradayHeld() = cfdIntradayHoldingValue.toDoubleOrZero() > 0.0

    fun isPalnHeld() = palnHoldingValue.toDoubleOrZero() > 0.0

    /**
     * Both session flags read false while descriptionResponse or its paln part is null.
     */
    fun hasPreMarket() = descriptionResponse?.paln?.isPreMarketOpen == true

    fun isPostMarketOpen() = descriptionResponse?.paln?.isPostMarketOpen == true

    /**
     * The order of steps matters here. Injection comes before the ViewModelProvider call, and the
     * binding before the graph helper and setContentView. The intent extras are read before
     * showCustomSnackBar and initToolbar, which use the fields they fill. Data loading does not
     * start here; it starts in onResume through refreshData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[GlobalStockHomeViewModel::class.java]

        binding = ActivityGlobalStockHomeBinding.inflate(layoutInflater)
        stockGraphHelper = GlobalStockGraphHelper(this, binding)

        isGssProMode = sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled ?: false

        listOfEvents = arrayListOf()
        setContentView(binding.root)
        // Only non-null extras overwrite the name, symbol, signal and influencer fields, and the
        // index name and influencer code are also copied onto the view model.
        intent?.apply {
            stockId = getIntExtra(STOCK_ID, 0)
            getStringExtra(GLOBAL_INDEX_SYMBOL)?.let { globalIndexSymbol = it }
            getStringExtra(GLOBAL_INDEX_NAME)?.let {
                globalIndexName = it
                viewModel.globalIndexName = it
            }
            getStringExtra(SIGNAL_TYPE)?.let { signalType = it }
            getStringExtra(INFLUENCER_CODE)?.let {
                influencerCode = it
                viewModel.influencerCode = it
            }
            getBooleanExtra(FROM_LEVERAGE_SELECTOR, false)
            analystId = getStringExtra(ANALYST_ID)
            toastText = getStringExtra(TOAST_TEXT)
            isErrorToast = getBooleanExtra(IS_ERROR_TOAST, false)
        }
        showCustomSnackBar()
        binding.layoutHeaderIcon.animStar.setStarAnimation()

        // The transaction-history icon is revealed only for logged-in users, although
        // setClickListeners attaches its listener either way.
        if (isLoggedIn()) {
            binding.layoutHeaderIcon.ivTransactionHistory.showView()
        }

        initToolbar()
        val tickerViews = arrayOf(
            binding.tvToolbarPrice,
            binding.assetGraphLayout.priceView
        )
        // The toolbar price and the chart price use the medium number ticker; the buy and sell
        // prices below use the regular one.
        setupTickerView(this, TickerType.NUMBER_MEDIUM, *tickerViews)

        val smallTickerViews = arrayOf(
            binding.assetBuySellButton.tvBuyPrice,
            binding.assetBuySellButton.tvSellPrice
        )
        setupTickerView(this, TickerType.NUMBER_REGULAR, *smallTickerViews)

        setClickListeners()
        // 1D is checked before the range listener is attached, so the listener is not called for
        // this initial selection, which matches selectedPeriod's ONE_DAY default.
        binding.assetGraphLayout.asset1dRadioButton.isChecked = true
        binding.assetGraphLayout.assetRadioGroup.setOnCheckedChangeListener(GraphRangeListener(binding.assetGraphLayout, this))
        binding.swipeRefresh.setOnRefreshListener(HomeRefreshListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        initObservers()

        binding.layoutHeaderIcon.ivAddPriceAlert.setOnClickListener(GlobalStockHomeClickListener(this, 17))

        // In the beta build, for a logged-in user, the feedback bar is shown and the status bar is
        // tinted. The main layout's top margin then grows from 60dp to 96dp to leave room for the
        // bar; the 40dp bottom margin is the same in both cases.
        if (isLoggedIn() && AndroidSettingsUtils.isBetaVersion(remoteConfigHelper)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.blueEEF)
            binding.layoutFeedback.root.showView()
            binding.layoutFeedback.feedbackText.setOnClickListener(GlobalStockHomeClickListener(this, 0))
            binding.clGlobalStockHomeMainLayout.setMarginsInDp(0.0f, 96.0f, 0.0f, 40.0f)
        } else {
            binding.layoutFeedback.root.hideView()
            binding.clGlobalStockHomeMainLayout.setMarginsInDp(0.0f, 60.0f, 0.0f, 40.0f)
        }
    }

    /**
     * Does nothing when no toast text came with the intent. IS_ERROR_TOAST picks a negative
     * snackbar with a cross icon, otherwise a positive one with a tick. The snackbar's button
     * opens the transaction history through openTransaction.
     */
    fun showCustomSnackBar() {
        if (!toastText.isNullOrEmpty()) {
            val status = if (isErrorToast) SnackbarState.NEGATIVE else SnackbarState.POSITIVE
            val iconState = if (isErrorToast) SnackbarIconState.ICON_CROSS else SnackbarIconState.ICON_TICK
            this.getCustomSnackbar(
                snackbarState = status,
                IconState = iconState,
                buttonText = getString(R.string.see_details),
                message = toastText ?: "",
                onClick = { openTransaction() }
            )
        }
    }

    /**
     * Each view gets a GlobalStockHomeClickListener with this activity and its own integer, from 1
     * to 16 here. The numbers 0 and 17 are used for the feedback text and the add-alert icon in
     * onCreate.
     */
    fun setClickListeners() {
        binding.kycNotStartedLayout.root.setOnClickListener(GlobalStockHomeClickListener(this, 1))

        // Back Button
        binding.ivHeaderBack.setOnClickListener(GlobalStockHomeClickListener(this, 8))

        binding.assetGraphLayout.tvDelayed.setOnClickListener(GlobalStockHomeClickListener(this, 9))
        binding.layoutJoinNowButton.registerBtn.setOnClickListener(GlobalStockHomeClickListener(this, 10))
        binding.layoutJoinNowButton.loginBtn.setOnClickListener(GlobalStockHomeClickListener(this, 11))
        binding.tvLeverage.setOnClickListener(GlobalStockHomeClickListener(this, 12))
        binding.assetGraphLayout.ivMarketClose.setOnClickListener(GlobalStockHomeClickListener(this, 13))

        // Trade Actions
        binding.assetBuySellButton.buySnpBtn.setOnClickListener(GlobalStockHomeClickListener(this, 14))
        binding.assetBuySellButton.sellSnpBtn.setOnClickListener(GlobalStockHomeClickListener(this, 15))

        binding.marketReopenLayout.root.setOnClickListener(GlobalStockHomeClickListener(this, 16))

        // Favorite/Watchlist Star
        binding.layoutHeaderIcon.ivStar.setOnClickListener(GlobalStockHomeClickListener(this, 2))

        binding.assetGraphLayout.clStockSplitInfo.setOnClickListener(GlobalStockHomeClickListener(this, 3))
        binding.assetGraphLayout.ivTradingView.setOnClickListener(GlobalStockHomeClickListener(this, 4))
        binding.layoutHeaderIcon.ivShare.setOnClickListener(GlobalStockHomeClickListener(this, 5))
        binding.assetGraphLayout.tvExtraHoursInfo.setOnClickListener(GlobalStockHomeClickListener(this, 6))
        binding.layoutHeaderIcon.ivTransactionHistory.setOnClickListener(GlobalStockHomeClickListener(this, 7))
    }

    /**
     * LiveData observers are bound to this activity's lifecycle, and the coroutines launched in
     * lifecycleScope collect until the activity is destroyed. GlobalStockHomeObserver gets a
     * different integer for each stream, 0 to 14 without 10. The signals status, margin call and
     * error streams are handled inline.
     */
    fun initObservers() {
        watchlistUtil.selectedIdsLiveData.observe(this, GlobalStockHomeObserver(this, 0))
        watchlistUtil.createWatchlistEventLiveData.observe(this, GlobalStockHomeObserver(this, 6))

        lifecycleScope.launch {
            viewModel.graphShimmerState.collect { updateGraphShimmer(it) }
        }
        // A state that carries an error resets the alert icon and shows a toast; any other state
        // updates the icon from its data.
        viewModel.signalsStatus.observe(this) { state ->
            if (state.error != null) showPriceAlertError(state) else updatePriceAlertIcon(state)
        }
        lifecycleScope.launch {
            // Only a true value opens the margin-call popup, and it goes through the hourly limit
            // because isRequired is false.
            viewModel.marginCallState.collect { if (it) showMarginCallPopup(false) }
        }
        viewModel.errors.observe(this) { showError(it) }
        lifecycleScope.launch { observeFavoriteState() }
        lifecycleScope.launch { observeWatchlistState() }
        lifecycleScope.launch { collectWatchlistState() }
        lifecycleScope.launch { collectStockActionState() }

        viewModel.socketData.observe(this, GlobalStockHomeObserver(this, 7))
        viewModel.leverageOnboardingPages.observe(this, GlobalStockHomeObserver(this, 8))
        viewModel.gssUser.observe(this, GlobalStockHomeObserver(this, 9))
        viewModel.priceHistory.observe(this, GlobalStockHomeObserver(this, 11))
        viewModel.currentPrice.observe(this, GlobalStockHomeObserver(this, 12))
        viewModel.stockDescription.observe(this, GlobalStockHomeObserver(this, 13))
        viewModel.stockPosition.observe(this, GlobalStockHomeObserver(this, 14))
        viewModel.socketResponse.observe(this, GlobalStockHomeObserver(this, 1))
        DeeplinkGenerator.deeplinkLiveData.observe(this, GlobalStockHomeObserver(this, 2))
        viewModel.palnHoldingValue.observe(this, GlobalStockHomeObserver(this, 3))
        viewModel.cfdLeverageInstantMarginValue.observe(this, GlobalStockHomeObserver(this, 4))
        viewModel.cfdLeverageIntradayLeverageValue.observe(this, GlobalStockHomeObserver(this, 5))
    }

    /**
     * Guards access to the lateinit adapter, which would throw if read before it is assigned.
     */
    fun isViewPagerReady() = ::viewPagerAdapter.isInitialized

    /** Once the PALN terms are accepted, the buy goes on without asking again. */
    fun onPalnTncAccepted() = onBuyClicked(true)

    /** The toolbar shows the stock's name (its symbol until the description names it). */
    fun initToolbar() {
        binding.tvToolbarHeader.text = globalIndexName ?: globalIndexSymbol
        binding.tvToolbarHeader.hideView()
        binding.tvToolbarPrice.hideView()
    }

    /**
     * The same name and value go into both the map and the bundle, so both forms of the event
     * carry them.
     */
    fun logTechnicalIconClick() {
        val data = HashMap<String, Any>()
        val bundle = Bundle()
        data[EventTracker.keyName] = "icon"
        bundle.putString(EventTracker.keyName, "icon")
        eventHelper.trackEventWithParamsAndBundle("technical_icon_click", data, bundle)
    }

    /**
     * Returns at once for a null tab or one without a custom view. The colour is set only when the
     * tab's position appears in tabStockIds and its custom view is a ConstraintLayout whose first
     * child is an AppCompatTextView. A selected tab gets the primary colour; an unselected one
     * gets the normal text colour.
     */
    fun updateTabTextColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView ?: return
        if (tabStockIds.isNotEmpty()) {
            for (index in tabStockIds.indices) {
                if (tab.position == tabStockIds[index] && customView is ConstraintLayout) {
                    if (customView.getChildAt(0) is AppCompatTextView) {
                        val colorRes = if (isSelected) R.color.primaryColor else R.color.textColor
                        (customView.getChildAt(0) as AppCompatTextView).setTextColor(
                            ContextCompat.getColor(this, colorRes)
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches the chart state case-insensitively, so regular and REGULAR are equal. Null or any
     * other value gives REGULAR.
     */
    fun setGraphType(type: String?) {
        graphType = when {
            type.equals("PRE_MARKET", ignoreCase = true) -> GSSGraphType.PRE_MARKET
            type.equals("PRE_AND_REGULAR", ignoreCase = true) -> GSSGraphType.PRE_AND_REGULAR
            type.equals("REGULAR", ignoreCase = true) -> GSSGraphType.REGULAR
            type.equals("REGULAR_AND_POST", ignoreCase = true) -> GSSGraphType.REGULAR_AND_POST
            else -> GSSGraphType.REGULAR
        }
    }

    /**
     * Decides from which parts of the description are present. Only cfd gives CFD, only paln gives
     * PALN, only cfdLeverage gives CFD_LEVERAGE, and paln with cfdLeverage gives
     * PALN_AND_CFD_LEVERAGE. Every other mix falls back to PALN: cfd with paln, all three, or none
     * while descriptionResponse is null.
     */
    fun getStockType(): GssStockType {
        return when {
            descriptionResponse?.cfd != null && descriptionResponse?.paln == null && descriptionResponse?.cfdLeverage == null -> GssStockType.CFD
            descriptionResponse?.paln != null && descriptionResponse?.cfd == null && descriptionResponse?.cfdLeverage == null -> GssStockType.PALN
            descriptionResponse?.cfdLeverage != null && descriptionResponse?.paln == null && descriptionResponse?.cfd == null -> GssStockType.CFD_LEVERAGE
            descriptionResponse?.cfdLeverage != null && descriptionResponse?.paln != null && descriptionResponse?.cfd == null -> GssStockType.PALN_AND_CFD_LEVERAGE
            else -> GssStockType.PALN
        }
    }

    /**
     * Called from onResume. It clears the cached description, user, price, PALN holding and
     * one-day history, so later checks see no stale values. It then requests the history of the
     * selected period, the description and the current price; user data is requested only when
     * logged in. Results come back through the observers set up in initObservers.
     */
    override fun refreshData() {
        hideTradeButtons()
        palnHoldingValue = null
        descriptionResponse = null
        user = null
        currentPrice = null
        oneDayHistory = null
        viewModel.getStockPriceHistoryForCurrentPeriod(stockId, selectedPeriod)
        viewModel.getStockDescription(stockId)
        viewModel.getGlobalStockCurrentPrice(stockId)
        if (isLoggedIn()) {
            viewModel.getUserData(GssUserLocation.GLOBAL_SINGLE_STOCKS.name, stockId)
        }
    }

    /**
     * Picks the stock id used for selling; nothing changes until both the description and the
     * position have arrived. Single-product types take their own id. For the combined type, the
     * first held product with selling enabled wins, in the order PALN, CFD leverage, CFD intraday.
     * Example: no PALN held but leverage held with enableSell true gives the leverage id and
     * CFD_LEVERAGE. If none qualifies, the id becomes null and sellStockType becomes PALN.
     */
    fun updateBuySellSelection() {
        if (descriptionResponse != null && positionResponse != null) {
            selectedStockId = when (getStockType()) {
                GssStockType.CFD -> descriptionResponse?.cfd?.stockId

                GssStockType.PALN -> descriptionResponse?.paln?.stockId

                GssStockType.CFD_LEVERAGE -> descriptionResponse?.cfdLeverage?.stockId

                GssStockType.PALN_AND_CFD_LEVERAGE -> {
                    if (isPalnHeld() && descriptionResponse?.paln?.enableSell == true) {
                        sellStockType = GssStockType.PALN
                        descriptionResponse?.paln?.stockId
                    } else if (isCfdLeverageHeld() && descriptionResponse?.cfdLeverage?.enableSell == true) {
                        sellStockType = GssStockType.CFD_LEVERAGE
                        descriptionResponse?.cfdLeverage?.stockId
                    } else if (isCfdIntradayHeld() && descriptionResponse?.cfdLeverage?.enableIntradaySell == true) {
                        sellStockType = GssStockType.CFD_LEVERAGE
                        descriptionResponse?.cfdLeverage?.stockId
                    } else {
                        sellStockType = GssStockType.PALN
                        null
                    }
                }
            }
        }
    }

    /**
     * Leaves the subscribed socket channels when the screen goes to the background and marks the
     * screen as not loaded; onResume reconnects the socket.
     */
    override fun onPause() {
        super.onPause()
        if (::listOfEvents.isInitialized && listOfEvents.size > 0) {
            viewModel.unSubscribeSocket(listOfEvents)
        }
        listOfEvents.clear()
        isLoaded = false
    }

    /**
     * Reveals the add-alert icon and shows the active bell when an alert is set, the add bell
     * otherwise.
     */
    fun updatePriceAlertIcon(it: UIState<SignalValidateResponse>) {
        isPriceAlertSet = it.data?.status ?: false
        binding.layoutHeaderIcon.ivAddPriceAlert.showView()
        if (isPriceAlertSet) {
            binding.layoutHeaderIcon.ivAddPriceAlert.setImageResource(R.drawable.ic_notification_active)
        } else {
            binding.layoutHeaderIcon.ivAddPriceAlert.setImageResource(R.drawable.ic_notification_add)
        }
    }

    /**
     * Logs the transactions click, then opens the transaction history filtered to the stock ids of
     * this stock's product type. For the combined type both ids are passed, PALN first. A missing
     * id is simply left out, so the array can be empty.
     */
    fun openTransaction() {
        val data = HashMap<String, Any>()
        val bundle = Bundle()
        // In the map, a missing symbol becomes the text "null" through toString(), while the
        // bundle receives a null string.
        data[EventTracker.keySource] = "USSS"
        data[EventTracker.CT_PRODUCT_SYMBOL] = globalIndexSymbol.toString()
        bundle.putString(EventTracker.keySource, "USSS")
        bundle.putString(EventTracker.CT_PRODUCT_SYMBOL, globalIndexSymbol)
        eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", data, bundle)
        val idList = arrayListOf<Int>()
        when (getStockType()) {
            GssStockType.CFD -> descriptionResponse?.cfd?.stockId?.toInt()?.let { idList.add(it) }
            GssStockType.PALN -> descriptionResponse?.paln?.stockId?.toInt()?.let { idList.add(it) }
            GssStockType.CFD_LEVERAGE -> descriptionResponse?.cfdLeverage?.stockId?.toInt()?.let { idList.add(it) }
            GssStockType.PALN_AND_CFD_LEVERAGE -> {
                descriptionResponse?.paln?.stockId?.toInt()?.let { idList.add(it) }
                descriptionResponse?.cfdLeverage?.stockId?.toInt()?.let { idList.add(it) }
            }
        }
        startActivity(
            NewTransactionActivity.createIntent(
                this,
                "global-stock",
                globalStockSymbol = globalIndexSymbol,
                stock_ids = idList.toIntArray()
            )
        )
    }

    /**
     * When productSymbol is null the event is still sent, but with an empty map and bundle.
     */
    fun logCustomEvent(eventName: String, productSymbol: String?, purchaseEvent: Boolean) {
        val data = HashMap<String, Any>()
        val bundle = Bundle()
        productSymbol?.let {
            data[EventTracker.CT_PRODUCT_CATEGORY] = "USSS"
            data[EventTracker.CT_PRODUCT_SYMBOL] = productSymbol
            data[EventTracker.CT_SIGNAL_ALERT] = purchaseEvent
            bundle.putString(EventTracker.CT_PRODUCT_CATEGORY, "USSS")
            bundle.putString(EventTracker.CT_PRODUCT_SYMBOL, productSymbol)
            bundle.putBoolean(EventTracker.CT_SIGNAL_ALERT, purchaseEvent)
        }
        eventHelper.trackEventWithParamsAndBundle(eventName, data, bundle)
    }

    /**
     * Opens the buy/sell screen. The pro-mode setting read in onCreate selects
     * NewGlobalStockBuySellActivity, which also gets the CFD intraday holding flag; otherwise
     * GlobalStockBuySellActivity is used. Nothing happens without a description. The return inside
     * let leaves the whole function, because let is inline.
     */
    fun openBuySell(actionType: String, isFromTooltip: Boolean) {
        if (!isGssProMode) {
            descriptionResponse?.let { description ->
                val assetSymbol = globalIndexSymbol
                val assetName = globalIndexName
                // For BUY the id comes from getBuyStockId, and a null result becomes 0. That call
                // also sets buyStockType for the combined type, so it has to run before
                // gssStockType is read below.
                val stockId = if (actionType == "BUY") {
                    getBuyStockId().toLongOrZero()
                } else {
                    // SELL needs the id chosen by updateBuySellSelection; without one, the screen
                    // is not opened.
                    selectedStockId ?: return
                }
                val isPriceLocked = isPriceLocked
                val isCfdLeverageHeld = isCfdLeverageHeld()
                val isPalnHeld = isPalnHeld()
                val gssStockType = if (actionType == "BUY") buyStockType else sellStockType
                val influencerCode = influencerCode
                startActivity(
                    GlobalStockBuySellActivity.newIntent(
                        this,
                        actionType,
                        description,
                        assetSymbol,
                        assetName,
                        stockId,
                        isPriceLocked,
                        isCfdLeverageHeld,
                        isPalnHeld,
                        gssStockType,
                        isFromTooltip,
                        influencerCode
                    )
                )
            }
        } else {
            descriptionResponse?.let { description ->
                val assetSymbol = globalIndexSymbol
                val assetName = globalIndexName
                val stockId = if (actionType == "BUY") {
                    getBuyStockId().toLongOrZero()
                } else {
                    selectedStockId ?: return
                }
                val isPriceLocked = isPriceLocked
                val isCfdLeverageHeld = isCfdLeverageHeld()
                val isPalnHeld = isPalnHeld()
                val isCfdIntradayHeld = isCfdIntradayHeld()
                val gssStockType = if (actionType == "BUY") buyStockType else sellStockType
                val influencerCode = influencerCode
                startActivity(
                    NewGlobalStockBuySellActivity.createIntent(
                        this,
                        actionType,
                        description,
                        assetSymbol,
                        assetName,
                        stockId,
                        isPriceLocked,
                        isCfdLeverageHeld,
                        isPalnHeld,
                        isCfdIntradayHeld,
                        gssStockType,
                        isFromTooltip,
                        influencerCode
                    )
                )
            }
        }
    }

    /**
     * Same as openBuySell, except that isFromTooltip is always passed as false. It is used when
     * the PALN terms are already accepted or were just accepted.
     */
    fun openBuySellWithoutPopup(actionType: String) {
        if (!isGssProMode) {
            descriptionResponse?.let { description ->
                val assetSymbol = globalIndexSymbol
                val assetName = globalIndexName
                val stockId = if (actionType == "BUY") {
                    getBuyStockId().toLongOrZero()
                } else {
                    selectedStockId ?: return
                }
                val isPriceLocked = isPriceLocked
                val isCfdLeverageHeld = isCfdLeverageHeld()
                val isPalnHeld = isPalnHeld()
                val gssStockType = if (actionType == "BUY") buyStockType else sellStockType
                val influencerCode = influencerCode
                startActivity(
                    GlobalStockBuySellActivity.newIntent(
                        this,
                        actionType,
                        description,
                        assetSymbol,
                        assetName,
                        stockId,
                        isPriceLocked,
                        isCfdLeverageHeld,
                        isPalnHeld,
                        gssStockType,
                        false,
                        influencerCode
                    )
                )
            }
        } else {
            descriptionResponse?.let { description ->
                val assetSymbol = globalIndexSymbol
                val assetName = globalIndexName
                val stockId = if (actionType == "BUY") {
                    getBuyStockId().toLongOrZero()
                } else {
                    selectedStockId ?: return
                }
                val isPriceLocked = isPriceLocked
                val isCfdLeverageHeld = isCfdLeverageHeld()
                val isPalnHeld = isPalnHeld()
                val isCfdIntradayHeld = isCfdIntradayHeld()
                val gssStockType = if (actionType == "BUY") buyStockType else sellStockType
                val influencerCode = influencerCode
                startActivity(
                    NewGlobalStockBuySellActivity.createIntent(
                        this,
                        actionType,
                        description,
                        assetSymbol,
                        assetName,
                        stockId,
                        isPriceLocked,
                        isCfdLeverageHeld,
                        isPalnHeld,
                        isCfdIntradayHeld,
                        gssStockType,
                        false,
                        influencerCode
                    )
                )
            }
        }
    }

    fun updateStarIcon(isBookmarked: Boolean) {
        if (isBookmarked) {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_filled
                )
            )
        } else {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_unfilled
                )
            )
        }
    }

    /**
     * Gatekeeper for buying. Without a description nothing happens, and with buying disabled a
     * maintenance toast is shown. The first buy on a CFD_LEVERAGE asset only marks the onboarding
     * as seen and requests the onboarding pages instead of trading. After that, a stock-split page
     * takes precedence, PALN types then need accepted terms, and every other type opens the buy
     * screen directly.
     */
    fun onBuyClicked(fromPopup: Boolean) {
        val description = descriptionResponse ?: return
        if (!description.enableBuy) {
            showCustomToast(100, this, getString(R.string.maintenance_text))
            return
        }
        if (assetType.equals("CFD_LEVERAGE", ignoreCase = true)) {
            val keyId = "leverage_eligible_onboarding"
            val leverageEligibleOnboarding = sharedPreferenceHelper.samplePreference.getBooleanValue(keyId)
            if (!leverageEligibleOnboarding) {
                sharedPreferenceHelper.samplePreference.setBooleanValue(keyId, true)
                viewModel.getLeverageOnboardingPages()
                return
            }
        }
        when {
            // The stock-split notice comes before any PALN terms check, and its continue button
            // passes BUY on.
            description.stockSplitInfoPage != null -> showStockSplitDialog("BUY")
            isPalnType() -> {
                val isTnCAccepted = user?.palnTncAccepted == true
                // fromPopup is true when the call comes from onPalnTncAccepted. A user who has
                // just accepted in the dialog is therefore not asked again before the user data
                // reports palnTncAccepted.
                if (isTnCAccepted || fromPopup) {
                    openBuySellWithoutPopup("BUY")
                } else {
                    // The continue button's enabled state is tied to the checkbox through
                    // CheckedChangeListener. The title and HTML text come from the description's
                    // PALN popup details.
                    val dialog = BaseBottomSheetDialog(this, R.layout.dialog_paln_tnc, true)
                    val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                    val tvClose = dialog.findViewById<AppCompatImageView>(R.id.iv_cancel)
                    val tvDescription = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                    val btnContinue = dialog.findViewById<AppCompatButton>(R.id.btn_submit)
                    val cbCheck = dialog.findViewById<CheckBox>(R.id.cb_check)
                    tvTitle?.text = descriptionResponse?.paln?.palnTncPopupDetails?.title
                    tvDescription?.setHtmlText(
                        descriptionResponse?.paln?.palnTncPopupDetails?.text
                    )
                    tvClose?.setOnClickListener(DismissDialogClickListener(dialog, 0))
                    cbCheck?.setOnCheckedChangeListener(CheckedChangeListener(btnContinue, 1))
                    btnContinue?.setOnClickListener(GlobalStockClickListener(this, dialog, 0))
                    tvDescription?.setOnClickListener(GlobalStockClickListener(this, dialog, 1))
                    dialog.show()
                }
            }

            else -> openBuySell("BUY", false)
        }
    }

    /**
     * Runs refreshData before connectSocket and clears the price lock, so the next buy choice
     * starts unlocked.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        viewModel.connectSocket()
        isPriceLocked = false
    }

    /**
     * Socket channel for live prices: CFD uses its cfd channel, every other type uses the paln
     * one. When the chosen part or its channel is missing, the name is built from stockId. For
     * example, a CFD_LEVERAGE stock 42, which has no paln part, gives asset_price:us_stock:42.
     */
    fun getDescriptionChannel(): String {
        val channel = when (getStockType()) {
            GssStockType.CFD -> {
                descriptionResponse?.cfd?.socketChannels?.descriptionScreen
            }
            else -> {
                descriptionResponse?.paln?.socketChannels?.descriptionScreen
            }
        }
        return channel ?: "asset_price:us_stock:$stockId"
    }

    /**
     * Adds the price channel and the market-stats channel, which again comes from paln or is built
     * from stockId, then hands the whole list to the view model. Each call appends two more
     * entries.
     */
    fun subscribeSocket() {
        listOfEvents.add(getDescriptionChannel())
        listOfEvents.add(
            descriptionResponse?.paln?.socketChannels?.marketStatsScreen
                ?: "asset_market_stats:us_stock:$stockId"
        )
        viewModel.receiveSocketData(listOfEvents)
    }

    /**
     * The extra change row appears only on the one-day range, for PALN types, while the pre-market
     * or post-market session is open.
     */
    fun updateExtraPriceDiffVisibility() {
        binding.assetGraphLayout.clExtraPriceDiff.apply {
            if (selectedPeriod == "ONE_DAY" && (hasPreMarket() || isPostMarketOpen()) && isPalnType()) {
                showView()
            } else {
                hideView()
            }
        }
    }

    /**
     * Fills the extra change row for the pre-market session from the one-day history. The change
     * runs from the regular-market close to the pre-market close, and a missing close counts as
     * 0.0. The colour follows the sign of the change: green when up, red when down, black when
     * unchanged. When the conditions fail, the info icon is hidden only if neither extended
     * session is open.
     */
    fun updatePreMarketPriceDiff() {
        updateExtraPriceDiffVisibility()
        if (oneDayHistory != null && hasPreMarket() && isPalnType()) {
            if (selectedPeriod == "ONE_DAY") {
                binding.assetGraphLayout.tvExtraHoursInfo.showView()
            }

            binding.assetGraphLayout.rangeChangeTv.text =
                if (hasPreMarket()) getString(R.string.pre_market_asset) else getString(R.string.fund_past_one_day)
            binding.assetGraphLayout.tvRangeChangeExtra.text = getString(R.string.fund_past_one_day)

            val diffModel = DifferenceModel.calculate(
                oneDayHistory?.lastDayClosingPriceForRegMarket.toDoubleOrZero(),
                oneDayHistory?.lastDayClosingPriceForPreMarket.toDoubleOrZero()
            )
            val diffValumeText = stockGraphHelper.formatDifference(diffModel.difference, diffModel.percentage)
            binding.assetGraphLayout.tvValueChangeExtra.text = (diffValumeText)

            if (diffModel.difference > 0) {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(
                    ContextCompat.getColor(
                        this@GlobalStockHomeActivity,
                        R.color.green1FC
                    )
                )
            } else if (diffModel.difference < 0) {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(
                    ContextCompat.getColor(
                        this@GlobalStockHomeActivity,
                        R.color.redFF5
                    )
                )
            } else {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(Color.BLACK)
            }
        } else {
            if (!hasPreMarket() && !isPostMarketOpen()) {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
            }
        }
    }

    /**
     * Same as updatePreMarketPriceDiff, but for the post-market session: it compares the regular
     * close with the post-market close and labels the extra row as today. The ONE_DAY handler
     * calls it after the pre-market version, so when both sessions are flagged open, the
     * post-market texts and colour are the ones left on screen.
     */
    fun updateExtraHoursPriceDiff() {
        updateExtraPriceDiffVisibility()
        if (oneDayHistory != null && isPostMarketOpen() && isPalnType()) {
            // Unlike the pre-market version, the info icon is shown here without checking the
            // selected period.
            binding.assetGraphLayout.tvExtraHoursInfo.showView()
            binding.assetGraphLayout.rangeChangeTv.text =
                if (isPostMarketOpen()) {
                    getString(R.string.after_hours)
                } else {
                    getString(R.string.fund_past_one_day)
                }
            binding.assetGraphLayout.tvRangeChangeExtra.text = getString(R.string.today)

            val diffModel = DifferenceModel.calculate(
                oneDayHistory?.lastDayClosingPriceForRegMarket.toDoubleOrZero(),
                oneDayHistory?.lastDayClosingPriceForPostMarket.toDoubleOrZero()
            )
            val diffValumeText = stockGraphHelper.formatDifference(diffModel.difference, diffModel.percentage)
            binding.assetGraphLayout.tvValueChangeExtra.text = (diffValumeText)

            if (diffModel.difference > 0) {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(
                    ContextCompat.getColor(
                        this@GlobalStockHomeActivity,
                        R.color.green1FC
                    )
                )
            } else if (diffModel.difference < 0) {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(
                    ContextCompat.getColor(
                        this@GlobalStockHomeActivity,
                        R.color.redFF5
                    )
                )
            } else {
                binding.assetGraphLayout.tvValueChangeExtra.setTextColor(Color.BLACK)
            }
        } else {
            if (!hasPreMarket() && !isPostMarketOpen()) {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
            }
        }
    }

    /**
     * Handles a (period, history) pair from the view model. The coach-mark check runs on every
     * delivery, so the create-alert mark appears once the trading-view one has been seen. Each
     * period stores its history and updates the graph type. The chart is redrawn only if that
     * period's radio button is checked, so a late response for another range is cached without
     * replacing the visible chart. Every range except ONE_DAY hides the extended-hours info icon.
     */
    fun onPriceHistoryReceived(pair: Pair<String, GlobalStockPriceHistoryResponse?>) {
        if (!sharedPreferenceHelper.samplePreference.getBooleanValue("is_create_price_alert_coachmark_shown") && sharedPreferenceHelper.samplePreference.getBooleanValue("is_tradingview_coachmark_shown_gss") && isLoggedIn()) {
            showCreatePriceAlertCoachMark()
        }
        val period = pair.first
        val response = pair.second
        when (period) {
            "YEAR_TILL_DATE" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                yearTillDateHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.assetYtdRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, yearTillDateHistory?.marketPriceHistory, null, null)
                }
            }

            "ONE_WEEK" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                oneWeekHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.asset1wRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, oneWeekHistory?.marketPriceHistory, null, null)
                }
            }

            "ONE_YEAR" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                oneYearHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.asset1yRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, oneYearHistory?.marketPriceHistory, null, null)
                }
            }

            "ONE_DAY" -> {
                // The first point's date becomes the helper's timestamp; an empty or missing list
                // leaves the previous timestamp in place.
                if (!response?.marketPriceHistory.isNullOrEmpty() && response != null) {
                    response.marketPriceHistory?.get(0)?.priceStatDate?.let {
                        stockGraphHelper.timestamp = it
                    }
                }
                oneDayHistory = response
                setGraphType(response?.priceChartState)
                // The chart's open price (its reference line and the base of its difference) is
                // the previous close matching the session on the chart: the pre-market close for
                // PRE_MARKET, the regular close for PRE_AND_REGULAR and REGULAR, and the
                // post-market close for REGULAR_AND_POST. A missing value becomes 0.0. The helper's
                // latest price is cleared so that it is taken again from this history.
                stockGraphHelper.openPrice = when (graphType) {
                    GSSGraphType.PRE_MARKET -> response?.lastDayClosingPriceForPreMarket.toDoubleOrZero()
                    GSSGraphType.PRE_AND_REGULAR, GSSGraphType.REGULAR -> response?.lastDayClosingPriceForRegMarket.toDoubleOrZero()
                    GSSGraphType.REGULAR_AND_POST -> response?.lastDayClosingPriceForPostMarket.toDoubleOrZero()
                }
                stockGraphHelper.previousClose = 0.0
                stockGraphHelper.graphType = graphType
                // Points the one-day chart expects for the current session, 79 when not provided
                val maxPoints = response?.oneDayMaxPointsExpectedByChartState
                // Example: a REGULAR response with no expected-points map gives dayPointCount
                // 79.0f, and one whose map has REGULAR = 390.0 gives 390.0f.
                when (graphType) {
                    GSSGraphType.PRE_MARKET ->
                        stockGraphHelper.dayPointCount = (maxPoints?.PRE_MARKET ?: 79.0).toFloat()

                    GSSGraphType.PRE_AND_REGULAR ->
                        stockGraphHelper.dayPointCount = (maxPoints?.PRE_AND_REGULAR ?: 79.0).toFloat()

                    GSSGraphType.REGULAR ->
                        stockGraphHelper.dayPointCount = (maxPoints?.REGULAR ?: 79.0).toFloat()

                    GSSGraphType.REGULAR_AND_POST ->
                        stockGraphHelper.dayPointCount = (maxPoints?.REGULAR_AND_POST ?: 79.0).toFloat()
                }
                // Only the one-day range passes the pre-market and post-market series as well.
                if (binding.assetGraphLayout.asset1dRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(
                        period,
                        oneDayHistory?.marketPriceHistory,
                        oneDayHistory?.preMarketPriceHistory,
                        oneDayHistory?.postMarketPriceHistory
                    )
                }
                // Both extra-change updates run after oneDayHistory is stored, because both read
                // it.
                updatePreMarketPriceDiff()
                updateExtraHoursPriceDiff()
            }

            "THREE_MONTH" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                threeMonthHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.asset3mRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, threeMonthHistory?.marketPriceHistory, null, null)
                }
            }

            "ALL" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                allHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.assetAllRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, allHistory?.marketPriceHistory, null, null)
                }
            }

            "ONE_MONTH" -> {
                binding.assetGraphLayout.tvExtraHoursInfo.hideView()
                oneMonthHistory = response
                setGraphType(response?.priceChartState)
                stockGraphHelper.graphType = graphType
                if (binding.assetGraphLayout.asset1mRadioButton.isChecked) {
                    stockGraphHelper.loadGraphData(period, oneMonthHistory?.marketPriceHistory, null, null)
                }
            }
        }
    }

    /**
     * An error whose mapped code is 0 is dropped without a message; any other code shows its
     * message in a short toast.
     */
    fun showError(it: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(it)
        if (errorModel.code != 0) {
            Toast.makeText(application, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Chooses the stock id for buying; single-product types return their own id. For the combined
     * type the order is: PALN when buyable and the price is not locked, then CFD leverage when
     * buyable and eligible for instant margin conversion, then PALN when buyable even if locked.
     * Example: price locked, PALN buyable, and leverage buyable but not eligible gives the PALN
     * id. With neither buyable it returns null, and setupBottomLayout then disables the buy
     * button.
     */
    fun getBuyStockId(): Long? {
        return when (getStockType()) {
            GssStockType.CFD -> descriptionResponse?.cfd?.stockId

            GssStockType.PALN -> descriptionResponse?.paln?.stockId

            GssStockType.CFD_LEVERAGE -> descriptionResponse?.cfdLeverage?.stockId

            GssStockType.PALN_AND_CFD_LEVERAGE -> {
                if (descriptionResponse?.paln?.enableBuy == true && !isPriceLocked) {
                    buyStockType = GssStockType.PALN
                    descriptionResponse?.paln?.stockId
                } else if (descriptionResponse?.cfdLeverage?.enableBuy == true && descriptionResponse?.isLeverageEligibleForInstantMarginConversion == true) {
                    buyStockType = GssStockType.CFD_LEVERAGE
                    descriptionResponse?.cfdLeverage?.stockId
                } else if (descriptionResponse?.paln?.enableBuy == true) {
                    buyStockType = GssStockType.PALN
                    descriptionResponse?.paln?.stockId
                } else {
                    // Default value in case enableBuy flag is false
                    buyStockType = GssStockType.CFD_LEVERAGE
                    null
                }
            }
        }
    }

    /**
     * Resets the icon to the add bell and shows the error message as a toast.
     */
    fun showPriceAlertError(it: UIState<SignalValidateResponse>) {
        binding.layoutHeaderIcon.ivAddPriceAlert.showView()
        binding.layoutHeaderIcon.ivAddPriceAlert.setImageResource(R.drawable.ic_notification_add)
        showToast(0, it.error?.message)
    }

    /**
     * Opens the margin-call bottom sheet from the leverage part of the description, and does
     * nothing while the activity is finishing. The show time is saved before the popup is built,
     * so a description without a popup still restarts the hour. The two buttons get
     * HomeNavigationClickListener with 0 and 1.
     */
    fun showMarginCallPopup(isRequired: Boolean) {
        if (isFinishing) return
        val now = System.currentTimeMillis()
        val lastShown = sharedPreferenceHelper.samplePreference.sharedPreferences.getLong("margin_call_last_shown_time", 0L)
        // Shown at most once an hour unless explicitly required
        if ((lastShown + 3600000 < now || lastShown == 0L) || isRequired) {
            val samplePreference = sharedPreferenceHelper.samplePreference
            samplePreference.editor = samplePreference.sharedPreferences.edit()
            samplePreference.editor?.putLong("margin_call_last_shown_time", System.currentTimeMillis())
            samplePreference.editor?.apply()
            descriptionResponse?.cfdLeverage?.marginCallPopup?.let {

                val dialog = BaseTwoButtonBottomSheetDialog(
                    this,
                    it.title,
                    it.description,
                    getString(R.string.holdings_text),
                    getString(R.string.add_balance_text)
                )
                val btnFirst = dialog.findViewById<View>(R.id.first_btn)
                btnFirst?.setOnClickListener(HomeNavigationClickListener(dialog, this, 0))

                val btnSecond = dialog.findViewById<View>(R.id.second_btn)
                btnSecond?.setOnClickListener(HomeNavigationClickListener(dialog, this, 1))
                dialog.show()
            }
        }
    }

    /**
     * SHOW makes the chart invisible, keeping its space, and runs the shimmer. STOP only halts the
     * animation. HIDE removes the shimmer and brings the chart back.
     */
    fun updateGraphShimmer(shimmerState: ShimmerState) {
        binding.assetGraphLayout.let {
            when (shimmerState) {
                ShimmerState.SHOW -> {
                    it.graphLayout.setInvisible()
                    it.graphShimmerLayout.showView()
                    it.graphShimmerLayout.startShimmer()
                }

                ShimmerState.STOP -> it.graphShimmerLayout.stopShimmer()
                ShimmerState.HIDE -> {
                    it.graphShimmerLayout.stopShimmer()
                    it.graphShimmerLayout.hideView()
                    it.graphLayout.showView()
                }
            }
        }
    }

    /**
     * Full-screen notice built from the description's stock-split page. The continue button gets
     * StockSplitBuySellClickListener with the BUY or SELL action and 29. The learn-more link is
     * underlined and made clickable only when showLearnMore is true, and hidden otherwise.
     */
    fun showStockSplitDialog(buySell: String) {
        val stockSplitDialog =
            BaseFullScreenDialog(this, R.layout.gss_dialog_stock_split)
        val tvHeading = stockSplitDialog.findViewById<TextView>(R.id.tv_heading)
        tvHeading.text = descriptionResponse?.stockSplitInfoPage?.title
        val tvDescription = stockSplitDialog.findViewById<TextView>(R.id.tv_description)
        tvDescription.setHtmlText(descriptionResponse?.stockSplitInfoPage?.description.orEmpty())
        val ivIcon = stockSplitDialog.findViewById<AppCompatImageView>(R.id.iv_top)
        ImageHelper.loadImage(
            this,
            descriptionResponse?.stockSplitInfoPage?.icon,
            ivIcon,
            R.color.graycc
        )
        val btnContinue = stockSplitDialog.findViewById<Button>(R.id.btn_continue)
        btnContinue.setOnClickListener(
            StockSplitBuySellClickListener(this, buySell, stockSplitDialog, 29)
        )
        val tvLearnMore = stockSplitDialog.findViewById<TextView>(R.id.tv_learn_more)
        if (descriptionResponse?.stockSplitInfoPage?.showLearnMore == true) {
            tvLearnMore?.paint?.isUnderlineText = true
            tvLearnMore?.setOnClickListener(
                MultiActionClickListener(2, this, stockSplitDialog)
            )
        } else {
            tvLearnMore?.hideView()
        }
        stockSplitDialog.show()
    }

    /**
     * Hides every bottom variant (join, the KYC states, buy/sell, suspended, maintenance and
     * market reopen), but only while the view model's shouldResetBottomLayout is true; otherwise
     * the current layout stays.
     */
    fun hideTradeButtons() {
        if (viewModel.shouldResetBottomLayout) {
            setVisibilityOnViews(
                View.GONE,
                binding.layoutJoinNowButton.root,
                binding.kycNotStartedLayout.root,
                binding.kycUnderReviewLayout.root,
                binding.kycRejectedLayout.root,
                binding.assetBuySellButton.root,
                binding.stockSuspendedLayout.root,
                binding.assetGraphLayout.clMaintenanceInfo,
                binding.marketReopenLayout.root
            )
        }
    }

    /**
     * Rebuilds the bottom area, and logged-out users see the join buttons. For a logged-in user
     * nothing more is shown until user data has arrived. After that, a banner wins over trading,
     * trading needs allowTransaction, and otherwise the buttons stay hidden.
     */
    fun setupBottomLayout() {
        hideTradeButtons()
        binding.bottomLayout.showView()
        when (isLoggedIn()) {
            false -> binding.layoutJoinNowButton.root.showView()
            true -> {
                val gssUser = user
                if (gssUser != null) {
                    // The banner reuses the KYC-not-started layout. A missing icon hides its
                    // image, and the arrow is shown only when requested.
                    if (gssUser.showBanner && gssUser.banner != null) {
                        val kycLayout = binding.kycNotStartedLayout
                        if (!gssUser.banner?.icon.isNullOrEmpty()) {
                            ImageHelper.loadImage(this, gssUser.banner?.icon ?: "", kycLayout.iconIv, R.color.graycc)
                        } else {
                            kycLayout.iconIv.hideView()
                        }
                        kycLayout.messageTv.text = gssUser.banner?.message ?: ""
                        if (gssUser.banner?.showArrowButton == true) {
                            kycLayout.arrowIv.showView()
                        }
                        kycLayout.root.showView()
                    } else if (gssUser.allowTransaction) {
                        descriptionResponse?.let { response ->
                            if (response.bottomBannerMessage != null && response.bottomBannerMessage?.showMessage == true) {
                                val bannerMessage = response.bottomBannerMessage
                                if (bannerMessage != null && bannerMessage.showMessage && !bannerMessage.message.isNullOrEmpty()) {
                                    binding.marketReopenLayout.ivArrow.visibility =
                                        if (bannerMessage.showArrowButton) View.VISIBLE else View.GONE
                                    binding.marketReopenLayout.tvMessage.text = bannerMessage.message
                                    binding.marketReopenLayout.root.showView()
                                }
                            }
                            // Buy needs enableBuy and a buy id, and calling getBuyStockId here
                            // also refreshes buyStockType. Sell needs enableSell and some holding
                            // of any product.
                            if (response.enableBuy || response.enableSell) {
                                val buySellButton = binding.assetBuySellButton
                                buySellButton.root.showView()
                                buySellButton.buySnpBtn.setButtonEnabled(response.enableBuy && getBuyStockId() != null)
                                buySellButton.sellSnpBtn.setButtonEnabled(
                                    response.enableSell && (isPalnHeld() || isCfdLeverageHeld() || isCfdIntradayHeld())
                                )
                                val price = currentPrice
                                // Prices are shown only while the market is open and a current
                                // price exists, and extended-hours prices take precedence over
                                // regular ones.
                                if (response.isMarketOpen && price != null) {
                                    setVisibilityOnViews(View.VISIBLE, buySellButton.tvSellPrice, buySellButton.tvBuyPrice)
                                    // The sell button shows the buy-back price, the buy button the sell price
                                    buySellButton.tvSellPrice.text = String.format(
                                        getString(R.string.usd_balance_format),
                                        NumberFormatHelper.formatAmountForLocale(
                                            NumberFormatHelper.formatWithPrecision(
                                                price.extendedHoursBuyBackPrice ?: price.buyBackPrice,
                                                decimalPlaces
                                            )
                                        )
                                    )
                                    buySellButton.tvBuyPrice.text = String.format(
                                        getString(R.string.usd_balance_format),
                                        NumberFormatHelper.formatAmountForLocale(
                                            NumberFormatHelper.formatWithPrecision(
                                                price.extendedHoursSellPrice ?: price.sellPrice,
                                                decimalPlaces
                                            )
                                        )
                                    )
                                    // Returns so that the price labels stay visible; the line
                                    // below hides them in every other case.
                                    return
                                }
                                setVisibilityOnViews(View.GONE, buySellButton.tvSellPrice, buySellButton.tvBuyPrice)
                            }
                        }
                    } else {
                        hideTradeButtons()
                    }
                }
            }
        }
    }

    /**
     * Extra keys shared by the two intent builders and by the reads in onCreate.
     */
    companion object {
        private const val STOCK_ID = "stockId"
        private const val GLOBAL_INDEX_SYMBOL = "globalIndexSymbol"
        private const val GLOBAL_INDEX_NAME = "globalIndexName"
        private const val FROM_LEVERAGE_SELECTOR = "from_leverage_selector"
        private const val ANALYST_ID = "analyst_id"
        private const val INFLUENCER_CODE = "influencer_code"
        private const val TOAST_TEXT = "toast_text"
        private const val IS_ERROR_TOAST = "is_error_toast"
        private const val SIGNAL_TYPE = "signalType"

        /**
         * Builds the normal launch intent. It writes every extra that onCreate reads except the
         * signal type.
         */
        fun createIntent(
            activity: Activity,
            globalIndexSymbol: String?,
            globalIndexName: String?,
            stockId: Int,
            isFromLeverageSelector: Boolean = false,
            analystId: String? = null,
            influencerCode: String? = null,
            toastText: String? = null,
            isErrorToast: Boolean? = null
        ): Intent {
            val intent = Intent(activity, GlobalStockHomeActivity::class.java)
            intent.putExtra(STOCK_ID, stockId)
            intent.putExtra(GLOBAL_INDEX_SYMBOL, globalIndexSymbol)
            intent.putExtra(GLOBAL_INDEX_NAME, globalIndexName)
            intent.putExtra(FROM_LEVERAGE_SELECTOR, isFromLeverageSelector)
            intent.putExtra(ANALYST_ID, analystId)
            intent.putExtra(INFLUENCER_CODE, influencerCode)
            intent.putExtra(TOAST_TEXT, toastText)
            intent.putExtra(IS_ERROR_TOAST, isErrorToast)
            return intent
        }

        /**
         * Launch intent from a signal. It carries the signal type but no index name, so the
         * toolbar header falls back to the symbol, and the leverage-selector flag is always false.
         */
        fun createSignalIntent(
            activity: Activity,
            globalIndexSymbol: String?,
            stockId: Int,
            SignalType: String,
            influencerCode: String?
        ): Intent {
            val intent = Intent(
                activity,
                GlobalStockHomeActivity::class.java
            )
            intent.putExtra(STOCK_ID, stockId)
            intent.putExtra(GLOBAL_INDEX_SYMBOL, globalIndexSymbol)
            intent.putExtra(FROM_LEVERAGE_SELECTOR, false)
            intent.putExtra(SIGNAL_TYPE, SignalType)
            intent.putExtra(INFLUENCER_CODE, influencerCode)
            return intent
        }
    }
}
