/*
 * Shows one pocket's detail screen and routes the user from it to buying, selling, recurring
 * plans, KYC, login or watchlists. onCreate reads the pocket id, type and watchlist code from the
 * intent, asks PocketViewModel for KYC, details and returns, and observes each resulting state.
 * onResume reloads the position and, for signed-in users, the recurring plan. Each success handler
 * stores its response in a field and calls updateActionButtons, which rebuilds the bottom actions
 * from the KYC, detail and recurring responses together, so the buttons settle only once all three
 * have arrived. onClick dispatches every tap by view id, and most trade actions first check the
 * detail's tradingAllowed flag, otherwise showing its tradeDisabledReason in an info dialog.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketActivity
import com.pellator.Pluang.ui.pockets.renderReturnItems
import com.pellator.Pluang.ui.pockets.showPocketInfoDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.pocket.CreateNewPocketData
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.utils.KycFlowType
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.pocket.PocketDetailRadioClickListener
import app.pocket.PocketSellOptionClickListener

class PocketDetailActivity : BaseActivity<PocketViewModel>(), View.OnClickListener {

    /**
     * Filled by the component's inject call in onCreate, which runs before ViewModelProvider reads
     * it; touching it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityPocketDetailBinding
    lateinit var pocketViewModel: PocketViewModel
    /**
     * Read from the intent with a default of 0, so when the extra is missing this holds 0 rather
     * than null and the keyed loads still go out for id 0.
     */
    var pocketId: Long? = null
    /**
     * Stays null when the extra is missing, which skips every load, every click listener set up in
     * onCreate and the reloads in onResume.
     */
    var pocketType: String? = null
    /**
     * True while the position section is folded: the first arrow tap hides its rows and sets it,
     * the next tap shows them and clears it.
     */
    var isPositionExpanded = false
    /**
     * Same meaning for the recurring section; it is flipped at the end of every recurring arrow
     * tap, whichever branch ran.
     */
    var isRecurringExpanded = false
    var assetListFragment: PocketAssetListFragment? = null
    /**
     * Null until detailState succeeds; trade taps read it through safe calls, so a tap that checks
     * tradingAllowed before it arrives finds neither trading nor a reason and does nothing.
     */
    var pocketDetailResponse: PocketDetailResponse? = null
    /**
     * Set on detailRecurringState success; a null value counts as not recurring, which picks Set
     * plan over View plan details and leaves the recurring order row in the buy sheet enabled.
     */
    var pocketDetailRecurringResponse: PocketDetailRecurringResponse? = null
    /**
     * Set from userState; while it is null a signed-in user sees no action buttons, because
     * updateActionButtons returns right after hiding them.
     */
    var pocketKycResponse: PocketKycResponse? = null
    /**
     * Set to the inverse of haveCryptoAccount; together with a crypto category it sends Invest to
     * the crypto KYC flow instead of the allocation screen.
     */
    var shouldShowCryptoKyc = false
    // Whether the user's KYC document asks for the basic additional info page (PocketDetailObserver).
    var kycPendingVisibility = false
    /**
     * Compared case-sensitively with "cryptoCurrency"; a null value never matches, so Invest then
     * takes the normal trading path.
     */
    var pocketCategory: String? = null
    var customWatchlistData: List<CustomWatchlistData>? = null
    /**
     * Read from the intent; the add-to-watchlist call is launched only when this is non-null.
     */
    var watchlistCode: String? = null
    /**
     * Decides whether a star tap adds the pocket or fetches watchlist data; setWatchlistIcon works
     * from its own parameter and does not read this field.
     */
    var isWatchlisted: Boolean = false

    /**
     * The dialog helper is built on the first access to value, which happens when onCreate
     * registers its two watchlist observers.
     */
    val watchlistUtil: Lazy<WatchlistDialogUtil> =
        lazy {
            WatchlistDialogUtil()
        }

    /**
     * Applies setButtonEnabled first, then sets the background and text colour itself, so the
     * enabled and disabled looks come from these two branches. onCreate calls it with false before
     * any data loads.
     */
    fun setSellButtonEnabled(enabled: Boolean) {
        binding.layoutBuySell.btnSell.run {
            setButtonEnabled(this, enabled)
            if (enabled) {
                setBackgroundResource(R.drawable.selector_background_rect_round_corner_graye7_empty_body)
                setTextColor(
                    ContextCompat.getColor(
                        this@PocketDetailActivity,
                        R.color.primaryColor
                    )
                )
            } else {
                setBackgroundResource(R.drawable.round_grayeb_corners_44_solid_body)
                setTextColor(
                    ContextCompat.getColor(
                        this@PocketDetailActivity,
                        R.color.gray9BA
                    )
                )
            }
        }
    }

    /**
     * Safe to call after any response in any order, because it starts from nothing every time: it
     * hides every action, then shows only those the current state allows. Example: a signed-in,
     * verified user who already owns this pocket and has no plan gets Buy, Sell, the reuse-pocket
     * link and Set plan.
     */
    fun updateActionButtons() {
        // Hide all action views first
        setVisibilityOnViews(
            View.GONE,
            binding.layoutBuySell.btnBuy,
            binding.layoutBuySell.btnSell,
            binding.layoutBuySell.btnInvest,
            binding.layoutBuySell.layoutKyc.root,
            binding.layoutBuySell.layoutJoinNowButton.root,
            binding.recurringInvestmentLayout.tvViewPlanDetails,
            binding.recurringInvestmentLayout.tvSetPlan
        )

        // Show Join Now button for non-logged-in users
        if (!isLoggedIn()) {
            // Guests only ever get the join-now buttons, whatever the responses say.
            binding.layoutBuySell.layoutJoinNowButton.root.showView()
        } else {
            // With no KYC response yet, a signed-in user keeps the empty action area; the
            // userState success handler calls this method again once it arrives.
            val kycData = pocketKycResponse ?: return

            if (kycData.kycVerified) {

                // Show buy/sell for verified users with pocket
                if (pocketDetailResponse?.isUserPocketCreated == true) {
                    binding.layoutBuySell.btnBuy.showView()
                    binding.layoutBuySell.btnSell.showView()
                    binding.assetListLayout.tvReusePocket.showView()
                } else {
                    // Standard buy flow for verified users without pocket
                    binding.layoutBuySell.btnInvest.showView()
                }

                // Handle recurring investment buttons
                if (pocketDetailRecurringResponse?.isRecurring == true) {
                    binding.recurringInvestmentLayout.tvViewPlanDetails.showView()
                } else {
                    binding.recurringInvestmentLayout.tvSetPlan.showView()
                }
            } else {
                // Show KYC layout for users who are not verified
                binding.layoutBuySell.layoutKyc.root.showView()
            }

        }
    }

    /**
     * Builds an equal-weighted buy request from the loaded detail and opens the recurring buy
     * screen. The amount comes from the detail's equalAllocation, and orderId stays null because a
     * new plan is being set. Its only caller in onClick runs it after tradingAllowed was true, so
     * the detail is loaded by then.
     */
    fun startRecurringBuy() {
        val assetType = AssetEnumType.POCKET
        val amount = pocketDetailResponse?.allocation?.equalAllocation
        val currency = pocketDetailResponse?.currency
        val assetId = pocketId
        val assetCode = pocketType
        val pocketName = pocketDetailResponse?.pocketName
        val icon = pocketDetailResponse?.icon

        val buyRequest = PocketBuyRequest(
            weighingType = "EQUAL",
            allocation = amount,
            currency = currency,
            pocketId = assetId,
            pocketType = assetCode,
            pocketName = pocketName,
            pocketIcon = icon,
            orderId = null
        )

        startActivity(
            PocketRecurringBuyActivity.createIntent(
                activity = this,
                assetType = assetType,
                pocketBuyRequest = buyRequest
            )
        )
    }

    /**
     * Sends the same sell_type value both in the property map and in the bundle handed to
     * eventHelper; a null sellType is passed on as null in both.
     */
    fun trackSellEvent(sellType: String?) {
        val properties = HashMap<String, Any?>()
        properties["sell_type"] = sellType
        eventHelper.trackEventWithParamsAndBundle(
            "sell_pocket",
            properties,
            Bundle().apply {
                putString("sell_type", sellType)
            }
        )
    }

    /**
     * Only swaps the image between the filled and unfilled star; the isWatchlisted field is left
     * as it is.
     */
    fun setWatchlistIcon(isWatchlisted: Boolean) {
        if (isWatchlisted) {
            binding.ivWatchlist.heartIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_filled
                )
            )
        } else {
            binding.ivWatchlist.heartIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_unfilled
                )
            )
        }
    }

    /**
     * Every listener set in onCreate points here; a null view or an id not listed falls through
     * the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_invest -> {
                // The crypto KYC check runs before tradingAllowed, so a user without a crypto
                // account is sent to verification even when trading is allowed.
                if (shouldShowCryptoKyc && pocketCategory.equals("cryptoCurrency", false)) {
                    // The crypto KYC: the basic verification, as the crypto screens open it.
                    startActivity(KycLevelOneActivity.newIntent(this, KycFlowType.BASIC_VERIFICATION, source = "Crypto"))
                } else {
                    // When trading is allowed, the allocation screen gets the detail's allocation,
                    // currency, name and icon plus its default allocation type as the recurringBuy
                    // argument.
                    if (pocketDetailResponse?.tradingAllowed == true) {
                        pocketDetailResponse?.let { response ->
                            val pocketData = PocketDetailRequest(
                                allocation = response.allocation,
                                currency = response.currency,
                                pocketId = pocketId,
                                pocketType = pocketType,
                                pocketName = response.pocketName,
                                pocketIcon = response.icon
                            )

                            startActivity(
                                NewCreatePocketAllocationActivity.createIntent(
                                    currentActivity = this,
                                    pocketRequest = pocketData,
                                    list = null,
                                    recurringBuy = response.defaultAllocationType
                                )
                            )
                        }
                    } else {
                        // Trading blocked: the reason's title and text go into an info dialog;
                        // without a reason the tap shows nothing.
                        pocketDetailResponse?.tradeDisabledReason?.let { reason ->
                            binding.root.context.showPocketInfoDialog(
                                title = reason.title,
                                information = reason.information,
                                onButtonClick = null
                            )
                        }
                    }
                }
            }

            R.id.btn_buy -> {
                if (pocketDetailResponse?.tradingAllowed == true) {
                    // A bottom sheet lets the user choose between a market order and a recurring
                    // order.
                    val pocketOrderTypeDialog = BaseBottomSheetDialog(
                        this,
                        R.layout.dialog_pocket_order_type
                    )
                    val marketOrderLayout =
                        pocketOrderTypeDialog.findViewById<ConstraintLayout>(R.id.cl_market_order)
                    val recurringOrderLayout =
                        pocketOrderTypeDialog.findViewById<ConstraintLayout>(R.id.cl_recurring_order)
                    val marketOrderTick =
                        pocketOrderTypeDialog.findViewById<ImageView>(R.id.iv_tick)
                    val recurringOrderIcon =
                        pocketOrderTypeDialog.findViewById<ImageView>(R.id.iv_icon_recurring)

                    recurringOrderLayout?.apply {
                        // With a plan already running, the recurring row is dimmed to half opacity
                        // and made unclickable, so no second plan can be started from this sheet.
                        if (pocketDetailRecurringResponse?.isRecurring == true) {
                            alpha = 0.5f
                            isClickable = false
                            isActivated = false
                            isEnabled = false
                        } else {
                            alpha = 1.0f
                            isClickable = true
                            isActivated = true
                            isEnabled = true
                        }
                    }

                    // Both rows share the same tick and icon views and the same dialog; the market
                    // row's listener gets 0 and the recurring row's gets 1, which is how the
                    // listener tells the rows apart.
                    marketOrderLayout?.setOnClickListener(
                        PocketDetailRadioClickListener(
                            marketOrderTick,
                            recurringOrderIcon,
                            this,
                            pocketOrderTypeDialog,
                            0
                        )
                    )

                    recurringOrderLayout?.setOnClickListener(
                        PocketDetailRadioClickListener(
                            marketOrderTick,
                            recurringOrderIcon,
                            this,
                            pocketOrderTypeDialog,
                            1
                        )
                    )

                    pocketOrderTypeDialog.show()
                } else {
                    pocketDetailResponse?.tradeDisabledReason?.let { reason ->
                        binding.root.context.showPocketInfoDialog(
                            title = reason.title,
                            information = reason.information,
                            onButtonClick = null
                        )
                    }
                }

            }

            R.id.btn_sell -> {
                // Only the pocket id and type are filled; the per-asset fields stay null. The
                // result arrives on sellValidateState, where PocketSellOptionsObserver handles it.
                val sellValidateRequest = PocketSellRequest(
                    pocketId = pocketId,
                    quantity = null,
                    assetCategory = null,
                    assetId = null,
                    pocketType = pocketType,
                    currency = null
                )
                pocketViewModel.sellPocketValidate(sellValidateRequest)
            }

            R.id.iv_arrow -> {
                binding.userPositionLayout.apply {
                    // Folded state: show the rows again and turn the arrow back to 0 degrees;
                    // otherwise hide them and rotate it to 180.
                    if (isPositionExpanded) {
                        llYourPosition.showView()
                        tvTransactionHistory.showView()
                        ivArrow.rotation = 0f
                        isPositionExpanded = false
                    } else {
                        llYourPosition.hideView()
                        tvTransactionHistory.hideView()
                        ivArrow.rotation = 180f
                        isPositionExpanded = true
                    }
                }
            }

            R.id.tv_transaction_history -> {
                // Opens the history filtered to "pocket" with the pocket name as mode; a null
                // userPocketId is passed as the text "null", since toString on a null value gives
                // that.
                startActivity(
                    NewTransactionActivity.createIntent(
                        this@PocketDetailActivity,
                        "pocket",
                        mode = pocketDetailResponse?.pocketName,
                        pocketId = pocketDetailResponse?.userPocketId.toString()
                    )
                )
            }

            R.id.iv_arrow_recurring -> {
                binding.recurringInvestmentLayout.run {
                    // Unfolding restores whichever section fits the plan state; the plan link
                    // comes back only for verified users, matching what updateActionButtons shows.
                    if (isRecurringExpanded) {
                        if (pocketDetailRecurringResponse?.isRecurring == true) {
                            llRecurring.showView()
                            if (pocketKycResponse?.kycVerified == true) {
                                tvViewPlanDetails.showView()
                            }
                        } else {
                            groupNonRecurringUser.showView()

                            if (pocketKycResponse?.kycVerified == true) {
                                tvSetPlan.showView()
                            }
                        }
                        ivArrowRecurring.rotation = 0f
                    } else {
                        // Folding hides the section together with its link for the current plan
                        // state.
                        if (pocketDetailRecurringResponse?.isRecurring == true) {
                            llRecurring.hideView()
                            tvViewPlanDetails.hideView()
                        } else {
                            groupNonRecurringUser.hideView()
                            tvSetPlan.hideView()
                        }
                        ivArrowRecurring.rotation = 180f
                    }
                    isRecurringExpanded = !isRecurringExpanded
                }
            }

            // Both the login and the register button open LoginActivity.
            R.id.login_btn, R.id.register_btn -> {
                // Navigate to LoginActivity
                startActivity(Intent(this, LoginActivity::class.java))
            }

            R.id.tv_view_plan_details -> {
                // Opens the running plan using the stored recurring order id, the pocket type and
                // the detail's currency.
                startActivity(
                    RecurringPlanDetailActivity.createIntent(
                        activity = this@PocketDetailActivity,
                        assetEnumValue = AssetEnumType.POCKET,
                        orderId = pocketDetailRecurringResponse?.recurringOrderId,
                        assetType = pocketType,
                        currency = pocketDetailResponse?.currency
                    )
                )
            }

            R.id.tv_set_plan -> {
                // Same trading gate as Invest and Buy: start a recurring buy or show the blocking
                // reason.
                if (pocketDetailResponse?.tradingAllowed == true) {
                    startRecurringBuy()
                } else {
                    pocketDetailResponse?.tradeDisabledReason?.let { reason ->
                        binding.root.context.showPocketInfoDialog(
                            title = reason.title,
                            information = reason.information,
                            onButtonClick = null
                        )
                    }
                }
            }

            R.id.tv_reuse_pocket -> {
                if (pocketDetailResponse?.tradingAllowed == true) {
                    // The reuse event is tracked before the create screen opens, only when trading
                    // is allowed.
                    eventHelper.trackEvent("reuse_pocket")

                    // The create screen receives this data as JSON under the "data" extra; the
                    // selected assets are the detail's equal allocation.
                    val createPocketData = CreateNewPocketData(
                        pocketId = pocketId,
                        pocketName = pocketDetailResponse?.pocketName,
                        pocketIcon = pocketDetailResponse?.icon,
                        selectedAssetList = pocketDetailResponse?.allocation?.equalAllocation,
                        pocketType = pocketType,
                        defaultAllocationType = pocketDetailResponse?.defaultAllocationType

                    )

                    val intent = Intent(this, CreateNewPocketActivity::class.java).apply {
                        putExtra("data", Gson().toJson(createPocketData))
                    }
                    startActivity(intent)
                } else {
                    pocketDetailResponse?.tradeDisabledReason?.let { reason ->
                        binding.root.context.showPocketInfoDialog(
                            title = reason.title,
                            information = reason.information,
                            onButtonClick = null
                        )
                    }
                }
            }

            R.id.layout_kyc -> {
                // The target is compared case-sensitively: "GLOBAL_STOCKS" starts the GSS flow,
                // and anything else, including a null target, starts basic verification, both with
                // source "Pocket".
                if (pocketKycResponse?.clickAction?.target.equals(
                        "GLOBAL_STOCKS",
                        false
                    )
                ) {
                    startActivity(
                        KycLevelOneActivity.newIntent(
                            this,
                            KycFlowType.GSS,
                            source = "Pocket"
                        )
                    )
                } else {
                    startActivity(
                        KycLevelOneActivity.newIntent(
                            this,
                            KycFlowType.BASIC_VERIFICATION,
                            source = "Pocket"
                        )
                    )


                }
            }

            R.id.iv_watchlist -> {
                with(binding) {
                    if (isLoggedIn()) { //watchlist pocket

                        // Not yet watchlisted: the add call runs only when a watchlist code came
                        // with the intent.
                        if (!isWatchlisted) {
                            if (watchlistCode != null) {
                                lifecycleScope.launch {
                                    callAddAssetToWatchlistApi()
                                }
                            }
                            // The heart is swapped for the star animation right away, whether or
                            // not the add call was launched.
                            val watchlistLayoutBinding = this.ivWatchlist
                            watchlistLayoutBinding.apply {
                                heartIv.hideView()
                                starAnim.showView()
                            }

                        } else {
                            // Already watchlisted: the fetch runs in a coroutine instead of a
                            // direct change.
                            lifecycleScope.launch {
                                onWatchlistIconClickFetch()
                            }
                        }
                    } else {
                        // Guests are sent to login before any watchlist action.
                        openLogin()
                    }
                }
            }

            R.id.iv_back -> onBackPressed()
        }
    }

    /**
     * Also runs right after onCreate on first launch, so the position is loaded here on every
     * resume; the recurring plan is only requested for signed-in users, and both need the id and
     * type.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = pocketViewModel
        pocketId?.let { id ->
            pocketType?.let { type ->
                viewModel.getPocketDetailPosition(id, type)
                if (isLoggedIn()) {
                    pocketViewModel.getPocketRecurringDetails(id, type)
                }
            }
        }
    }

    /**
     * The order matters: inject, build the ViewModel, inflate the binding, read the extras, set
     * the initial view state, start the loads, attach listeners, then register observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component
            .inject(this)
        // Needs viewModelFactory, which the inject call just above has filled.
        pocketViewModel =
            ViewModelProvider(this, viewModelFactory).get(PocketViewModel::class.java)
        binding = ActivityPocketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.apply {
            pocketId = getLongExtra("pocketId", 0L)
            pocketType = getStringExtra("pocketType")
            watchlistCode = getStringExtra("watchlistCode")
        }

        // Runs before any response, so the returns and recurring sections start hidden, Sell
        // starts disabled, and guests already see the join-now buttons.
        setupViews()
        setSellButtonEnabled(false)
        updateActionButtons()

        val viewModel = pocketViewModel

        // KYC is requested even when the pocket id or type is missing.
        viewModel.getUserKyc1()

        pocketId?.let { id ->
            pocketType?.let { type ->
                viewModel.getPocketDetails(id, type)
                viewModel.getPocketHomeReturns(id, type)

                // Click listeners are only attached once the pocket id and type are known
                binding.apply {
                    setButtonEnabled(layoutBuySell.btnSell, false)

                    ivBack.setOnClickListener(this@PocketDetailActivity)

                    layoutBuySell.apply {
                        btnInvest.setOnClickListener(this@PocketDetailActivity)
                        btnBuy.setOnClickListener(this@PocketDetailActivity)
                        btnSell.setOnClickListener(this@PocketDetailActivity)
                    }

                    userPositionLayout.ivArrow.setOnClickListener(this@PocketDetailActivity)
                    recurringInvestmentLayout.ivArrowRecurring.setOnClickListener(this@PocketDetailActivity)
                    userPositionLayout.tvTransactionHistory.setOnClickListener(this@PocketDetailActivity)

                    layoutBuySell.layoutJoinNowButton.apply {
                        loginBtn.setOnClickListener(this@PocketDetailActivity)
                        registerBtn.setOnClickListener(this@PocketDetailActivity)
                    }

                    recurringInvestmentLayout.apply {
                        tvViewPlanDetails.setOnClickListener(this@PocketDetailActivity)
                        tvSetPlan.setOnClickListener(this@PocketDetailActivity)
                    }

                    assetListLayout.tvReusePocket.setOnClickListener(this@PocketDetailActivity)
                    layoutBuySell.layoutKyc.root.setOnClickListener(this@PocketDetailActivity)
                    ivWatchlist.root.setOnClickListener(this@PocketDetailActivity)
                }
            }
        }

        //Observers
        watchlistUtil.value.apply {
            // Ids picked in the watchlist dialog are passed on to be added to those watchlists.
            selectedIdsLiveData.observe(this@PocketDetailActivity) {
                addAssetsToWatchlist(it)

            }

            // The create-watchlist event opens the watchlist group screen.
            createWatchlistEventLiveData.observe(this@PocketDetailActivity) {
                startActivity(com.pellator.Pluang.ui.watchlist.WatchlistActivity.createGroupIntent(this@PocketDetailActivity))
            }

        }
        // Each collector gets its own coroutine in lifecycleScope, so they run side by side and
        // stop when the activity is destroyed.
        lifecycleScope.launch {
            observeWatchlistStatus(
                binding
            )
        }
        lifecycleScope.launch { observeWatchlistAdd() }
        lifecycleScope.launch { collectMultipleWatchlistAdd() }
        lifecycleScope.launch { collectWatchlistList() }
        // Only the success handler does work: it stores the pocket KYC, derives the crypto flag
        // and refreshes the buttons; loading and failure are ignored.
        viewModel.userState.observe(this) { state ->
            handleViewState(state, {}, {
                it as UserKyc1Response
                pocketKycResponse = it.pocketKycResponse
                shouldShowCryptoKyc = !it.haveCryptoAccount
                updateActionButtons()
            })
        }

        // The description and asset shimmers show while loading and are hidden on both success and
        // failure.
        viewModel.detailState.observe(this) { state ->
            handleViewState(state, {
                binding.descriptionLayout.shimmerDescription.showView()
                binding.assetListLayout.shimmerPocketAsset.showView()
            }, {
                // Stored first so that updateActionButtons at the end of this handler sees the new
                // detail.
                pocketDetailResponse = it as PocketDetailResponse
                // A signed-in user's star shows whether the pocket is in a watchlist.
                if (isLoggedIn()) lifecycleScope.launch { fetchDescriptionWatchlist(it) }

                // Fills the icon, name, volatility name and description from the response.
                setImageViewImageFromUrl(binding.descriptionLayout.ivPocket, it.icon, applicationContext)
                setTextViewsText(
                    listOf(
                        binding.descriptionLayout.tvName to it.pocketName,
                        binding.descriptionLayout.tvVolatility to it.volatility?.name,
                        binding.descriptionLayout.tvDescription to it.pocketDescription
                    )
                )

                // Asset rows are rebuilt from the custom allocation, cleared first so a repeated
                // response does not stack rows; a null custom allocation leaves the existing rows
                // in place.
                it.allocation?.customAllocation?.let { altAllocation ->
                    binding.assetListLayout.llAssets.apply {
                        removeAllViews()
                        altAllocation.forEach { item ->

                            val assetItem = PocketAssetListItem(
                                context = this@apply.context,
                                assetItem = item
                            )

                            assetItem.margin(bottom = 24)

                            addView(assetItem)
                        }
                    }
                }

                // Buttons are refreshed after the new detail is stored, so created-pocket state
                // takes effect.
                this@PocketDetailActivity.updateActionButtons()
                binding.descriptionLayout.shimmerDescription.hideView()
                binding.assetListLayout.shimmerPocketAsset.hideView()
            }, {
                binding.descriptionLayout.shimmerDescription.hideView()
                binding.assetListLayout.shimmerPocketAsset.hideView()
            })
        }

        // The returns shimmer is started only when it is not already running, then shown.
        viewModel.detailReturnsState.observe(this) { state ->
            handleViewState(state, {
                binding.returnsLayout.shimmerReturnsTimeline.run {
                    if (!isShimmerStarted) {
                        startShimmer()
                    }
                    showView()
                }
            }, {
                val response = it as PocketDetailReturnsResponse
                binding.returnsLayout.apply {
                    llReturns.showView()
                    viewDescriptionDivider.showView()

                    // A null returnDetails list renders as an empty list.
                    llReturns.renderReturnItems(response.returnDetails.orEmpty())
                }
                // On success and on failure the shimmer is stopped if running and then hidden.
                binding.returnsLayout.shimmerReturnsTimeline.run {
                    if (isShimmerStarted) {
                        stopShimmer()
                    }
                    hideView()
                }
            }, {
                binding.returnsLayout.shimmerReturnsTimeline.run {
                    if (isShimmerStarted) {
                        stopShimmer()
                    }
                    hideView()
                }
            })
        }

        // This observer only toggles the position shimmer; the second observer registered on the
        // same state below renders the content, and both receive every state.
        viewModel.detailPositionState.observe(this) { state ->
            handleViewState(state, {
                binding.userPositionLayout.shimmerLayoutAssetUserPosition.showView()
            }, {
                binding.userPositionLayout.apply {
                    shimmerLayoutAssetUserPosition.hideView()
                }
            }, {
                binding.userPositionLayout.apply {
                    shimmerLayoutAssetUserPosition.hideView()
                }
            })
        }
        // The position and the pocket's assets held, as PocketDetailSectionObserver's position section renders them.
        viewModel.detailPositionState.observe(this, PocketDetailSectionObserver(binding, this, 2))

        // Stores the plan response before refreshing the buttons, so they reflect it.
        viewModel.detailRecurringState.observe(this) { state ->
            handleViewState(state, {
                binding.recurringInvestmentLayout.shimmerLayoutAssetUserPosition.showView()
            }, {
                val response = it as PocketDetailRecurringResponse
                pocketDetailRecurringResponse = response
                binding.recurringInvestmentLayout.apply {
                    shimmerLayoutAssetUserPosition.hideView()
                    // Shows one of the two sections that setupViews hid, matching the plan state.
                    if (response.isRecurring) {
                        llRecurring.showView()
                    } else {
                        groupNonRecurringUser.showView()
                    }
                }
                updateActionButtons()
            }, {
                binding.recurringInvestmentLayout.apply {
                    shimmerLayoutAssetUserPosition.hideView()
                }
            })
        }
        // The plan's rows (amount, frequency, status), as PocketDetailSectionObserver's recurring section renders them.
        viewModel.detailRecurringState.observe(this, PocketDetailSectionObserver(binding, this, 3))

        // A validated sell offers the sheet: sell all, or sell individual assets.
        viewModel.sellValidateState.observe(this, PocketSellOptionsObserver(this))

        // kycState drives the full-screen loader: shown while loading, hidden on success and on
        // failure.
        viewModel.kycState.observe(this) { state ->
            handleViewState(state, {
                showLoading()
            }, {
                hideLoading()
            }, {
                hideLoading()
            })
        }
    }

    /**
     * The returns and the recurring sections stay hidden until their responses show them.
     */
    fun setupViews() {
        setVisibilityOnViews(
            View.GONE,
            binding.returnsLayout.llReturns,
            binding.returnsLayout.viewDescriptionDivider,
            binding.recurringInvestmentLayout.llRecurring,
            binding.recurringInvestmentLayout.groupNonRecurringUser
        )
    }

    /** The sell sheet's choice: "fullSell" sells the whole pocket, any other the assets picked. */
    fun onSellOptionSelected(sellType: String, response: PocketSellValidateResponse?, dialog: BaseBottomSheetDialog) =
        PocketSellOptionClickListener(this, response, dialog, if (sellType == "fullSell") 0 else 1).onClick(null)

    /**
     * Shows the sell-all blocking reason in an info dialog; when the response or its reason is
     * null, null title and text are passed on as they are.
     */
    fun showSellValidationError(response: PocketSellValidateResponse?) {
        binding.root.context.showPocketInfoDialog(
            title = response?.sellAllDisabledReason?.title,
            information = response?.sellAllDisabledReason?.information,
            onButtonClick = null
        )
    }

    companion object {
        /**
         * The extra keys match the ones onCreate reads, and watchlistCode is non-null here, so a
         * screen opened through this always carries a code.
         */
        fun createIntent(
            pocketId: Long,
            currentActivity: Activity,
            pocketType: String,
            watchlistCode: String
        ): Intent {
            return Intent(currentActivity, PocketDetailActivity::class.java).apply {
                putExtra("pocketId", pocketId)
                putExtra("pocketType", pocketType)
                putExtra("watchlistCode", watchlistCode)

            }
        }
    }
}
