/*
 * Lets the user enter a US dollar amount for a global stock buy or sell order, then hands that
 * amount and the data gathered here to a confirmation screen. onCreateView binds every required
 * child view by hand. onViewCreated reads the fragment arguments, several of them as JSON parsed
 * with Gson, and fills the activity-scoped GlobalStockBuySellViewModel with time-in-force options
 * and balances. It then computes the total buying power, sets up the amount field, its watcher and
 * the observers, and may show the leverage selector and a one-time coachmark. The confirmation
 * methods and selectLeverageType read fields that onViewCreated fills, so they depend on it having
 * run first. The binding exists only between onCreateView and onDestroyView, and every method that
 * dereferences it with !! must run inside that window.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGssDollarInputBinding
import com.PellaTor.databinding.LayoutLeverageSelectionBannerBinding
import com.PellaTor.databinding.LayoutLeverageTypeSelectionDialogBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import app.stock.buysell.DollarInputClickListener
import app.stock.buysell.LeverageOptionClickListener

/**
 * Implements GuideListener so that it can pass itself to ShowGuide.showGuide for the leverage
 * coachmark; both guide callbacks do nothing.
 */
public class DollarInputFragment : BaseAndroidFragment(), GuideListener {
    var descriptionResponse: GlobalStockDescriptionResponse? = null
    /**
     * Passed to UserInputTextWatcher as the number of fraction digits allowed in the typed amount.
     */
    val decimalPlaces: Int = 2
    /**
     * A buy uses sellPrice and a sell uses buyBackPrice, both for the minimum-amount hint and for
     * the confirmation screen.
     */
    var sellPrice = 0.0
    var buyBackPrice = 0.0
    /**
     * Forex sell price, read as a Long; onViewCreated uses it to convert the cash and voucher
     * balance into USD.
     */
    var forexSellPrice = 0L
    var precision: Int = 0
    var limitPrice: Double = 0.0
    var stopPrice: Double = 0.0
    /**
     * When this is non-zero, onViewCreated prefills it into the amount field, and the text watcher
     * then processes it like typed input.
     */
    var initialAmount: Double = 0.0
    var amountWatcher: UserInputTextWatcher? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var maxPrecision: Int = 0
    /**
     * Read again from the "order_sub_type" argument with the same fallback, then forwarded
     * unchanged to the confirmation fragment.
     */
    var orderSubType: String? = "FILL_BY_AMOUNT"

    val gson = Gson()

    val iconWidth = 46f
    val iconHeight = 64f

    var viewModel: GlobalStockBuySellViewModel? = null
    var binding: FragmentGssDollarInputBinding? = null
    var orderType: String = "MARKET"
    var mode: String? = null
    val onboardingPagesHelper: GlobalStockOnboardingPagesHelper
            by lazy { GlobalStockOnboardingPagesHelper(activity, eventHelper) }

    /**
     * Sum of the rounded USD wallet balance, the converted cash balance and the withdrawable
     * leverage balance. The buying power label shows it, and the suggestion chips take fractions
     * of it.
     */
    @JvmField
    var totalBalance = 0.0

    /**
     * These defaults are replaced in onViewCreated: the maximum falls back to 50.0 but the minimum
     * falls back to 0.0 when the market-order limits are absent.
     */
    var maxBuyAmount = 50.0
    var minBuyAmount = 50.0
    var minBuyAmountPaln = 0.0
    var minSellAmountPaln = 0.0
    var globalIndexSymbol: String? = null
    var globalIndexName: String? = null
    var buySellResponse: GlobalBuySellDataResponse? = null
    var specificBuySellResponse: StockSpecificGlobalBuySellDataResponse? = null

    override fun onGuideShown() {
    }

    override fun onDismiss(view: View?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without attaching to the parent, because the fragment manager attaches the
        // returned root itself.
        val inflate = layoutInflater.inflate(
            R.layout.fragment_gss_dollar_input,
            viewGroup, false
        )
        // i always holds the id of the view being looked up, so the exception below can name the
        // first required view that is missing.
        var i = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.bottom_layout)
        if (bottomLayout != null) {
            i = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.btn_continue)
            if (btnContinue != null) {
                i = R.id.cl_market_order
                // cl_market_order, leverage_separator and scroll_view are only checked for
                // presence; the binding constructor never receives them.
                if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.cl_market_order) != null) {
                    i = R.id.et_amount_value
                    val appCompatEditText =
                        ViewBindings.findChildViewById<AppCompatEditText>(inflate, R.id.et_amount_value)
                    if (appCompatEditText != null) {
                        i = R.id.iv_buying_power_info
                        val appCompatImageView =
                            ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.iv_buying_power_info)
                        if (appCompatImageView != null) {
                            i = R.id.keyboard_layout
                            val keyboardLayout =
                                ViewBindings.findChildViewById<NumberKeyboardLayout>(inflate, R.id.keyboard_layout)
                            if (keyboardLayout != null) {
                                i = R.id.leverage_selector
                                val leverageSelectorView =
                                    ViewBindings.findChildViewById<View>(inflate, R.id.leverage_selector)
                                if (leverageSelectorView != null) {
                                    // The leverage selector is an included layout, so it gets its
                                    // own binding, which the fragment binding then holds.
                                    val layoutLeverageSelectionBannerBinding =
                                        LayoutLeverageSelectionBannerBinding.bind(leverageSelectorView)
                                    i = R.id.leverage_separator
                                    if (ViewBindings.findChildViewById<View>(inflate, R.id.leverage_separator) != null) {
                                        i = R.id.ll_amount_chips
                                        val amountChips =
                                            ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.ll_amount_chips)
                                        if (amountChips != null) {
                                            i = R.id.scroll_view
                                            if (ViewBindings.findChildViewById<ScrollView>(inflate, R.id.scroll_view) != null) {
                                                i = R.id.tv_buying_power
                                                val appCompatTextView =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_buying_power)
                                                if (appCompatTextView != null) {
                                                    i = R.id.tv_suggestion_four
                                                    val appCompatTextView2 =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_suggestion_four)
                                                    if (appCompatTextView2 != null) {
                                                        i = R.id.tv_suggestion_one
                                                        val appCompatTextView3 =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_suggestion_one)
                                                        if (appCompatTextView3 != null) {
                                                            i = R.id.tv_suggestion_three
                                                            val appCompatTextView4 =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_suggestion_three)
                                                            if (appCompatTextView4 != null) {
                                                                i = R.id.tv_suggestion_two
                                                                val appCompatTextView5 =
                                                                    ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_suggestion_two)
                                                                if (appCompatTextView5 != null) {
                                                                    i = R.id.tv_usd
                                                                    val appCompatTextView6 =
                                                                        ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_usd)
                                                                    if (appCompatTextView6 != null) {
                                                                        // The root must be a ConstraintLayout, and the views
                                                                        // go into the binding constructor in the order its
                                                                        // parameters expect.
                                                                        val rootLayout = inflate as ConstraintLayout
                                                                        this.binding =
                                                                            FragmentGssDollarInputBinding(
                                                                                rootLayout,
                                                                                bottomLayout,
                                                                                btnContinue,
                                                                                appCompatEditText,
                                                                                appCompatImageView,
                                                                                keyboardLayout,
                                                                                layoutLeverageSelectionBannerBinding,
                                                                                amountChips,
                                                                                appCompatTextView,
                                                                                appCompatTextView2,
                                                                                appCompatTextView3,
                                                                                appCompatTextView4,
                                                                                appCompatTextView5,
                                                                                appCompatTextView6
                                                                            )
                                                                        return rootLayout
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; the resource name of id i goes
        // into the message.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! dereference throws, so callbacks that fire after the view is
        // destroyed have to check isAdded first, as DollarInputLeverageOnboardingAction does.
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (!this.isAdded && this.activity == null) {
            return
        }
        val owner = requireActivity()
        // Scoping to the activity makes every fragment of that activity that asks for this class
        // get the same view model instance, so values written here reach them.
        this.viewModel = ViewModelProvider(owner).get(GlobalStockBuySellViewModel::class.java)
        val arguments = this.arguments
        // The keys must match exactly the ones the caller used. A missing key leaves the field
        // null or at its default, and gson.fromJson throws on malformed JSON.
        if (arguments != null) {
            this.mode = arguments.getString("mode")
            val string = arguments.getString("response")
            if (string != null) {
                this.descriptionResponse = this.gson.fromJson(
                    string,
                    GlobalStockDescriptionResponse::class.java
                )
            }
            val string2 = arguments.getString("buy_sell_reponse")
            if (string2 != null) {
                this.buySellResponse = this.gson.fromJson(
                    string2,
                    GlobalBuySellDataResponse::class.java
                )
            }
            val string3 = arguments.getString("specific_buy_sell_reponse")
            if (string3 != null) {
                this.specificBuySellResponse = this.gson.fromJson(
                    string3,
                    StockSpecificGlobalBuySellDataResponse::class.java
                )
            }
            val string4 = arguments.getString("order_types_response")
            if (string4 != null) {
                this.orderTypesResponse = this.gson.fromJson(
                    string4,
                    CryptoOrderTypesResponse::class.java
                )
            }
            this.globalIndexSymbol =
                arguments.getString("globalIndexSymbol", this.globalIndexSymbol)
            this.globalIndexName = arguments.getString("globalIndexName", this.globalIndexName)
            this.precision = arguments.getInt("precision", this.precision)
            this.maxPrecision = arguments.getInt("max_precision", this.maxPrecision)
            // The order type decides which time-in-force list is chosen below; any value other
            // than the four handled ones leaves the view model's options unchanged.
            this.orderType = arguments.getString("order_type", "MARKET")
            // Bundle.getDouble returns 0.0 for a missing key, so an absent limit or stop price
            // becomes zero.
            this.limitPrice = arguments.getDouble("limit_price")
            this.stopPrice = arguments.getDouble("stop_price")
            this.orderSubType = arguments.getString("order_sub_type", "FILL_BY_AMOUNT")
            arguments.getDouble("initial_quantity")
            this.initialAmount = arguments.getDouble("initial_amount")
        }
        this.minBuyAmountPaln = this.descriptionResponse?.minimumBuyAmountPaln ?: 0.0
        this.minSellAmountPaln = this.descriptionResponse?.minimumSellAmountPaln ?: 0.0
        // The market-order limits are used for every order type, not only for MARKET.
        val marketOrder = this.orderTypesResponse?.transactionLimits?.marketOrder
        this.maxBuyAmount = marketOrder?.maximumBuyAmount ?: 50.0
        this.minBuyAmount = marketOrder?.minimumBuyAmount ?: 0.0
        this.descriptionResponse?.paln?.transactionFeePercent.toDoubleOrZero()
        this.descriptionResponse?.isMarketOpen
        // Each branch stores the list for its order type and copies the tag and display value of
        // each option marked default. If several are default, the last one wins; if none is, the
        // earlier selection stays, and a missing mapping gives an empty list.
        if (this.orderType == "MARKET") {
            val market = this.orderTypesResponse?.timeInForceOrderTypeMapping?.MARKET ?: emptyList()
            this.viewModel?.timeInForceOptions = market
            for (timeInForceResponse in market) {
                if (timeInForceResponse.isDefault == true) {
                    this.viewModel?.selectedOrderType = timeInForceResponse.tag ?: ""
                    this.viewModel?.selectedTransactionId = timeInForceResponse.displayValue ?: ""
                }
            }
        } else if (this.orderType == "LIMIT") {
            val limit = this.orderTypesResponse?.timeInForceOrderTypeMapping?.LIMIT ?: emptyList()
            this.viewModel?.timeInForceOptions = limit
            for (timeInForceResponse2 in limit) {
                if (timeInForceResponse2.isDefault == true) {
                    this.viewModel?.selectedOrderType = timeInForceResponse2.tag ?: ""
                    this.viewModel?.selectedTransactionId = timeInForceResponse2.displayValue ?: ""
                }
            }
        } else if (this.orderType == "STOP_LIMIT") {
            val stopLimit = this.orderTypesResponse?.timeInForceOrderTypeMapping?.STOP_LIMIT ?: emptyList()
            this.viewModel?.timeInForceOptions = stopLimit
            for (timeInForceResponse3 in stopLimit) {
                if (timeInForceResponse3.isDefault == true) {
                    this.viewModel?.selectedOrderType = timeInForceResponse3.tag ?: ""
                    this.viewModel?.selectedTransactionId = timeInForceResponse3.displayValue ?: ""
                }
            }
        } else if (this.orderType == "STOP") {
            val stop = this.orderTypesResponse?.timeInForceOrderTypeMapping?.STOP ?: emptyList()
            this.viewModel?.timeInForceOptions = stop
            for (timeInForceResponse4 in stop) {
                if (timeInForceResponse4.isDefault == true) {
                    this.viewModel?.selectedOrderType = timeInForceResponse4.tag ?: ""
                    this.viewModel?.selectedTransactionId = timeInForceResponse4.displayValue ?: ""
                }
            }
        }
        this.buyBackPrice =
            this.specificBuySellResponse?.globalStockCurrentPrice?.quoteBuyBackPrice.toDoubleOrZero()
        this.sellPrice =
            this.specificBuySellResponse?.globalStockCurrentPrice?.quoteSellPrice.toDoubleOrZero()
        this.forexSellPrice = this.buySellResponse?.accountBalanceResponse?.forexPrice?.sellPrice ?: 0L
        this.viewModel?.averageCostDouble =
            this.buySellResponse?.leverageData?.withdrawableBalance ?: 0.0
        if (this.viewModel != null) {
            this.getUsdBalance()
        }
        this.viewModel?.lastRefreshMillis = getCashAndVoucherBalance()
        val viewModel15 = this.viewModel
        if (viewModel15 != null) {
            // Intraday buying power is used while auto-convert is on, and the regular buying power
            // otherwise.
            viewModel15.unitsDouble = if (viewModel15.isAutoConvert) {
                this.buySellResponse?.leverageData?.buyingPowerForIntraday ?: 0.0
            } else {
                this.buySellResponse?.leverageData?.buyingPower ?: 0.0
            }
        }
        val averageCost = this.viewModel?.averageCostDouble ?: 0.0
        // IDR wallet balance converted to USD with the forex sell price
        val cashInUsd = NumberFormatHelper.roundToTwoDecimals(
            safeDivide(forexSellPrice.toDouble(), getCashAndVoucherBalance().toDouble()), -1
        )
        val usdBalance = this.buySellResponse?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
        // For example, a USD wallet of 10.00, a converted cash balance of 5.00 and a withdrawable
        // balance of 2.50 give a totalBalance of 17.50.
        this.totalBalance = NumberFormatHelper.roundToTwoDecimals(usdBalance, -1) + cashInUsd + averageCost
        // This dereference relies on onCreateView having built the binding, which holds whenever
        // onViewCreated runs.
        val bindingLocal = this.binding!!
        val usdText = getString(
            R.string.usd_balance_format,
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(totalBalance, 0)
            )
        )
        bindingLocal.tvBuyingPower.setText(getString(R.string.buying_power_leverage, usdText))
        this.viewModel?.transactionHeaderState?.setValue(TransactionHeaderState.ALL)
        hideView(bindingLocal.tvUsd)
        // The hint shows the minimum amount plus the net fee for that amount. For example, a
        // minimum of 1.0 with a fee of 0.02 shows 1.02, formatted for the locale.
        val price = if (isBuy()) this.sellPrice else this.buyBackPrice
        val minAmount = this.minBuyAmount
        val quantity = safeDivide(price, minAmount)
        val netFee: Double = GlobalStockHelper.calculateNetFee(
            minAmount, quantity,
            this.descriptionResponse?.paln?.transactionFeeDistribution
        )
        val hint = this.getString(
            R.string.min_hint,
            this.getString(
                R.string.usd_balance_format,
                NumberFormatHelper.formatAmountForLocale((this.minBuyAmount + netFee).toString())
            )
        )
        val appCompatEditText = bindingLocal.etAmountValue
        appCompatEditText.setHint(hint)
        // When context is null, the amount field, the observers and the leverage UI are not set
        // up, but the later observers and click listeners are still attached.
        val context = this.context
        if (context != null) {
            appCompatEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textColorSecond))
            if (initialAmount != 0.0) {
                appCompatEditText.setText(NumberFormatHelper.formatAmountForLocale(this.initialAmount.toString()))
            }
            // The filter caps the field at 13 characters, and that count includes any grouping or
            // decimal separators.
            val inputFilterArr = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
            this.binding!!.etAmountValue.filters = inputFilterArr
            val userInputTextWatcher = UserInputTextWatcher(appCompatEditText, this.decimalPlaces)
            this.amountWatcher = userInputTextWatcher
            appCompatEditText.addTextChangedListener(userInputTextWatcher)
            // The observers are tied to viewLifecycleOwner, so they stop at onDestroyView. Each
            // ActivityClickListener receives this fragment and a different index.
            this.amountWatcher?.textLiveData?.observe(this.viewLifecycleOwner, ActivityClickListener(this, 0))
            this.amountWatcher?.valueLiveData?.observe(this.viewLifecycleOwner, ActivityClickListener(this, 1))
            this.viewModel?.conversionState?.observe(this.viewLifecycleOwner, ActivityClickListener(this, 2))
            // The on-screen number keyboard writes into this field.
            bindingLocal.keyboardLayout.bindEditText(appCompatEditText)
            appCompatEditText.requestFocus()
            // Continue starts both disabled and deactivated.
            disableContinueButton()
            val selectorBinding = this.binding!!
            // The leverage selector appears only when both PALN and CFD leverage descriptions
            // exist; for any other stock type it keeps its layout visibility.
            if (getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) {
                val color = ResourcesCompat.getColor(this.getResources(), R.color.primaryColor, null)
                val color2 = ResourcesCompat.getColor(this.getResources(), R.color.black00, null)
                val leverageSelector = selectorBinding.leverageSelector
                showView(leverageSelector.root)
                val stockType2 = this.viewModel?.stockType
                val arrowView = leverageSelector.ivLeverageArrow
                val regularText = leverageSelector.tvRegular
                val leverageText = leverageSelector.tvLeverage
                // The highlighted label matches the view model's current stock type: PALN
                // highlights "regular", and anything else highlights leverage and tints the arrow.
                // selectLeverageType uses the same color scheme.
                if (stockType2 == GssStockType.PALN) {
                    leverageText.setTextColor(color2)
                    regularText.setTextColor(color)
                    DrawableCompat.setTint(arrowView.drawable, color2)
                } else {
                    leverageText.setTextColor(color)
                    regularText.setTextColor(color2)
                    DrawableCompat.setTint(arrowView.drawable, color)
                }

                val viewModel19 = this.viewModel
                // If the view model is flagged as confirmed during a buy, the options dialog opens
                // right away and the flag is reset so that it opens only once. Otherwise the
                // coachmark is offered if it has not been shown before.
                if (viewModel19 != null && viewModel19.isConfirmed && isBuy()) {
                    showLeverageOptions()
                    this.viewModel?.isConfirmed = false
                } else if (!sharedPreferenceHelper.samplePreference.isFlagSet("is_leverage_selector_coachmark_showm")) {
                    val activity3 = this.activity
                    if (activity3 != null) {
                        val frameLayout = this.binding!!.leverageSelector.frameCoachmark
                        val auto = Gravity.auto
                        val anywhere = DismissType.anywhere
                        val popupTitle =
                            this.descriptionResponse?.cfdLeverage?.firstTimeUsingIntradayPopup?.title
                        // The coachmark shows, and its preference flag is set, only when both the
                        // popup title and the description are present. Without them it is tried
                        // again on the next view creation.
                        if (popupTitle != null) {
                            val popupDescription =
                                this.descriptionResponse?.cfdLeverage?.firstTimeUsingIntradayPopup?.description
                            if (popupDescription != null) {
                                val coachmarkView = LayoutInflater.from(requireActivity()).inflate(
                                    R.layout.custom_target_view_coachmark,
                                    null,
                                    false
                                )
                                // The coachmark is a single step, so the "next" text is cleared
                                // and hidden along with the page dots.
                                val descriptionText = popupDescription + "\n"
                                (coachmarkView.findViewById<View>(R.id.tv_title) as AppCompatTextView).setText(popupTitle)
                                (coachmarkView.findViewById<View>(R.id.tv_desc) as AppCompatTextView).setText(descriptionText)
                                (coachmarkView.findViewById<View>(R.id.tv_next) as AppCompatTextView).setText(null)
                                val llCoachMarkDots = coachmarkView.findViewById<LinearLayout>(R.id.ll_dots)
                                val nextView = coachmarkView.findViewById<AppCompatTextView>(R.id.tv_next)
                                hideView(nextView)
                                hideView(llCoachMarkDots)
                                // The coachmark points at the selector's frameCoachmark, with this
                                // fragment as its GuideListener, and any touch dismisses it.
                                ShowGuide.showGuide(
                                    activity3,
                                    frameLayout,
                                    this,
                                    auto,
                                    false,
                                    null,
                                    anywhere,
                                    40.0f,
                                    coachmarkView,
                                    null
                                )
                                this.sharedPreferenceHelper.samplePreference.setFlag("is_leverage_selector_coachmark_showm")
                            }
                        }
                    }
                }
            }
            // The amount chips are shown only when a context was available.
            showView(bindingLocal.llAmountChips)
        }
        this.viewModel?.socketDataLiveData?.observe(viewLifecycleOwner, ActivityClickListener(this, 3))
        this.viewModel?.leverageOnboardingState?.observe(viewLifecycleOwner, ActivityClickListener(this, 4))
        val clickBinding = this.binding!!
        // Each DollarInputClickListener receives this fragment and its own index. Index 0 goes to
        // continue, indexes 1 to 4 to the leverage and info views, and 5 to 8 to the four
        // suggestion chips.
        clickBinding.btnContinue.setOnClickListener(DollarInputClickListener(this, 0))
        val suggestionBinding = this.binding!!
        suggestionBinding.tvSuggestionOne.setOnClickListener(DollarInputClickListener(this, 5))
        suggestionBinding.tvSuggestionTwo.setOnClickListener(DollarInputClickListener(this, 6))
        suggestionBinding.tvSuggestionThree.setOnClickListener(DollarInputClickListener(this, 7))
        suggestionBinding.tvSuggestionFour.setOnClickListener(DollarInputClickListener(this, 8))

        val leverageSelectorBinding = clickBinding.leverageSelector
        leverageSelectorBinding.leverageContainer.setOnClickListener(DollarInputClickListener(this, 1))
        clickBinding.ivBuyingPowerInfo.setOnClickListener(DollarInputClickListener(this, 2))
        leverageSelectorBinding.tvLeverage.setOnClickListener(DollarInputClickListener(this, 3))
        leverageSelectorBinding.tvRegular.setOnClickListener(DollarInputClickListener(this, 4))
    }

    /**
     * Both flags are cleared, because the button's look may depend on the activated state as well
     * as on the enabled state.
     */
    fun disableContinueButton() {
        binding!!.btnContinue.isEnabled = false
        binding!!.btnContinue.isActivated = false
    }

    // Derives the stock type from which product descriptions are present
    fun getStockType(): GssStockType {
        // The cases are: cfd alone gives CFD, paln alone gives PALN, cfdLeverage alone gives
        // CFD_LEVERAGE, and paln with cfdLeverage but no cfd gives the combined type. Any other
        // mix, including a null response or all three present, falls back to PALN.
        if (this.descriptionResponse?.cfd != null && this.descriptionResponse?.paln == null
            && this.descriptionResponse?.cfdLeverage == null
        ) {
            return GssStockType.CFD
        }
        var gssStockType = GssStockType.PALN
        if (this.descriptionResponse?.paln != null && this.descriptionResponse?.cfd == null
            && this.descriptionResponse?.cfdLeverage == null
        ) {
            return gssStockType
        }
        if (this.descriptionResponse?.cfdLeverage != null && this.descriptionResponse?.paln == null
            && this.descriptionResponse?.cfd == null
        ) {
            return GssStockType.CFD_LEVERAGE
        }
        if (this.descriptionResponse?.cfdLeverage != null && this.descriptionResponse?.paln != null
            && this.descriptionResponse?.cfd == null
        ) {
            gssStockType = GssStockType.PALN_AND_CFD_LEVERAGE
        }
        return gssStockType
    }

    /**
     * Returns the intraday balance while auto-convert is on and the plain balance otherwise. It
     * gives 0.0 when the stock-specific response or its balance part is missing.
     */
    fun getAccountBalance(): Double {
        val response = specificBuySellResponse
        var balance = 0.0
        if (response != null && response.globalStockAccountBalanceResponse != null) {
            if (viewModel?.isAutoConvert == true) {
                balance = specificBuySellResponse?.globalStockAccountBalanceResponse?.intradayBalance
                    ?: 0.0
            } else {
                balance = specificBuySellResponse?.globalStockAccountBalanceResponse?.balance
                    ?: 0.0
            }
        }
        return balance
    }

    fun getUsdBalance(): Double {
        return buySellResponse?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
    }

    /**
     * Adds the cash, voucher and free balances of the wallet, counting any missing value as zero.
     */
    fun getCashAndVoucherBalance(): Long {
        val cashBalance = buySellResponse?.accountBalanceResponse?.bappebtiWallet?.cashBalance ?: 0L
        val voucherBalance = buySellResponse?.accountBalanceResponse?.bappebtiWallet?.voucherBalance ?: 0L
        val freeBalance = buySellResponse?.accountBalanceResponse?.bappebtiWallet?.freeBalance ?: 0L
        return cashBalance + voucherBalance + freeBalance
    }

    /**
     * Parses the field text in the current locale; it needs a live binding.
     */
    val inputAmount: Double
        get() = NumberFormatHelper.parseLocalizedDouble(binding!!.etAmountValue.text.toString())

    /**
     * The balance is rounded first and then formatted into the usd_balance_format string.
     */
    fun setUsdBalanceText(view: AppCompatTextView, balance: Double) {
        val format = getString(R.string.usd_balance_format)
        view.setText(
            String.format(
                format,
                NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimals(balance, -1).toString())
            )
        )
    }

    /**
     * amount is a fraction of totalBalance. For example, a totalBalance of 200.0 and an amount of
     * 0.25 put 50.00 into the field and log suggested_amount 25. Setting the text also triggers
     * the amount watcher.
     */
    fun onSuggestedAmountClicked(amount: Double) {
        val viewBinding = binding!!

        val suggestedAmount = NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatWithPrecision(totalBalance * amount, 2)
        )

        viewBinding.etAmountValue.setText(suggestedAmount)
        val percentValue = (amount * 100).toInt()

        // Add suggested amount clicked event
        val eventProps = HashMap<String, Any>()
        val firebaseParams = Bundle()

        eventProps.put("order_type", orderType)
        eventProps.put("suggested_amount", percentValue)
        eventProps.put(
            "transaction_type",
            if (isBuy()) "buy" else "sell"
        )
        // The .let runs even when exchangeCode is null, so the null and empty checks inside are
        // what keep influencer_code out of the event.
        viewModel?.exchangeCode.let {
            if (it != null) {
                if (it.isNotEmpty()) {
                    eventProps.put("influencer_code", viewModel?.exchangeCode.toString())
                }
            }
        }
        firebaseParams.putString("order_type", orderType)
        firebaseParams.putString("suggested_amount", percentValue.toString())
        firebaseParams.putString(
            "transaction_type",
            if (isBuy()) "buy" else "sell"
        )
        viewModel?.exchangeCode.let {
            if (it != null) {
                if (it.isNotEmpty()) {
                    firebaseParams.putString(
                        "influencer_code", viewModel?.exchangeCode.toString()
                    )
                }
            }
        }
        // The same properties go out twice: once as a map and once as a Firebase Bundle.
        eventHelper.trackProductEvent(
            "suggested_amount_clicked",
            globalIndexName,
            globalIndexSymbol,
            "USSS",
            viewModel?.transactionType,
            eventProps,
            firebaseParams
        )
    }

    fun isBuy(): Boolean {
        // The comparison ignores case; a null mode, or any value other than "buy", counts as a
        // sell.
        return mode?.equals("buy", true) == true
    }

    /**
     * The isAdded check runs first, because building the arguments reads the binding through
     * inputAmount and the replacement needs the activity.
     */
    fun openBuyConfirmation() {
        if (!isAdded) return
        // A buy passes sellPrice, the stock icon, the typed amount and the account balance chosen
        // by the auto-convert setting.
        val confirmationFragment = GlobalStockConfirmationFragment.Companion.newInstance(
            "buy",
            sellPrice,
            globalIndexSymbol,
            globalIndexName,
            precision,
            orderType,
            limitPrice,
            viewModel?.selectedOrderType,
            0.0,
            false,
            false,
            null,
            false,
            getUsdBalance(),
            forexSellPrice,
            null,
            null,
            null,
            descriptionResponse?.icon,
            false,
            buySellResponse?.accountBalanceResponse?.usdWallet?.balance.toDoubleOrZero(),
            0.0,
            totalBalance,
            descriptionResponse,
            orderSubType,
            inputAmount,
            getAccountBalance(),
            null
        )
        activity?.replaceFragment(R.id.fragment_container, confirmationFragment, "", true)
    }

    fun openSellConfirmation() {
        // Checks the mode again, so callers can use this method for either direction.
        if (isBuy()) {
            openBuyConfirmation()
        } else {
            if (!isAdded) return
            // A sell passes the buy-back price, the typed dollar amount and no icon.
            val confirmationFragment = GlobalStockConfirmationFragment.Companion.newInstance(
                "sell",
                buyBackPrice,
                globalIndexSymbol,
                globalIndexName,
                precision,
                orderType,
                limitPrice,
                viewModel?.selectedOrderType,
                0.0,
                false,
                false,
                null,
                false,
                getUsdBalance(),
                forexSellPrice,
                null,
                null,
                null,
                null,
                false,
                buySellResponse?.accountBalanceResponse?.usdWallet?.balance.toDoubleOrZero(),
                0.0,
                totalBalance,
                descriptionResponse,
                orderSubType,
                inputAmount,
                getAccountBalance(),
                null
            )
            activity?.replaceFragment(R.id.fragment_container, confirmationFragment, "", true)
        }
    }

    /**
     * The order matters: the price socket stops first, the stock type and id change, the event is
     * logged, the new stock is fetched, and only then does the socket restart.
     */
    fun selectLeverageType(leverageType: String?, isLeverage: Boolean) {
        viewModel?.isLeverageEnabled = isLeverage
        val bindingLocal = binding!!

        viewModel?.stopPriceSocket()
        var stockId: Long = 0
        viewModel?.let {
            val newType: GssStockType
            if (isLeverage) {
                // Leverage takes the cfdLeverage stock id. Regular takes the PALN id for PALN or
                // the combined type, and the CFD id otherwise; it also clears stopPriceDouble. A
                // missing id becomes 0.
                stockId = descriptionResponse?.cfdLeverage?.stockId.toLongOrZero()
                newType = GssStockType.CFD_LEVERAGE
            } else {
                it.stopPriceDouble = null
                if (getStockType() != GssStockType.PALN_AND_CFD_LEVERAGE && getStockType() != GssStockType.PALN) {
                    stockId = descriptionResponse?.cfd?.stockId.toLongOrZero()
                    newType = GssStockType.CFD
                } else {
                    stockId = descriptionResponse?.paln?.stockId.toLongOrZero()
                    newType = GssStockType.PALN
                }
            }
            it.stockType = newType
        }
        val eventProps = HashMap<String, Any?>()
        val firebaseParams = Bundle()
        // With leverage, the multiplier label is stopPriceDouble formatted by formatUnits with "X"
        // appended; otherwise it is "None".
        val leverageSet =
            if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) "${GlobalStockHelper.formatUnits(viewModel?.stopPriceDouble)}X" else "None"
        val leverageImp = viewModel?.isLeverageEnabled ?: false
        eventProps["leverage_multiplier"] = leverageSet
        firebaseParams.putString("leverage_multiplier", leverageSet)
        eventProps["leverage_impression"] = leverageImp
        firebaseParams.putBoolean("leverage_impression", leverageImp)
        eventHelper.sendProductEvent(
            "buy_set_price",
            globalIndexName,
            globalIndexSymbol,
            "USSS",
            viewModel?.transactionType,
            eventProps,
            firebaseParams
        )
        viewModel?.stockId = stockId
        viewModel?.let {
            // Fetches the newly selected stock, with an empty string when mode or the order-types
            // value is null.
            it.getSpecificGlobalStock(stockId, mode ?: "", it.orderTypes?.value ?: "", true)
        }
        viewModel?.receiveSocketData()

        bindingLocal.leverageSelector.tvRegular.setTextColor(
            ResourcesCompat.getColor(
                resources, if (isLeverage) R.color.black00 else R.color.primaryColor, null
            )
        )
        bindingLocal.leverageSelector.tvLeverage.setTextColor(
            ResourcesCompat.getColor(
                resources, if (isLeverage) R.color.primaryColor else R.color.black00, null
            )
        )
        DrawableCompat.setTint(
            bindingLocal.leverageSelector.ivLeverageArrow.drawable, ResourcesCompat.getColor(
                resources, if (!isLeverage) R.color.black00 else R.color.primaryColor, null
            )
        )
        // A null leverageType keeps the current leverage label text.
        if (leverageType != null) {
            bindingLocal.leverageSelector.tvLeverage.setText(leverageType)
        }
    }

    /**
     * Leverage counts as blocked for the current direction when neither the regular flag nor the
     * intraday flag is true. For example, a buy with enableBuy false and enableIntradayBuy null is
     * blocked.
     */
    fun showLeverageOptions() {
        val cfdLeverage = this.descriptionResponse?.cfdLeverage
        val enableBuy = cfdLeverage?.enableBuy
        val enableSell = cfdLeverage?.enableSell
        val intradayBuyEnabled = cfdLeverage?.enableIntradayBuy
        val intradaySellEnabled = cfdLeverage?.enableIntradaySell
        val isBlocked = if (isBuy()) {
            !(toBooleanOrFalse(enableBuy) || toBooleanOrFalse(intradayBuyEnabled))
        } else {
            !(toBooleanOrFalse(enableSell) || toBooleanOrFalse(intradaySellEnabled))
        }

        // Only the combined stock type shows the disabled popup and stops here. When the activity
        // is gone, the method returns without showing anything.
        if (this.getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE && isBlocked) {
            val act = this.activity ?: return
            BaseSingleButtonBottomSheetDialog(
                act,
                cfdLeverage?.disabledPopup?.title,
                cfdLeverage?.disabledPopup?.description,
                this.getString(R.string.understood)
            ).show()
            return
        }

        // The dialog fills in at most two options; a missing entry leaves its texts null.
        if (isAdded) {
            val leverageOptions = this.descriptionResponse?.cfdLeverage?.leverageOptions
            val binding = LayoutLeverageTypeSelectionDialogBinding.inflate(layoutInflater)

            val selectionDialog =
                BaseBottomSheetDialog(this.activity, binding.root, true)
            binding.tvTitle.setText("Choose leverage option")
            binding.tvFirstOptionTitle.text = leverageOptions?.firstOrNull()?.key
            binding.tvFirstOptionDescription.text = leverageOptions?.firstOrNull()?.description
            binding.tvSecondOptionTitle.text = leverageOptions?.getOrNull(1)?.key
            binding.tvSecondOptionDescription.text = leverageOptions?.getOrNull(1)?.description
            val enableBuyFlag = this.descriptionResponse?.cfdLeverage?.enableBuy

            // The first option is greyed when enableBuy is not true, and the second when
            // enableIntradayBuy is not true. These checks change only the colors.
            if (!toBooleanOrFalse(enableBuyFlag)) {
                binding.tvFirstOptionTitle.setTextColor(
                    ResourcesCompat.getColor(this.getResources(), R.color.gray7E8, null)
                )
                binding.tvFirstOptionDescription.setTextColor(
                    ResourcesCompat.getColor(this.getResources(), R.color.gray7E8, null)
                )
            }
            val enableIntradayBuySw = this.descriptionResponse?.cfdLeverage?.enableIntradayBuy
            if (!toBooleanOrFalse(enableIntradayBuySw)) {
                binding.tvSecondOptionTitle
                    .setTextColor(
                        ResourcesCompat.getColor(this.getResources(), R.color.gray7E8, null)
                    )
                binding.tvSecondOptionDescription
                    .setTextColor(
                        ResourcesCompat.getColor(this.getResources(), R.color.gray7E8, null)
                    )
            }
            // Each option listener receives the options list, the dialog and the option index.
            binding.clFirstOption.setOnClickListener(
                LeverageOptionClickListener(
                    this, leverageOptions, selectionDialog, 0
                )
            )
            binding.clSecondOption.setOnClickListener(
                LeverageOptionClickListener(
                    this, leverageOptions, selectionDialog, 1
                )
            )
            selectionDialog.show()
        }
    }

    companion object
}
