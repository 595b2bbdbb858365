/*
 * Shows one wallet cash screen in either IDR or USD mode, with balances, action buttons, yield
 * rows and recent transactions; the "is_usd_mode" intent extra picks the mode. onCreate reads
 * cached balances, profile and settings from intent extras unless "to_call_api" is set. It renders
 * them at once through renderWalletData, then asks the WalletViewModel to refresh and observes its
 * LiveData states. One onClick dispatcher, wired by bindClickListeners only after a balance
 * response exists, opens info sheets, the cash-out chain, top-up and the USD conversion dialogs.
 * Cash-out runs through showEddVerificationOrCashOut and startCashOutFlow, which check EDD status,
 * KYC status, balance and the minimum cash-out setting, all held in shared mutable fields.
 */
package com.pellator.Pluang.ui.wallet

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.BottomCashDetailPopUpBinding
import com.PellaTor.databinding.BottomDialogCashOutOptionsBinding
import com.PellaTor.databinding.BottomWalletPopUpsBinding
import com.PellaTor.databinding.ItemUsdCashYieldBinding
import com.PellaTor.databinding.ItemWalletPopUpBinding
import com.PellaTor.databinding.LayoutWalletCashActivityBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.ItemClickHandler
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldBannerFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import app.wallet.listeners.WalletCashKycClickListener
import app.wallet.listeners.WalletCashObserver
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.accountBalance.KeyValueItems
import com.pellator.domain.model.accountBalance.UsdYieldCalculationData
import com.pellator.domain.model.accountBalance.WalletBalanceResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

/**
 * Activity for the IDR or USD cash detail screen. It is its own click listener for every action
 * view, and it handles transaction-row taps from the ProcessTransactionAdapter callback.
 */
@Instrumented
class WalletCashActivity : BaseActivity<WalletViewModel>(), ProcessTransactionAdapter.OnSeeAllClick, View.OnClickListener {

    /**
     * Injected in onCreate through the application component before the view model is built.
     * Reading it earlier throws, because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreate from viewModelFactory. refreshData and every observer use it, so refreshData
     * must not run before onCreate assigns it.
     */
    lateinit var walletViewModelNew: WalletViewModel
    lateinit var binding: LayoutWalletCashActivityBinding

    /**
     * Overwritten from the "is_usd_mode" extra on every renderWalletData call. refreshData reads
     * it to pick the balance key, and the withdrawal info sheet reads it to pick its rows.
     */
    var isUsdMode: Boolean = false
    /**
     * Starts true so amounts are shown, and the eye icon toggles it. The total paid interest row
     * reads it when rendered, so a later render keeps the current masking.
     */
    var isBalanceVisible: Boolean = true

    /**
     * Latest balance payload. While it is null, renderWalletData sets only the header and panel
     * visibility and attaches no click listeners.
     */
    var walletBalanceResponse: WalletBalanceResponse? = null
    /**
     * IDR amount read from a Long extra. It also gates startCashOutFlow and is compared with the
     * minimum cash-out setting before the bank list opens.
     */
    var cashBalance: Long = 0
    /**
     * Null until it is read from the intent or delivered by userBankAccountsState;
     * startCashOutFlow needs it non-null before any KYC check runs.
     */
    var userBankAccounts: List<UserBank>? = null
    var appSettings: AppSettings? = null
    /**
     * Passed unchanged to BankAndWalletListActivity when the cash-out flow opens it.
     */
    var goPayLimit: Long = 0
    var user: User? = null
    var gssUser: GssUser? = null
    /**
     * When true, the intent extras are ignored. In USD mode, refreshData then fetches bank
     * accounts, settings, GSS KYC and the user from the view model instead.
     */
    var toCallApi: Boolean = false
    var voucherBalance: Long = 0
    var freeBalance: Long = 0
    /**
     * USD figures read from Double extras and passed unchanged to the conversion dialogs:
     * usdBalance as the USD balance, usdMarginBalance as the margin amount, and forexSell as the
     * amount for the IDR move dialog.
     */
    var usdBalance: Double = 0.0
    var forexSell: Double = 0.0
    var usdMarginBalance: Double = 0.0

    /**
     * Lazy, so the helper is built on the first conversion tap rather than at construction. One
     * instance is reused for all three conversion buttons.
     */
    val conversionDialogHelper by lazy { UsdMarginDialogHelper(eventHelper) }

    /**
     * Re-requests data for the current mode. In USD mode with toCallApi set, it first resets
     * balances and reloads bank accounts, app settings, GSS KYC and the user, because no cached
     * copies came in the intent. It then always fetches the wallet balance with "usd-cash-new" or
     * "idr-cash-new". Results arrive through the LiveData states observed in onCreate.
     */
    override fun refreshData() {
        super.refreshData()
        if (isUsdMode) {
            if (toCallApi) {
                walletViewModelNew.resetBalances()
                walletViewModelNew.getUserBankAccount()
                walletViewModelNew.getAppSetting()
                walletViewModelNew.getGssKyc()
                walletViewModelNew.getUser()
            }
            walletViewModelNew.fetchWalletBalance("usd-cash-new")
        } else {
            walletViewModelNew.fetchWalletBalance("idr-cash-new")
        }
    }

    /**
     * Disables a view for both taps and enabled state. setActivated restores both, and
     * updateActionButton uses this pair for its greyed style.
     */
    fun deactivated(view: View) {
        view.isClickable = false
        view.isEnabled = false
    }

    fun setActivated(view: View) {
        view.isClickable = true
        view.isEnabled = true
    }

    /**
     * Routes taps on every action and info view to onClick. renderWalletData calls it only after a
     * balance response exists, so buttons stay inert until data is present. Calling it again just
     * sets the same listener again.
     */
    fun bindClickListeners() {
        switch(
            binding.header.backButton,
            binding.totalBalanceView.ivInfoPendingOrders,
            binding.totalBalanceView.ivInfoTotalPaidInterest,
            binding.totalBalanceView.ivEye,
            binding.totalBalanceView.ivInfoWithdrawl,
            binding.tvCashOut,
            binding.tvTopUp,
            binding.tvAdd,
            binding.tvUsdMove,
            binding.tvIdrMove,
            binding.totalBalanceView.tvInterestChip,
            binding.tvInterestChipYield,
            binding.ivHelp,
            binding.transactionHistoryView.tvNoTransactionDesc
        )
    }

    /**
     * The order matters: injection, view model, binding, intent parsing, an immediate render from
     * intent data, then refreshData, and only then the observers. LiveData hands an observer its
     * latest value once the activity is active, so refresh results are not lost by observing after
     * the refresh starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        walletViewModelNew = ViewModelProvider(
            this,
            viewModelFactory
        )[WalletViewModel::class.java]
        binding = LayoutWalletCashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Cached data is taken from extras only when to_call_api is false. JSON extras are parsed
        // with Gson, and a missing one leaves its field null. Numeric extras default to 0 or 0.0.
        if (intent != null)
        {
            toCallApi = intent?.getBooleanExtra("to_call_api", false) ?: false
            if(toCallApi == false) {
                if (intent.getStringExtra("wallet_balance") != null) {
                    walletBalanceResponse = Gson().fromJson(intent.getStringExtra("wallet_balance"), WalletBalanceResponse::class.java)
                }

                if (intent.getStringExtra("user") != null) {
                    user = gson.fromJson(intent.getStringExtra("user"), User::class.java)
                }

                if (intent.getStringExtra("gss_user") != null) {
                    gssUser = gson.fromJson(intent.getStringExtra("gss_user"), GssUser::class.java)
                }

                if (intent.getStringExtra("user_bank_account") != null) {
                    // The TypeToken keeps the List<UserBank> element type, so Gson builds UserBank
                    // objects rather than generic maps.
                    val token = object : TypeToken<List<UserBank>>() {}.type
                    userBankAccounts = gson.fromJson(intent?.getStringExtra("user_bank_account"), token)
                }

                if (intent.getStringExtra("app_setting") != null) {
                    appSettings = gson.fromJson(intent.getStringExtra("app_setting"), AppSettings::class.java)
                }
                goPayLimit = intent.getLongExtra("go_pay_limit", 0)
                cashBalance = intent.getLongExtra("cash_balance", 0)
                voucherBalance = intent.getLongExtra("voucher_balance", 0)
                freeBalance = intent.getLongExtra("free_balance", 0)
                usdBalance = intent.getDoubleExtra("usd_balance", 0.0)
                forexSell = intent.getDoubleExtra("forex_sell", 0.0)
                usdMarginBalance = intent.getDoubleExtra("usd_margin_balance", 0.0)
            }
        }

        // Renders the intent data right away, so the screen is filled before the refresh responses
        // come back.
        renderWalletData()
        refreshData()

        // Transactions are listed vertically, top to bottom, with the default item animations.
        binding.transactionHistoryView.rvTransactions.apply {
            layoutManager = LinearLayoutManager(
                this@WalletCashActivity,
                RecyclerView.VERTICAL,
                false
            )
            itemAnimator = DefaultItemAnimator()
        }
        // See all opens the reports screen with its transaction report selected; the empty-state
        // text does the same from onClick.
        binding.transactionHistoryView.tvSeeAll.setOnClickListener {
            startActivity(ReportsActivity.createIntent(this, openTransactionReport = true))
        }

        // Each balance and transaction state gets its own WalletCashObserver, bound to this
        // activity and tagged with a distinct integer.
        walletViewModelNew.walletBalanceResponseState.observe(this, WalletCashObserver(this, 2))
        walletViewModelNew.localWalletTransactionsState.observe(this, WalletCashObserver(this, 0))
        walletViewModelNew.accountBalanceState.observe(this, WalletCashObserver(this, 3))
        walletViewModelNew.walletBalanceState.observe(this, WalletCashObserver(this, 4))
        walletViewModelNew.leverageBalanceState.observe(this, WalletCashObserver(this, 5))
        // These three states only store their success value in the fields read by the cash-out
        // flow. Loading and error states are ignored here.
        walletViewModelNew.userState.observe(this) {
            if (it is UIState.Success) user = it.value
        }

        walletViewModelNew.gssUserState.observe(this, WalletCashObserver(this, 1))

        walletViewModelNew.appSettingsState.observe(this) {
            if (it is UIState.Success) appSettings = it.value
        }

        walletViewModelNew.userBankAccountsState.observe(this) {
            if (it is UIState.Success) userBankAccounts = it.value
        }
    }

    override fun onSeeAllClick() {
    }

    /**
     * Fills the screen for the current mode from walletBalanceResponse. USD mode shows the USD
     * panel, total paid interest row, yield banner fragment, interest chip and up to three yield
     * rows. IDR mode shows the IDR panel with buying power as the main balance. Without a
     * response, only the header title and panel visibility change. It can run again on new data,
     * because it clears the yield rows before adding them.
     */
    fun renderWalletData() {
        intent?.let {
            isUsdMode = it.getBooleanExtra("is_usd_mode", false)
        }
        binding.transactionHistoryView.recentTransactionsTitle.text = getString(R.string.recent_transactions)
        // Picks the dark or light wording for the empty transaction text from the current theme.
        setHtmlText(
            binding.transactionHistoryView.tvNoTransactionDesc,
            getString(if (isDarkMode()) R.string.no_transaction_desc_navigate_to_reports_dark else R.string.no_transaction_desc_navigate_to_reports)
        )

        val mainLayout = binding.totalBalanceView
        val firstTextView = binding.tvDesclaimer
        val secondLinearLayout = binding.llUsdCash
        val firstLinearLayout = binding.llIdrCash
        val title = binding.header;
        val firstButton = binding.tvAdd;
        val secondButton = binding.tvCashOut;
        val thirdButton = binding.tvIdrMove;
        val fourthButton = binding.tvTopUp;
        val fifthButton = binding.tvUsdMove;
        val bottomLayout = binding.usdYieldLayout
        val animationView =  binding.animInterestChip
        val firstCompatLayout =binding.llYieldCardDetails
        val secondTextView = binding.tvInterestChipYield

        if (isUsdMode)
        {
            title.headerText.text = getString(R.string.usd_cash);
            secondLinearLayout.showView()
            firstLinearLayout.hideView();
            if (walletBalanceResponse != null)
            {
                firstTextView.text = walletBalanceResponse!!.usdCash?.detailDescription;
                mainLayout.tvBalance.text = walletBalanceResponse!!.usdCash?.balance;
                // A null pending order is shown as "-". Other null fields leave their text empty.
                mainLayout.tvPendingOrdersValue.text = walletBalanceResponse!!.usdCash?.pendingOrder?: "-";
                mainLayout.tvWithdawlValue.text = walletBalanceResponse!!.usdCash?.withdrawable;
                var totalPaidInterest = walletBalanceResponse!!.usdCash?.totalPaidInterest;
                // The row appears only when the server sends totalPaidInterest.
                // hasTotalPaidInterest then tells the eye toggle that this row takes part in
                // masking.
                if(totalPaidInterest != null){
                    hasTotalPaidInterest = true
                    mainLayout.tvTotalPaidInterest.text = totalPaidInterest.title
                    mainLayout.tvTotalPaidInterestValue.text = totalPaidInterest.value
                    mainLayout.tvTotalPaidInterestValue.setTextColor(parseHexColor(totalPaidInterest.valueColor))
                    mainLayout.ivTotalPaidInterest.setColorFilter(parseHexColor(totalPaidInterest.valueColor), PorterDuff.Mode.SRC_IN)
                    // Shows the title plus either the amount or its masked icon, chosen by the
                    // current isBalanceVisible, so a re-render keeps the user's masking choice.
                    setVisibilityOnViews(View.VISIBLE, mainLayout.tvTotalPaidInterest, if (isBalanceVisible) mainLayout.tvTotalPaidInterestValue else mainLayout.ivTotalPaidInterest)
                    if(totalPaidInterest.info != null){
                        mainLayout.ivInfoTotalPaidInterest.showView()
                    } else {
                        mainLayout.ivInfoTotalPaidInterest.hideView()
                    }
                }
                // Add uses the filled style and Move the outlined style. A null flag disables the
                // button.
                updateActionButton(firstButton, walletBalanceResponse!!.usdCash?.isAddEnabled, false)
                updateActionButton(fifthButton, walletBalanceResponse!!.usdCash?.isMoveEnabled, true)

                val topYieldBanner = walletBalanceResponse?.banner
                val secondLayout = binding.topBanner

                // The banner fragment receives the user's GSS KYC status and the "yield_label"
                // source. With no banner, the container is hidden.
                if (topYieldBanner != null) {
                    val yieldFragment = UsdYieldBannerFragment.newInstance(
                        banner = topYieldBanner,
                        gssKycStatus = user?.gssKycStatus,
                        source = "yield_label"
                    )
                    replaceFragment(
                        this,
                        R.id.top_banner,
                        yieldFragment,
                        "UsdYieldBannerFragment",
                        false
                    )
                    secondLayout.showView()
                } else {
                    secondLayout.hideView()
                }
                val usdCash = walletBalanceResponse!!.usdCash
                // The yield card appears when at least one of the three yield rows is present.
                if(usdCash?.yieldToBeReceived != null || usdCash?.yieldAccruedThisMonth != null || usdCash?.totalYieldPaid != null) {
                    bottomLayout.showView()
                    val interest = usdCash?.interest
                    if(interest != null) {
                        secondTextView.text = interest.text
                        secondTextView.setTextColor(parseHexColor(interest.textColor))
                        // The chip background is built in code, with 4 dp corners and a 1.5 dp
                        // border. Its fill and border colours come from server hex strings.
                        val drawable = GradientDrawable().apply {
                            setColor(parseHexColor(interest.backgroundColor))
                            cornerRadius = dpToPxApp(4f).toFloat()
                            setStroke(dpToPxApp(1.5f), parseHexColor(interest.borderColor))
                        }
                        secondTextView.background = drawable
                        secondTextView.showView()
                        animationView.showView()
                        animationView.playAnimation()
                        // The chip stays visible only when it has a click action, which is stored
                        // for onYieldChipClick. Without one, the chip is hidden while the
                        // animation view stays shown.
                        if(interest.clickAction != null) {
                            yieldClickAction = interest.clickAction
                        } else {
                            secondTextView.hideView()
                        }
                    } else {
                        secondTextView.hideView()
                    }
                    // Clearing first keeps rows from piling up when the screen is rendered again.
                    // Rows are added in a fixed order: accrued this month, to be received, then
                    // total paid.
                    firstCompatLayout.removeAllViews()
                    if(usdCash?.yieldAccruedThisMonth != null) {
                        val yieldAccruedView = ItemUsdCashYieldBinding.bind(
                            layoutInflater.inflate(R.layout.item_usd_cash_yield, null, false)
                        )
                        bindYieldRow(yieldAccruedView, usdCash!!.yieldAccruedThisMonth!!)
                        firstCompatLayout.addView(yieldAccruedView.root)
                    }
                    if(usdCash?.yieldToBeReceived != null) {
                        val yieldToBeReceivedView = ItemUsdCashYieldBinding.bind(
                            layoutInflater.inflate(R.layout.item_usd_cash_yield, null, false)
                        )
                        bindYieldRow(yieldToBeReceivedView, usdCash!!.yieldToBeReceived!!)
                        firstCompatLayout.addView(yieldToBeReceivedView.root)
                    }
                    if(usdCash?.totalYieldPaid != null) {
                        val totalYieldPaidView = ItemUsdCashYieldBinding.bind(
                            layoutInflater.inflate(R.layout.item_usd_cash_yield, null, false)
                        )
                        bindYieldRow(totalYieldPaidView, usdCash!!.totalYieldPaid!!)
                        firstCompatLayout.addView(totalYieldPaidView.root)
                    }
                } else {
                    bottomLayout.hideView()
                }
                bindClickListeners()
            }

        } else {
            title.headerText.text = getString(R.string.idr_cash);
            firstLinearLayout.showView();
            secondLinearLayout.hideView();
            if (walletBalanceResponse != null) {
                firstTextView.text = walletBalanceResponse!!.idrCash?.detailDescription;
                mainLayout.tvBalance.text = walletBalanceResponse!!.idrCash?.buyingPower;
                mainLayout.tvWithdawlValue.text = walletBalanceResponse!!.idrCash?.withdrawable;
                mainLayout.tvPendingOrdersValue.text = walletBalanceResponse!!.idrCash?.pendingOrder?:"-";
                // In IDR mode, Cash out and Top up use the filled style and Move uses the outlined
                // style.
                updateActionButton(secondButton, walletBalanceResponse!!.idrCash?.isCashoutEnabled, false)
                updateActionButton(fourthButton, walletBalanceResponse!!.idrCash?.isTopupEnabled, false)
                updateActionButton(thirdButton, walletBalanceResponse!!.idrCash?.isMoveEnabled, true)
                bindClickListeners()
            }
        }
    }


    /**
     * Dispatches every tap registered through bindClickListeners by view id. The last branch
     * compares against the runtime id of the empty transaction text, which is why it can sit in
     * the same when.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_iv->{
                onBackPressed()
            }
            R.id.iv_info_pending_orders->{
                val title: String = getString(R.string.pending_orders)
                val desc: String = getString(R.string.pending_orders_info_desc)
                // The OK button is hidden, so this sheet closes only through the cancel actions
                // that setCancelable(true) allows.
                var dialog = BaseBottomSheetDialog(this, R.layout.bottom_dialog_one_button)
                dialog.setCancelable(true);
                var titleView = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
                var descView = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                var okBtn = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
                titleView?.text = title
                descView?.text = desc
                descView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                okBtn?.hideView()
                okBtn?.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            R.id.iv_info_total_paid_interest->{
                // Opens the interest breakdown sheet only when the USD total paid interest has
                // info with a data list. The event is tracked with the info label even when no
                // sheet opens.
                if(walletBalanceResponse != null) {
                    walletBalanceResponse!!.usdCash?.let {
                        val usdCash  = it
                        usdCash.totalPaidInterest?.let {
                            val totalPaidInterest = it
                            totalPaidInterest.info?.let {
                                val info = it
                                val data: List<KeyValueItems>? = info.data
                                val title = info.title
                                val description = info.description
                                val binding = BottomWalletPopUpsBinding.inflate(LayoutInflater.from(this))
                                val dialog = BaseBottomSheetDialog(this, binding)

                                // Setting up the title and description
                                title?.let { binding.headingText.text = it }
                                description?.let { binding.descText.text = it }

                                // Inflate and add each item dynamically
                                data?.let {
                                    val parentLayout = binding.itemsLayout
                                    parentLayout.removeAllViews() // Clear any existing views if needed
                                    for (i in it.indices) {
                                        // Builds one row per KeyValueItems entry. Missing titles
                                        // leave invisible placeholders that keep the row layout,
                                        // while missing subtitles are hidden.
                                        val itemBinding = ItemWalletPopUpBinding.inflate(LayoutInflater.from(this))

                                        // Set text for each item's view
                                        val keyValueItem = it[i]
                                        val titleView = keyValueItem.title
                                        if (!titleView.isNullOrEmpty()) {
                                            itemBinding.tvOne.text = keyValueItem.title
                                        } else {
                                            itemBinding.tvOne.setInvisible()
                                        }
                                        val titleViewValue = keyValueItem.titleValue

                                        if (!titleViewValue.isNullOrEmpty()) {
                                            itemBinding.tvTwo.text = keyValueItem.titleValue
                                        } else {
                                            itemBinding.tvTwo.setInvisible()
                                        }

                                        val subtitle = keyValueItem.subtitle

                                        if (!subtitle.isNullOrEmpty()) {
                                            itemBinding.tvThree.text = keyValueItem.subtitle
                                        } else {
                                            itemBinding.tvThree.hideView()
                                        }
                                        val subtitleValue = keyValueItem.subtitleValue

                                        if (!subtitleValue.isNullOrEmpty()) {
                                            itemBinding.tvFour.text = keyValueItem.subtitleValue
                                        } else {
                                            itemBinding.tvFour.hideView()
                                        }
                                        // The sign of the value picks the colour of the right-hand
                                        // amount. For example, -1.5 gives red, 2.0 gives green,
                                        // and 0.0 or null gives the secondary text colour.
                                        val resource = if((keyValueItem.value
                                            ?: 0.0) < 0.0){
                                            R.color.redFF4
                                        } else if((keyValueItem.value
                                            ?: 0.0) > 0.0){
                                            R.color.green1FC
                                        } else {
                                            R.color.textColorSecond
                                        }
                                        itemBinding.tvTwo.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                resource
                                            )
                                        )

                                        // Add each item's binding root view to the parent layout
                                        parentLayout.addView(itemBinding.root)
                                    }
                                    dialog.show()
                                }
                            }
                        }
                    }
                }
                trackYieldEvent(true)
            }
            R.id.iv_eye->{
                // Masking swaps each amount for its icon. When revealing, the total paid interest
                // value returns only if hasTotalPaidInterest is set, and its icon is always
                // hidden. When masking, the value is always hidden, and the icon appears only for
                // that flag.
                isBalanceVisible = !isBalanceVisible
                if (isBalanceVisible) {
                    binding.totalBalanceView.ivEye.setImageResource(R.drawable.ic_eye_open_wallet)
                    binding.totalBalanceView.tvBalance.showView()
                    binding.totalBalanceView.ivBalance.setInvisible()
                    binding.totalBalanceView.tvWithdawlValue.showView()
                    binding.totalBalanceView.ivWithdrawl.setInvisible()
                    binding.totalBalanceView.ivTotalPaidInterest.setInvisible()
                    binding.totalBalanceView.ivPendingOrders.setInvisible()
                    if(hasTotalPaidInterest == true){
                        binding.totalBalanceView.tvTotalPaidInterestValue.showView()
                    }
                    binding.totalBalanceView.tvPendingOrdersValue.showView()
                } else {
                    binding.totalBalanceView.ivEye.setImageResource(R.drawable.ic_eye_close_wallet)
                    binding.totalBalanceView.tvBalance.setInvisible()
                    binding.totalBalanceView.ivBalance.showView()
                    binding.totalBalanceView.ivPendingOrders.showView()
                    binding.totalBalanceView.tvWithdawlValue.setInvisible()
                    binding.totalBalanceView.ivWithdrawl.showView()
                    binding.totalBalanceView.tvTotalPaidInterestValue.hideView()
                    binding.totalBalanceView.tvPendingOrdersValue.setInvisible()
                    if(hasTotalPaidInterest == true) {
                        binding.totalBalanceView.ivTotalPaidInterest.showView()
                    }
                }
            }
            R.id.iv_info_withdrawl->{
                // The withdrawal sheet breaks down the withdrawable figure. USD mode shows wallet,
                // pending orders and withdrawable, and hides the third row and description. IDR
                // mode shows wallet, voucher balance and withdrawable, adding pending orders and a
                // popup description only when each is non-empty.
                if(walletBalanceResponse != null) {
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.bottom_cash_detail_pop_up, null, false)
                    var  binding = BottomCashDetailPopUpBinding.bind(view);
                    var dialog = BaseBottomSheetDialog(this, binding)
                    binding.tvHeading.text = getString(R.string.withdrawble_balance);
                    if (isUsdMode) {
                        binding.tv1.text = getString(R.string.wallet_text);
                        binding.tv2.text = walletBalanceResponse!!.usdCash?.balance
                        binding.tv3.text = getString(R.string.pending_orders);
                        binding.tv4.text = walletBalanceResponse!!.usdCash?.pendingOrder
                        binding.tv5.text = getString(R.string.withdrawble_balance);
                        binding.tv6.text = walletBalanceResponse!!.usdCash?.withdrawable

                        setVisibilityOnViews(View.GONE, binding.tvDescription, binding.tv7, binding.tv8, binding.ivMinusThirdRow);
                    }
                    else {
                        binding.tv1.text = getString(R.string.wallet_text);
                        binding.tv2.text = walletBalanceResponse!!.idrCash?.balance
                        binding.tv3.text = getString(R.string.voucher_balance_wallet);
                        binding.tv4.text = walletBalanceResponse!!.idrCash?.voucherBalance
                        binding.tv5.text = getString(R.string.withdrawble_balance);
                        binding.tv6.text = walletBalanceResponse!!.idrCash?.withdrawable
                        if(!walletBalanceResponse!!.idrCash?.pendingOrder.isNullOrEmpty()){
                            binding.tv7.text = getString(R.string.pending_orders);
                            binding.tv8.text = walletBalanceResponse!!.idrCash?.pendingOrder
                            setVisibilityOnViews(View.VISIBLE, binding.tv7, binding.tv8, binding.ivMinusThirdRow);
                        }
                        if(!walletBalanceResponse!!.idrCash?.popupDescription.isNullOrEmpty()){
                            binding.tvDescription.text = walletBalanceResponse!!.idrCash?.popupDescription
                            binding.tvDescription.showView()
                        }

                    }

                    dialog.show();
                }
            }
            R.id.tv_cash_out->{
                // A cash-out info sheet from the server takes priority and replaces the flow.
                // Otherwise, with e-wallet disabled, the flow starts directly. With e-wallet
                // enabled, an options sheet opens and hides the bank row if bank cash-out is off.
                // Both rows lead to the same EDD check.
                if(walletBalanceResponse != null) {
                    if (walletBalanceResponse?.idrCash?.cashoutBottomSheetInfo != null) {
                        walletBalanceResponse?.idrCash?.cashoutBottomSheetInfo?.let { bottomSheetInfo ->
                            val dialog = BaseSingleButtonBottomSheetDialog(
                                binding.root.context,
                                bottomSheetInfo.title,
                                bottomSheetInfo.description,
                                bottomSheetInfo.buttonText
                            )
                            dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
                            dialog.show()
                        }
                    } else {
                        val isEwalletEnabled = walletBalanceResponse?.idrCash?.cashoutCTA?.isEwalletEnabled ?: false
                        if (!isEwalletEnabled) {
                            showEddVerificationOrCashOut()
                        } else {
                            val binding = BottomDialogCashOutOptionsBinding.inflate(LayoutInflater.from(this))
                            var dialog = BaseBottomSheetDialog(this, binding)
                            if (!(walletBalanceResponse?.idrCash?.cashoutCTA?.isBankEnabled ?: false)) {
                                binding.consBankAccount.hideView()
                                binding.viewDivider.hideView()
                            }
                            if (!(walletBalanceResponse?.idrCash?.cashoutCTA?.isEwalletEnabled ?: false)) {
                                binding.consEwalletAccount.hideView()
                                binding.viewDivider.hideView()
                            }

                            binding.consBankAccount.setOnClickListener {
                                dialog.dismiss()
                                showEddVerificationOrCashOut()
                            }
                            binding.consEwalletAccount.setOnClickListener {
                                dialog.dismiss()
                                showEddVerificationOrCashOut()
                            }
                            dialog.show()
                        }
                    }
                }
            }
            // Top up opens only when the IDR payload enables it; null or false does nothing.
            R.id.tv_top_up->{
                when{
                    walletBalanceResponse?.idrCash?.isTopupEnabled == true ->{
                        startActivity(TopUpActivity.createIntent(this))
                    }
                }
            }

            // Opens the add dialog with DEPOSIT as the transaction type and WITHDRAW as the margin
            // type. The IDR balance passed is cash plus free plus voucher, for example 100000 +
            // 5000 + 20000 = 125000. Fees take the interest value, or 0.0 when it is absent.
            R.id.tv_add -> {
                eventHelper.trackBalanceConvertClicked("Detail page", "USD Cash", "Add")
                val incomeDesc = getString(R.string.convert_from_idr_cash)
                val expenseDesc = getString(R.string.transfer_from_usd_margin)
                val buttonText = getString(R.string.add_usd_cash)
                val incomeTitle = LeverageTransactionType.DEPOSIT.lower
                val expenseTitle = LeverageTransactionType.WITHDRAW.lower
                val availableBalance = cashBalance + freeBalance + voucherBalance
                val mainBtnValue = walletBalanceResponse?.usdCash?.addCTA?.convertFromIDRCash
                val yieldValue = walletBalanceResponse?.usdCash?.interest?.value ?: 0.0
                conversionDialogHelper.showMarginDialogWithNavigation(
                    context = this,
                    firstRowTitle = incomeDesc,
                    secondRowTitle = expenseDesc,
                    heading = buttonText,
                    transactionType = incomeTitle,
                    marginTransactionType = expenseTitle,
                    idrBalance = availableBalance,
                    amount = usdMarginBalance,
                    usdBalance = usdBalance,
                    kycStatus = mainBtnValue,
                    trackConversionEvent = UsdCashAddLogConversion(this),
                    navigateToUsdScreen = UsdCashAddOpenConversion(this),
                    fromDetailPage = true,
                    fees = yieldValue,
                    details = walletBalanceResponse?.forexFeeDetails
                )
            }
            // Same dialog as Add, with the two types swapped to WITHDRAW then DEPOSIT. The moveCTA
            // convertToIDRCash value replaces the add value, and the callbacks are the Move
            // variants.
            R.id.tv_usd_move -> {
                eventHelper.trackBalanceConvertClicked("Detail page", "USD Cash", "Move")
                val incomeDesc = getString(R.string.convert_to_idr_cash)
                val expenseDesc = getString(R.string.transfer_to_usd_margin)
                val buttonText = getString(R.string.move_usd_cash)
                val incomeTitle = LeverageTransactionType.WITHDRAW.lower
                val expenseTitle = LeverageTransactionType.DEPOSIT.lower
                val availableBalance = cashBalance + freeBalance + voucherBalance
                val mainBtnValue = walletBalanceResponse?.usdCash?.moveCTA?.convertToIDRCash
                val yieldValue = walletBalanceResponse?.usdCash?.interest?.value ?: 0.0

                conversionDialogHelper.showMarginDialogWithNavigation(
                    context = this,
                    firstRowTitle = incomeDesc,
                    secondRowTitle = expenseDesc,
                    heading = buttonText,
                    transactionType = incomeTitle,
                    marginTransactionType = expenseTitle,
                    idrBalance = availableBalance,
                    amount = usdMarginBalance,
                    usdBalance = usdBalance,
                    kycStatus = mainBtnValue,
                    trackConversionEvent = UsdCashMoveLogConversion(this),
                    navigateToUsdScreen = UsdCashMoveOpenConversion(this),
                    fromDetailPage = true,
                    fees = yieldValue,
                    details = walletBalanceResponse?.forexFeeDetails
                )
            }
            // IDR Move uses the KYC variant of the dialog. canConvert is true only when gssUser
            // exists and allowTransaction is true; otherwise the helper can use the require-KYC
            // callback. The amount is forexSell, and the two row amounts are the USD balance and
            // the USD margin balance.
            R.id.tv_idr_move -> {
                eventHelper.trackBalanceConvertClicked("Detail page", "IDR Cash", "Move")
                val incomeDesc = getString(R.string.convert_to_usd_cash)
                val expenseDesc = getString(R.string.convert_to_usd_margin)
                val buttonText = getString(R.string.move_idr_cash)
                val incomeTitle = LeverageTransactionType.DEPOSIT.lower
                val availableBalance = cashBalance + freeBalance + voucherBalance
                val mainBtnValue = walletBalanceResponse?.usdCash?.moveCTA?.convertToIDRCash
                val isSettled11 = gssUser?.allowTransaction == true
                val yieldValue = walletBalanceResponse?.usdCash?.interest?.value ?: 0.0

                conversionDialogHelper.showKycMarginDialog(
                    context = this,
                    firstRowTitle = incomeDesc,
                    secondRowTitle = expenseDesc,
                    heading = buttonText,
                    marginTransactionType = incomeTitle,
                    amount = forexSell,
                    idrBalance = availableBalance,
                    secondRowAmount = usdMarginBalance,
                    firstRowAmount = usdBalance,
                    kycStatus = mainBtnValue,
                    trackConversionEvent = IdrCashMoveLogConversion(this),
                    canConvert = isSettled11,
                    showGssKycRequireDialog = IdrCashMoveRequireKycDialog(this),
                    fromDetailPage = true,
                    fxRate = yieldValue,
                    details = walletBalanceResponse?.forexFeeDetails
                )
            }
            // Both interest chips open the stored yield action and track "yield_label". The help
            // icon does the same but tracks "info_yield".
            R.id.tv_interest_chip -> {
                onYieldChipClick(infoClick = false)
            }

            R.id.tv_interest_chip_yield -> {
                onYieldChipClick(infoClick = false)
            }
            R.id.iv_help -> {
                onYieldChipClick(infoClick = true)

            }
            binding.transactionHistoryView.tvNoTransactionDesc.id->{
                startActivity(ReportsActivity.createIntent(this, openTransactionReport = true))
            }
        }
    }

    /**
     * Asks for extra verification only when eddStatus is "REQUESTED" or "PENDING", compared
     * ignoring case. A null or any other status goes straight to startCashOutFlow. The Verify
     * button passes the dialog to WalletCashKycClickListener with tag 1.
     */
    fun showEddVerificationOrCashOut(){
        val eddStatus = user?.eddStatus
        if (eddStatus != null) {
            // Additional verification is only asked while it is requested or pending
            if (!eddStatus.equals("REQUESTED", true) && !eddStatus.equals("PENDING", true)) {
                startCashOutFlow()
                return
            }
            val dialog = BaseTwoButtonBottomSheetDialog(
                this,
                getString(R.string.verification_required_text),
                getString(R.string.additional_verification_wallet_desc),
                getString(R.string.not_now),
                getString(R.string.verify_now_text)
            )
            dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(WalletCashKycClickListener(dialog, this, 1))
            dialog.show()
            return
        }
        startCashOutFlow()
    }

    /**
     * Branches are tried in order, so the KYC checks run only when cashBalance is above 0 and bank
     * accounts have loaded. A verified Bappebti KYC with app settings loaded opens the bank and
     * wallet list when the balance meets the minimum. For example, balance 50000 with minimum
     * 10000 opens it, while balance 5000 with minimum 10000 shows the not-enough toast with 10000
     * formatted. Rejected, null and unknown statuses show the basic verification sheet. Pending
     * shows an info sheet unless the activity is finishing.
     */
    fun startCashOutFlow(){
        when {
            // Sufficient balance check
            cashBalance <= 0 || userBankAccounts == null -> {
            }

            // Bappebti KYC Verified
            user?.bappebtiKycStatus != null &&
                    user?.bappebtiKycStatus?.equals("VERIFIED", true) == true -> {

                // Minimum cashout
                val settings = appSettings
                if (settings != null) {
                    val minimumCashOut = settings.minimumCashOut
                    if (cashBalance > 0 && cashBalance >= minimumCashOut) {

                        // Minimum cashout limit
                        startActivity(
                            BankAndWalletListActivity.createIntent(
                                activity = this,
                                mode = true,
                                user = user,
                                appSettings = appSettings,
                                goPayLimit = goPayLimit,
                                cashBalance = cashBalance,
                                setData = false
                            )
                        )
                    } else if (0L != minimumCashOut) {
                        showToast(
                            this, 0,
                            String.format(
                                getString(R.string.not_enough_balance),
                                NumberFormatHelper.formatLongForLocale(minimumCashOut)
                            )
                        )
                    } else {
                        showToast(
                            this, 0,
                            getString(R.string.not_enough_balance)
                        )

                    }
                }
            }

            // Bappebti KYC Rejected
            user?.bappebtiKycStatus?.equals("REJECTED", true) == true -> {
                showBasicVerificationDialog()
            }

            // Bappebti KYC Pending
            user?.bappebtiKycStatus?.equals("PENDING", true) == true -> {
                if (!isFinishing) {
                    val dialog = BaseSingleButtonBottomSheetDialog(
                        this,
                        getString(R.string.verification_pending_text),
                        getString(R.string.your_verification_is_pending),
                        getString(R.string.understand_text)
                    )
                    dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }

            // Any other KYC status
            else -> {
                showBasicVerificationDialog()
            }
        }
    }
    /**
     * Does nothing when renderWalletData stored no click action, so no event is tracked either.
     * Otherwise the helper handles the action with source "yield_label" and the login state, and
     * then the tap is tracked.
     */
    fun onYieldChipClick(infoClick : Boolean) {
        val clickAction = yieldClickAction ?: return  // early return if null
        AssetClickHelper.handleAssetClick(
            this,
            eventHelper,
            this,
            clickAction,
            null,
            "yield_label",
            isLoggedIn()
        )
        trackYieldEvent(infoClick)
    }

    /**
     * Sends "usd_yield_label" with the same two values in a map and a Bundle. eventLabel is
     * "info_yield" when option is true, else "yield_label". is_pluang+ is "pluang+" for a priority
     * current user and "regular" otherwise, including when no current user is set.
     */
    fun trackYieldEvent(option : Boolean) {
        val param = HashMap<String, Any?>()
        val bundleParam: Bundle = Bundle()
        var userType = "regular"
        PluangSingletonClass.currentUser?.let {
            if(it.isPriority) {
                userType = "pluang+"

            } else {
                userType = "regular"
            }
        }
        val eventLabel = if(option) "info_yield" else "yield_label"
        param["eventLabel"] = eventLabel
        param["is_pluang+"] = userType
        bundleParam.putString("is_pluang+", userType)
        bundleParam.putString("eventLabel", eventLabel)

        eventHelper.trackEventWithParamsAndBundle("usd_yield_label", param, bundleParam)
    }

    /**
     * Null entries are skipped, so optional views can be passed directly.
     */
    private fun switch(vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(this)
        }
    }

    /**
     * renderWalletData sets this once a total paid interest row is shown, and the eye toggle reads
     * it. yieldClickAction holds the interest chip action for onYieldChipClick.
     */
    var hasTotalPaidInterest = false
    var yieldClickAction: ClickAction? = null
    /**
     * Applies one of three styles. Enabled and stroked gives a blue outline with blue text and
     * icon. Enabled without stroke gives a filled blue background with white text and icon. Null
     * or false disables the button in grey. Each button passed must have a start compound
     * drawable, since index 0 is tinted without a null check.
     */
    fun updateActionButton(button: AppCompatButton, enabled: Boolean?, isStroke: Boolean) {
        if (enabled == true) {
            if (isStroke) {
                setActivated(button)
                button.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.selector_background_rect_round_corner_blue463_empty_body
                )
                button.setTextColor(ContextCompat.getColor(this, R.color.blue463))
                button.compoundDrawablesRelative[0].setTint(
                    ContextCompat.getColor(this,
                        R.color.blue463
                    )
                )
            } else {
                setActivated(button)
                button.background = ContextCompat.getDrawable(this, R.drawable.ripple_blue0064_blue006f_corner_44)
                button.setTextColor(ContextCompat.getColor(this, R.color.white))
                button.compoundDrawablesRelative[0].setTint(ContextCompat.getColor(this, R.color.white))
            }
        } else {
            deactivated(button)
            button.background = ContextCompat.getDrawable(this, R.drawable.round_grayeb_corners_44_solid_body)
            button.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor40))
            button.compoundDrawablesRelative[0].setTint(
                ContextCompat.getColor(
                    this,
                    R.color.secondaryTextColor40
                )
            )
        }
    }

    /**
     * Fills one yield row. The title is always set, while the subtitle, value, info icon and
     * description appear only when their field is non-null. Server colours apply only when given.
     * The info icon opens a single-button sheet with the info title, description and button text.
     */
    fun bindYieldRow(view: ItemUsdCashYieldBinding, data: UsdYieldCalculationData) {
        view.root.showView()
        view.tvKeyHeader.text = data.title
        if(data.subTitle != null) {
            view.tvKeySubheader.showView()
            view.tvKeySubheader.text = data.subTitle
        } else{
            view.tvKeySubheader.hideView()
        }
        if(data.value != null) {
            view.tvKeyValueRightEnd.showView()
            view.tvKeyValueRightEnd.text = data.value
            if(data.valueColor != null) {
                view.tvKeyValueRightEnd.setTextColor(parseHexColor(data.valueColor))
            } else {
                view.tvKeyValueRightEnd.showView()
            }
        } else {
            view.tvKeyValueRightEnd.hideView()
        }

        val info = data.info
        if(info != null) {
            view.ivKeyInfo.showView()
            view.ivKeyInfo.setOnClickListener {
                val dialog = BaseSingleButtonBottomSheetDialog(
                    this,
                    info.title,
                    info.description,
                    info.buttonText
                )
                dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        } else {
            view.ivKeyInfo.hideView()
        }

        if(data.valueDescription != null) {
            view.tvDescription.showView()
            view.tvDescription.text = data.valueDescription
            if(data.valueDescriptionColor != null) {
                view.tvDescription.setTextColor(parseHexColor(data.valueDescriptionColor))
            } else {
                view.tvDescription.showView()
            }
        } else {
            view.tvDescription.hideView()
        }
    }

    /**
     * Converts the throwable with ErrorHelper and shows its message only when the status code is
     * not 0.
     */
    fun showErrorMessage(error: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(error)

        if (errorModel.statusCode != 0) {
            val msg = errorModel.getErrorMessage()
            showCustomToast(100, this, msg)
        }
    }

    /**
     * Shown by openUsdIdrConversion when GSS KYC is missing or does not allow transactions. Verify
     * passes the dialog to WalletCashKycClickListener with tag 0.
     */
    fun showRegulationsUpdateDialog() {
        val dialog = BaseTwoButtonBottomSheetDialog(
            this,
            getString(R.string.regulations_update),
            getString(R.string.regulations_update_gss_descr),
            getString(R.string.maybe_later),
            getString(R.string.verify_now_text)
        )
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(WalletCashKycClickListener(dialog, this, 0))
        dialog.show()
    }

    /**
     * Used by startCashOutFlow for rejected, null or unrecognised Bappebti KYC statuses. Verify
     * uses WalletCashKycClickListener with tag 2.
     */
    fun showBasicVerificationDialog() {
        val dialog = BaseTwoButtonBottomSheetDialog(
            this,
            getString(R.string.basic_verification_required_text),
            getString(R.string.kyc_basic_verification_cashout_desc),
            getString(R.string.maybe_later),
            getString(R.string.verify_now_text)
        )
        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(WalletCashKycClickListener(dialog, this, 2))
        dialog.show()
    }

    companion object {
        /**
         * One Gson instance shared by all parsing in onCreate except the balance payload, which
         * builds its own.
         */
        val gson = Gson()
        /**
         * An extension on the activity declared in the companion, so callers need the companion in
         * scope. It opens the conversion screen only when gssUser exists and allowTransaction is
         * true; otherwise it shows the regulations dialog. marginBalance is passed as
         * savingsInterestRate.
         */
        fun WalletCashActivity.openUsdIdrConversion(
            desc: String, expenseTitle: String, incomeTitle: String, marginBalance: Double, forexFeeDetails: ForexFeesDetails?
        ) {
            if (gssUser != null) {
                if (gssUser!!.allowTransaction == true) {
                    startActivity(
                        UsdIdrConversionActivity.createIntent(
                            context = this,
                            type = desc,
                            title = expenseTitle,
                            action = incomeTitle,
                            savingsInterestRate = marginBalance,
                            forexFee = forexFeeDetails
                        )
                    )
                } else {
                    showRegulationsUpdateDialog()
                }
            } else {
                showRegulationsUpdateDialog()
            }
        }

        /**
         * Logs "balance_convert_initiated" with the source and destination names, writing both to
         * the map and to the Bundle for the event helper.
         */
        fun WalletCashActivity.logBalanceConvertInitiated(source: String, destination: String) {
            val param = HashMap<String, Any?>()
            val bundleParam: Bundle = Bundle()

            param["source_balance"] = source
            param["destination_balance"] = destination
            bundleParam.putString("source_balance", source)
            bundleParam.putString("destination_balance", destination)

            eventHelper.trackEventWithParamsAndBundle("balance_convert_initiated", param, bundleParam)
        }
    }

    /**
     * Opens the detail screen for a tapped transaction, marked as not from global search and with
     * no source.
     */
    override fun onTransactionClick(transactionsListData: TransactionsListData) {
        ItemClickHandler
            .openTransactionDetail(
                transactionsListData = transactionsListData,
                context = this,
                eventHelper = eventHelper,
                isGlobalSearch = false,
                from = null
            )
    }
}
