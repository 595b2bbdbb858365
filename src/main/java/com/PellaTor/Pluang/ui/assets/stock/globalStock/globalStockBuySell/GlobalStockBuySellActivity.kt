/*
 * Runs the buy/sell screen for one global stock. onCreate reads the launch extras (mode, the
 * description JSON, amend and wallet flags, leverage, signal data) into the activity's fields and
 * the ViewModel, then requests two loads. Once buySellResponse, specificBuySellDataResponse and
 * cryptoOrderTypesResponse are all non-null, updateUi picks an order type. openOrderTypeFragment
 * then swaps the matching input fragment into fragment_container, passing state as Bundle extras,
 * most of them JSON strings. Because those fragments read precision, maxPrecision and
 * viewModel.orderTypes, these must be set before openOrderTypeFragment runs. The price socket is
 * started in onResume and stopped in onPause.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockBuySellNewBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView as instantlyHide
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.replaceFragmentWithAnimation
import com.pellator.Pluang.utils.showView as visible
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.utils.GssStockType
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.stock.buysell.GlobalStockBuySellObserver
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

/**
 * Also serves as the order type sheet's click callback. onItemSelected switches the active order
 * type and onInfoClick only shows onboarding for a type. Most state lives in public vars that the
 * fragment launchers below read when they build their Bundles.
 */
@Instrumented
class GlobalStockBuySellActivity : BaseActivity<GlobalStockBuySellViewModel>(),
    GlobalStocksOrderTypeAdapter.OnItemClick {
    /**
     * Filled by the component.inject call in onCreate, which runs before the ViewModelProvider
     * lookup that needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate. Any callback that reaches it earlier fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GlobalStockBuySellViewModel
    lateinit var binding: ActivityGlobalStockBuySellNewBinding
    /**
     * updateUi proceeds only when this, specificBuySellDataResponse and cryptoOrderTypesResponse
     * are all non-null.
     */
    var buySellResponse: GlobalBuySellDataResponse? = null
    var specificBuySellDataResponse: StockSpecificGlobalBuySellDataResponse? = null
    /**
     * Holds the last sheet opened by showOrderTypeSheet so that onItemSelected can dismiss it
     * after a pick.
     */
    var orderTypeFragment: GlobalStockOrderTypeFragment? = null
    var descriptionResponse: GlobalStockDescriptionResponse? = null
    /**
     * The largest precision across all order types, computed in updateUi and sent to the input
     * fragments as "max_precision".
     */
    var maxPrecision: Int = 0
    /**
     * Decimal places of the selected order type. It starts at 2 and becomes 0 when a selected type
     * has no precision.
     */
    var precision: Int = 2
    /**
     * Taken from the description's displayName, falling back to the "globalIndexName" extra. Event
     * tracking for order type onboarding is skipped while this or stockSymbol is null.
     */
    var stockName: String? = null

    /**
     * Read from the intent and forwarded unchanged to ShareInputFragment.
     */
    var previousQuantity = 0.0

    /**
     * Reaches only GlobalStockNewLimitOrderFragment. openBuySellInputFragment has a parameter of
     * the same name that shadows this field, so its Bundle gets that parameter instead.
     */
    var previousLimitPrice = 0.0

    /**
     * When this or isMarketAmendFlow is set, updateUi jumps straight to the matching active order
     * type and skips the header and onboarding.
     */
    var isLimitAmendFlow = false

    var isMarketAmendFlow = false

    /**
     * Forwarded to ShareInputFragment as "walletFlow".
     */
    var isWalletFlow = false

    var lockedAmount = 0.0
    var transactionId: String? = null
    var appliedTimeInForce: String? = null

    /**
     * Sent as "initialQuantity" to ShareInputFragment but as "initial_quantity" to
     * DollarInputFragment.
     */
    var initialQuantity = 0.0
    /**
     * Order types, onboarding pages, exit strategy pages and transaction limits. The isSelected
     * flags on its items are changed in place to mark the selection, and since the whole object is
     * serialized into fragment arguments, those flags travel with it.
     */
    var cryptoOrderTypesResponse: CryptoOrderTypesResponse? = null

    /**
     * Together with buyBalance this feeds the header subtitle and the limit and stop fragments.
     * isBuyMode decides which of the two is used.
     */
    var sellBalance = 0.0
    var buyBalance = 0.0

    /**
     * Compared case-insensitively with "buy". newSignalIntent sends "BUY", and anything else,
     * including null, counts as sell.
     */
    var mode: String? = null
    var stockSymbol: String? = null
    /**
     * Read as a Serializable extra. When it is null, viewModel.stockType falls back to PALN.
     */
    var defaultStockType: GssStockType? = null
    /**
     * In amend flows on CFD_LEVERAGE stocks, this becomes viewModel.stopPriceDouble.
     */
    var leverage = 0.0
    /**
     * In amend flows this becomes viewModel.isAutoConvert directly.
     */
    var isIntraday: Boolean = false

    /**
     * Created lazily on first use and shared by onItemSelected, onInfoClick and updateUi.
     */
    val onboardingPagesHelper by lazy {
        GlobalStockOnboardingPagesHelper(this, eventHelper)
    }

    /**
     * Used only to track order type onboarding, and only when both stockName and stockSymbol are
     * known.
     */
    val globalStocksEventHelper by lazy {
        GlobalStockBuySellEventHelper(this, eventHelper)
    }

    /**
     * Runs when the user picks entry i in the order type sheet. A manual pick drops any signal
     * prefill (order type, stop loss, take profit), because updateUi and the exit strategy
     * onboarding read those ViewModel fields. The method then clears the fragment back stack,
     * makes entry i the current type, recomputes trading hours and precision, and closes the
     * sheet. It opens the input fragment directly if onboarding for that type value was already
     * seen or no onboarding pages exist; otherwise it shows onboarding first.
     */
    override fun onItemSelected(i: Int) {
        // Signal state is reset only when a signal is present, so a normal session keeps its stop
        // loss and take profit values.
        if (viewModel.signalsData != null) {
            viewModel.signalsData = null
            viewModel.isFirstLoad = false
            viewModel.isLoading = false
            viewModel.isSignalListingFlow = false
            viewModel.stopLoss = 0.0
            viewModel.takeProfit = 0.0
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so no earlier input fragment
        // stays underneath the new one.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // If the list is null nothing happens and the sheet stays open. i must be a valid index,
        // and a null element makes the !! throw.
        cryptoOrderTypesResponse?.orderTypes?.let {
            viewModel.orderTypes = it[i]
            // updateTradingHours reads viewModel.orderTypes, so it has to run after the assignment
            // above.
            updateTradingHours()
            for (j in 0 until it.size) {
                it[j]!!.isSelected = i == j
            }
            // For example, a type with precision 4 gives 4, and a missing precision gives 0.
            // maxPrecision is not recomputed here.
            precision = it[i]!!.precision?.toInt() ?: 0
            for (j in 0 until it.size) {
                it[j]!!.isSelected = i == j
            }

            orderTypeFragment?.dismiss()
            // If the chosen type has no value, the sheet is already dismissed and nothing opens.
            val selectedType = viewModel.orderTypes?.value ?: return
            // The preference key is the order type value itself, for example "LIMIT", so each
            // type's onboarding is remembered separately.
            if (sharedPreferenceHelper.samplePreference.getBooleanValue(selectedType)) {
                openOrderTypeFragment(false)
            } else if (cryptoOrderTypesResponse?.onboardingPagesByOrderType == null) {
                openOrderTypeFragment(false)
            } else {
                // The three lambdas are handed over in this order: event tracking, back
                // navigation, then opening the input fragment.
                cryptoOrderTypesResponse?.onboardingPagesByOrderType?.let { model ->
                    onboardingPagesHelper.showOrderTypeOnboardingDialogForSelectedOrderType(
                        true,
                        false,
                        selectedType,
                        null,
                        model,
                        {
                            val name = stockName
                            val symbol = stockSymbol
                            if (name != null && symbol != null) {
                                globalStocksEventHelper.trackOrderTypeOnboarding(name, symbol, getOrderTypeLabel())
                            }
                        },
                        {
                            onBackPressed()
                        },
                        {
                            openOrderTypeFragment(false)
                        }
                    )
                    // The flag is written right after the dialog is requested, so a later pick of
                    // the same type skips onboarding. A null value is stored under an empty key.
                    sharedPreferenceHelper.samplePreference.setBooleanValue(viewModel.orderTypes?.value.orEmpty(), true)
                }
            }
        }
    }

    /**
     * Shows the loader and requests the buy/sell data and the stock-specific data. hideLoader runs
     * only in updateUi once all three responses are present. With a null mode, only the first
     * request is sent.
     */
    override fun loadBuySellData() {
        super.loadBuySellData()
        showLoader()
        viewModel.getBuySellData(
            descriptionResponse?.isLeverageEligibleForInstantMarginConversion
                ?: false
        )
        viewModel.getSpecificGlobalStock(
            viewModel.stockId.toLongOrZero(),
            mode ?: return,
            null,
            false
        )
    }

    /**
     * Shows onboarding for the tapped entry i relative to the current type, without changing the
     * selection or the seen flag. It returns early when there is no current type and does nothing
     * when the entry, its value or the onboarding pages are null. get(i) still throws for an index
     * outside the list. Both of the last two callbacks simply go back.
     */
    override fun onInfoClick(i: Int) {
        val currentType = viewModel.orderTypes?.value ?: return
        cryptoOrderTypesResponse?.orderTypes?.get(i)?.value?.let { selectedType ->
            cryptoOrderTypesResponse?.onboardingPagesByOrderType?.let { onboardingModel ->
                onboardingPagesHelper.showOrderTypeOnboardingDialogForSelectedOrderType(
                    false,
                    true,
                    currentType,
                    selectedType,
                    onboardingModel,
                    {
                        val name = stockName
                        val symbol = stockSymbol
                        if (name != null && symbol != null) {
                            globalStocksEventHelper.trackOrderTypeOnboarding(name, symbol, getOrderTypeLabel())
                        }
                    },
                    {
                        onBackPressed()
                    },
                    {
                        onBackPressed()
                    }
                )
            }
        }
    }

    /**
     * Maps the current type value to an analytics label. Any other value, including null and
     * "STOP_LIMIT", gives "Stop Limit".
     */
    fun getOrderTypeLabel(): String {
        return when (viewModel.orderTypes?.value) {
            "MARKET" -> "Market"
            "STOP" -> "Stop"
            "LIMIT" -> "Limit"
            else -> "Stop Limit"
        }
    }

    /**
     * Does nothing until all three responses are loaded. Amend flows select their fixed type and
     * return. Otherwise the header is filled in. A signal then preselects its type and exit prices
     * and returns. Without a signal, the normal path chooses a type from the list.
     * hasSelectedOrderType true means a type was already chosen and should be reapplied; false
     * means a first load, which may also show extended hours onboarding.
     */
    fun updateUi(hasSelectedOrderType: Boolean) {
        // takeIf checks the other two responses, and a null buySellResponse itself skips the let.
        buySellResponse.takeIf { cryptoOrderTypesResponse != null && specificBuySellDataResponse != null }
            ?.let {
                hideLoader()

                if (isMarketAmendFlow || isLimitAmendFlow) {
                    // Picks the first active MARKET (market amend) or LIMIT (limit amend) type. If
                    // none matches, orderTypes becomes null and openOrderTypeFragment only blanks
                    // the label.
                    viewModel.orderTypes = cryptoOrderTypesResponse?.orderTypes?.firstOrNull {
                        if (isMarketAmendFlow) it?.value == "MARKET" && it.isActive else if (isLimitAmendFlow) it?.value == "LIMIT" && it.isActive else false
                    }
                    precision = viewModel.orderTypes?.precision?.toInt() ?: 0
                    // In amend flows maxPrecision equals the selected type's precision, unlike the
                    // normal path, which takes the maximum over all types.
                    maxPrecision = precision
                    openOrderTypeFragment(false)
                    return
                }

                binding.run {
                    binding.headerLayout.apply {
                        tvHeader.text =
                            if (isBuyMode()) getString(
                                R.string.buy_asset,
                                descriptionResponse?.contractCode
                            ) else getString(
                                R.string.sell_asset, descriptionResponse?.contractCode
                            )
                        // The Double balance is formatted from its string form. For example, buy
                        // mode with buyBalance 1250.5 passes "1250.5".
                        tvSubtitle.text =
                            getString(
                                R.string.usd_balance_format,
                                NumberFormatHelper.formatAmountForLocale(
                                    (if (isBuyMode()) buyBalance else sellBalance).toString()
                                )
                            )
                        root.visible()
                    }

                    // Signal path: every isSelected flag is cleared, then the active type matching
                    // the signal's orderType is chosen, falling back to an active MARKET type,
                    // else null.
                    if (viewModel.signalsData != null) {
                        // If the list is null, the branch still returns below without opening any
                        // fragment.
                        if (cryptoOrderTypesResponse?.orderTypes != null) {
                            tvOrderType.visible()
                            ivDropDown.visible()

                            cryptoOrderTypesResponse?.orderTypes?.forEachIndexed { _, item ->
                                item?.isSelected = false
                            }

                            val orderType =
                                cryptoOrderTypesResponse?.orderTypes
                                    ?.find {
                                        it?.value == viewModel.signalsData?.orderType && it?.isActive == true
                                    }
                                    ?: (cryptoOrderTypesResponse?.orderTypes
                                        ?.find { it?.value == "MARKET" && it?.isActive == true })

                            orderType?.isSelected = true
                            viewModel.orderTypes = orderType

                            precision = orderType?.precision?.toInt() ?: 0
                            maxPrecision = precision

                            // A null signal gives null here, which is not 0.0, so the elvis then
                            // stores 0.0. isFirstLoad is later passed as isStopLoss to
                            // showExitStrategyOnboardingPage.
                            if (viewModel.signalsData?.stopLoss != 0.0) {
                                viewModel.stopLoss = viewModel.signalsData?.stopLoss ?: 0.0
                                viewModel.isFirstLoad = true
                            }
                            if (viewModel.signalsData?.takeProfit != 0.0) {
                                viewModel.takeProfit = viewModel.signalsData?.takeProfit ?: 0.0
                                viewModel.isLoading = true
                            }
                            openOrderTypeFragment(false)
                        }
                        // Always returns while signalsData is set, so the normal selection below
                        // is skipped.
                        return
                    }

                    // Resets the maximum to the current precision before the loop below raises it.
                    maxPrecision = precision
                    // With no order types, the dropdown is hidden and the market label is shown,
                    // and no input fragment is opened.
                    if (hasOrderTypes().not()) {
                        ivDropDown.visibility = View.GONE
                        tvOrderType.text = getString(R.string.market_order_text)
                    } else {
                        // On a first load the extended hours onboarding shows at most once,
                        // because the preference flag is written before either dialog is shown.
                        // The pre-market variant is used when post-market trading is disabled.
                        if (hasSelectedOrderType.not()) {
                            val paln = descriptionResponse?.paln
                            val extendedHoursReminder = paln?.extendedHoursTradingOnboarding

                            if (extendedHoursReminder != null &&
                                sharedPreferenceHelper.samplePreference.getBooleanValue("gss_extended_trading_onboarding_shown").not()) {

                                sharedPreferenceHelper.samplePreference.setBooleanValue("gss_extended_trading_onboarding_shown", true)

                                if (descriptionResponse?.paln?.isPostMarketDisabled == true) {
                                    onboardingPagesHelper.showPreMarketOnboarding(descriptionResponse) {
                                        eventHelper.gssPreMarketOnboardingScreen(
                                            tradingType = viewModel.tradingHours.name,
                                            symbol = descriptionResponse?.displayName,
                                            contractCode = descriptionResponse?.contractCode,
                                            screenname = if (isBuyMode()) "Buy" else "Sell"
                                        )
                                    }
                                } else {
                                    onboardingPagesHelper.showExtendedTradingOnboarding(descriptionResponse, {
                                        eventHelper.gssExtendedGiveHoursClosed(symbol = descriptionResponse?.displayName)
                                    }) {
                                        eventHelper.gssExtendedGiveHourseducationCard(
                                            extendedHoursReminder,
                                            symbol = descriptionResponse?.displayName
                                        )
                                    }
                                }
                            }
                        }

                        // With more than one type, each entry raises maxPrecision.
                        cryptoOrderTypesResponse?.orderTypes?.let {
                            if (it.size > 1) {

                                for (order in it) {
                                    order?.precision?.let {
                                        if (it.toInt() > maxPrecision) {
                                            maxPrecision = it.toInt()
                                        }
                                    }
                                    // When reapplying a selection, the first active entry with the
                                    // current value wins. It resets every isSelected flag, opens
                                    // its fragment with isFromInfoScreen true and returns.
                                    // maxPrecision then covers only the entries up to that match,
                                    // and the dropdown visibility below is not touched.
                                    if (hasSelectedOrderType) {
                                        if (order?.isActive == true && order.value == viewModel.orderTypes?.value) {
                                            viewModel.orderTypes = order
                                            order.precision?.let {
                                                precision = it.toInt()
                                            }
                                            for (orders in it) {
                                                orders?.isSelected = false
                                            }
                                            order.isSelected = true
                                            updateTradingHours()
                                            openOrderTypeFragment(true)
                                            return
                                        }
                                    }

                                    // On a first load, an entry already flagged isSelected becomes
                                    // the current type and opens its fragment.
                                    if (hasSelectedOrderType.not()) {
                                        if (order?.isSelected == true) {
                                            viewModel.orderTypes = order
                                            order.precision?.let {
                                                precision = it.toInt()
                                            }
                                            updateTradingHours()
                                            openOrderTypeFragment(false)
                                        }
                                    }
                                }
                                ivDropDown.visible()
                            } else {
                                // With exactly one type, the dropdown is hidden and that type is
                                // used. updateTradingHours is not called here, so
                                // viewModel.tradingHours keeps its previous value.
                                ivDropDown.instantlyHide()
                                it[0]?.let { first ->
                                    viewModel.orderTypes = first
                                    precision = first.precision?.toInt() ?: 0
                                    openOrderTypeFragment(false)
                                }
                            }

                        }
                    }
                }
            }
    }

    /**
     * A null mode yields false, so the screen is treated as sell.
     */
    fun isBuyMode(): Boolean {
        return mode.equals("buy", ignoreCase = true)
    }


    /**
     * True only when the list exists and has at least one entry.
     */
    fun hasOrderTypes(): Boolean {
        return cryptoOrderTypesResponse?.orderTypes?.isNullOrEmpty()?.not() == true
    }

    /**
     * Passes the whole order types response, including the current isSelected flags, as JSON under
     * "orderTypeResponse". It keeps the sheet in orderTypeFragment for dismissal and tracks the
     * click with the current type label and side.
     */
    fun showOrderTypeSheet() {
        val model = cryptoOrderTypesResponse
        val fragment = GlobalStockOrderTypeFragment()
        val bundle = Bundle()
        bundle.putString("orderTypeResponse", Gson().toJson(model))
        fragment.arguments = bundle
        orderTypeFragment = fragment
        fragment.show(supportFragmentManager, "")

        val eventName = getOrderTypeLabel()
        val side = if (isBuyMode()) "buy" else "sell"
        eventHelper.trackOrderTypeClicked(eventName,
            side, stockName, stockSymbol, "USSS", viewModel.transactionType)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Order matters here. Injection comes before the ViewModel lookup, and every extra is read
     * into fields and the ViewModel before loadBuySellData runs, because updateUi and the fragment
     * launchers read them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalStockBuySellViewModel::class.java)

        binding = ActivityGlobalStockBuySellNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mode = intent.getStringExtra("mode")
        // Absent extra means a null description, and stockSymbol and stockName then come from the
        // plain "globalIndexSymbol" and "globalIndexName" extras.
        descriptionResponse = if (intent.getStringExtra("response") != null) {
            Gson().fromJson(
                intent.getStringExtra("response"),
                GlobalStockDescriptionResponse::class.java
            )
        } else { null }
        stockSymbol =
            descriptionResponse?.contractCode ?: intent.getStringExtra("globalIndexSymbol")
        stockName = descriptionResponse?.displayName ?: intent.getStringExtra("globalIndexName")
        initialQuantity = intent.getDoubleExtra("initialQuantity", 0.0)

        // The "influencer_code" extra is stored as exchangeCode.
        viewModel.exchangeCode = intent.getStringExtra("influencer_code")
        // Exact, case-sensitive match on "ETF".
        viewModel.isEtf = descriptionResponse?.securityType == "ETF"

        isLimitAmendFlow = intent.getBooleanExtra("limitAmendFlow", false)
        isMarketAmendFlow = intent.getBooleanExtra("marketAmendFlow", false)

        previousQuantity = intent.getDoubleExtra("previousQuantity", 0.0)
        previousLimitPrice = intent.getDoubleExtra("previousLimitPrice", 0.0)

        lockedAmount = intent.getDoubleExtra("lockedAmount", 0.0)

        intent.getDoubleExtra("transaction_fee", 0.0)
        transactionId = intent.getStringExtra("transactionId")
        leverage = intent.getDoubleExtra("leverage", 0.0)
        isIntraday = intent.getBooleanExtra("is_intraday", false)

        appliedTimeInForce = intent.getStringExtra("AppliedTimeInForce")
        isWalletFlow = intent.getBooleanExtra("walletFlow", false)
        intent.getBooleanExtra("from_leverage_selector", false)
        // Both flags default to true when absent, as with newSignalIntent, which sets neither.
        viewModel.isLeverageEnabled = intent.getBooleanExtra("leverage_enabled", true)
        viewModel.isNonLeverageEnabled = intent.getBooleanExtra("non_leverage_enabled", true)


        // The safe cast yields null for a missing extra or another type.
        defaultStockType =
            intent.getSerializableExtra("default_stock_type") as? GssStockType


        // decimalPlaces is replaced only when the int array extra is present.
        intent.getIntArrayExtra("transaction_stock_ids")?.let {
            viewModel.decimalPlaces = it
        }

        viewModel.isFromAsset = intent.getBooleanExtra("is_from_asset", false)
        viewModel.stockType = defaultStockType ?: GssStockType.PALN

        // Each quote key comes from the transaction screen socket channel of the paln, cfd or
        // cfdLeverage section, and is null when that section is missing.
        viewModel.quoteKeyCache = descriptionResponse?.paln?.socketChannels?.transactionScreen
        viewModel.usQuoteKey = descriptionResponse?.cfd?.socketChannels?.transactionScreen
        viewModel.sgQuoteKey = descriptionResponse?.cfdLeverage?.socketChannels?.transactionScreen

        viewModel.socketThrottleInterval = descriptionResponse?.usStockPriceUpdateFrequency.toLongOrZero()
        viewModel.stockId = intent.getLongExtra("stockId", 0)


        // newSignalIntent sets this extra. A non-null signalsData sends updateUi down its signal
        // path.
        if (intent.getStringExtra("signal_asset") != null) {
            val response = Gson().fromJson(
                intent.getStringExtra("signal_asset"),
                GssSignalsData::class.java
            )

            viewModel.signalsData = response
        }

        viewModel.isSignalListingFlow = intent.getBooleanExtra("is_signal_listing_flow", false)
        // True only if some leverage option is both the default and intraday.
        val hasIntradayLeverage = descriptionResponse?.cfdLeverage?.leverageOptions?.any {
            it.isDefault && it.isIntraday
        } == true

        // Amend flows reuse the launch's isIntraday. New CFD_LEVERAGE sells read "is_intraday"
        // again, and new CFD_LEVERAGE buys use hasIntradayLeverage. Every other stock type gets
        // false.
        viewModel.isAutoConvert = if (isLimitAmendFlow || isMarketAmendFlow) {
            isIntraday
        } else {
            if (defaultStockType == GssStockType.CFD_LEVERAGE) {
                if (!isBuyMode()) {
                    intent.getBooleanExtra("is_intraday", false)
                } else {
                    hasIntradayLeverage
                }
            } else {
                false
            }
        }

        // Leverage values are assigned here. Amend on CFD_LEVERAGE uses the leverage extra. A new
        // sell picks 4.0 when isAutoConvert is set, else 2.0. A new buy uses the default option's
        // leverage or 1.0. Other stock types get null.
        viewModel.stopPriceDouble = if (isLimitAmendFlow || isMarketAmendFlow) {
            if (defaultStockType == GssStockType.CFD_LEVERAGE) leverage
            else null
        } else {
            if (defaultStockType == GssStockType.CFD_LEVERAGE) {
                if (!isBuyMode()) {
                    if (viewModel.isAutoConvert) 4.0 else 2.0
                } else {
                    descriptionResponse?.cfdLeverage?.leverageOptions?.find {
                        it.isDefault
                    }?.leverage ?: 1.0
                }
            } else {
                null
            }
        }

        // For CFD_LEVERAGE, buys pick the option matching stopPriceDouble in amend flows or the
        // default option otherwise, and sells always match stopPriceDouble. For example, a sell
        // with isAutoConvert set looks for an option with leverage exactly 4.0 and gets null if
        // none exists.
        viewModel.leverageOptions = if (defaultStockType == GssStockType.CFD_LEVERAGE) {
            if (isBuyMode()) {
                descriptionResponse?.cfdLeverage?.leverageOptions?.find { selectedLeverage ->
                    if (isLimitAmendFlow || isMarketAmendFlow) selectedLeverage.leverage == viewModel.stopPriceDouble
                    else selectedLeverage.isDefault
                }
            } else {
                descriptionResponse?.cfdLeverage?.leverageOptions?.find { selectedLeverage ->
                    selectedLeverage.leverage == viewModel.stopPriceDouble
                }
            }
        } else null

        // ETF securities keep the "ETF" label instead of "us paln"
        viewModel.transactionType = when (when {
            // Classifies the stock by which of paln, cfd and cfdLeverage are present. For example,
            // paln with cfdLeverage and no cfd gives PALN_AND_CFD_LEVERAGE, while paln with cfd
            // matches no case and falls back to PALN.
            descriptionResponse?.cfd != null && descriptionResponse?.paln == null && descriptionResponse?.cfdLeverage == null -> GssStockType.CFD
            descriptionResponse?.paln != null && descriptionResponse?.cfd == null && descriptionResponse?.cfdLeverage == null -> GssStockType.PALN
            descriptionResponse?.cfdLeverage != null && descriptionResponse?.paln == null && descriptionResponse?.cfd == null -> GssStockType.CFD_LEVERAGE
            descriptionResponse?.cfdLeverage != null && descriptionResponse?.paln != null && descriptionResponse?.cfd == null -> GssStockType.PALN_AND_CFD_LEVERAGE
            else -> GssStockType.PALN
        }) {
            GssStockType.PALN -> if (viewModel.isEtf) "ETF" else "us paln"
            GssStockType.CFD -> "us cfd"
            GssStockType.CFD_LEVERAGE -> "us cfd leverage"
            GssStockType.PALN_AND_CFD_LEVERAGE -> "Us merged"
            else -> ""
        }

        initializeStatusBar()
        // Taps go through showChangeOrderTypeDialog, which may show a warning before the sheet.
        binding.llOrderType.setOnClickListener {
            showChangeOrderTypeDialog()
        }

        binding.headerLayout.backIcon.setOnClickListener {
            onBackPressed()
        }

        // The observers are registered after the requests start. LiveData still delivers the
        // latest value once the activity is started.
        loadBuySellData()

        viewModel.specificStockState.observe(this, GlobalStockBuySellObserver(this, 1))

        viewModel.buySellDataState.observe(this, GlobalStockBuySellObserver(this, 0))

        // isFirstLoad picks the stop loss page (true) or the take profit page (false). Closing the
        // page clears it, so the next emission shows take profit.
        viewModel.exitStrategyOnboardingLiveData.observe(this) {
            showExitStrategyOnboardingPage(viewModel.isFirstLoad, onCloseButtonClick = {
                viewModel.isFirstLoad = false
            })
        }
        // A null or empty error message is replaced by the generic retry text before the snackbar
        // is shown.
        viewModel.errorState.observe(this) {
            if(it.getMessage() == null || it.getMessage().isEmpty())
                it.message = getString(R.string.something_went_wrong_please_try_again)
            showCustomSnackBar(binding.root, it.getMessage())
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with receiveSocketData in onResume, so price updates arrive only while the screen
        // is in the foreground.
        viewModel.stopPriceSocket()
    }

    override fun onResume() {
        super.onResume()
        viewModel.receiveSocketData()
    }

    /**
     * Resets to REGULAR_HOURS, then uses the first default trading hours option. For example, a
     * default "INCLUDE_PRE_MARKET" or "INCLUDE_EXTENDED_HOURS" gives INCLUDE_EXTENDED_HOURS, and
     * any other default value gives REGULAR_HOURS. With no options or no default, it stays
     * REGULAR_HOURS.
     */
    fun updateTradingHours() {
        viewModel.tradingHours = GssTradingHours.REGULAR_HOURS
        viewModel.orderTypes?.tradingHoursOptions?.forEach {
            if (it.isDefault) {
                viewModel.tradingHours = when (it.value) {
                    GssTradingHours.INCLUDE_EXTENDED_HOURS.name,
                    GssTradingHours.INCLUDE_PRE_MARKET.name -> GssTradingHours.INCLUDE_EXTENDED_HOURS
                    else -> GssTradingHours.REGULAR_HOURS
                }
                return
            }
        }
    }

    /**
     * Shows a full screen pager of exit strategy cards for either stop loss or take profit. The
     * analytics event is tracked before the data checks, so it fires even when the response, its
     * exit strategy pages or the chosen card is missing; in that case the method returns before
     * show.
     */
    fun showExitStrategyOnboardingPage(
        isStopLoss: Boolean,
        onCloseButtonClick: () -> Unit
    ) {
        if (isFinishing) return
        // isTakeProfit is the negation of isStopLoss, so exactly one source block below runs and
        // sets "onboarding_source".
        val isTakeProfit = !isStopLoss
        val eventProperties = HashMap<String, Any>()
        val bundle = Bundle()

        if (isStopLoss) {
            val source = "Stop Loss"
            eventProperties["onboarding_source"] = source
            bundle.putString("onboarding_source", source)
        }
        if (isTakeProfit) {
            val source = "Take Profit"
            eventProperties["onboarding_source"] = source
            bundle.putString("onboarding_source", source)
        }

        eventHelper.trackProductEvent(
            "order_type_onboarding",
            stockName,
            stockSymbol,
            "USSS",
            "us cfd",
            eventProperties,
            bundle
        )

        val dialog = BaseFullScreenDialog(this, R.layout.dialog_crypto_order_types_onboarding)

        dialog.window?.setStatusBarColor(ResourcesCompat.getColor(resources, R.color.statusBarColor, null))

        val mClOnboarding: ConstraintLayout = dialog.findViewById(R.id.cl_landing_screen)
        val mVpOnboardingViewPager: ViewPager = dialog.findViewById(R.id.view_pager)
        val mTvCross: AppCompatImageView = dialog.findViewById(R.id.iv_cross)

        val mBtnContinue: AppCompatButton = dialog.findViewById(R.id.btn_continue)
        val mBtnClose: AppCompatButton = dialog.findViewById(R.id.btn_close)
        val views = ArrayList<View>()
        val tabLayout: TabLayout = dialog.findViewById(R.id.sliding_tabs)
        mClOnboarding.setBackgroundColor(resources.getColor(R.color.primaryColor))
        val create = cryptoOrderTypesResponse ?: return
        val exitStrategyOnboardingPages = create.exitStrategyOnboardingPages ?: return
        val onboardingCardsResponses = ArrayList<OnBoardingCardsResponse>()
        if (isStopLoss) {
            onboardingCardsResponses.add(
                exitStrategyOnboardingPages.stopLoss ?: return
            )
        } else {
            onboardingCardsResponses.add(
                exitStrategyOnboardingPages.takeProfit ?: return
            )
        }
        // Exactly one card is ever added above, so this first branch is the one taken. The
        // multi-card branch and the page listener handle longer lists.
        if (onboardingCardsResponses.size == 1) {
            tabLayout.visibility = View.INVISIBLE
            mBtnContinue.visibility = View.INVISIBLE
            mBtnClose.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = View.VISIBLE
            mBtnContinue.visibility = View.VISIBLE
            mBtnClose.visibility = View.INVISIBLE
        }
        for (i in onboardingCardsResponses.indices) {
            val view =
                layoutInflater.inflate(R.layout.item_gss_order_types_onboarding, null)
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
            val tvDesc = view.findViewById<AppCompatTextView>(R.id.tv_desc)
            val ivOnboarding =
                view.findViewById<LottieAnimationView>(R.id.iv_onboarding)

            // Animation load failures are logged and tracked, and the page still shows its text.
            if (!onboardingCardsResponses[i].icon.isNullOrEmpty()) {
                try {
                    ivOnboarding.setAnimationFromUrl(
                        onboardingCardsResponses[i].icon
                    )
                    ivOnboarding.playAnimation()
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                    eventHelper.trackContentDescription("exception_generic", e.message)
                    e.printStackTrace()
                }
            }
            // Null title or description keeps the layout's own text.
            if (onboardingCardsResponses[i].title != null) {
                tvTitle.text = onboardingCardsResponses[i].title
            }
            if (onboardingCardsResponses[i].description != null) {
                tvDesc.text = onboardingCardsResponses[i].description
            }
            views.add(view)
        }

        val mAdapter = OnboardingPagerAdapter(views)
        // Setting the limit to the page count keeps every page alive in the pager.
        mVpOnboardingViewPager.offscreenPageLimit = views.size
        mVpOnboardingViewPager.adapter = mAdapter
        // Listeners are cleared before setupWithViewPager and the custom listener are attached.
        mVpOnboardingViewPager.clearOnPageChangeListeners()
        tabLayout.setupWithViewPager(mVpOnboardingViewPager)
        mTvCross.setOnClickListener {
            dialog.dismiss()
        }
        mVpOnboardingViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // For example, with one card, position 0 is already the last page, so Close is
                // shown and Continue is hidden.
                if (position == onboardingCardsResponses.size - 1) {
                    mBtnContinue.visibility = View.INVISIBLE
                    mBtnClose.visibility = View.VISIBLE
                } else {
                    mBtnContinue.visibility = View.VISIBLE
                    mBtnClose.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Moves one page forward without animation.
        mBtnContinue.setOnClickListener {
            mVpOnboardingViewPager.setCurrentItem(
                mVpOnboardingViewPager.currentItem + 1,
                false
            )
        }
        // Unlike the cross icon, which only dismisses, Close runs the callback first, so
        // isFirstLoad is cleared only through this button.
        mBtnClose.setOnClickListener {
            onCloseButtonClick()
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Runs only when the activity is not finishing and order types exist. For a PALN stock on
     * LIMIT while pre- or post-market is open, it first shows a non-cancelable two-button sheet.
     * The first button dismisses it and opens the order type sheet; the second only dismisses it
     * and keeps LIMIT. In every other case the order type sheet opens directly.
     */
    fun showChangeOrderTypeDialog() {
        if (isFinishing.not() && hasOrderTypes()) {
            val isLimitOrderTypeAnalytics =
                viewModel.stockType === GssStockType.PALN && viewModel.orderTypes?.value == "LIMIT" &&
                    (descriptionResponse?.paln?.isPreMarketOpen == true || descriptionResponse?.paln?.isPostMarketOpen == true)

            if (isLimitOrderTypeAnalytics) {
                if (isFinishing.not()) {

                    val changeOrderTypeDialog = BaseTwoButtonBottomSheetDialog(
                        this,
                        getString(R.string.change_order_type_title),
                        getString(R.string.change_order_type_description),
                        getString(R.string.change_order_type),
                        getString(R.string.use_limit_order)
                    )

                    changeOrderTypeDialog.setCancelable(false)

                    // Both buttons are looked up by id with null-safe calls, so a missing button
                    // just gets no listener.
                    val changeOrderTypeButton = changeOrderTypeDialog
                        .findViewById<AppCompatButton>(R.id.first_btn)
                    val useLimitOrderButton = changeOrderTypeDialog
                        .findViewById<AppCompatButton>(R.id.second_btn)
                    changeOrderTypeButton?.setOnClickListener {
                        changeOrderTypeDialog.dismiss()
                        // Dismisses the dialog, then opens the order type sheet.
                        showOrderTypeSheet()
                    }

                    useLimitOrderButton?.setOnClickListener {
                        changeOrderTypeDialog.dismiss()
                    }

                    changeOrderTypeDialog.show()
                }
            } else {
                showOrderTypeSheet()
            }
        }
    }

    /**
     * Opens ShareInputFragment with a Bundle of the current responses as JSON plus precision,
     * order type, prices and amend state. The reading side has to use the same key spellings, such
     * as "buy_sell_reponse". order_sub_type is always "FILL_BY_QUANTITY" here, and
     * isFromInfoScreen is passed on to replaceFragmentWithAnimation.
     */
    fun openBuySellInputFragment(
        limitPrice: Double, stopPrice: Double, isFromInfoScreen: Boolean,
        previousLimitPrice: Double = 0.0,
    ) {
        // This local shadows the orderTypeFragment property, which stays unchanged.
        val orderTypeFragment = ShareInputFragment()
        val gson = Gson()
        orderTypeFragment.arguments = Bundle().apply {
            putString("mode", mode)
            putString(
                "buy_sell_reponse",
                gson.toJson(buySellResponse, GlobalBuySellDataResponse::class.java)
            )
            putString(
                "specific_buy_sell_reponse",
                gson.toJson(
                    specificBuySellDataResponse,
                    StockSpecificGlobalBuySellDataResponse::class.java
                )
            )
            putString(
                "order_types_response",
                gson.toJson(
                    cryptoOrderTypesResponse,
                    CryptoOrderTypesResponse::class.java
                )
            )
            putString(
                "response",
                gson.toJson(descriptionResponse, GlobalStockDescriptionResponse::class.java)
            )
            putString("globalIndexSymbol", stockSymbol)
            putString("globalIndexName", stockName)
            putInt("precision", precision)
            putInt("max_precision", maxPrecision)
            putString("order_type", viewModel.orderTypes?.value)
            putDouble("limit_price", limitPrice)
            putDouble("stop_price", stopPrice)
            putBoolean("marketAmendFlow", isMarketAmendFlow)
            putBoolean("limitAmendFlow", isLimitAmendFlow)
            putDouble("previousQuantity", previousQuantity)
            putString("transactionId", transactionId)
            putDouble("lockedAmount", lockedAmount)
            putString("AppliedTimeInForce", appliedTimeInForce)
            putBoolean("walletFlow", isWalletFlow)
            putDouble("initialQuantity", initialQuantity)
            putDouble("previousLimitPrice", previousLimitPrice)
            putString("order_sub_type", "FILL_BY_QUANTITY")
        }

        // The same tag is used for DollarInputFragment.
        replaceFragmentWithAnimation(
            this, R.id.fragment_container, orderTypeFragment,
            "GlobalStockBuySellFragment", isFromInfoScreen, true
        )
    }

    /**
     * Serves both STOP and STOP_LIMIT. When no transaction limits are loaded, the minimum stop
     * offset is 0.01, and the balance passed depends on mode.
     */
    fun openStopOrderFragment() {
        val fragment = GlobalStockStopOrderFragment.newInstance(
                viewModel.orderTypes?.value, mode, stockSymbol.orEmpty(), viewModel.stockType.name,
                cryptoOrderTypesResponse?.transactionLimits?.stopOrder?.stopPriceMinimumOffset
                    ?: 0.01, stockName, if (isBuyMode()) buyBalance else sellBalance
            )

        replaceFragmentWithAnimation(
            this, R.id.fragment_container, fragment,
            GlobalStockStopOrderFragment.TAG, false, true
        )
    }

    /**
     * Sets the label to the type's name and dispatches on its value. MARKET opens the quantity or
     * amount input depending on subValue. LIMIT, STOP and STOP_LIMIT either reopen the share input
     * with the ViewModel's saved prices (isFromInfoScreen) or open their own fragments. Any other
     * value only updates the label.
     */
    fun openOrderTypeFragment(isFromInfoScreen: Boolean) {
        binding.apply {
            tvOrderType.text = viewModel.orderTypes?.name
            when (viewModel.orderTypes?.value) {
                "MARKET" -> {
                    // Any subValue other than "FILL_BY_AMOUNT", including null, uses the quantity
                    // input.
                    if (viewModel.orderTypes?.subValue != "FILL_BY_AMOUNT")
                        openBuySellInputFragment(0.0, 0.0, false)
                    else {
                        val orderTypeFragment = DollarInputFragment()
                        // Serializes with the fragment's own gson instance instead of a new Gson.
                        val gson = orderTypeFragment.gson
                        orderTypeFragment.arguments = Bundle().apply {
                            putString("mode", mode)
                            putString(
                                "buy_sell_reponse",
                                gson.toJson(buySellResponse, GlobalBuySellDataResponse::class.java)
                            )
                            putString(
                                "specific_buy_sell_reponse",
                                gson.toJson(
                                    specificBuySellDataResponse,
                                    StockSpecificGlobalBuySellDataResponse::class.java
                                )
                            )
                            putString(
                                "response",
                                gson.toJson(
                                    descriptionResponse,
                                    GlobalStockDescriptionResponse::class.java
                                )
                            )
                            putString(
                                "order_types_response",
                                gson.toJson(
                                    cryptoOrderTypesResponse,
                                    CryptoOrderTypesResponse::class.java
                                )
                            )
                            putString("globalIndexSymbol", stockSymbol)
                            putString("globalIndexName", stockName)
                            putInt("precision", precision)
                            putInt("max_precision", maxPrecision)
                            putString("order_type", viewModel.orderTypes?.value)
                            putDouble("limit_price", 0.0)
                            putDouble("stop_price", 0.0)
                            // In this branch subValue is "FILL_BY_AMOUNT", so the fallback gives
                            // the same value.
                            putString(
                                "order_sub_type",
                                viewModel.orderTypes?.subValue ?: "FILL_BY_AMOUNT"
                            )
                            putDouble("initial_quantity", initialQuantity)
                            // The amount input always starts from 0.0.
                            putDouble("initial_amount", 0.0)
                        }

                        replaceFragmentWithAnimation(
                            this@GlobalStockBuySellActivity, R.id.fragment_container, orderTypeFragment,
                            "GlobalStockBuySellFragment", false, true
                        )
                    }
                }

                "LIMIT" -> if (isFromInfoScreen) {
                    // Pops only the top entry, then replaces it with the share input carrying the
                    // saved limit price and no stop price.
                    supportFragmentManager.popBackStack()
                    openFragmentWithPrices(viewModel.limitPriceDouble, 0.0)
                } else {
                    replaceFragmentWithAnimation(
                        this@GlobalStockBuySellActivity, R.id.fragment_container, GlobalStockNewLimitOrderFragment.newInstance(
                            viewModel.orderTypes?.value, mode, 0.0, stockSymbol.orEmpty(), isLimitAmendFlow,
                            previousLimitPrice, viewModel.stockType.name, stockName, (if ((isBuyMode())) buyBalance else sellBalance)
                        ), "GlobalStockNewLimitOrderFragment", false, true
                    )
                }

                "STOP" -> if (isFromInfoScreen) {
                    supportFragmentManager.popBackStack()
                    // STOP carries only the stop price, and the limit price is 0.0.
                    openFragmentWithPrices(0.0, viewModel.stopPrice)
                } else openStopOrderFragment()

                "STOP_LIMIT" -> if (isFromInfoScreen) {
                    supportFragmentManager.popBackStack()
                    openFragmentWithPrices(viewModel.limitPriceDouble, viewModel.stopPrice)
                } else openStopOrderFragment()
            }
        }
    }

    /**
     * Always marks the fragment as coming from the info screen and passes 0.0 as
     * previousLimitPrice.
     */
    fun openFragmentWithPrices(limitPrice: Double, stopPrice: Double) {
        openBuySellInputFragment(limitPrice, stopPrice, true, 0.0)
    }

    companion object {

        /**
         * Builds the launch intent for the normal flow. Amend, wallet and signal extras are not
         * set, so onCreate reads them as false, zero or null. The stock type enum is stored as a
         * Serializable and read back with getSerializableExtra.
         */
        fun newIntent(
            activity: Activity?,
            mode: String,
            descriptionResponse: GlobalStockDescriptionResponse,
            responseStockId: String?,
            responseGlobalIndexName: String?,
            stockId: Long,
            isFromLeverageSelector: Boolean,
            leverageEnabled: Boolean,
            nonLeverageEnabled: Boolean,
            stockType: GssStockType?,
            isIntraday: Boolean,
            influencerCode: String?
        ): Intent = Intent(activity, GlobalStockBuySellActivity::class.java).apply {
            putExtra("mode", mode)
            putExtra("response", Gson().toJson(descriptionResponse))
            putExtra("stockId", stockId)
            putExtra("globalIndexSymbol", responseStockId)
            putExtra("globalIndexName", responseGlobalIndexName)
            putExtra("from_leverage_selector", isFromLeverageSelector)
            putExtra("leverage_enabled", leverageEnabled)
            putExtra("non_leverage_enabled", nonLeverageEnabled)
            putExtra("default_stock_type", stockType)
            putExtra("default_stock_type", stockType)
            putExtra("is_intraday", isIntraday)
            putExtra("influencer_code", influencerCode)

        }

        /**
         * Builds a buy-mode launch carrying the signal as JSON. With no "default_stock_type", the
         * ViewModel uses PALN, and both leverage flags default to true.
         */
        fun newSignalIntent(
            activity: FragmentActivity?,
            descriptionResponse: GlobalStockDescriptionResponse,
            responseStockId: String?,
            responseGlobalIndexName: String?,
            stockId: Long,
            signalAsset: GssSignalsData,
            isSignalFlow: Boolean,
            influencerCode: String?
        ): Intent =
            Intent(activity, GlobalStockBuySellActivity::class.java).apply {
                putExtra("mode", "BUY")
                putExtra("response", Gson().toJson(descriptionResponse))
                putExtra("stockId", stockId)
                putExtra("globalIndexSymbol", responseStockId)
                putExtra("globalIndexName", responseGlobalIndexName)
                putExtra("signal_asset", Gson().toJson(signalAsset))
                putExtra("is_signal_listing_flow", isSignalFlow)
                putExtra("influencer_code", influencerCode)
            }

    }

}
