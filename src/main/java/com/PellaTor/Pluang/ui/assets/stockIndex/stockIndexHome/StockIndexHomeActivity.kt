/*
 * Drives the detail screen for one stock index. onCreate reads the index symbol and name from the
 * launching intent, builds the view model and view binding, sets up the two tabs and wires every
 * tappable view. observe() then attaches lifecycle-bound observers to the view model's streams.
 * onResume calls refreshData, which clears the cached responses, shows the graph shimmer and asks
 * the view model for fresh data and price history. The cached fields let methods such as
 * updateBottomLayout, updateGraphData and showTradingViewCoachmark decide what to show. Buy and
 * sell taps run a chain of gates (enable flag, login, KYC check, stored currency) before opening
 * StockIndexBuySellActivity.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair as AndroidPair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.databinding.ActivityStockIndexHomeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.stock.StockIndexAboutFragment
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.ui.assets.stock.StockViewPagerAdapter
import com.pellator.Pluang.ui.assets.stockIndex.StockIndexHelper
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.*
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.GssUserLocation
import com.pellator.domain.utils.CoroutinesErrorModel
import com.pellator.domain.utils.TickerType
import com.google.android.material.tabs.TabLayoutMediator
import app.stockindex.home.StockIndexKycClickListener
import app.dialogs.DialogDismissClickListener
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.stockindex.home.DispatchClickListener
import app.stockindex.home.StockIndexClickListener
import app.crypto.overview.StockIndexOffsetChangedListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.stockindex.home.StockIndexTimeFrameListener
import app.stockindex.home.StockTabConfigurator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Handles FAQ clicks, coachmark dismissal, overview item clicks and plain view clicks. onClick
 * tells the views apart by comparing view.id with ids from the binding, so any view given the
 * shared listener needs a matching branch there.
 */
class StockIndexHomeActivity : BaseActivity<StockIndexHomeViewModel>(), AssetQuestionsAdapter.onAssetQuestionClick,
    GuideListener, StockIndexOverviewFragment.OnItemClick, View.OnClickListener {

    /**
     * Injected through the application component in onCreate, which must happen before the
     * ViewModelProvider call that reads it.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var stockIndexHomeViewModel: StockIndexHomeViewModel
    /**
     * Read-only alias of stockIndexHomeViewModel, used from outside the activity, for example by
     * StockIndexRefreshListener.
     */
    val viewModel: StockIndexHomeViewModel get() = stockIndexHomeViewModel
    /**
     * The latest responses. refreshData sets them back to null, and updateBottomLayout and
     * showTradingViewCoachmark treat null as "not loaded yet" and hide the parts that depend on
     * them.
     */
    var stockIndexPrice: StockIndexPriceResponse? = null
    var accountBalance: AccountBalanceResponse? = null
    var assetConstData: AssetHomeConstData? = null
    var assetId: String? = null
    var gssUser: GssUser? = null
    var stockIndexBalance: StockIndexAccountBalanceResponse? = null
    var lastPrice = 0.0
    /**
     * Starts as an empty string but is overwritten in onCreate with getStringExtra, which gives
     * null when the extra is absent. Every use of it therefore has to allow for null.
     */
    var indexSymbol: String? = ""
    var indexName: String? = ""
    var symbolFilter = ""

    lateinit var viewPager: ViewPager2
    /**
     * One cached price history per graph timeframe, filled by updateGraphData according to the tab
     * label that comes with each response.
     */
    var price24h: StockIndexPriceResponse? = null
    var price1w: StockIndexPriceResponse? = null
    var price1m: StockIndexPriceResponse? = null
    var price3m: StockIndexPriceResponse? = null
    var price1y: StockIndexPriceResponse? = null
    var priceYtd: StockIndexPriceResponse? = null
    var priceAll: StockIndexPriceResponse? = null
    /**
     * Timeframe label sent to getIndexPriceHistory. "24H" matches the 1d radio button that
     * onCreate checks at start, and updateGraphData stores a "24H" response in price24h.
     */
    var timeframe = "24H"

    /**
     * Names of the socket events this screen subscribes to. It is created in onCreate, grows in
     * registerSocketEvent and is emptied in onPause.
     */
    lateinit var listOfEvents: ArrayList<String>
    var socketConnected = false

    lateinit var binding: ActivityStockIndexHomeBinding

    /**
     * Built in onCreate from the activity and the binding, so it must not be used before
     * setContentView has run.
     */
    lateinit var stockIndexGraphHelper: StockIndexGraphHelper
    var watchlistData: List<CustomWatchlistData>? = null
    /**
     * Decides what a tap on the star does in onWatchlistIconClick: add the asset when false, load
     * the watchlists when true.
     */
    var inWatchlist = false

    val watchlistUtil by lazy { WatchlistDialogUtil() }

    /**
     * One listener instance shared by most of the clickable views in onCreate. The other views get
     * their own StockIndexClickListener with a different integer.
     */
    val clickListener = StockIndexClickListener(this, 0)

    /**
     * Converts a coroutine error through ErrorHelper and shows a toast only when the status code
     * is non-zero. Errors that map to status 0 are dropped without any message.
     */
    fun showErrorMessage(error: CoroutinesErrorModel) {
        val errorModel = ErrorHelper.fromCoroutinesError(error)
        if (errorModel.statusCode != 0) {
            showToast(this, 0, errorModel.getErrorMessage())
        }
    }

    override fun onGuideShown() {}

    /**
     * Delegates to the base activity's isLoggedIn. Every login-dependent branch on this screen
     * goes through it, so changing it changes all of them together.
     */
    fun isUserRegistered(): Boolean = isLoggedIn()

    /** Price alerts are for signed-in users; anyone else is sent to log in. */
    fun isPriceAlertEligible(): Boolean = isLoggedIn()

    /**
     * Sends the user to the login flow, the same as an unregistered tap on the watchlist star or
     * on Buy.
     */
    fun onPriceAlertUnavailable() = openLogin()

    /**
     * Reset-and-reload step, run on every onResume and on pull-to-refresh. The caches are cleared
     * first, so the bottom area stays hidden until new responses arrive. The graph shimmer is
     * shown before the requests go out, and updateGraphData hides it again.
     */
    override fun refreshData() {
        super.refreshData()
        stockIndexPrice = null
        accountBalance = null
        assetConstData = null
        gssUser = null
        stockIndexBalance = null

        // Stops the pull-to-refresh spinner at once, because the shimmer in the graph area shows
        // the loading state from here on.
        binding.swipeRefresh.isRefreshing = false
        binding.indexHomeMainLayout.show()
        binding.bottomLayout.visibility = View.GONE

        binding.assetGraphLayout.indexHomeGraphShimmerLayout.visibility = View.VISIBLE
        binding.assetGraphLayout.graphLayout.hide()
        binding.assetGraphLayout.assetRadioGroup.hide()
        binding.assetGraphLayout.ivTradingView.visibility = View.GONE
        binding.assetGraphLayout.indexHomeGraphShimmerLayout.startShimmer()

        // processRefresh runs only when a symbol is known. The price history request below is sent
        // even when indexSymbol is null.
        indexSymbol?.let { symbol ->
            stockIndexHomeViewModel.processRefresh(symbol, isUserRegistered(), GssUserLocation.STOCK_INDEX.name)
        }

        // Asks for the currently selected timeframe only. Other timeframes stay in their cache
        // fields until they are requested again.
        stockIndexHomeViewModel.getIndexPriceHistory(indexSymbol, timeframe)
    }

    /**
     * Does nothing while the view model has no socket event name. Otherwise it adds the name and
     * sends the whole collected list to receiveSocketData, not just the new name.
     */
    fun registerSocketEvent() {
        stockIndexHomeViewModel.socketEventName?.let { eventName ->
            listOfEvents.add(eventName)
            stockIndexHomeViewModel.receiveSocketData(listOfEvents)
        }
    }

    override fun onQuestionClick() {
        trackEvent("product_faq_clicked")
    }

    /**
     * Picks which bottom panel to show. Unregistered users see the login/register panel.
     * Registered users see nothing until both stockIndexBalance and gssUser are loaded. After
     * that, a banner from gssUser wins over everything else. Otherwise, with allowTransaction
     * true, a positive index balance shows the buy/sell buttons and a zero balance shows the buy
     * card with the minimum investment.
     */
    fun updateBottomLayout() {
        binding.bottomLayout.show()
        val unregisteredLayout = binding.layoutAssetUnregisteredUser
        val buySellButton = binding.assetIndexBuySellButton
        val buyCardLayout = binding.assetBuyCardLayout
        if (isUserRegistered()) {
            if (stockIndexBalance != null && gssUser != null) {
                unregisteredLayout.root.hide()
                val kycNotStarted = binding.kycNotStarted
                // The banner case returns early, so the transaction branches below never run while
                // a banner message is present.
                if (gssUser?.showBanner == true && gssUser?.banner?.message != null) {
                    buySellButton.root.hide()
                    buyCardLayout.root.hide()
                    kycNotStarted.root.show()
                    // Loads the icon only when its URL text is not null or empty; otherwise the
                    // icon view is hidden.
                    if (!gssUser?.banner?.icon.isNullOrEmpty()) {
                        ImageHelper.loadImage(this, gssUser?.banner?.icon, kycNotStarted.iconIv, com.PellaTor.R.color.graycc)
                    } else {
                        kycNotStarted.iconIv.hide()
                    }
                    kycNotStarted.messageTv.text = gssUser?.banner?.message
                    // The banner becomes tappable only when showArrowButton is true. Otherwise no
                    // click listener is set on it here.
                    if (gssUser?.banner?.showArrowButton == true) {
                        kycNotStarted.arrowIv.visibility = View.VISIBLE
                        kycNotStarted.root.setOnClickListener(StockIndexClickListener(this, 4))
                    }
                    return
                }
                // When allowTransaction is false or null, none of the views below change, and the
                // panels keep whatever visibility they had before.
                if (gssUser?.allowTransaction == true) {
                    // Example: a balance of "12.5" becomes 12.5, which is greater than 0.0, so the
                    // buy/sell buttons show. A balance of "0" takes the else branch and shows the
                    // buy card.
                    if (stockIndexBalance?.balance.toDoubleOrZero() > 0.0) {
                        buySellButton.root.show()
                        binding.kycNotStarted.root.visibility = View.GONE
                        stockIndexPrice?.let { price ->
                            buySellButton.tvBuyPrice.show()
                            // tvBuyPrice shows currentPrice.sellPrice and tvSellPrice shows
                            // currentPrice.buyBackPrice, each formatted through
                            // StockIndexHelper.formatPrice.
                            buySellButton.tvBuyPrice.setText(StockIndexHelper.formatPrice(price.currentPrice?.sellPrice))
                            buySellButton.tvSellPrice.show()
                            buySellButton.tvSellPrice.setText(StockIndexHelper.formatPrice(price.currentPrice?.buyBackPrice))
                        }
                        buyCardLayout.root.visibility = View.GONE
                    } else {
                        binding.kycNotStarted.root.visibility = View.GONE
                        buySellButton.root.visibility = View.GONE
                        // The minimum investment needs both the price and the asset constants; if
                        // either is missing, the buy card is hidden instead.
                        if (stockIndexPrice != null && assetConstData != null) {
                            buyCardLayout.root.visibility = View.VISIBLE
                            buyCardLayout.buyPriceText.text = getString(com.PellaTor.R.string.minimum_investment)
                            // Minimum investment is minimumBuyQuantity × sellPrice, rounded to one
                            // decimal place and then formatted as USD. Example: 0.5 × 4500.37 =
                            // 2250.185, which rounds to about 2250.2 before formatting.
                            val sellPrice = stockIndexPrice?.currentPrice?.sellPrice.toDoubleOrZero()
                            buyCardLayout.buyPriceValue.text = String.format(
                                getString(com.PellaTor.R.string.usd_balance_format),
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(
                                        NumberFormatHelper.roundToDecimals(
                                            assetConstData?.minimumBuyQuantity.toDoubleOrZero() * sellPrice,
                                            1
                                        )
                                    )
                                )
                            )
                        } else {
                            buyCardLayout.root.hide()
                        }
                    }
                }
            } else {
                // Registered but still waiting for balance or user data: all three panels are
                // hidden until both are loaded.
                setVisibilityOnViews(View.GONE, buyCardLayout.root, buySellButton.root, unregisteredLayout.root)
            }
        } else {
            buyCardLayout.root.hide()
            buySellButton.root.hide()
            unregisteredLayout.root.show()
        }
    }

    /**
     * Runs when a coachmark is dismissed. The price-alert coachmark shows only after the
     * TradingView coachmark flag is set and while its own flag is still unset, so the two
     * coachmarks appear one after the other. Setting the flag afterwards makes the check fail the
     * next time.
     */
    override fun onDismiss(view: View) {
        if (!sharedPreferenceHelper.samplePreference.getBooleanFlag("is_create_price_alert_coachmark_shown") &&
            sharedPreferenceHelper.samplePreference.getBooleanFlag("is_tradingview_coachmark_shown_stock_index")
        ) {
            ShowGuide.showGuide(
                this,
                binding.layoutHeaderIcon.ivAddPriceAlert,
                this,
                Gravity.auto,
                false,
                null,
                DismissType.anywhere,
                40f,
                ShowGuide.createCoachMarkView(
                    this,
                    resources.getString(com.PellaTor.R.string.price_alert),
                    resources.getString(com.PellaTor.R.string.setup_alerts_text),
                    resources.getString(com.PellaTor.R.string.done_text),
                    false,
                    1,
                    1
                ),
                null
            )
            sharedPreferenceHelper.samplePreference.setBooleanValueNoApply("is_create_price_alert_coachmark_shown", true)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Sell requires enableSell from the asset constants, then a passing KYC check, and
            // then opens the currency picker with isBuy false. When enableSell is not true, a
            // short "server busy" toast is shown instead.
            binding.assetIndexBuySellButton.sellSnpButton.id -> {
                if (assetConstData?.enableSell == true) {
                    if (ensureKycVerified()) {
                        showCurrencyPicker(false)
                    }
                } else {
                    Toast.makeText(this, getString(com.PellaTor.R.string.server_is_busy_for_sell_transaction), Toast.LENGTH_SHORT).show()
                }
            }
            // Both buy entry points share onBuyClick, so its gating order applies to each.
            binding.assetIndexBuySellButton.buySnpButton.id -> onBuyClick()
            binding.assetBuyCardLayout.buyButton.id -> onBuyClick()
            binding.assetGraphLayout.ivIndexInfo.id -> showMidPriceInfo()
            binding.assetGraphLayout.valueTv.id -> showMidPriceInfo()
            binding.headerIv.id -> onBackPressed()

            binding.layoutHeaderIcon.ivStar.id -> onWatchlistIconClick()
            // Login and register both open the same LoginActivity.
            binding.layoutAssetUnregisteredUser.loginBtn.id -> startActivity(Intent(this, LoginActivity::class.java))
            binding.layoutAssetUnregisteredUser.registerBtn.id -> startActivity(Intent(this, LoginActivity::class.java))
            binding.assetGraphLayout.ivTradingView.id -> {
                // The advanced chart opens only when a chart URL is present. With no URL, the tap
                // does nothing, not even logging.
                if (!assetConstData?.advancedChartDetails?.advancedChartUrl.isNullOrEmpty()) {
                    eventHelper.logProductEvent(
                        "product_advanced_chart",
                        indexName,
                        indexSymbol,
                        "US Index",
                        null,
                        Bundle()
                    )

                    // The beta label flag defaults to false when the chart details or the flag are
                    // missing.
                    startActivity(
                        TradingViewActivity.createIntent(
                            this,
                            assetConstData?.advancedChartDetails?.advancedChartUrl,
                            indexName,
                            assetConstData?.advancedChartDetails?.showTradingViewBetaLabel ?: false,
                        )
                    )
                }
            }

            // Sharing stops silently when either the symbol or the name is null. Otherwise both go
            // into the deeplink parameters together with the asset class label.
            binding.layoutHeaderIcon.ivShare.id -> {
                val symbol = indexSymbol ?: return
                val name = indexName ?: return

                val dData = HashMap<String, String>()
                dData["symbol"] = symbol
                dData["name"] = name
                dData["assetClass"] = "stock_index"

                DeeplinkGenerator.generateDeeplink(
                    this,
                    "stock_index_home",
                    eventHelper,
                    remoteConfigHelper,
                    dData,
                )
            }
        }
    }

    /**
     * Unregistered users are sent to login. A registered user whose asset is not in a watchlist
     * triggers the add call. One whose asset is already in a watchlist starts loadWatchlistForIcon
     * in the lifecycle scope.
     */
    private fun onWatchlistIconClick() {
        binding.apply {
            if (isUserRegistered()) {
                if (!inWatchlist) {
                    callAddAssetToWatchlistApi()
                    // The star swaps to its animation only when assetId is known, which is the
                    // same condition callAddAssetToWatchlistApi needs before it sends anything.
                    if (this@StockIndexHomeActivity.assetId != null) {
                        layoutHeaderIcon.ivStar.hide()
                        layoutHeaderIcon.animStar.show()
                    }
                } else {
                    lifecycleScope.launch {
                        loadWatchlistForIcon()
                    }
                }
            } else {
                openLogin()
            }
        }
    }

    /**
     * Sends the add request from a coroutine bound to the activity lifecycle. When assetId is
     * null, nothing is sent.
     */
    private fun callAddAssetToWatchlistApi() {
        if (assetId != null) {
            lifecycleScope.launch {
                stockIndexHomeViewModel.addAssetToWatchlist(WatchlistAddRemoveRequest(assetId!!))
            }
        }
    }

    /**
     * The order matters: injection before creating the view model, the binding before the graph
     * helper and setContentView, and listOfEvents before the first onResume, because refreshData
     * and onPause use these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        stockIndexHomeViewModel = ViewModelProvider(this, viewModelFactory).get(StockIndexHomeViewModel::class.java)
        binding = ActivityStockIndexHomeBinding.inflate(layoutInflater)

        stockIndexGraphHelper = StockIndexGraphHelper(this, binding)
        binding.layoutHeaderIcon.animStar.setStarAnimation()
        listOfEvents = ArrayList()

        setContentView(binding.root)
        initViews()

        val assetGraphLayout = binding.assetGraphLayout
        // Checks the 1d button at start to match the initial "24H" timeframe. The change listener
        // is set afterwards.
        assetGraphLayout.assetRadioGroup.check(com.PellaTor.R.id.asset_1d_radio_button)
        assetGraphLayout.assetRadioGroup.setOnCheckedChangeListener(StockIndexTimeFrameListener(3, this, assetGraphLayout))

        // Login state is checked only here, so the transaction-history icon keeps this visibility
        // until the activity is recreated.
        if (isUserRegistered()) {
            binding.layoutHeaderIcon.ivTransactionHistory.show()
        } else {
            binding.layoutHeaderIcon.ivTransactionHistory.hide()
        }

        binding.swipeRefresh.setOnRefreshListener(StockIndexRefreshListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(StockIndexOffsetChangedListener(binding, 3))

        // Reads the extras under the same keys that newIntent writes. The view model gets empty
        // strings in place of null values.
        intent?.let {
            indexSymbol = it.getStringExtra("globalIndexSymbol")
            indexName = it.getStringExtra("globalIndexName")
            stockIndexHomeViewModel.stockIdentifier = indexSymbol.orEmpty()
            stockIndexHomeViewModel.stockTitle = indexName.orEmpty()
        }

        binding.tvStockIndexAssetName.text = indexName
        binding.tvToolbarHeader.text = indexSymbol
        // Applies the alphanumeric ticker setup to the two price text views that
        // updateBottomLayout fills.
        setupTickerView(this, TickerType.ALPHANUMERIC_REGULAR, binding.assetIndexBuySellButton.tvBuyPrice, binding.assetIndexBuySellButton.tvSellPrice)

        viewPager = binding.viewPagerStockIndex
        val tabLayout = binding.tabLayoutGlobalStocks

        // Two pages in this order: overview at index 0, which StockIndexRefreshListener returns
        // to, and about at index 1. Both receive the viewPager.
        val viewPagerAdapter = StockViewPagerAdapter(supportFragmentManager, lifecycle)
        viewPagerAdapter.addFragments(listOf(
            StockIndexOverviewFragment.getInstance(indexSymbol, indexName, viewPager) to getString(
                com.PellaTor.R.string.overview_tag),
            StockIndexAboutFragment.getInstance(indexSymbol, indexName, viewPager) to getString(
                com.PellaTor.R.string.about_tag)
        ))
        viewPager.adapter = viewPagerAdapter

        // ViewPager2 keeps its pages in a RecyclerView as its first child; nested scrolling is
        // turned off on that inner list.
        if(viewPager.getChildAt(0) is RecyclerView){
            (viewPager.getChildAt(0) as RecyclerView).isNestedScrollingEnabled =false
        }
        // Tabs exist only after the mediator is attached, so the margin loop below has to run
        // after this call.
        TabLayoutMediator(tabLayout, viewPager, StockTabConfigurator(viewPagerAdapter, 1)).attach()

        // The first child of the TabLayout is the strip that holds the tab views. Each tab gets a
        // right margin of 20 raw pixels.
        for (i in 0 until tabLayout.tabCount) {
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 20, 0)
            tabView.requestLayout()
        }

        observe()

        binding.layoutHeaderIcon.ivAddPriceAlert.setOnClickListener(StockIndexClickListener(this, 2))
        binding.run {
            assetIndexBuySellButton.sellSnpButton.setOnClickListener(clickListener)
            assetIndexBuySellButton.buySnpButton.setOnClickListener(clickListener)
            assetBuyCardLayout.buyButton.setOnClickListener(clickListener)
            assetGraphLayout.ivIndexInfo.setOnClickListener(clickListener)
            assetGraphLayout.valueTv.setOnClickListener(clickListener)
            headerIv.setOnClickListener(clickListener)
            layoutHeaderIcon.ivStar.setOnClickListener(clickListener)
            layoutAssetUnregisteredUser.loginBtn.setOnClickListener(clickListener)
            layoutAssetUnregisteredUser.registerBtn.setOnClickListener(clickListener)
            assetGraphLayout.ivTradingView.setOnClickListener(clickListener)
            layoutHeaderIcon.ivShare.setOnClickListener(clickListener)
            assetGraphLayout.clBanner.setOnClickListener(StockIndexClickListener(this@StockIndexHomeActivity, 3))
        }
        binding.layoutHeaderIcon.ivTransactionHistory.setOnClickListener(StockIndexClickListener(this, 1))
    }

    /**
     * Registers every observer with the activity as lifecycle owner, so updates arrive only while
     * the activity is active and registration ends on destroy. Each stream gets its own
     * StockIndexHomeObserver with a distinct integer.
     */
    private fun observe() {
        watchlistUtil.createWatchlistEventLiveData.observe(
            this,
            StockIndexHomeObserver(this, 0)
        )
        watchlistUtil.selectedIdsLiveData.observe(
            this,
            StockIndexHomeObserver(this, 3)
        )

        // Each collector gets its own coroutine, because each one suspends while it collects and
        // would otherwise block the ones after it.
        lifecycleScope.launch { observeWatchlistState() }
        lifecycleScope.launch { observeFavoriteState() }
        lifecycleScope.launch { observeWatchlistAdd() }
        lifecycleScope.launch { observeWatchlistUpdate() }

        stockIndexHomeViewModel.indexPriceLiveData.observe(this, StockIndexHomeObserver(this, 4))
        stockIndexHomeViewModel.indexAccountBalanceLiveData.observe(this, StockIndexHomeObserver(this, 5))
        stockIndexHomeViewModel.accountBalanceLiveData.observe(this, StockIndexHomeObserver(this, 6))
        stockIndexHomeViewModel.userLiveData.observe(this, StockIndexHomeObserver(this, 7))
        stockIndexHomeViewModel.assetHomeConstLiveData.observe(this, StockIndexHomeObserver(this, 8))
        stockIndexHomeViewModel.errorLiveData.observe(this, StockIndexHomeObserver(this, 9))
        stockIndexHomeViewModel.socketLiveData.observe(this, StockIndexHomeObserver(this, 10))
        stockIndexHomeViewModel.socketDataLiveData.observe(this, StockIndexHomeObserver(this, 11))
        stockIndexHomeViewModel.socketErrorLiveData.observe(this, StockIndexHomeObserver(this, 1))

        // DeeplinkGenerator exposes this LiveData on the object itself rather than per screen.
        // Observing it with this lifecycle removes the observer when the activity is destroyed.
        DeeplinkGenerator.deeplinkLiveData.observe(
            this,
            StockIndexHomeObserver(this, 2)
        )
    }

    /**
     * Unsubscribes only when something was subscribed, then empties the list and resets
     * socketConnected. registerSocketEvent therefore starts again from an empty list after the
     * next resume.
     */
    override fun onPause() {
        super.onPause()
        if (listOfEvents.size > 0) {
            stockIndexHomeViewModel.stopReceivingSocketData(listOfEvents)
        }
        listOfEvents.clear()
        socketConnected = false
    }

    /**
     * Every return to the screen reloads all data and then asks the view model to connect the
     * socket.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        stockIndexHomeViewModel.connectSocket()
    }

    /**
     * The TradingView icon shows only when a price has loaded and enableTradingView is true; in
     * every other case it is hidden. The coachmark appears once, while its preference flag is
     * unset.
     */
    fun showTradingViewCoachmark() {
        if(stockIndexPrice!=null) {
            if (assetConstData?.advancedChartDetails?.enableTradingView == true) {
                binding.assetGraphLayout.ivTradingView.show()
                if (!sharedPreferenceHelper.samplePreference.getBooleanFlag("is_tradingview_coachmark_shown_stock_index")) {
                    val title = resources.getString(com.PellaTor.R.string.coachmark_trading_view)
                    val description = getString(com.PellaTor.R.string.coachmark_trading_view_desc)
                    // Single-step coachmark: no next button and no page dots
                    val guideView = LayoutInflater.from(this)
                        .inflate(com.PellaTor.R.layout.custom_target_view_coachmark, null, false)
                    (guideView.findViewById<View>(com.PellaTor.R.id.tv_title) as AppCompatTextView).text = title
                    (guideView.findViewById<View>(com.PellaTor.R.id.tv_desc) as AppCompatTextView).text = description + "\n"
                    (guideView.findViewById<View>(com.PellaTor.R.id.tv_next) as AppCompatTextView).text = null
                    // The dots row and the next button are hidden after the text is set, leaving
                    // only the title and description.
                    val llCoachMarkDots = guideView.findViewById<LinearLayout>(com.PellaTor.R.id.ll_dots)
                    val doneTv = guideView.findViewById<AppCompatTextView>(com.PellaTor.R.id.tv_next)
                    doneTv.hide()
                    llCoachMarkDots.hide()
                    ShowGuide.showGuide(
                        this,
                        binding.assetGraphLayout.ivTradingView,
                        this,
                        Gravity.auto,
                        false,
                        null,
                        DismissType.anywhere,
                        40f,
                        guideView,
                        null
                    )
                    // This same flag is one of the two conditions in onDismiss, so setting it here
                    // lets the price-alert coachmark follow once this one is dismissed.
                    sharedPreferenceHelper.samplePreference.setBooleanValueNoApply("is_tradingview_coachmark_shown_stock_index", true)
                }
            } else {
                binding.assetGraphLayout.ivTradingView.hide()
            }
        } else{
            binding.assetGraphLayout.ivTradingView.hide()
        }
    }

    /**
     * Returns true only when gssUser.allowTransaction is true; a null gssUser counts as not
     * allowed. Otherwise it logs an event, shows the regulation dialog and returns false, so
     * callers stop before the currency picker.
     */
    fun ensureKycVerified(): Boolean =
        if(gssUser?.allowTransaction == true) { true }
        else {
            trackSymbolEvent("stock_index_kyc_verify_popup_displayed")
            val dialog = BaseTwoButtonBottomSheetDialog(
                this,
                getString(com.PellaTor.R.string.regulations_update),
                getString(com.PellaTor.R.string.regulations_update_gss_descr),
                getString(com.PellaTor.R.string.maybe_later),
                getString(com.PellaTor.R.string.verify_now_text),
            )
            // The first button just dismisses the dialog. The second button's listener gets both
            // the dialog and the activity.
            dialog.findViewById<View>(com.PellaTor.R.id.first_btn)
                ?.setOnClickListener(DialogDismissClickListener(dialog, 29))
            dialog.findViewById<View>(com.PellaTor.R.id.second_btn)
                ?.setOnClickListener(StockIndexKycClickListener(6, dialog, this))
            dialog.show()
            false
        }

    /**
     * Shows the shimmer, hides the graph and requests history for whatever the timeframe field
     * holds at that moment. Callers therefore set timeframe before calling this.
     */
    fun reloadPriceHistory() {
        binding.assetGraphLayout.indexHomeGraphShimmerLayout.startShimmer()
        binding.assetGraphLayout.indexHomeGraphShimmerLayout.show()
        binding.assetGraphLayout.graphLayout.setInvisible()
        stockIndexHomeViewModel.getIndexPriceHistory(indexSymbol, timeframe)
    }

    /**
     * Does nothing until the asset constants have loaded. Buy passes maximumBuyQuantity and sell
     * passes maximumSellQuantity. The currency is sent as "idr" or "usd" together with the same
     * symbol, name, icon, precision and socket channel.
     */
    fun navigateToBuySell(isBuy: Boolean, isIDR: Boolean) {
        assetConstData?.let { data ->
            if (isBuy) {
                trackEvent("buy_clicked")
                when (isIDR) {
                    true -> startActivity(
                        StockIndexBuySellActivity.createBuyIntent(
                            this,
                            "idr",
                            indexSymbol,
                            indexName,
                            data.icon,
                            data.maximumBuyQuantity,
                            data.precision,
                            data.socketChannels?.transactionScreen,
                        )
                    )
                    false -> startActivity(
                        StockIndexBuySellActivity.createBuyIntent(
                            this,
                            "usd",
                            indexSymbol,
                            indexName,
                            data.icon,
                            data.maximumBuyQuantity,
                            data.precision,
                            data.socketChannels?.transactionScreen,
                        )
                    )
                }
            } else {
                trackEvent("sell_clicked")
                when (isIDR) {
                    true -> startActivity(
                        StockIndexBuySellActivity.createSellIntent(
                            this,
                            "idr",
                            indexSymbol,
                            indexName,
                            data.icon,
                            data.maximumSellQuantity,
                            data.precision,
                            data.socketChannels?.transactionScreen,
                        )
                    )
                    false -> startActivity(
                        StockIndexBuySellActivity.createSellIntent(
                            this,
                            "usd",
                            indexSymbol,
                            indexName,
                            data.icon,
                            data.maximumSellQuantity,
                            data.precision,
                            data.socketChannels?.transactionScreen,
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks run in this order: the enableBuy flag first, even for logged-out users, then login,
     * then KYC, then the currency picker. Example: a logged-out user with enableBuy false gets the
     * busy toast, not the login screen.
     */
    fun onBuyClick() {
        if (assetConstData?.enableBuy != true) {
            showCustomToast(
                100,
                this,
                getString(com.PellaTor.R.string.server_is_busy_for_buy_transaction)
            )
        } else if (isUserRegistered()) {
            if (!ensureKycVerified()) return
            showCurrencyPicker(true)
        } else {
            openLogin()
        }
    }

    /**
     * Logs the tap every time, but opens the info sheet only when the asset constants include a
     * mid-price description.
     */
    fun showMidPriceInfo() {
        trackSymbolEvent("stock_index_home_info_btn_clicked")
        if (assetConstData?.midPriceDescription != null) {
            BaseSingleButtonBottomSheetDialog(
                this,
                assetConstData?.midPriceDescription?.title,
                assetConstData?.midPriceDescription?.text,
                resources.getString(com.PellaTor.R.string.understood_text),
            ).show()
        }
    }

    /**
     * Sends the event with fixed category strings together with the index name and symbol, plus an
     * empty map and bundle.
     */
    fun trackEvent(event: String?) {
        eventHelper.trackProductEvent(
            event,
            indexName,
            indexSymbol,
            "USSS",
            "US Index",
            HashMap<String, Any>(),
            Bundle(),
        )
    }

    /**
     * Puts the symbol into both the map and the bundle, so it goes through both parameter paths.
     */
    fun trackSymbolEvent(event: String?) {
        val map = HashMap<String, Any?>()
        map["symbol"] = indexSymbol
        val bundle = Bundle().apply {
            putString("symbol", indexSymbol)
        }
        eventHelper.trackEventWithParamsAndBundle(event, map, bundle)
    }

    /**
     * Switches only the star drawable; the animation view that onWatchlistIconClick shows is not
     * changed here.
     */
    fun updateWatchlistIcon(isAssetInWatchlist: Boolean) {
        if (isAssetInWatchlist) {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    com.PellaTor.R.drawable.ic_star_filled
                )
            )
        } else {
            binding.layoutHeaderIcon.ivStar.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    com.PellaTor.R.drawable.ic_star_unfilled
                )
            )
        }
    }

    /**
     * A missing or empty stored currency opens the picker dialog. Otherwise the stored value goes
     * straight to navigateToBuySell. The comparison ignores case, so "IDR" counts as IDR and any
     * other non-empty value is treated as USD.
     */
    fun showCurrencyPicker(isBuy: Boolean) {
        when (sharedPreferenceHelper.samplePreference.sharedPreferences.getString("stock_index_buy_currency", "")
            .equals("", true)
        ) {
            true -> {
                val bottomDialog = BaseBottomSheetDialog(
                    this,
                    com.PellaTor.R.layout.bottom_dialog_currency_method,
                    true
                )
                val idrView = bottomDialog.findViewById<ConstraintLayout>(com.PellaTor.R.id.currency_idr_cons)
                val usdView = bottomDialog.findViewById<ConstraintLayout>(com.PellaTor.R.id.currency_usd_cons)

                val idrAmountTv = bottomDialog.findViewById<AppCompatTextView>(com.PellaTor.R.id.idr_balance_tv)
                val usdAmountTv = bottomDialog.findViewById<AppCompatTextView>(com.PellaTor.R.id.usd_balance_tv)

                val cancelIv = bottomDialog.findViewById<AppCompatImageView>(com.PellaTor.R.id.cancel_iv)

                val idrSelectionView = bottomDialog.findViewById<RadioButton>(com.PellaTor.R.id.idr_tick_rb)
                val usdSelectionView = bottomDialog.findViewById<RadioButton>(com.PellaTor.R.id.usd_tick_rb)

                // The radio buttons only show the selection. Choices are made by tapping the rows,
                // whose listeners get both radio buttons.
                idrSelectionView?.isClickable = false
                usdSelectionView?.isClickable = false

                // Balances are filled in only when the account balance has loaded; otherwise the
                // text views keep their layout defaults.
                if (accountBalance != null) {
                    if (usdAmountTv != null) {
                        usdAmountTv.text = String.format(
                            getString(com.PellaTor.R.string.usd_balance_format),
                            NumberFormatHelper.formatBigDecimalAmount(
                                BigDecimal.valueOf(accountBalance?.usdAccount?.balance.toDoubleOrZero())
                            ),
                        )
                    }
                    if (idrAmountTv != null) {
                        // The IDR figure is freeBalance + voucherBalance + cashBalance. Example:
                        // 100000 free, 20000 voucher and 5000 cash show as 125000 in the rupiah
                        // format.
                        val cashBalance = accountBalance?.cashAccount?.cashBalance.toLongOrZero()
                        val withVoucher = accountBalance?.cashAccount?.voucherBalance.toLongOrZero() + cashBalance
                        idrAmountTv.text = String.format(
                            getString(com.PellaTor.R.string.rupiah_balance_format),
                            NumberFormatHelper.formatLongForLocale(
                                accountBalance?.cashAccount?.freeBalance.toLongOrZero() + withVoucher
                            ),
                        )
                    }
                }

                cancelIv?.setOnClickListener(BottomSheetDismissClickListener(bottomDialog, 27))

                // The two row listeners mirror each other: each gets the other row, its own radio
                // button first, the other radio button second, and a different trailing integer.
                usdView?.setOnClickListener(
                    DispatchClickListener(
                        idrView,
                        usdSelectionView,
                        idrSelectionView,
                        this,
                        isBuy,
                        bottomDialog,
                        0
                    )
                )

                idrView?.setOnClickListener(
                    DispatchClickListener(
                        usdView,
                        idrSelectionView,
                        usdSelectionView,
                        this,
                        isBuy,
                        bottomDialog,
                        1
                    )
                )

                bottomDialog.show()
            }
            false -> when (sharedPreferenceHelper.samplePreference.sharedPreferences.getString("stock_index_buy_currency", "")
                .equals("idr", true)) {
                true -> navigateToBuySell(isBuy, true)
                false -> navigateToBuySell(isBuy, false)
            }
        }
    }

    /**
     * Hides the shimmer and caches the response under its tab label. The graph is redrawn only
     * when that timeframe's radio button is still checked, so a late response for a timeframe the
     * user has left is stored but not drawn. A null or unknown label only hides the shimmer.
     */
    fun updateGraphData(priceHistory: AndroidPair<StockIndexPriceResponse?, String?>) {
        val assetGraphLayout = binding.assetGraphLayout
        assetGraphLayout.indexHomeGraphShimmerLayout.stopShimmer()
        assetGraphLayout.indexHomeGraphShimmerLayout.visibility = View.GONE
        assetGraphLayout.graphLayout.visibility = View.VISIBLE

        val tabType = priceHistory.second
        if (tabType != null) {
            when (tabType) {
                "24H" -> {
                    price24h = priceHistory.first
                    if (assetGraphLayout.asset1dRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "1W" -> {
                    price1w = priceHistory.first
                    if (assetGraphLayout.asset1wRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "1M" -> {
                    price1m = priceHistory.first
                    if (assetGraphLayout.asset1mRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "3M" -> {
                    price3m = priceHistory.first
                    if (assetGraphLayout.asset3mRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "1Y" -> {
                    price1y = priceHistory.first
                    if (assetGraphLayout.asset1yRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "YTD" -> {
                    priceYtd = priceHistory.first
                    if (assetGraphLayout.assetYtdRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }

                "ALL" -> {
                    priceAll = priceHistory.first
                    if (assetGraphLayout.assetAllRadioButton.isChecked) stockIndexGraphHelper.applyPriceResponse(priceHistory)
                }
            }
        }
    }

    companion object {
        /**
         * Writes the extras under the keys that onCreate reads back; either value may be null.
         */
        fun newIntent(activity: Activity, globalIndexSymbol: String?, globalIndexName: String?): Intent {
            val intent = Intent(activity, StockIndexHomeActivity::class.java)
            intent.putExtra("globalIndexSymbol", globalIndexSymbol)
            intent.putExtra("globalIndexName", globalIndexName)
            return intent
        }
    }
}

/**
 * The pull-to-refresh listener of the merged class app.dispatch.ScreenCallbackDispatcher (its d
 * 14), taken out of it so that this screen does not wait for the screens of its other callbacks.
 */
class StockIndexRefreshListener(@JvmField val activity: Any) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * Casts the stored activity to StockIndexHomeActivity, reloads its data, moves the pager back
     * to the overview tab and, when a symbol is known, also asks the view model for stock details
     * with the current login state.
     */
    override fun onRefresh() {
            val stockIndexHomeActivity = activity as StockIndexHomeActivity
            stockIndexHomeActivity.refreshData()
            if (stockIndexHomeActivity.viewPager.currentItem != 0) {
                stockIndexHomeActivity.viewPager.currentItem = 0
            }
            val indexCode = stockIndexHomeActivity.indexSymbol
            if (indexCode != null) {
                stockIndexHomeActivity.viewModel.loadStockDetails(indexCode, stockIndexHomeActivity.isLoggedIn())
            }
    }
}
