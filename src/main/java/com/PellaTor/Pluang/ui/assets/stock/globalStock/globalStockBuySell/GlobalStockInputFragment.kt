package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.stock.buysell.InputDismissListener
import app.stock.buysell.GlobalStockChipClickListener
import app.stock.buysell.PlusMinusClickListener
import app.stock.buysell.StockInputClickListener
import app.stock.buysell.StockInputFocusListener
import app.stock.buysell.StockInputObserver
import com.PellaTor.R
import com.PellaTor.databinding.DialogInstantConversionBinding
import com.PellaTor.databinding.FragmentNewGlobalStockConfirmationBinding
import com.PellaTor.databinding.FragmentStockInputBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.formatBigDecimal
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.orDefaultDouble
import com.pellator.Pluang.utils.parseLocalizedDouble
import com.pellator.Pluang.utils.roundToCents
import com.pellator.Pluang.utils.roundToCentsPrecise
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setStrikeThrough
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.Pluang.ui.priceAlert.CoachMarkPrefs
import androidx.core.view.isGone
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.TimeInForceIntraDayInfo
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.utils.GssOrderType
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * The fragment behind one order form. It also serves as the listener for the order-type rows, for
 * the confirmation detail rows and for GlobalStockBuySellDialogHelper, so those call back into
 * onItemSelected, onInfoClick, onItemClick and the onAction methods. Its views exist only between
 * onCreateView and onDestroyView. Nearly every method dereferences binding, so none of them may
 * run once the view is gone. Most state lives in public mutable fields that many methods read and
 * write, which makes the order of calls matter.
 */
@Instrumented
@Suppress("TooManyFunctions")
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {
    /**
     * These are the argument keys and the server values that the form compares against.
     * FILL_BY_AMOUNT and FILL_MODE_AMOUNT hold the same text, as do DEFAULT_ORDER_TYPE and
     * MARKET_ORDER_KEY, and LIMIT_ORDER_TYPE, LIMIT_ORDER_KEY and ORDER_TYPE_LIMIT, so a
     * comparison gives the same result whichever of the pair it uses. Many methods still compare
     * against literal strings with the same text. Any change to a value has to be made in those
     * literals as well.
     */
    companion object {
        private const val MODE_KEY = "mode"
        private const val RESPONSE_KEY = "response"
        private const val DEFAULT_ORDER_TYPE = "MARKET"
        private const val LIMIT_ORDER_TYPE = "LIMIT"
        private const val ETF_SECURITY_TYPE = "ETF"
        private const val SUB_CATEGORY_US_CFD = "us cfd"
        private const val SUB_CATEGORY_US_CFD_LEVERAGE = "us cfd leverage"
        private const val SUB_CATEGORY_US_PALN = "us paln"
        private const val SUB_CATEGORY_US_MERGED = "Us merged"
        private const val MARKET_ORDER_KEY = "MARKET"
        private const val LIMIT_ORDER_KEY = "LIMIT"
        private const val STOP_KEY = "STOP"
        private const val STOP_LIMIT_KEY = "STOP_LIMIT"
        private const val FILL_BY_AMOUNT = "FILL_BY_AMOUNT"
        private const val FILL_MODE_QUANTITY = "FILL_BY_QUANTITY"
        private const val FILL_MODE_AMOUNT = "FILL_BY_AMOUNT"

        private const val ORDER_TYPE_LIMIT = "LIMIT"
    }

    /**
     * Obtained in onViewCreated from ViewModelProvider(requireActivity()), so it is scoped to the
     * activity. The order data, stock type, leverage, trading hours and signal data set on it are
     * visible to the other fragments of that activity, and they outlive this fragment's view.
     */
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var _binding: FragmentStockInputBinding? = null
    /**
     * This getter asserts that the view exists, so it throws after onDestroyView has set _binding
     * to null. A LiveData observer bound to viewLifecycleOwner stops before that point, but a
     * dialog callback that fires later would still reach the assertion.
     */
    val binding: FragmentStockInputBinding get() = _binding!!
    var orderTypeCode: String = "MARKET"
    /**
     * The order-type row currently picked. Its tradingHoursOptions, tradingHoursChangePopup,
     * insufficientBalanceInfo and intradaySellPopup feed the trading-hours row and several
     * dialogs. getOrderTypeLabel turns its value into the label used in events.
     */
    var selectedOrderType: OrderTypesModel? = null
    var orderTypeFragment: GlobalStockOrderTypeFragment? = null
    var assetSymbol: String? = null
    var assetName: String? = null
    var assetId: String? = null
    var globalBuySellData: GlobalBuySellDataResponse? = null
    var stockBuySellData: StockSpecificGlobalBuySellDataResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null
    /**
     * Result of the last price calculation. submitOrder does nothing while this is null, and it
     * reads the quantity with a non-null assertion. The confirmation sheet takes its title,
     * disclaimer, leverage sub label and detail rows from it.
     */
    var priceCalculation: GlobalStockPriceCalculateResponse? = null
    /**
     * Order-type configuration from the server: the list of types, the balance, stop-loss and
     * take-profit chips, the step sizes, the limit-price bounds, the transaction limits, the
     * time-in-force mapping, the onboarding pages and the join call-to-action. refreshOrderTypes
     * waits until it is set.
     */
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var timeInForceIntraDayInfo: TimeInForceIntraDayInfo? = null

    /**
     * Stop-loss percentage bounds used by validateInputs. The negated percentage must lie strictly
     * between minStopLossLimit and leverageOffset. With the defaults, a percentage of 10 passes,
     * 0.1 fails while the stop-loss row is on, and 60 fails in any case.
     */
    var leverageOffset = -0.25
    var minStopLossLimit = -50.0
    /**
     * Take-profit percentage bounds used by validateInputs. A percentage of 0.25 or less fails
     * only while the take-profit row is on. A percentage of 50 or more fails whether the row is on
     * or off.
     */
    var minTakeProfitOffset = 0.25
    var maxTakeProfitLimit = 50.0
    var currentPrice = 0.0
    var lastPrice: Double = 0.0
    var previousClose = 0.0
    var lastUpdatedAt = 0L
    var selectedTabPosition = 0
    /**
     * Sets the length filter of the stop-loss and take-profit price fields in initSlTpTextWatcher.
     * The limit is 11 characters plus this count, or 10 characters when the count is zero. With
     * the default of 2, up to 13 characters fit.
     */
    var priceDecimals = 2
    var selectedOrderTypePosition = 0
    var timeInForceCode: String? = null
    var pricePrecision: InputPricePrecision? = null
    var amountDecimals = 2
    var usdDecimals = 2
    var quantityDecimals = 4
    var unitDecimals = 4
    var isExtendedHours = false
    var isMarketOpen = false
    /**
     * Switches the request builders, validateStopPrice, validateInputs and a few balance texts to
     * amend behaviour. It is separate from isAmendMode2, which comes from the arguments.
     * reviewOrder and the PALN limit path of submitOrder4 set it to false before their checks.
     */
    var isAmendMode: Boolean = false
    /**
     * Transaction id of the order being amended, read from the "transactionId" argument. An amend
     * request is sent only when this id is non-null, and events log it as order_id.
     */
    var amendOrderId: String? = null
    var displayValuesForAmend: GssDisplayValuesForAmend? = null

    /**
     * Says which parts of the amended order may change, parsed from the "amendableFields" JSON
     * argument. A null entry reads as false through toBooleanOrFalse. It decides which request
     * fields are sent, which inputs are editable and what hasAmendedFields compares.
     */
    var amendableFields: GssAmendableFields? = null
    var minOrderAmount = 0.0
    var maxOrderAmount = 0.0
    var minOrderQuantity = 0.0
    var maxOrderQuantity = 0.0
    var usdBalance = 0.0
    var availableQuantity = 0.0
    /**
     * Despite the name, this is not a balance after the first estimate. calculateTotalAmount,
     * computeTotalWithFee, estimateTotalWithFee and calculateEstimatedTotal store the buy total
     * before the rounding extra here, and calculateNetAmount stores the rounded sell proceeds.
     * calculateRoundedAmount and updateEstimatedValues read it, so its value depends on which
     * estimate ran last.
     */
    var buyingPower: Double = 0.0
    var feeAmount = 0.0
    var limitPriceMaxPercent = 50.0
    var limitPriceLowerBound = 0.0
    var limitPriceUpperBound = 0.0
    var stopPriceMaxPercent = 50.0
    var stopLimitMaxPercent = 50.0
    var trailingMaxPercent = 50.0
    var stopLossMaxPercent = 50.0
    var stopPriceLowerBound = 0.0
    var stopPriceUpperBound = 0.0
    var takeProfitMaxPercent = 50.0
    var limitLowerPercent = 50.0
    var limitUpperPercent = 50.0
    var limitPrice: Double = 0.0
    var stopPrice = 0.0
    var stopLossPrice = 0.0
    var takeProfitPrice = 0.0
    var orderAmount = 0.0
    var orderQuantity = 0.0
    /**
     * Returned by getTotalFees. The placeOrderWithDefaults calls in submitOrder4 log it as
     * totalFees.
     */
    var estimatedFee = 0.0
    /**
     * Adapter of the confirmation sheet's detail rows. showConfirmationSheet rebuilds it whenever
     * priceCalculation has details, and onItemClick redraws it after expanding or collapsing a
     * row.
     */
    var confirmationAdapter: NewGlobalStockBuySellConfirmationAdapter? = null
    var activeBottomSheet: BaseBottomSheetDialog? = null
    var estimatedTotal = 0.0
    var exchangeRate = 0.0
    var isPriceFieldFocused = false
    val gson = Gson()
    /**
     * True while the more-settings section is open. toggleExpandedSection opens the section when
     * this is false and then flips it. resetForm sets it to true and toggles once, which leaves
     * the section closed and the flag false. setupOrderInputs reads it to decide whether to show
     * the settings rows.
     */
    var formCleared: Boolean = false
    var isQuantityMode = false
    var isConfirmationShown = false
    var isOrderInProgress = false
    var selectedTradingHours: String? = null
    var timeInForceOptions: List<TimeInForceResponse>? = null
    var selectedTimeInForce: String? = null
    var stopLossPercentage = 0.0
    var takeProfitPercentage = 0.0
    var trailingPercentage = 0.0
    var fillType: String = "FILL_BY_QUANTITY"
    var isStopLossEdited = false
    var isTakeProfitEdited = false
    var isTrailingEdited = false
    var priceWatcher: UserInputTextWatcher? = null
    var feeWatcher: UserInputTextWatcher? = null
    var quantityWatcher: UserInputTextWatcher? = null
    var weightWatcher: UserInputTextWatcher? = null
    var noteWatcher: UserInputTextWatcher? = null
    var totalWatcher: UserInputTextWatcher? = null
    var referenceWatcher: UserInputTextWatcher? = null
    var amountWatcher: UserInputTextWatcher? = null
    var isFirstLoad = true
    /**
     * Reference price for the stop-loss and take-profit checks in validateInputs. It is set by
     * updateComparisonPrice from the order type and by refreshEstimatedAmount. While it is 0.0,
     * showPriceRequiredMessage asks for a price first, and onPercentChipClick uses it to turn
     * buying power into shares.
     */
    var comparisonPrice: Double = 0.0
    var isFirstPriceUpdate = true
    var isFirstQuantityUpdate = true

    // Fractional state
    var hasPendingAmend: Boolean = false
    /**
     * True while the take-profit row is switched on. togglePriceFocus flips it, secondCheckBox
     * mirrors it, and the take-profit checks, the pricing request and the amend removal flag all
     * read it. hasPendingAmend plays the same role for the stop-loss row.
     */
    var isAmendmentPending: Boolean = false
    val minPriceIncrement = 0.01
    var forexFeesDetails: ForexFeesDetails? = null
    var forexFee = 0.0
    var forexRate = 0.0

    /**
     * Created on first use, so activity and eventHelper are read when the first onboarding dialog
     * opens rather than when the fragment is constructed.
     */
    val onboardingPagesHelper: GlobalStockOnboardingPagesHelper by lazy {
        GlobalStockOnboardingPagesHelper(activity, eventHelper)
    }
    /**
     * Built in onViewCreated with this fragment passed as its dialogListener. It shows the
     * insufficient-shares and additional-info dialogs.
     */
    var dialogHelper: GlobalStockBuySellDialogHelper? = null
    /**
     * Sent as the unitPrice of market and stop requests, and logged as limitPrice in the review
     * events.
     */
    var buySellPrice = 0.0

    /**
     * Sent as the amount of every new-order request and logged with the review events. Amend
     * requests do not carry it.
     */
    var amountWithFees: Double = 0.0
    /**
     * Current buy price. It is the price of market buy estimates, the threshold of the buy
     * stop-price check, and the bound above which a LIMIT buy asks for confirmation in
     * validateOrderInput.
     */
    var buyPrice: Double = 0.0
    /**
     * Current sell price. It plays the same roles for sells: market sell proceeds, the sell
     * stop-price check, and the LIMIT sell warning below market.
     */
    var sellPrice: Double = 0.0
    var quantityDecimalPlaces: Int = 0
    /**
     * Despite its name, this holds the time-in-force tag. refreshOrderState sets it to the tag of
     * the default option, onTimeInForceChanged sets it to the chosen tag, and the requests send it
     * as timeInForce. initQuantityTextWatcher and adjustQuantityByStep compare it with
     * GOOD_TILL_MARKET_CLOSE, and the events pass it as their first product argument.
     */
    var currencyCode: String? = null
    /**
     * Display text of the selected time in force. The drop-down shows it outside amend mode; in
     * amend mode it shows the amended order's value instead.
     */
    var defaultTimeInForceDisplayValue: String? = null
    var amountTextWatcher: UserInputTextWatcher? = null

    // Text watchers
    var quantityTextWatcher: UserInputTextWatcher? = null
    /**
     * When this and isFractionalRestrictionActive are both true, adjustQuantityByStep writes
     * limit-order quantities with no decimals, even under good-till-market-close.
     */
    var restrictFractionalQuantity = false
    var isFractionalRestrictionActive = false
    /**
     * Despite the name, this holds the minimum buy quantity of limit and stop-limit orders, which
     * refreshOrderState copies from transactionLimits. reviewOrder and validateQuantity reject
     * smaller share counts, and it becomes the share hint for limit buys.
     */
    var lastBuyPrice: Double = 0.0

    // Core state
    var stockSymbol: String? = null
    /**
     * The sell counterpart of lastBuyPrice. It holds the minimum sell quantity of limit and
     * stop-limit orders and is used as the lower bound and hint on the sell side.
     */
    var lastSellPrice: Double = 0.0
    var currencyCode1: String? = null

    /**
     * The selected order type. The code compares it with MARKET, LIMIT, STOP and STOP_LIMIT. It
     * starts from the "previousOrderType" argument, with MARKET when that is absent, and nearly
     * every calculation, check and request branches on it.
     */
    var orderType: String = "MARKET"
    /**
     * Decimal places that adjustQuantityByStep uses in fill-by-amount mode, where the share field
     * holds a money amount.
     */
    val fillByAmountDecimalPlaces: Int = 2
    /**
     * Candidate precisions that adjustPriceByStep passes to GlobalStockHelper.pickValue together
     * with pricePrecision.limit and the market price.
     */
    var defaultPriceDecimals: Int = 2
    var alternatePriceDecimals: Int = 4

    /**
     * Fill sub-type of the selected order. FILL_BY_QUANTITY takes a share count in priceInput and
     * FILL_BY_AMOUNT takes a USD amount in the same field. toggleFillMode switches between the
     * two, and requests send the value as orderSubType.
     */
    var fillMode: String? = null
    /**
     * Margin that validateStopPrice keeps around the market price. At 0.0, the stop price only has
     * to be strictly beyond the market price.
     */
    val lowerLimit = 0.0
    /**
     * Per-stock data. getAccountBalance reads the held shares from its account balance part, and
     * refreshOrderTypes waits until it is set.
     */
    var stockSpecificBuySellData: StockSpecificGlobalBuySellDataResponse? = null
    /**
     * The confirmation sheet that is open, if any. submitOrder locks it and starts its loading
     * animation, stopLoadingAnimation cancels that animation, and trackOrderAnalytics dismisses
     * the sheet.
     */
    var bottomSheetDialog: BaseBottomSheetDialog? = null
    /**
     * When true, the next confirmation sheet opens as a plain order-detail view, and the
     * direct-submit path is bypassed. showConfirmationSheet sets it back to false after showing
     * the sheet.
     */
    var detailMode: Boolean = false
    var availableAmount = 0.0
    var timeInForceInfo: TimeInForceIntraDayInfo? = null
    var userInputTextWatcher: UserInputTextWatcher? = null
    /**
     * Cleared when the confirmation sheet is dismissed and when the fractional-lot dialog is
     * cancelled from the stop-loss side.
     */
    var isSubmitting: Boolean = false

    /**
     * Precision of the selected order type, copied whenever a type is adopted. It drives the share
     * watcher, the formatting of share counts, the length filter of applyAmountFilter and the
     * quantity sent in pricing requests.
     */
    var decimalPlaces: Int = 0

    /**
     * Amount locked by the order being amended, read from the "lockedAmount" argument. In amend
     * mode the share checks, the balance texts and calculateRoundedAmount add it back, so that the
     * amended order's own lock counts as available.
     */
    var amendSharesOffset: Double = 0.0

    /**
     * Read from the is_disabled_order_confirmation_pro_mode preference. When it is true and
     * detailMode is off, onPrimaryActionClick submits the order directly without a confirmation
     * sheet, and the submit button shows place or amend wording.
     */
    var isInitialOrder = false

    /**
     * Value of the "globalIndexName" argument. Events send it as the product name or currency, and
     * it is the dialog helper's screen name.
     */
    var currencyCode2: String? = null
    /**
     * Chooses between the two buying-power layouts in updateBuyingPowerLayout. setupPercentChips
     * and resetForm set it to false.
     */
    var isStopLossSet: Boolean = false
    var isSecondCheckBoxEnabled: Boolean = false
    /**
     * Wallet, forex and leverage balances. The buying power, the wallet total, the forex price and
     * the USD wallet balance are all read from it, and refreshOrderTypes waits until it is set.
     */
    var buySellData: GlobalBuySellDataResponse? = null
    /**
     * Set when the intraday terms dialog is accepted. onPrimaryActionClick clears it again as it
     * lets the order through, so every intraday order asks once more.
     */
    var intradayTncAccepted: Boolean = false
    /**
     * Quantity of the order being amended, from the "previousQuantity" argument. refreshOrderUi
     * shows it in the locked share field, and the amend events log it as initial_lot.
     */
    var amendQuantity: Double = 0.0
    /**
     * Watcher of the limit-price field. refreshOrderUi creates it for limit and stop-limit orders,
     * and resetForm detaches it.
     */
    var limitPriceWatcher: UserInputTextWatcher? = null
    var amountTextWatcher2: UserInputTextWatcher? = null
    /**
     * Watchers of the stop-loss price field (entry) and the take-profit price field (exit), built
     * by initSlTpTextWatcher. removeInputWatchers detaches the old pair before a new pair is
     * added, so a row never has two.
     */
    var entryPriceWatcher: UserInputTextWatcher? = null
    var exitPriceWatcher: UserInputTextWatcher? = null
    /**
     * Value of the "walletFlow" argument. navigateAfterOrder checks it when choosing the screen to
     * open after an amendment.
     */
    var isLoading: Boolean = false

    /**
     * Amend flag from the "isAmendFLow" argument. When it is set, amend values are prefilled, the
     * share field, leverage and time in force are locked, amend events replace the order events,
     * and orders without changes are refused.
     */
    var isAmendMode2: Boolean = false
    /**
     * Watcher of the share field in fill-by-amount mode. setupPriceInput replaces it, and removes
     * the old instance and its observers first.
     */
    var amountTextWatcher3: UserInputTextWatcher? = null
    var fromDetail = false
    /**
     * Share bounds for market and limit orders. reviewMarketOrder, reviewOrder and the sell path
     * of submitOrder4 read them to refuse a quantity outside the range, with a toast that names
     * the bound.
     */
    var minMarketBuyShares = 0.0
    var minMarketSellShares = 0.0
    var isInputReady = false
    var netAmount: Double = 0.0
    var maxMarketBuyShares = 0.0
    var maxLimitBuyShares = 0.0
    var maxMarketSellShares = 0.0
    var maxLimitSellShares = 0.0
    val lazyDelegate: Lazy<Unit> = lazy { Unit }
    /**
     * Taken from the stock description's isOblaLixUser. When true, a second, struck-through
     * estimate based on the dummy fee settings is shown next to the real one, with its level logo;
     * otherwise a join call-to-action may be shown.
     */
    var isOblaLix: Boolean = false
    /**
     * Rate that calculateRoundedAmount uses for the dummy estimate. The real estimate uses
     * lastPrice instead.
     */
    var buyLeverageRate: Double = 0.0
    var isInfoDialogShowing: Boolean = false
    var timeInForce: String? = null
    /**
     * Stop-loss price of the order being amended, taken from amendDisplayValues.stopLoss.
     * hasAmendedFields compares it with the stop-loss field, setupOrderInputs prefills it, and
     * isQuantityValid uses it to decide whether to ask for removal of the stop loss.
     */
    var quantity: Double = 0.0
    /**
     * Display values of the amended order, parsed from the "displayValueForamend" JSON argument.
     * The prefilled prices and the locked time-in-force text come from it.
     */
    var amendDisplayValues: GssDisplayValuesForAmend? = null
    var isStopLossEnabled: Boolean = false

    val decimalPlaces2: Int = 2
    /**
     * Take-profit price of the order being amended, taken from amendDisplayValues.takeProfit. It
     * is compared in hasAmendedFields, prefilled by setupOrderInputs and checked by
     * isAmountValid().
     */
    var amount: Double = 0.0
    /**
     * Stop price of the order being amended. handleEditTextClick prefills it and hasAmendedFields
     * compares it with the stop-price field.
     */
    var amendStopPrice: Double = 0.0
    /**
     * Sell price of the forex quote in the account balance, set by refreshOrderUi. It converts the
     * wallet total into baseBalance and is shown as the rate in the instant-conversion dialog.
     */
    var forexSellPrice: Long = 0L
    /**
     * Text of the toast shown when a price watcher rejects a separator. When null, an empty text
     * is shown.
     */
    var toastMessage: String? = null
    /**
     * Precision object handed to the stop-loss and take-profit price watchers.
     */
    var inputPricePrecision: InputPricePrecision? = null
    /**
     * Holds the USD wallet balance once refreshOrderUi has run. It goes into baseBalance, into the
     * first line of the instant-conversion dialog, and into the leverage branch of
     * calculateRoundedAmount.
     */
    var conversionRate: Double = 0.0
    var extraValue: Double = 0.0
    /**
     * When set, onDataRefresh also reloads the stock data for this date.
     */
    var selectedDate: String? = null
    var extraText: String? = null
    /**
     * Decimal digits allowed in the stop-loss price field.
     */
    var priceDecimalPlaces: Int = 0
    var extraFlag = false
    /**
     * Decimal places used for the tvPrice header in refreshOrderTypes.
     */
    var defaultDecimals = 0
    var inputValue: Double = 0.0
    /**
     * Largest precision among the order types, updated by refreshOrderTypes as it walks the list.
     */
    var maxDecimalPlaces = 0
    var limitPriceTextWatcher: UserInputTextWatcher? = null
    /**
     * Despite the name, refreshOrderState stores the market order's minimum buy amount here.
     * Fill-by-amount mode adds the fee for that amount to it for the hint, and submitOrder4 does
     * the same for the minimum check.
     */
    var availableBalance: Double = 0.0
    /**
     * Share count from the "initialQuantity" argument. Outside amend mode, refreshOrderUi prefills
     * it when it is non-zero.
     */
    var initialQuantity: Double = 0.0
    /**
     * Value prefilled into the stop-price or limit-price field outside amend mode, formatted with
     * defaultDecimalsW.
     */
    var amountM: Double = 0.0
    /**
     * Total buying power shown to the user. refreshOrderUi rebuilds it from the wallet, forex and
     * leverage data, and getFormattedBalance formats it.
     */
    var baseBalance: Double = 0.0
    /**
     * Not a leverage factor. refreshOrderState stores the minimum sell quantity of market and stop
     * orders here, and it is the sell-side share hint.
     */
    var leverage: Double = 0.0
    /**
     * Despite the name, the minimum buy quantity of market and stop orders. It is the buy-side
     * hint and the lower bound that validateQuantity applies to market and stop orders.
     */
    var minBuyAmount: Double = 0.0
    /**
     * Decimal digits of the stop-price and limit-price watchers.
     */
    var defaultDecimalsV: Int = 0
    var defaultDecimalsW: Int = 0
    /**
     * Withdrawable balance from the leverage data, set by refreshOrderUi. It is the buying power
     * used for stocks without CFD leverage.
     */
    var buyingPower2: Double = 0.0
    /**
     * Fee on the minimum amount in fill-by-amount mode. The hint adds it to the minimum.
     */
    var defaultValueL: Double = 0.0
    /**
     * Decimal places of the held-share count shown on the sell side.
     */
    var decimalPlacesQ: Int = 0

    /**
     * The same binding as binding, used throughout refreshOrderUi. It throws after onDestroyView
     * in the same way.
     */
    private val binding2 get() = binding!!
	/**
	 * Side of the order, read from the "mode" argument. isBuy compares it with "buy" while
	 * ignoring case, so any other value, null included, counts as a sell.
	 */
	var dateX: String? = null
	/**
	 * Dummy fee percentage for CFD and CFD-leverage stocks, set by refreshOrderState. feePercent
	 * is the real percentage. The percentage-based estimates pick one of the two according to
	 * their flag.
	 */
	var amountPercent = 0.0
	var feePercent = 0.0
	/**
	 * Despite its name, the real minimum transaction fee from the stock description. A computed
	 * fee that is non-zero but below this minimum is raised to it. A fee of exactly zero stays
	 * zero.
	 */
	var leverageMargin = 0.0

    //Minimum fees and fee percentages used when calculating the estimated total
    var dummyMinimumTransactionFee: Double = 0.0
	var totalValue = 0.0
    /**
     * True for ETF securities, and used to pick ETF as the product subcategory of PALN stocks. The
     * private function isAmountValid() is a different, amend-related check that happens to share
     * the name.
     */
    private var isAmountValid: Boolean = false
    /**
     * Passed as the second argument of the buy_set_price event in updateLeverageSelection.
     */
    private var orderSource: String? = null
    /**
     * Minimum fee of the dummy estimate in calculateEstimatedTotal, applied in the same way as the
     * real minimum.
     */
    var dummyMinimumAmountFee = 0.0
    /**
     * Share limits that refreshOrderState copies from transactionLimits. The limit pair serves
     * limit and stop-limit orders, and the plain pair serves market and stop orders. Each is 50.0
     * when the server sends none.
     */
    var maxBuyQuantity = 0.0
    var maxLimitBuyQuantity = 0.0
    var maxSellQuantity = 0.0
    var maxLimitSellQuantity = 0.0
    /**
     * Minimum sell amount. validateMinAmount rejects smaller sell totals, and the sell path of
     * submitOrder4 uses it for its fee figures.
     */
    var minSellAmount: Double = 0.0
    /**
     * Largest buy amount accepted in fill-by-amount mode.
     */
    var maxBuyAmount = 0.0
    /**
     * Minimum PALN buy total. validateMinAmount rejects buy totals below it.
     */
    var minPlanBuyAmount: Double = 0.0
    var minPlanSellAmount = 0.0
    /**
     * Smallest share count a sell may take, and the smallest position a PALN sell in submitOrder4
     * may leave behind, unless it leaves nothing.
     */
    var minShareQuantity = 0.0
    /**
     * Added to availableBalance in the fill-by-amount hint that toggleFillMode writes.
     */
    var extraMinAmount: Double = 0.0
    var maxQuantity: Double = 0.0
    var maxDummyQuantity: Double = 0.0
    /**
     * Checked by validateOrderInput, which skips the price checks when the limit price may not be
     * amended. estimateTotalWithFee also passes it to calculateRoundedAmount.
     */
    var isAmendOrder: Boolean = false

    /**
     * Logs the order_type_onboarding event. The source goes into both the property map and the
     * bundle, which CommonHelpers.putAndBundleOf fills together. The callers pass the
     * time-in-force tag, the stock symbol and the order-type label as the three arguments, in that
     * order.
     */
    fun trackOnboardingSource(
        orderType: String,
        pageName: String,
        source: String
    ) {
        val properties = HashMap<String, Any>()
        val bundle = com.pellator.Pluang.utils.CommonHelpers.putAndBundleOf(
            "onboarding_source", "CT_ONBOARDING_SOURCE", properties,
            "onboarding_source", source, "onboarding_source", source
        )

        eventHelper.trackProductEvent(
            "order_type_onboarding",
            orderType,
            pageName,
            "USSS",
            "us paln",
            properties,
            bundle
        )
    }

    /**
     * Confirms a change of trading hours, using the title and description of the selected type's
     * tradingHoursChangePopup, or empty texts when it has none. Outside touches cannot close it.
     * Cancel only closes the dialog; continue refreshes the trading-hours row and then closes it.
     * Nothing is shown when the fragment is not added.
     */
    fun showTradingHoursChangePopup(isGood: Boolean) {
        if (isAdded) {
            val dialog = BaseTwoButtonBottomSheetDialog(
                activity,
                selectedOrderType?.tradingHoursChangePopup?.title ?: "",
                selectedOrderType?.tradingHoursChangePopup?.description ?: "",
                getString(R.string.cancel_label),
                getString(R.string.continue_button)
            )
            dialog.setCancelable(false)
            val btnFirst = dialog.findViewById<AppCompatButton>(R.id.first_btn)
            val btnSecond = dialog.findViewById<AppCompatButton>(R.id.second_btn)

            btnFirst?.setOnClickListener {

                dialog.dismiss()
            }
            btnSecond?.setOnClickListener {
                updateTradingHoursView()

                dialog.dismiss()

            }
            dialog.show()
        }
    }

    /**
     * Opens or closes the more-settings section according to formCleared, then flips the flag.
     * Opening shows the stop-loss and take-profit rows on the buy side, and lets
     * updateTimeInForceView and updateTradingHoursView decide on their own rows. Closing hides all
     * of them. Without an activity the method returns before flipping the flag, so the state stays
     * as it was.
     */
    fun toggleExpandedSection() {
        val binding = binding!!
        when (formCleared) {
            false -> {
                binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity ?: return, R.drawable.ic_black_arrow_up
                    )
                )
                // In amend mode, the exit rows show only when both the stop loss and the take
                // profit may be amended, and only on the buy side. When either is fixed the rows
                // are hidden outright.
                if (isAmendMode) {
                    if (amendableFields?.stopLoss == true && amendableFields?.takeProfit == true) {
                        if (isBuy())
                            setStopFieldsVisibility(View.VISIBLE)

                    } else {
                        setStopFieldsVisibility(View.GONE)
                    }
                } else {
                    if (isBuy())
                        setStopFieldsVisibility(View.VISIBLE)
                }

                updateTimeInForceView()
                updateTradingHoursView()
            }

            true -> {
                binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity ?: return, R.drawable.ic_chevron_black_down
                    )
                )

                setStopFieldsVisibility(View.GONE)
                // Hide the time-in-force and trading-hours rows
                setVisibilityOnViews(
                    View.GONE,
                    binding.tvTimeInForce,
                    binding.tvTimeInForceValue,
                    binding.tvTradingHours,
                    binding.tvTradingHoursValue
                )

            }
        }
        formCleared = !formCleared
    }

    /**
     * Checks the stop-loss and take-profit prices and percentages against comparisonPrice and the
     * configured bounds. It stops at the first failure, shows a toast or dialog for it and returns
     * false. Most rules apply only while the row they concern is switched on: hasPendingAmend for
     * the stop loss and isAmendmentPending for the take profit. The outer percentage bounds apply
     * whether the row is on or off.
     */
    fun validateInputs(): Boolean {
        // In amend mode, unless both exit fields may be amended, nothing is checked and the order
        // may go on.
        if (isAmendMode && !(amendableFields?.stopLoss == true && amendableFields?.takeProfit == true)) {
            return true
        }

        // Sets the smallest allowed distance from comparisonPrice. It is 0.01 when the value is at
        // least pricePrecision.limit (1 when absent), and 0.0001 below that. A stop loss of 0.5
        // under a limit of 1 may sit 0.0001 away from the price, while one of 20 must be 0.01
        // away.
        val stopLossDelta = if (stopLoss >= (pricePrecision?.limit ?: 1)) 0.01
        else 0.0001
        val takeProfitDelta = if (takeProfit >= (pricePrecision?.limit ?: 1)) 0.01
        else 0.0001
        when {
            // stop loss value can't be zero
            ((stopLoss == 0.0) && hasPendingAmend) -> {
                showCustomToast(
                    100, activity ?: return false,
                    getString(R.string.stop_loss_cannot_be_zero)
                )
                return false
            }
            // take profit value can't be zero
            (takeProfit == 0.0) && isAmendmentPending -> {

                showCustomToast(
                    100, activity ?: return false,
                    getString(R.string.take_profit_cannot_be_zero)
                )
                return false
            }

            else -> {}
        }
        // Without a context no dialog can be built, so the check reports failure here.
        val ctx = context ?: return false
        // stop loss and take profit values can't be same
        if (stopLoss == takeProfit && hasPendingAmend && isAmendmentPending) {
            // Equal stop-loss and take-profit prices are rejected only when both rows are switched
            // on. With one row off, the empty field reads 0 and this case does not apply.
            BaseSingleButtonBottomSheetDialog(
                ctx,
                getString(R.string.price_error_text),
                getString(R.string.same_exit_strategy_desc),
                getString(R.string.edit_price)
            ).show()
            return false
        }
        // both stop loss and take profit are on the wrong side of the market price
        if (BigDecimal.valueOf(comparisonPrice)
                .subtract(BigDecimal.valueOf(stopLoss.orDefaultDouble()))
                .compareTo(BigDecimal.valueOf(stopLossDelta)) < 0 && hasPendingAmend
        ) {
            // With comparisonPrice 100, a stop loss of 100.5 gives -0.5 and a take profit of 99
            // gives -1, and both are below their delta. When both are wrong, one combined dialog
            // is shown. When only one is wrong, the checks below show that one's own dialog.
            if (BigDecimal.valueOf(takeProfit.orDefaultDouble())
                    .subtract(BigDecimal.valueOf(comparisonPrice))
                    .compareTo(BigDecimal.valueOf(takeProfitDelta)) < 0 && isAmendmentPending
            ) {
                // The dialog is skipped when the fragment is detached or the activity is
                // finishing, but false is still returned, so the order stops silently.
                if (isAdded && activity?.isFinishing != true) {
                    context?.let {
                        BaseSingleButtonBottomSheetDialog(
                            it,
                            getString(R.string.wrong_price_entered),
                            getString(R.string.price_error_description),
                            getString(R.string.edit_price)
                        ).show()
                    }
                }
                return false
            }
        }
        // validate stoploss based on market price
        if (BigDecimal.valueOf(comparisonPrice)
                .subtract(
                    BigDecimal.valueOf(stopLoss.orDefaultDouble())
                )
                .compareTo(BigDecimal.valueOf(stopLossDelta)) < 0 && hasPendingAmend
        ) {
            // Reached when only the stop loss is too close to comparisonPrice or above it. The
            // description names comparisonPrice, formatted for the locale.
            BaseSingleButtonBottomSheetDialog(
                ctx,
                getString(R.string.stop_loss_above_market),
                getString(
                    R.string.stop_loss_error_description,
                    NumberFormatHelper.formatAmountForLocale(comparisonPrice.toString())
                ),
                getString(R.string.edit_price)
            ).show()
            return false
        }
        // validate take profit on market price
        else if (BigDecimal.valueOf(takeProfit.orDefaultDouble())
                .subtract(
                    BigDecimal.valueOf(
                        comparisonPrice
                    )
                )
                .compareTo(BigDecimal.valueOf(takeProfitDelta)) < 0 && isAmendmentPending
        ) {
            // The take profit must exceed comparisonPrice by at least its delta. With a price of
            // 100 and a delta of 0.01, a take profit of 100.005 fails and 100.01 passes, because
            // the BigDecimal difference equals the delta exactly.
            BaseSingleButtonBottomSheetDialog(
                ctx,
                getString(R.string.take_profit_below_market),
                getString(
                    R.string.take_profit_error_description,
                    NumberFormatHelper.formatAmountForLocale(comparisonPrice.toString())
                ),
                getString(R.string.edit_price)
            ).show()
            return false
        }
        // stop loss percentage must be within the allowed range
        else if ((hasPendingAmend) && (-(getStopLossOffset()) >= leverageOffset)) {
            // With the default bounds, percentages of 0.25 or less, zero included, fail while the
            // stop-loss row is on. Both range dialogs show the two bounds as absolute values.
            showSingleButtonDialog(
                title = getString(R.string.stop_loss_doesnt_meet_valid_range),
                description = getStopLossErrorMessage(leverageOffset, minStopLossLimit),
                getString(R.string.understood),
                false
            )
            return false
        } else if (-(getStopLossOffset()) <= minStopLossLimit) {
            showSingleButtonDialog(
                title = getString(R.string.stop_loss_doesnt_meet_valid_range),
                description = getStopLossErrorMessage(leverageOffset, minStopLossLimit),
                getString(R.string.understood),
                false
            )
            return false
        }
        // take profit percentage must be within the allowed range
        else if ((isAmendmentPending && getTakeProfitOffset() <= minTakeProfitOffset) || ((getTakeProfitOffset() >= maxTakeProfitLimit))) {
            // Reached for a take-profit percentage of 0.25 or less with the row on, or of 50 or
            // more in any case. The last argument is true here and false for the stop-loss range
            // dialogs; InputDismissListener receives it when the dialog closes.
            showSingleButtonDialog(
                title = getString(R.string.take_profit_doesnt_meet_valid_range),
                description = getTakeProfitErrorMessage(minTakeProfitOffset, maxTakeProfitLimit),
                getString(R.string.understood),
                true
            )

            return false
        }
        return true
    }

    /**
     * Clears focus from the seven inputs of the form. Clearing focus runs the focus listener of
     * the focused field, so its styling and keyboard binding are updated before the form is reset
     * or a new order type is applied.
     */
    fun clearAllFocus() {
        binding!!.apply {
            priceInput.clearFocus()
            feeInput.clearFocus()
            quantityInput.clearFocus()
            weightInput.clearFocus()
            noteInput.clearFocus()
            totalInput.clearFocus()
            referenceInput.clearFocus()
        }
    }

    /**
     * Builds the request for the priced order and sends it. It branches by stock type (PALN
     * first), then by side, then by limit-like or market-like type, then by amend mode. An amend
     * request carries only the fields marked as amendable; a new order carries a full
     * GlobalStockBuyRequest. Nothing happens while priceCalculation is null. After sending, the
     * confirmation sheet is locked, and then either the activity state is reset or the place-order
     * button shows a looping loading animation.
     */
    fun submitOrder() {
        priceCalculation?.let {
            // PALN buys are built by placePalnBuyOrder. PALN sells are built here.
            if (viewModel?.stockType == GssStockType.PALN) {
                if (isBuy()) {
                    placePalnBuyOrder()
                } else {
                    val buySellRequest: GlobalStockBuyRequest?
                    val amendRequest: GlobalStockAmendRequest?
                    if (orderType.equals("LIMIT", ignoreCase = true)
                        || orderType.equals("STOP_LIMIT", ignoreCase = true)
                    ) {
                        // For a PALN sell amend, the stop price is sent only for STOP_LIMIT when
                        // it may be amended, and the limit price only for LIMIT when it may be
                        // amended. A PALN stop-limit sell amend therefore never sends a limit
                        // price.
                        if (isAmendMode) {
                            // Amend Sell Order
                            amendRequest = GlobalStockAmendRequest(
                                stopLoss = null,
                                takeProfit = null,
                                stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) BigDecimal.valueOf(getStopPriceValue()) else null,
                                limitPrice = if (orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (amendableFields?.limitPrice.toBooleanOrFalse())
                                        BigDecimal.valueOf(getEnteredAmount()) else null
                                } else null,
                                removeStopLoss = null,
                                removeTakeProfit = null
                            )
                            buySellRequest = null
                            NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                orderType = if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell",
                                productName = currencyCode2,
                                productSymbol = stockSymbol,
                                orderId = amendOrderId
                            )
                        } else {
                            val tradingHours = viewModel?.tradingHours?.name
                            val isPostMarketDisabled =
                                stockDescription?.paln?.isPostMarketDisabled == true
                            // A new PALN limit or stop-limit sell sends the typed limit price
                            // (getEnteredAmount) as unitPrice, the priced quantity, and the
                            // time-in-force tag from currencyCode. A plain LIMIT sends no stop
                            // price. Leverage is sent only for CFD leverage.
                            buySellRequest = GlobalStockBuyRequest(
                                orderType = orderType,
                                amount = BigDecimal.valueOf(amountWithFees),
                                unitPrice = BigDecimal.valueOf(getEnteredAmount()),
                                quantity = priceCalculation?.quantity!!,
                                timeInForce = currencyCode,
                                stockId = viewModel?.stockId,
                                null,
                                stopPrice = if (orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) null else BigDecimal.valueOf(getStopPriceValue()),
                                orderSubType = fillMode,
                                leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                                // Extended hours fall back to pre-market when post-market trading is disabled
                                tradingHours = if (isPostMarketDisabled && tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS.name)
                                    GssTradingHours.INCLUDE_PRE_MARKET.name else tradingHours,
                                signalId = viewModel?.signalsData?.signalId,
                                analystSignalId = viewModel?.signalsData?.analystId,
                                isIntradayLeverage = null
                            )
                            amendRequest = null
                            // The timer status in the event is pre_market for pre-market trading
                            // hours, and otherwise Limit or Stop Limit according to the type.
                            viewModel?.trackOrderReviewEvent(
                                qty = getFractionalLotQuantity().toString(),
                                amount = amountWithFees.toString(),
                                timerStatus = if (isPreMarketOrder()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                                amountSourceCurrency = currencyCode2,
                                stockSymbol = stockSymbol,
                                stopLossValue = getPriceValue(),
                                takeProfitValue = getTakeProfitValue(),
                                currencyCode = currencyCode,
                                isBuy = isBuy(),
                                limitPrice = buySellPrice,
                                stopPrice = getStopPriceValue(),
                                fillValue = getEnteredAmount()
                            )
                        }
                    } else {
                        // Market and stop PALN sells.
                        if (isAmendMode) {
                            // Amend Sell Order
                            if (isMarketOrder()) {
                                NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                    eventHelper = eventHelper,
                                    orderType = "Market Sell",
                                    productName = currencyCode2,
                                    productSymbol = stockSymbol,
                                    orderId = amendOrderId
                                )
                            } else {
                                NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                    eventHelper = eventHelper,
                                    orderType = "Stop Sell",
                                    productName = currencyCode2,
                                    productSymbol = stockSymbol,
                                    orderId = amendOrderId
                                )
                            }
                            // A market or stop sell amend can change only the stop price, and only
                            // when it is amendable and the type is not LIMIT, which always holds
                            // on this path.
                            amendRequest = GlobalStockAmendRequest(
                                stopLoss = null,
                                takeProfit = null,
                                stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) BigDecimal.valueOf(getStopPriceValue()) else null,
                                limitPrice = null,
                                removeStopLoss = null,
                                removeTakeProfit = null
                            )
                            buySellRequest = null
                        } else {
                            // In amount mode for a market order, the logged quantity is the priced
                            // quantity, because the share field then holds a USD amount. Otherwise
                            // the share field value is logged.
                            viewModel?.trackOrderReviewEvent(
                                qty = if (isAmountMode() && isMarketOrder()) priceCalculation?.quantity.toString()
                                else getFractionalLotQuantity().toString(),
                                amount = amountWithFees.toString(),
                                amountSourceCurrency = currencyCode2,
                                timerStatus = if (isMarketOrder()) {
                                    if (isAmountMode()) "Market in Amount" else "Market"
                                } else if (isAmountMode()) "Stop in Amount" else "Stop",
                                stockSymbol = stockSymbol,
                                stopLossValue = getPriceValue(),
                                takeProfitValue = getTakeProfitValue(),
                                currencyCode = currencyCode,
                                isBuy = isBuy(),
                                limitPrice = buySellPrice,
                                stopPrice = getStopPriceValue(),
                                fillValue = getEnteredAmount()
                            )
                            // Market requests send no time in force and no stop price; stop
                            // requests send both. The unitPrice here is buySellPrice, not a typed
                            // limit price.
                            buySellRequest = GlobalStockBuyRequest(
                                orderType = orderType,
                                amount = BigDecimal.valueOf(amountWithFees),
                                unitPrice = BigDecimal.valueOf(buySellPrice),
                                quantity = priceCalculation!!.quantity,
                                timeInForce = if (isMarketOrder()) null else currencyCode,
                                stockId = viewModel?.stockId,
                                null,
                                stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                    getStopPriceValue()
                                ),
                                orderSubType = fillMode,
                                leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                                signalId = viewModel?.signalsData?.signalId,
                                analystSignalId = viewModel?.signalsData?.analystId,
                                isIntradayLeverage = null
                            )
                            amendRequest = null
                        }
                    }
                    // An amend request is sent only when amendOrderId is set. A new PALN sell
                    // always uses the plain sell endpoint, whatever the leverage.
                    if (isAmendMode) {
                        amendOrderId?.let { orderId ->
                            viewModel?.amendBuySellGlobalStocks(
                                request = amendRequest,
                                transactionId = orderId,
                                isBuy = isBuy()
                            )
                        }
                    } else {
                        viewModel?.buySellGlobalStocks("sell", buySellRequest)
                    }
                }
            } else if (isBuy()) {
                // Buys of every stock type other than PALN.
                val buySellRequest: GlobalStockBuyRequest?
                val amendRequest: GlobalStockAmendRequest?
                if (orderType.equals("LIMIT", ignoreCase = true)
                    || orderType.equals("STOP_LIMIT", ignoreCase = true)
                ) {
                    // In a buy amend, the stop loss and take profit are sent only when they may be
                    // amended and are non-zero. removeStopLoss or removeTakeProfit becomes true
                    // when the original order had that value and its row is now switched off.
                    if (isAmendMode) {
                        // Amend Buy Order
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = if (amendableFields?.stopLoss.toBooleanOrFalse() && getPriceValue() != 0.0) BigDecimal.valueOf(
                                getPriceValue()
                            ) else null,
                            takeProfit = if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitValue() != 0.0) BigDecimal.valueOf(
                                getTakeProfitValue()
                            ) else null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = if (amendableFields?.limitPrice.toBooleanOrFalse()) BigDecimal.valueOf(
                                getEnteredAmount()
                            ) else null,
                            removeStopLoss = if (isQuantityValid()) true else null,
                            removeTakeProfit = if (isAmountValid()) true else null,
                        )
                        buySellRequest = null
                        NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                            eventHelper = eventHelper,
                            orderType = if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy",
                            productName = currencyCode2,
                            productSymbol = stockSymbol,
                            orderId = amendOrderId
                        )
                    } else {
                        // Buy order
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            unitPrice = BigDecimal.valueOf(getEnteredAmount()),
                            quantity = priceCalculation?.quantity!!,
                            timeInForce = currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopLoss = if (getPriceValue() == 0.0) null else BigDecimal.valueOf(
                                getPriceValue()
                            ),
                            takeProfit = if (getTakeProfitValue() == 0.0) null else BigDecimal.valueOf(
                                getTakeProfitValue()
                            ),
                            stopPrice = if (orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) null else BigDecimal.valueOf(getStopPriceValue()),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystSignalId = viewModel?.signalsData?.analystId,
                            isIntradayLeverage = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                        // The request above leaves out a zero stop loss or take profit, converts
                        // stockId with toLongOrZero, and sends isIntradayLeverage only for CFD
                        // leverage stocks, taking the value from isFractionalLot.
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            amountSourceCurrency = currencyCode2,
                            timerStatus = if (isLimitOrder()) "Limit" else "Stop Limit",
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                    }
                } else {
                    // Buy Market Order
                    if (isAmendMode) {
                        // A market or stop buy amend logs a label that matches its type. The
                        // request can change the stop loss and take profit, and the stop price
                        // unless the type is MARKET.
                        if (isMarketOrder()) {
                            NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                orderType = "Market Buy",
                                productName = currencyCode2,
                                productSymbol = stockSymbol,
                                orderId = amendOrderId
                            )
                        } else {
                            NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                orderType = "Stop Buy",
                                productName = currencyCode2,
                                productSymbol = stockSymbol,
                                orderId = amendOrderId
                            )
                        }
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = if (amendableFields?.stopLoss.toBooleanOrFalse() && getPriceValue() != 0.0) BigDecimal.valueOf(
                                getPriceValue()
                            ) else null,
                            takeProfit = if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitValue() != 0.0) BigDecimal.valueOf(
                                getTakeProfitValue()
                            ) else null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "MARKET",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = null,
                            removeStopLoss = if (isQuantityValid()) true else null,
                            removeTakeProfit = if (isAmountValid()) true else null
                        )
                        buySellRequest = null
                    } else {
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isMarketOrder()) "Market" else "Stop",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            unitPrice = BigDecimal.valueOf(buySellPrice),
                            quantity = priceCalculation!!.quantity,
                            timeInForce = if (isMarketOrder()) null else currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopLoss = if (getPriceValue() == 0.0) null else BigDecimal.valueOf(
                                getPriceValue()
                            ),
                            takeProfit = if (getTakeProfitValue() == 0.0) null else BigDecimal.valueOf(
                                getTakeProfitValue()
                            ),
                            stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                getStopPriceValue()
                            ),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystSignalId = viewModel?.signalsData?.analystId,
                            isIntradayLeverage = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                }
                // Amends go to the amend endpoint for every type. New CFD leverage buys use the
                // leverage endpoint, and all other buys use the plain buy endpoint.
                if (isAmendMode) {
                    amendOrderId?.let { orderId ->
                        viewModel?.amendBuySellGlobalStocks(
                            request = amendRequest,
                            transactionId = orderId,
                            isBuy = isBuy()
                        )
                    }
                } else if (isCfdLeverage()) {
                    viewModel?.buySellLeverageGlobalStocks("buy", buySellRequest)
                } else {
                    viewModel?.buySellGlobalStocks("buy", buySellRequest)
                }
            } else {
                // Sells of every stock type other than PALN.
                val buySellRequest: GlobalStockBuyRequest?
                val amendRequest: GlobalStockAmendRequest?
                // Sell Order
                if (orderType.equals("LIMIT", ignoreCase = true)
                    || orderType.equals("STOP_LIMIT", ignoreCase = true)
                ) {
                    // Unlike the PALN path, a non-PALN limit or stop-limit sell amend sends the
                    // limit price whenever it may be amended, whether the type is LIMIT or
                    // STOP_LIMIT.
                    if (isAmendMode) {
                        // Amend Sell Order
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = null,
                            takeProfit = null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = if (amendableFields?.limitPrice.toBooleanOrFalse()) BigDecimal.valueOf(
                                getEnteredAmount()
                            ) else null,
                            removeStopLoss = null,
                            removeTakeProfit = null
                        )
                        buySellRequest = null
                    } else {
                        // Sell Limit Order
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            unitPrice = BigDecimal.valueOf(getEnteredAmount()),
                            quantity = priceCalculation?.quantity!!,
                            timeInForce = currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopPrice = if (orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) null else BigDecimal.valueOf(getStopPriceValue()),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystSignalId = viewModel?.signalsData?.analystId,
                            isIntradayLeverage = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                    // The event is logged after the request has been built. An amend logs the
                    // amend event, and a new order logs the review event with the typed values.
                    if (isAmendMode) {
                        NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                            eventHelper = eventHelper,
                            orderType = if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell",
                            productName = currencyCode2,
                            productSymbol = stockSymbol,
                            orderId = amendOrderId
                        )
                    } else {
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isLimitOrder()) "Limit" else "Stop Limit",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                    }
                } else {
                    // A non-PALN market or stop sell amend can change only the stop price, and
                    // never for MARKET.
                    if (isAmendMode) {
                        // Sell Market Order
                        if (isMarketOrder()) {
                            NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                orderType = "Market Sell",
                                productName = currencyCode2,
                                productSymbol = stockSymbol,
                                orderId = amendOrderId
                            )
                        } else {
                            NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                orderType = "Stop Sell",
                                productName = currencyCode2,
                                productSymbol = stockSymbol,
                                orderId = amendOrderId
                            )
                        }
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = null,
                            takeProfit = null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "MARKET",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = null,
                            removeStopLoss = null,
                            removeTakeProfit = null
                        )
                        buySellRequest = null
                    } else {
                        // Sell Market Order
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isMarketOrder()) "Market" else "Stop",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                        // The quantity of this market or stop sell is the share field value as
                        // typed, while the limit and stop-limit sells above use the priced
                        // quantity.
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            unitPrice = BigDecimal.valueOf(buySellPrice),
                            quantity = getFractionalLotQuantity(),
                            timeInForce = if (isMarketOrder()) null else currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                getStopPriceValue()
                            ),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystSignalId = viewModel?.signalsData?.analystId,
                            isIntradayLeverage = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                }
                if (isAmendMode) {
                    amendOrderId?.let { orderId ->
                        viewModel?.amendBuySellGlobalStocks(
                            request = amendRequest,
                            transactionId = orderId,
                            isBuy = isBuy()
                        )
                    }
                } else if (isCfdLeverage()) {
                    viewModel?.buySellLeverageGlobalStocks("sell", buySellRequest)
                } else {
                    viewModel?.buySellGlobalStocks("sell", buySellRequest)
                }
            }
            // Once the request is on its way, the sheet can no longer be cancelled.
            bottomSheetDialog?.setCancelable(false)
            // This mirrors the branch in stopLoadingAnimation. The direct-submit path dismisses
            // the activity dialog there, while the sheet path cancels the animation started below.
            if (isInitialOrder && !detailMode) {
                // reset activity state
                resetActivityState()
            } else {
                bottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_place_order)?.text = ""
                bottomSheetDialog?.findViewById<LottieAnimationView>(R.id.iv_animation)
                    ?.apply {
                        setAnimation("loading_circle.json")
                        // The 500 repeats keep the spinner looping until stopLoadingAnimation
                        // cancels it.
                        repeatCount = 500
                        playAnimation()
                    }
            }
        }
    }

    /**
     * Rejects a stop price on the wrong side of the market. A buy stop must be above buyPrice and
     * a sell stop below sellPrice, in both cases by more than lowerLimit. With buyPrice 100, a buy
     * stop of 100 fails and 100.01 passes. A dialog explains the failure when the fragment is
     * attached and the activity is alive; false is returned either way.
     */
    fun validateStopPrice(): Boolean {
        // In amend mode, a stop price that may not change is not checked.
        if (isAmendMode && amendableFields?.stopPrice != true) return true

        val tickerPrice = if (isBuy()) {
            buyPrice
        } else {
            sellPrice
        }

        if (isBuy() && getStopPrice() <= tickerPrice + lowerLimit) {
            if (isAdded && activity?.isFinishing != true) {
                val description = getString(R.string.stop_price_below_market_price_desc)
                val hostActivity = activity ?: return false
                BaseSingleButtonBottomSheetDialog(
                    hostActivity,
                    getString(R.string.stop_price_below_market_price),
                    description,
                    getString(R.string.edit_price)
                ).show()
            }
            return false
        }
        // The sell check mirrors the buy check. With sellPrice 50, a sell stop of 50 fails and
        // 49.99 passes.
        if (!isBuy() && getStopPrice() >= tickerPrice - lowerLimit) {
            val description = getString(R.string.stop_price_above_market_price_desc)
            if (isAdded && activity?.isFinishing != true) {
                val hostActivity = activity ?: return false
                BaseSingleButtonBottomSheetDialog(
                    hostActivity,
                    getString(R.string.stop_price_above_market_price),
                    description,
                    getString(R.string.edit_price)
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * Turns the submit button off and clears its activated state. It runs whenever an estimate
     * comes out at zero, a balance is missing, or a dialog is cancelled. The price string
     * formatted here is not kept.
     */
    fun disableConfirmButton() {
        NumberFormatHelper.formatAmountForLocale(
            if (isBuy()) lastBuyPrice.toString() else lastSellPrice.toString()
        )
        binding!!.apply {
            this.submitButton.isEnabled = false
            this.submitButton.isActivated = false
        }
    }

    /**
     * Plus/minus handler for a price field. It adds the server's priceStepSize to the typed price
     * or subtracts it, then writes the result back with the decimals that
     * GlobalStockHelper.pickValue chooses from the two candidates, the precision limit and the
     * market price. Example: 10.5 with a step of 2 becomes 12.5. Writing the text goes through the
     * field's text watcher like a typed change.
     */
    fun adjustPriceByStep(input: CustomPlusMinusEditText, increment: Boolean) {
        val currentPrice = input.editText.text.toString().parseLocalizedDouble()
        // The step size is applied as a whole number, defaulting to 1
        val newPrice = if (increment) {
            currentPrice + (orderTypesResponse?.priceStepSize?.toLong() ?: 1L)
        } else {
            currentPrice - (orderTypesResponse?.priceStepSize?.toLong() ?: 1L)
        }
        val marketPrice = if (isBuy()) buyPrice else sellPrice
        val decimalPlaces = GlobalStockHelper.pickValue(
            defaultPriceDecimals,
            alternatePriceDecimals,
            pricePrecision?.limit.toIntOrZero(),
            marketPrice
        )
        input.editText.setText(formatDecimalString(formatWithDecimals(newPrice, decimalPlaces)))
    }

    /**
     * Called with the text just typed. While comparisonPrice is still 0.0 and the text is not
     * empty, it builds a snackbar that asks for the limit price first (limit and stop-limit types)
     * or the stop price first (other types).
     */
    fun showPriceRequiredMessage(s: Editable) {
        val priceString = if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            getString(R.string.please_enter_limit_price_first)
        } else {
            getString(R.string.please_enter_stop_price_first)
        }

        if ((comparisonPrice == 0.0) && s.toString().isNotEmpty()) {
            activity?.let {
                it.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    priceString)
            }
        }
    }

    /**
     * Closing the coach-mark guide needs no follow-up here.
     */
    fun onGuideDismissed() {}

    /**
     * Enables and activates the submit button. It also resets the stop-loss and take-profit
     * percentage frames to grey through hideStopLossTakeProfitErrors, so a frame left highlighted
     * by a focus change returns to normal.
     */
    fun enableConfirmButton() {
        binding!!.apply {
            hideStopLossTakeProfitErrors()
            this.submitButton.isEnabled = true
            this.submitButton.isActivated = true
        }
    }

    /**
     * Steps the share field by the server's quantityStepSize, converted to Int with 1 as the
     * default. Example: 2 with a step of 1 becomes 3. The decimals depend on the fill mode and on
     * the limit-order rule described below.
     */
    fun adjustQuantityByStep(increment: Boolean) {
        val editText = binding!!.quantityInput.editText
        val currentQuantity = NumberFormatHelper.parseLocalizedDouble(editText.text.toString())
        // Limit orders drop to whole units unless they are unrestricted and good till market close
        val decimalPlaces = if (orderType == "LIMIT") {
            if (restrictFractionalQuantity && isFractionalRestrictionActive ||
                currencyCode != "GOOD_TILL_MARKET_CLOSE") 0 else quantityDecimalPlaces
        } else {
            quantityDecimalPlaces
        }
        val newQuantity = if (increment) {
            currentQuantity + (orderTypesResponse?.quantityStepSize?.toInt() ?: 1)
        } else {
            currentQuantity - (orderTypesResponse?.quantityStepSize?.toInt() ?: 1)
        }
        // In amount mode the field holds money, so two decimals apply whatever the order type.
        if (fillMode == "FILL_BY_AMOUNT") {
            editText.setText(formatDecimalString(formatWithDecimals(newQuantity, fillByAmountDecimalPlaces)))
        } else {
            editText.setText(formatDecimalString(formatWithDecimals(newQuantity, decimalPlaces)))
        }
    }

    /**
     * Classifies the stock by which product blocks its description carries: only cfd, only paln,
     * only cfdLeverage, or cfdLeverage together with paln but without cfd. Every other mix,
     * including no block at all or cfd together with paln, falls back to PALN.
     */
    fun getStockType(): GssStockType {
        if (stockDescription?.cfd != null && stockDescription?.paln == null && stockDescription?.cfdLeverage == null) {
            return GssStockType.CFD
        } else if (stockDescription?.paln != null && stockDescription?.cfd == null && stockDescription?.cfdLeverage == null) {
            return GssStockType.PALN
        } else if (stockDescription?.cfdLeverage != null && stockDescription?.paln == null && stockDescription?.cfd == null) {
            return GssStockType.CFD_LEVERAGE
        } else if (stockDescription?.cfdLeverage != null && stockDescription?.paln != null && stockDescription?.cfd == null) {
            return GssStockType.PALN_AND_CFD_LEVERAGE
        }
        return GssStockType.PALN
    }

    /**
     * Applies a time in force chosen from the drop-down. Trading hours go back to regular, the
     * display text is taken from the option whose tag matches (and stays unchanged when none
     * does), both exit rows are cleared, the drop-down is redrawn, and the order state is rebuilt.
     */
    fun onTimeInForceChanged(timeInForce: String) {
        viewModel?.tradingHours = GssTradingHours.REGULAR_HOURS
        currencyCode = timeInForce
        timeInForceOptions?.forEach {
            if (it.tag == timeInForce) {
                defaultTimeInForceDisplayValue = it.displayValue
            }
        }
        clearStopLossTakeProfitInputs()
        updateTimeInForceDropDown()
        binding!!.apply {
            this.unitDropDown.tvDropDown.text = getString(R.string.regular_hours)
        }
        refreshOrderState()
    }

    /**
     * Builds the confirmation sheet from priceCalculation: the logo, the title, the disclaimer
     * linking to the terms URL, and the detail rows. In detailMode it builds a plain order-detail
     * header instead. The place-order button and, for CFD leverage, the leverage label both call
     * clickListener.
     */
    fun showConfirmationSheet() {
        val bottomSheetBinding = FragmentNewGlobalStockConfirmationBinding.inflate(layoutInflater)
        // Without a context no sheet is built and the method ends here.
        bottomSheetDialog = context?.let { BaseBottomSheetDialog(it, bottomSheetBinding) } ?: return

        bottomSheetBinding.btnPlaceOrder.setOnClickListener {
            clickListener()
        }

        bottomSheetBinding.btnPlaceOrder.text =
            if (isAmendMode) getString(R.string.amend_order_text)
            else getString(R.string.place_order_text)

        // The leverage sub label is shown only for CFD leverage outside detail mode. Tapping it
        // also places the order.
        if (isCfdLeverage() && !detailMode) {
            bottomSheetBinding.tvLeverageValue.showView()
            bottomSheetBinding.tvLeverageValue.text = priceCalculation?.subLabel
            bottomSheetBinding.tvLeverageValue.setOnClickListener {
                clickListener()
            }
        } else {
            bottomSheetBinding.tvLeverageValue.hideView()
        }

        if (detailMode) {
            setVisibilityOnViews(
                View.GONE,
                bottomSheetBinding.ivLogo,
                bottomSheetBinding.informationTv
            )
            bottomSheetBinding.tvBuyStockText.text = getString(R.string.order_detail)
            bottomSheetBinding.tvBuyStockText.setMarginsInDp(0f, 24f, 0f, 0f)
            bottomSheetBinding.tvBuyStockText.setPadding(0, 0, 0, 16f.dpToPxApp())
            bottomSheetBinding.btnPlaceOrder.setMarginsInDp(24f, 20f, 24f, 24f)
        } else {
            bottomSheetBinding.ivLogo.loadImage(stockDescription?.icon ?: "", R.color.graycc)
            bottomSheetBinding.tvBuyStockText.text = priceCalculation?.title ?: ""
            bottomSheetBinding.informationTv.setHtmlText(priceCalculation?.disclaimer?.text)
            val url = remoteConfigHelper.globalStockTnc
            bottomSheetBinding.informationTv.setOnClickListener {
                navigateToWebView(url)
            }
        }

        // When priceCalculation has no details, the previous adapter, if any, stays attached to
        // the list.
        priceCalculation?.details?.let {
            confirmationAdapter = NewGlobalStockBuySellConfirmationAdapter(it, this, false)
        }
        bottomSheetBinding.rvDetails.adapter = confirmationAdapter
        activity?.let { bottomSheetBinding.rvDetails.layoutManager = LinearLayoutManager(it) }

        (bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let { frameLayout ->
            BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The sheet opens fully expanded. detailMode is cleared only after the sheet is shown, so
        // this sheet still used it.
        bottomSheetDialog?.show()
        detailMode = false

        // Dismissing the sheet by any route clears isSubmitting.
        bottomSheetDialog?.setOnDismissListener {
            isSubmitting = false
        }
    }

    /**
     * Opens the order-type picker with the whole orderTypesResponse passed as JSON under
     * "orderTypeResponse". It keeps a reference to the picker so that onItemSelected can dismiss
     * it, then logs change_order_type with the current label, the side, the time-in-force tag and
     * the symbol.
     */
    fun showOrderTypeSheet() {
        GlobalStockOrderTypeFragment.getInstance()
            .apply {
                val gson = Gson()
                arguments = Bundle().apply {
                    putString("orderTypeResponse", gson.toJson(this@GlobalStockInputFragment.orderTypesResponse))
                }
                orderTypeFragment = this
                show(this@GlobalStockInputFragment.parentFragmentManager, "")
            }
        eventHelper.trackChangeOrderType(
            getOrderTypeLabel(),
            if (isBuy()) "buy" else "sell",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory
        )
    }

    /**
     * Called when the picker row at pos is chosen. It drops any signal data together with the view
     * model's amend flag, resets the form, adopts the type with its fill mode, trading-hours
     * default and precision, marks only that row as selected and closes the picker. The first time
     * a type is chosen, its onboarding runs and a preference flag keyed by the type value is set.
     * Later choices rebuild the order state at once.
     */
    override fun onItemSelected(pos: Int) {
        clearAllFocus()

        // Choosing a type by hand discards the prefilled signal order, so signalId and
        // analystSignalId are no longer sent.
        if (viewModel != null && viewModel?.signalsData != null) {
            viewModel?.signalsData = null
            viewModel?.isAmendMode = false
        }
        resetForm()

        orderTypesResponse?.orderTypes?.let { list ->
            selectedOrderType = list[pos]
            orderType = selectedOrderType?.value ?: "MARKET"
            fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
            setDefaultTradingHours()

            for (i in list.indices) {
                list[i].isSelected = (pos == i)
            }
            decimalPlaces = list[pos].precision?.toInt() ?: 0
            list.forEachIndexed { index, orderTypesModel ->
                orderTypesModel.isSelected = pos == index
            }
            orderTypeFragment?.dismiss()

            val type = selectedOrderType?.value ?: return
            // The onboarding of an order type is shown only once; afterwards the order is recalculated directly
            if (sharedPreferenceHelper.samplePreference.getBooleanFlag(type)) {
                refreshOrderState()
                return
            }
            // Without onboarding pages, the method returns here, before the onboarding flag is set
            // and without refreshOrderState. The three callbacks let the onboarding log its
            // source, reopen the picker, or rebuild the order state.
            onboardingPagesHelper.showOrderTypeOnboardingDialogForSelectedOrderType(
                isPrimary = true,
                isSecondary = false,
                orderType = type,
                orderTypeLabel = null,
                onboardingPagesByOrderType = orderTypesResponse?.onboardingPagesByOrderType ?: return,
                pushEvents = {
                    val currency = currencyCode
                    if (currency != null) {
                        val symbol = stockSymbol
                        if (symbol != null)
                            trackOnboardingSource(
                                currency,
                                symbol,
                                getOrderTypeLabel()
                            )
                    }
                },
                showOrderTypesDialog = {
                    showOrderTypeSheet()
                },
                updateViewsAndRedirect = {
                    updateViewsAndRedirect()
                },
                isGss = true
            )
            // The flag is set as soon as the dialog is requested, so the onboarding does not come
            // back even when it is closed early.
            sharedPreferenceHelper.samplePreference.setBooleanValue(selectedOrderType?.value.orEmpty(), true)
        }
    }

    /**
     * Switches the take-profit row on or off. It flips isAmendmentPending and the focusability of
     * the price and percentage fields. Turning the row on binds both fields to the in-app keyboard
     * without the keyboard's own focus or click handling, installs StockInputFocusListener with
     * indices 0 and 1, and moves focus to the percentage field.
     */
    fun togglePriceFocus() {
        val binding = this.binding!!
        isAmendmentPending = !isAmendmentPending.toBooleanOrFalse()

        toggleEditTextFocus(binding.totalInput.editText)
        toggleEditTextFocus(binding.referenceInput.editText)


        if (isAmendmentPending) {
            binding.keyboard
                .bindEditText(
                    binding.totalInput.editText,
                    handleFocusChanges = false,
                    handleClicks = false
                )
            binding.keyboard
                .bindEditText(
                    binding.referenceInput.editText,
                    handleFocusChanges = false,
                    handleClicks = false
                )
            binding.totalInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 0)
            binding.referenceInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 1)
        }

        if (isAmendmentPending) {
            binding.referenceInput.editText.requestFocus()
        }
    }

    /**
     * Switches the stop-loss row on or off in the same way, using the weightInput and noteInput
     * fields, focus listener indices 5 and 6, and the noteInput percentage field for focus.
     */
    fun toggleQuantityFocus() {
        val binding = this.binding!!
        hasPendingAmend = !hasPendingAmend

        toggleEditTextFocus(binding.weightInput.editText)
        toggleEditTextFocus(binding.noteInput.editText)

        if (hasPendingAmend) {
            binding.keyboard
                .bindEditText(
                    binding.weightInput.editText,
                    handleFocusChanges = false,
                    handleClicks = false
                )
            binding.keyboard
                .bindEditText(
                    binding.noteInput.editText,
                    handleFocusChanges = false,
                    handleClicks = false
                )
            binding.weightInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 5)
            binding.noteInput.editText.onFocusChangeListener =
                StockInputFocusListener(this, binding, 6)
        }

        if (hasPendingAmend) {
            binding.noteInput.editText.requestFocus()
        }
    }

    /**
     * Formats baseBalance as a USD balance text after rounding it with roundToTwoDecimalsBig. In
     * amend mode it adds amendSharesOffset first, so the funds locked by the amended order count
     * as available.
     */
    fun getFormattedBalance(): String =
        if (isAmendMode) {
            String.format(
                resources.getString(R.string.usd_balance_format),
                NumberFormatHelper. formatAmountForLocale(
                    BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimalsBig(baseBalance + amendSharesOffset, 0)).toPlainString()
                )
            )
        } else {
            getString(
                R.string.usd_balance_format,
                NumberFormatHelper. formatAmountForLocale(
                    BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimalsBig(baseBalance, 0)).toPlainString()
                )
            )
        }

    /**
     * Shares held of this stock: the intraday balance for fractional lots, the regular balance
     * otherwise, and 0.0 when the per-stock data has no balance part. The sell checks and the
     * sell-side texts compare the share field with it.
     */
    fun getAccountBalance() =
        if (stockSpecificBuySellData?.globalStockAccountBalanceResponse != null) {
            if (viewModel?.isFractionalLot == true) {
                stockSpecificBuySellData?.globalStockAccountBalanceResponse?.intradayBalance ?: 0.0
            } else {
                stockSpecificBuySellData?.globalStockAccountBalanceResponse?.balance ?: 0.0
            }
        } else {
            0.0
        }

    /**
     * Despite the name, this is the limit price typed into quantityInput, parsed for the locale.
     * The callers treat 0.0 as no price entered.
     */
    fun getEnteredAmount() =
        NumberFormatHelper. parseLocalizedDouble(binding!!.quantityInput.editText.text.toString())

    /**
     * Starts from regular hours and then applies the selected type's default option, if it has
     * one. A default of extended hours or of pre-market both select extended hours; any other
     * default value keeps regular hours.
     */
    fun setDefaultTradingHours() {
        viewModel?.tradingHours = GssTradingHours.REGULAR_HOURS
        selectedOrderType?.tradingHoursOptions?.firstOrNull { it.isDefault }?.let { option ->
            // A default of extended or pre-market hours both select extended hours
            viewModel?.tradingHours = when (option.value) {
                GssTradingHours.INCLUDE_EXTENDED_HOURS.name,
                GssTradingHours.INCLUDE_PRE_MARKET.name -> GssTradingHours.INCLUDE_EXTENDED_HOURS
                else -> GssTradingHours.REGULAR_HOURS
            }
        }
    }

    /**
     * Detaches the watchers of the stop-loss row when clear is true, and those of the take-profit
     * row otherwise. initSlTpTextWatcher calls it before adding new watchers, so each field keeps
     * a single watcher.
     */
    fun removeInputWatchers(clear: Boolean) {
        if (clear) {
            binding.weightInput.editText.removeTextChangedListener(entryPriceWatcher)
            binding.noteInput.editText.removeTextChangedListener(amountTextWatcher)
        } else {
            binding.totalInput.editText.removeTextChangedListener(exitPriceWatcher)
            binding.referenceInput.editText.removeTextChangedListener(amountTextWatcher2)
        }
    }

    /**
     * Event label of the selected type. Any other value, including no selection at all, reads as
     * Stop Limit.
     */
    fun getOrderTypeLabel(): String {
        return when (selectedOrderType?.value) {
            "MARKET" -> "Market"
            "STOP" -> "Stop"
            "LIMIT" -> "Limit"
            else -> "Stop Limit"
        }
    }

    /**
     * Empties one exit row and restores its hints. True clears the stop-loss row (weightInput and
     * noteInput); false clears the take-profit row (totalInput and referenceInput). The percentage
     * suffix of the row is hidden as well.
     */
    fun clearSideInputs(fromSellSide: Boolean) {
        if (fromSellSide) {
            binding.noteInput.editText.setText("")
            binding.noteInput.editText.setHint(getString(R.string.percentage_format, "0"))
            binding.noteInput.tvPercent.hideView()
            binding.weightInput.editText.setText("")
            binding.weightInput.editText.setHint(getString(R.string.input_price))
        } else {
            binding.referenceInput.editText.setText("")
            binding.referenceInput.editText.setHint(getString(R.string.percentage_format, "0"))
            binding.referenceInput.tvPercent.hideView()
            binding.totalInput.editText.setText("")
            binding.totalInput.editText.setHint(getString(R.string.input_price))
        }
    }

    /**
     * Runs before a new order type or a new leverage is applied. It removes the watchers and the
     * checkbox listeners before clearing texts, so clearing does not pass through them. It ends
     * with the settings section closed, both exit rows switched off and isStopLossSet false.
     */
    fun resetForm() {
        // Restores the order inputs and option views to their initial state.
        binding.weightInput.editText.isFocusable = true
        binding.totalInput.isFocusable = true
        binding.totalInput.isFocusableInTouchMode = true
        binding.noteInput.editText.isFocusable = true
        binding.noteInput.editText.isFocusableInTouchMode = true
        binding.referenceInput.editText.isFocusable = true
        binding.referenceInput.editText.isFocusableInTouchMode = true
        // Both exit rows lose their watchers before their texts are emptied below.
        removeInputWatchers(true)
        removeInputWatchers(false)
        binding.etLimitPrice.editText.removeTextChangedListener(limitPriceWatcher)
        binding.etStopPrice.editText.removeTextChangedListener(quantityTextWatcher)
        binding.priceInput.editText.removeTextChangedListener(amountWatcher)
        binding.etLimitPrice.editText.setText("")
        binding.etStopPrice.editText.setText("")
        binding.priceInput.editText.setText("")
        binding.priceInput.setMinusEnabled(false)
        binding.timeText.setText(getString(R.string.zero_dollars))
        binding.tvEstimatedStrikeValue.setText(getString(R.string.zero_dollars))
        // The checkbox listeners are dropped here. setupOrderInputs attaches new ones when the buy
        // inputs are built again.
        binding.firstCheckBox.setOnCheckedChangeListener(null)
        binding.secondCheckBox.setOnCheckedChangeListener(null)
        binding.weightInput.editText.setText("")
        binding.noteInput.editText.setText("")
        binding.noteInput.editText.setHint(getString(R.string.percentage_format, "0"))
        binding.noteInput.tvPercent.hideView()
        binding.totalInput.editText.setText("")
        binding.referenceInput.editText.setText("")
        binding.tvEstShares.setText("")
        binding.symbolText.setText(getString(R.string.quantity))
        binding.referenceInput.editText.setHint(getString(R.string.percentage_format, "0"))
        binding.referenceInput.tvPercent.hideView()
        setVisibilityOnViews(
            View.GONE,
            binding.tvStopPrice,
            binding.etStopPrice,
            binding.tvLimitPriceText,
            binding.etLimitPrice,
            binding.frameEtStopLoss,
            binding.frameEtTakeProfit,
            binding.tvTradingHours,
            binding.tvTradingHoursValue,
            binding.tvTimeInForce,
            binding.tvTimeInForceValue,
            binding.tvTimeInForceValue.ivInfo,
            binding.tvSubOrderType,
            binding.ivSwitch,
            binding.tvEstimatedStrikeValue
        )
        binding.tvEstShares.setInvisible()
        setVisibilityOnViews(View.VISIBLE, binding.tvMoreSettings, binding.ivSettingsArrow)
        binding.tvTimeInForceValue.showArrow()
        // Setting formCleared to true and toggling once leaves the section closed and the flag
        // false, whatever state it was in before.
        formCleared = true
        toggleExpandedSection()
        isStopLossSet = false
        hasPendingAmend = false
        isAmendmentPending = false
    }

    /**
     * Logs suggested_amount_clicked with the chip percentage, the order type, the side and the
     * influencer code. The bundle holds the same values as strings.
     */
    fun logSuggestedAmountClicked(percentage: Int) {
        val eventParams = HashMap<String, Any>()
        val firebaseParams = Bundle()

        eventParams["order_type"] = orderType
        eventParams["suggested_amount"] = percentage
        eventParams["transaction_type"] = if (isBuy()) "buy" else "sell"
        eventParams["influencer_code"] = viewModel?.influencerCode.toString()

        firebaseParams.putString("order_type", orderType)
        firebaseParams.putString("suggested_amount", percentage.toString())
        firebaseParams.putString(
            "transaction_type",
            if (isBuy()) "buy" else "sell"
        )
        firebaseParams.putString(
            "influencer_code",
            viewModel?.influencerCode.toString()
        )

        eventHelper.trackProductEvent(
            "suggested_amount_clicked",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            eventParams,
            firebaseParams
        )
    }

    /**
     * Logs amend_review_clicked with the new quantity, total and price next to initial_lot
     * (amendQuantity) and initial_price (limitPrice from the amend values). The bundle writes
     * numbers through BigDecimal.toPlainString, so 1.0E-4 appears as 0.00010 rather than in
     * exponent form.
     */
    fun logAmendReviewClicked(
        lotQuantity: Double,
        estTotalAmount: Double,
        price: Double,
        orderType: String
    ) {
        val eventParams = HashMap<String, Any>()
        val firebaseParams = Bundle()

        eventParams["lot_quantity"] = lotQuantity
        eventParams["order_type"] = orderType
        eventParams["est_total_amount"] = estTotalAmount
        eventParams["initial_lot"] = amendQuantity
        eventParams["initial_price"] = limitPrice
        eventParams["price"] = price
        eventParams["order_id"] = amendOrderId.toString()

        firebaseParams.putString(
            "lot_quantity",
            BigDecimal.valueOf(lotQuantity).toPlainString()
        )
        firebaseParams.putString("order_type", orderType)
        firebaseParams.putString(
            "est_total_amount",
            BigDecimal.valueOf(estTotalAmount).toPlainString()
        )
        firebaseParams.putString(
            "initial_lot",
            BigDecimal.valueOf(amendQuantity).toPlainString()
        )
        firebaseParams.putString(
            "price",
            BigDecimal.valueOf(price).toPlainString()
        )
        firebaseParams.putString(
            "initial_price",
            BigDecimal.valueOf(limitPrice).toPlainString()
        )
        firebaseParams.putString(
            "order_id",
            amendOrderId.toString()
        )

        eventHelper.trackProductEvent(
            "amend_review_clicked",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            eventParams,
            firebaseParams
        )
    }

    /**
     * Leverage buying power for CFD leverage stocks, using the intraday variant for fractional
     * lots, and the USD wallet balance for every other type. Missing data gives 0.0.
     * calculateRoundedAmount and the balance chips read it.
     */
    fun getAvailableBuyingPower(): Double {
        return when (viewModel?.stockType) {
            GssStockType.CFD_LEVERAGE -> {
                if (viewModel?.isFractionalLot == true) {
                    buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
                } else {
                    buySellData?.leverageData?.buyingPower ?: 0.0
                }
            }

            else -> buySellData?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
        }
    }

    /**
     * Handles the button ids sent back by the helper dialogs. Unknown ids are ignored.
     */
    override fun onActionWithBundle(bundle: Bundle?, id: String) {
        when (id) {
            "id_click_cancel_instant_conversion" -> {
                detailMode = false
            }

            "id_click_insufficient_wallet" -> {
                // The insufficient-wallet action opens the wallet tab of the home screen and
                // closes this screen.
                startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                activity?.finish()
            }

            "id_click_fractional_continue" -> {
                // Continuing with whole lots: the share field is cut to its integer part (2.7
                // becomes 2), the row that was being switched on is enabled, and the time in force
                // becomes GOOD_TILL_CANCEL.
                binding.priceInput.editText
                    .setText(getFractionalLotQuantity().toInt().toString())
                if (bundle?.getBoolean("isStopLossClicked") == true) {
                    toggleQuantityFocus()
                } else {
                    togglePriceFocus()
                }
                onTimeInForceChanged("GOOD_TILL_CANCEL")
            }

            "id_click_fractional_cancel" -> {
                // Cancelling unticks the checkbox that was being ticked, so that row stays off.
                if (bundle?.getBoolean("isStopLossClicked") == true) {
                    isSubmitting = false
                    binding.firstCheckBox.isChecked = false
                } else {
                    isSecondCheckBoxEnabled = false
                    binding.secondCheckBox.isChecked = false
                }

            }

            "id_click_decimal_fractional_continue" -> {
                // Keeping the decimals instead: any ticked row is unticked and the time in force
                // becomes GOOD_TILL_MARKET_CLOSE.
                if (hasPendingAmend) binding.firstCheckBox.isChecked = false
                if (isAmendmentPending) binding.secondCheckBox.isChecked = false
                onTimeInForceChanged("GOOD_TILL_MARKET_CLOSE")
            }

            "id_conversion_proceed" -> onPrimaryActionClick()

            "id_click_understood_intraday_tnc" -> {
                // Acceptance lets the onPrimaryActionClick call right after it pass the intraday
                // terms check once.
                intradayTncAccepted = true
                onPrimaryActionClick()
            }


        }

    }

    /**
     * Share count in priceInput. In fill-by-amount mode the same field holds the USD amount.
     * getLotQuantity, getQuantityValue and getSellAmount all read this same field.
     */
    fun getFractionalLotQuantity(): Double {
        return parseLocalizedDouble(binding.priceInput.editText.text.toString())
    }

    fun getLotQuantity(): Double {
        return parseLocalizedDouble(binding.priceInput.editText.text.toString())
    }

    fun getWeightInputValue(): Double {
        return parseLocalizedDouble(binding.weightInput.editText.text.toString())
    }

    /**
     * Sum of the bappebtiWallet cash, voucher and free balances as a Long, with missing parts
     * counted as 0. Example: 1,000,000 + 0 + 500,000 gives 1,500,000.
     */
    fun getTotalWalletBalance(): Long {
        val cashBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.cashBalance ?: 0L
        val voucherBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.voucherBalance ?: 0L
        val freeBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.freeBalance ?: 0L
        return cashBalance + voucherBalance + freeBalance
    }

    /**
     * Handles limit and stop-limit orders. It requires a share count and a limit price, runs the
     * limit-price, stop-price and exit checks, logs the review or amend event, and then applies
     * the no-change, maximum, minimum and share-balance checks before submitOrder3 asks for
     * pricing.
     */
    fun reviewOrder() {
        // Both the share quantity and the price are required
        if (getFractionalLotQuantity() == 0.0 || getEnteredAmount() == 0.0) {
            activity?.let {
                showCustomToast(100, it, getString(R.string.please_add_quantity_and_amount_to_continue_text))
            }
            return
        }
        val binding = this.binding!!

        // Validate the quantity field when it is shown
        if (binding.quantityInput.isVisible && !validateOrderInput()) {
            return
        }

        // Clearing isAmendMode makes validateStopPrice and validateInputs run in full, since their
        // amend shortcuts test this flag.
        isAmendMode = false

        // The stop price is checked only when its field is shown, that is, for stop-limit orders.
        if (binding.feeInput.isVisible) {
            if (!validateStopPrice()) {
                return
            }
        }

        // Perform basic input validation before any order processing
        if (!validateInputs()) {
            return
        }

        if (isBuy()) {
            val correctAmount = getEnteredAmount()

            // Calculate the net amount of the order
            val calculatedNetAmount = calculateEstimatedTotal(getFractionalLotQuantity() * correctAmount, isPercent = false)

            // Example: 10 shares at 20 give 200. A feePercent of 0.5 gives a fee of 1.0, which a
            // minimum fee of 2.0 raises to 2.0, so the total is 202.0 before any rounding extra.
            // roundToCents is then applied with 1.
            val netAmount = roundToCents(calculatedNetAmount, 1)
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    getEnteredAmount(),
                    if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                )
            } else {
                viewModel?.placeOrderWithDefaults(
                    fractionQty = getFractionalLotQuantity(),
                    totalAmount = netAmount,
                    buyPrice = buyPrice.toString(),
                    orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                    currency = currencyCode2 ?: "",
                    symbol = stockSymbol ?: "",
                    isBuyOrder = isBuy(),
                    enteredAmount = getEnteredAmount(),
                    enteredQuantity = getFeeValue(),
                    supportedFractionUnits = getPriceValue(),
                    totalFees = getTotalValue()
                )
            }
            // The event above is logged even when one of the checks below stops the order.
            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else if (getFractionalLotQuantity() > maxLimitBuyShares) {
                // The bounds here are maxLimitBuyShares above and lastBuyPrice, the minimum limit
                // buy quantity, below.
                activity?.let {
                    Toast.makeText(
                        it,
                        String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxLimitBuyShares))),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (getFractionalLotQuantity() < lastBuyPrice) {
                showFormattedToast(lastBuyPrice, getString(R.string.min_share_quantity))
            } else {
                submitOrder3()
            }
        } else {
            // The sell side logs netAmount as the last estimate left it. It is not recomputed
            // here.
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    getEnteredAmount(),
                    if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                )
            } else {
                val correctAmount = getEnteredAmount()
                viewModel?.placeOrderWithDefaults(
                    fractionQty = getFractionalLotQuantity(),
                    totalAmount = netAmount,
                    sellPrice = sellPrice.toString(),
                    orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                    currency = currencyCode2 ?: "",
                    symbol = stockSymbol ?: "",
                    isBuyOrder = isBuy(),
                    enteredAmount = correctAmount,
                    enteredQuantity = getFeeValue(),
                    supportedFractionUnits = getPriceValue(),
                    totalFees = getTotalValue()
                )
            }

            // In amend mode, an order with no changed field stops here with a toast.
            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else {
                // When amending, the shares held by the order being amended count as available
                val isSellBalanceInsufficient = if (isAmendMode2) {
                    (getAccountBalance() + amendSharesOffset) < getFractionalLotQuantity()
                } else {
                    getAccountBalance() < getFractionalLotQuantity()
                }

                // Example: 10 shares held, 5 locked by the amended order, and 12 to sell. In amend
                // mode 15 covers the sale; outside amend mode 10 does not, and the
                // insufficient-shares dialog opens.
                if (isSellBalanceInsufficient) {
                    fromDetail = false
                    dialogHelper?.showInsufficientSharesDialog()
                } else if (getFractionalLotQuantity() > maxLimitSellShares) {
                    activity?.let {
                        Toast.makeText(
                            it,
                            String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxLimitSellShares))),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else if (getFractionalLotQuantity() < lastSellPrice) {
                    showFormattedToast(lastSellPrice, getString(R.string.min_share_quantity))
                } else {
                    submitOrder3()
                }
            }
        }
    }

    /**
     * Take-profit percentage read from referenceInput.
     */
    fun getReferenceValue() : Double  {
        val binding = this.binding!!
        val text = binding.referenceInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Handles market and stop orders. It checks the stop price when its field shows and logs the
     * review or amend event. On the buy side it then runs validateInputs and the share bounds; on
     * the sell side it runs the held-share check and the bounds. Either side ends in submitOrder3.
     */
    fun reviewMarketOrder() {
        val binding = this.binding!!
        if (binding.feeInput.isVisible) {
            if (!validateStopPrice()) {
                return
            }
        }

        if (isBuy()) {
            // calculateTotalAmount also stores the total before the rounding extra in buyingPower,
            // as a side effect of this call.
            val netAmount = roundToCents(calculateTotalAmount(isLeverage = false), 1)
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    buyPrice,
                    if (isMarketOrder()) "Market Buy" else "Stop Buy"
                )
            } else {
                viewModel?.placeOrderWithDefaults(
                    fractionQty = getFractionalLotQuantity(),
                    totalAmount = netAmount,
                    buyPrice = buyPrice.toString(),
                    orderType = if (isMarketOrder()) "Market" else "Stop",
                    currency = currencyCode2 ?: "",
                    symbol = stockSymbol ?: "",
                    isBuyOrder = isBuy(),
                    enteredAmount = getEnteredAmount(),
                    enteredQuantity = getFeeValue(),
                    supportedFractionUnits = getPriceValue(),
                    totalFees = getTotalValue()
                )
            }
            // The buy checks continue only when the exit values pass, and validateInputs shows its
            // own message when they do not.
            if (validateInputs()) {
                if (getFractionalLotQuantity() == 0.0) {
                    Toast.makeText(activity, getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
                } else if (isAmendMode2 && !hasAmendedFields()) {
                    activity?.let {
                        showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                    }
                } else if (getFractionalLotQuantity() < minMarketBuyShares) {
                    showFormattedToast(minMarketBuyShares, getString(R.string.min_share_quantity))
                } else if (getFractionalLotQuantity() > maxMarketBuyShares) {
                    activity?.let {
                        Toast.makeText(
                            it,
                            String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxMarketBuyShares))),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    submitOrder3()
                }
            }
        } else if (getFractionalLotQuantity() == 0.0) {
            // An empty sell quantity stops the sell side before any event is logged.
            activity?.let {
                Toast.makeText(it, getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    sellPrice,
                    if (isMarketOrder()) "Market Sell" else "Stop Sell"
                )
            } else {
                viewModel?.placeOrderWithDefaults(
                    fractionQty = getFractionalLotQuantity(),
                    totalAmount = netAmount,
                    sellPrice = sellPrice.toString(),
                    orderType = if (isMarketOrder()) "Market" else "Stop",
                    currency = currencyCode2 ?: "",
                    symbol = stockSymbol ?: "",
                    isBuyOrder = isBuy(),
                    enteredAmount = getEnteredAmount(),
                    enteredQuantity = getFeeValue(),
                    supportedFractionUnits = getPriceValue(),
                    totalFees = getTotalValue()
                )
            }
            // In amend mode, an unchanged order stops here, before the balance check.
            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else if (!((if (isAmendMode2) getAccountBalance() + amendSharesOffset else getAccountBalance()) >= getFractionalLotQuantity())) {
                // In amend mode the locked shares count toward the held balance. Exactly enough
                // shares passes.
                dialogHelper?.showInsufficientSharesDialog()
            } else if (getFractionalLotQuantity() < minMarketSellShares) {
                showFormattedToast(minMarketSellShares, getString(R.string.min_share_quantity))
            } else if (getFractionalLotQuantity() > maxMarketSellShares) {
                activity?.let {
                    showCustomToast(
                        100,
                        it,
                        String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxMarketSellShares)))
                    )
                }
            } else {
                submitOrder3()
            }
        }
    }

    /**
     * Stop price typed into feeInput, parsed for the locale.
     */
    fun getFeeValue() : Double {
        val binding = this.binding!!
        val text = binding.feeInput.editText.text.toString()
        return NumberFormatHelper.parseLocalizedDouble(text)
    }

    /**
     * Fills the percentage chips with the balance chips configured for the given order type.
     * @param orderType The order type whose chip values are used
     */
    fun setupPercentChips(orderType: String?) {
        val binding = this.binding!!
        // Get balance chips for the current order type
        val balanceChips = orderTypesResponse?.orderTypes
            ?.firstOrNull { it.value?.equals(orderType) == true }
            ?.balanceChips ?: emptyList()

        // With fewer than four balance chips, the chips are not bound and the plain buying-power
        // layout is shown, since isStopLossSet is cleared first.
        if (balanceChips.size < 4) {
            isStopLossSet = false
            updateBuyingPowerLayout()
            return
        }

        // Apply the values to chip TextViews as percentages
        val chipViews = listOf(
            binding.subtitleText,
            binding.amountText,
            binding.priceText,
            binding.titleText
        )

        // Each chip shows the absolute integer of its value after GlobalStockHelper.formatUnits,
        // so a value of -25 shows as 25. A tap is passed to onPercentChipClick with the chip's
        // index.
        chipViews.forEachIndexed { index, textView ->
            val percentage = GlobalStockHelper.formatUnits(balanceChips.getOrNull(index)).toInt().absoluteValue
            textView.text = getString(R.string.percentage_format, percentage.toString())

            textView.setOnClickListener {
                onPercentChipClick(balanceChips, index, orderType)
            }
        }
    }

    /**
     * Take-profit price from totalInput. The JVM name keeps this method from clashing with the
     * getter of the totalValue property.
     */
    @JvmName("totalValueOfInput")
    fun getTotalValue() : Double {
        val binding = this.binding!!
        val text = binding.totalInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Updates the comparison price based on the order type and input values.
     */
    fun updateComparisonPrice() {
        // STOP and any other type use the stop price from feeInput. Example: a LIMIT buy with 50
        // in the limit field checks its stop loss and take profit against 50, while a MARKET buy
        // uses the current buyPrice.
        comparisonPrice = when {
            orderType.equals("MARKET", ignoreCase = true) -> if (isBuy()) buyPrice else sellPrice
            orderType.equals("LIMIT", ignoreCase = true) -> getEnteredAmount() // for limit orders, use the entered amount directly
            orderType.equals("STOP_LIMIT", ignoreCase = true) -> getEnteredAmount() // for stop limit orders, use the entered amount directly
            else -> getFeeValue()
        }
    }

    /**
     * Stop-loss percentage read from noteInput.
     */
    fun getNoteValue() : Double  {
        val binding = this.binding!!
        val text = binding.noteInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Updates the submit button text based on order type and context
     */
    fun updateSubmitButtonText() {
        // With confirmation turned off, the button places or amends the order directly. Otherwise
        // it leads to a confirmation sheet, so its text says review.
        val binding = this.binding!!
        binding.submitButton.let { button ->
            if (isInitialOrder) {
                if(isAmendMode2) {
                    button.text = getString(R.string.amend_order)
                } else {
                    button.text = getString(R.string.place_order_text)
                }
            } else {
                if (isAmendMode2) {
                    button.text = getString(R.string.review_amend_text)
                } else {
                    button.text = getString(R.string.review_order)
                }
            }
        }
    }

    /**
     * The frame is blue while the field has focus and grey otherwise. Without a context the frame
     * is left as it is.
     */
    fun setEditTextFrameBackground(customEditText : CustomEditText, hasFocus:Boolean) {
        if(hasFocus) {
            val editTextFrame = customEditText.editTextFrame
            val context = getContext() ?: return
            editTextFrame.background = ContextCompat.getDrawable(context,
                R.drawable.background_rect_blue_corner_4_empty_body)
        } else {
            val editTextFrame = customEditText.editTextFrame
            val context = getContext() ?: return
            editTextFrame.background = ContextCompat.getDrawable(context,
                R.drawable.background_rect_grey_e6_corner_4_empty_body)
        }

    }

    /**
     * Caps the text length at decimalPlaces + 8 characters, or at 7 for whole numbers. With 4
     * decimals that is 12 characters. It replaces every other filter on the field.
     */
    fun applyAmountFilter(editText: AppCompatEditText) {
        val maxLength = if (decimalPlaces != 0) decimalPlaces + 8 else 7
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Leaves the screen after an order and opens the next one with a success or failure toast. A
     * new order opens the stock home. An amend opens the stock home when the view model's loading
     * flag is shown, and the transaction history otherwise. The signals screen opens when the view
     * model's isAmendMode is set. Every intent starts a new task and clears the top.
     */
    fun navigateAfterOrder(isError: Boolean = false) {
        // Close the current screen before opening the next one
        activity?.finish()

        // The stock to scroll to is the CFD id for CFD stocks and the PALN id for every other
        // type. It is cut to Int for the home screen.
        val scrollToStockId: Long = if (viewModel?.stockType == GssStockType.CFD) {
            stockDescription?.cfd?.stockId.toLongOrZero()
        } else {
            stockDescription?.paln?.stockId.toLongOrZero()
        }
        val message = if (isError) resources.getString(R.string.transaction_failed) else getString(
            R.string.order_placed
        )
        val intent = if (isAmendMode2) {
            if (viewModel?.isLoadingShown == true) {
                GlobalStockHomeActivity.createIntent(
                    activity ?: return,
                    stockSymbol,
                    currencyCode2,
                    scrollToStockId.toInt(),
                    false,
                    toastText = message,
                    isErrorToast = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else if (isLoading) {
                NewTransactionActivity.createIntent(
                    activity ?: return,
                    "global-stock",
                    null,
                    stockSymbol,
                    null,
                    false,
                    viewModel?.decimalPlaces,
                    toastText = message,
                    isErrorToast = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                NewTransactionActivity.createIntent(
                    activity ?: return,
                    "global-stock",
                    null,
                    stockSymbol,
                    null,
                    false,
                    viewModel?.decimalPlaces,
                    toastText = message,
                    isErrorToast = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else if (viewModel?.isAmendMode == true) {
            // The signals screen receives the technical-signals preference together with the
            // toast.
            val currentActivity = activity ?: return
            val technicalSignal = sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus
            SignalsActivity.createIntent(
                currentActivity,
                isTechnicalSignalsEnabled = technicalSignal,
                toastText = message,
                isErrorToast = isError
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            GlobalStockHomeActivity.createIntent(
                activity ?: return,
                stockSymbol,
                currencyCode2,
                scrollToStockId.toInt(),
                false,
                toastText = message,
                isErrorToast = isError
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The activity was finished above, but it is still attached here, so starting the next
        // screen works.
        startActivity(intent)
    }

    /**
     * Updates the approximate shares display based on the current amount.
     * @param amount The amount to use for calculating approximate shares
     */
    fun updateApproxShares(amount: Double) {
        // Shows an approximate share count computed with safeDivide from the given amount and the
        // share-field value, formatted with decimalPlaces. An empty field shows 0.0 and turns the
        // confirm button off; a non-empty field turns it on.
        val binding = this.binding!!
        val textView = binding.feeText
        if (getLotQuantity() == 0.0) {
            disableConfirmButton()
            textView.text = getString(R.string.approx_shares_format, "0.0".formatDecimalString())
            return
        }
        val approx = amount.safeDivide(getLotQuantity())
        val formatDouble = approx.formatWithDecimals(decimalPlaces)
        textView.text = getString(R.string.approx_shares_format, formatDouble.formatDecimalString())
        enableConfirmButton()
    }

    /**
     * Frame colours for the plus/minus fields, matching setEditTextFrameBackground. Without a
     * context nothing changes.
     */
    fun setInputFocusBackground(
        text: CustomPlusMinusEditText,
        focused: Boolean,
    ) {
        if (focused) {
            text.editTextFrame.background =
                ContextCompat.getDrawable(
                    context ?: return,
                    R.drawable.background_rect_blue_corner_4_empty_body,
                )
        } else {
            text.editTextFrame.background =
                ContextCompat.getDrawable(
                    context ?: return,
                    R.drawable.background_rect_grey_e6_corner_4_empty_body,
                )
        }
    }

    /**
     * Switches the buying-power area to the estimate view. The first buying-power block and the
     * chips are hidden, and the second block, the estimated total and the continue button are
     * shown. The edit arrow appears once the share field is non-zero. The dummy estimate and its
     * logo show for OblaLix users outside fill-by-amount; for other users the join call-to-action
     * shows when one is configured.
     */
    fun updateBuyingPowerViews() {
        binding!!.apply {
            setVisibilityOnViews(
                View.GONE,
                tvBuyingPowerOne,
                tvBuyingPowerOneValue,
                tvDoneOne,
                llChips,
                tvDoneTwo,
                ivBuyingPowerInfo,
            )

            setVisibilityOnViews(
                View.VISIBLE,
                tvBuyingPowerTwo,
                tvBuyingPowerTwoValue,
                tvEstTotalText,
                tvEstimatedValue,
                btnContinue,
                ivBuyingPowerInfoTwo,
            )

            // Both flags read the same share field, so together they say whether that field is
            // empty.
            val isAmountNull = getFractionalLotQuantity() == 0.0
            val isQuantityNull = getLotQuantity() == 0.0
            val showEdit = !(isAmountNull && isQuantityNull)

            if (showEdit) showView(ivEstTotalArrow) else hideView(ivEstTotalArrow)

            if (isOblaLix && !isFillByAmount()) {
                showView(ivOblaLixLogo)
                if (!isAmountNull || !isQuantityNull) showView(tvEstimatedStrikeValue)
            } else if (orderTypesResponse?.joinOblaLixCta != null) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    ivJoinOblaLix,
                    tvJoinOblaLix,
                )
            }
        }
    }

    /**
     * Writes the estimated total or proceeds for market and stop orders with setEstimatedUsd. Buy
     * totals are rounded with roundToCents(1) and sell proceeds with roundToCents(-1). With the
     * share field empty, the estimate texts read zero and the confirm button is off.
     */
    fun updateEstimatedValues() {
        // The stock type at ordinal 1 takes its own estimate path
        val isOrderTypeStateLimit = (viewModel?.stockType?.ordinal == 1)
        // This path uses the paln fee distributions through computeTotalWithFee and
        // calculateNetAmount.
        if (isOrderTypeStateLimit) {
            val isAmountZero = getFractionalLotQuantity() == 0.0

            binding!!.apply {
                if (isAmountZero) {
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                    feeText.text = getString(R.string.zero_dollars)
                    disableConfirmButton()
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val isBuying = isBuy()
                    if (isBuying) {
                        // computeTotalWithFee(false) stores its total before the rounding extra in
                        // buyingPower, and that is the value the check below reads.
                        val total = computeTotalWithFee(false)
                        // The 0.0 fallback is never shown, because the Plus estimate is written
                        // only when isOblaLix is true.
                        val plusTotal = if (isOblaLix) computeTotalWithFee(true) else 0.0
                        // A non-positive total clears the estimate and turns the button off.
                        if (buyingPower <= 0.0) {
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                            disableConfirmButton()
                        } else {
                            enableConfirmButton()
                            setEstimatedUsd(total.roundToCents(1), false)
                            if (isOblaLix) setEstimatedUsd(plusTotal.roundToCents(1), true)
                        }
                    } else {
                        // calculateNetAmount writes netAmount, which the sell events log later.
                        val total = calculateNetAmount(false)
                        val plusTotal = if (isOblaLix) calculateNetAmount(true) else 0.0
                        if (total <= 0.0) {
                            disableConfirmButton()
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                        } else {
                            enableConfirmButton()
                            setEstimatedUsd(total.roundToCents(-1), false)
                            if (isOblaLix) setEstimatedUsd(plusTotal.roundToCents(-1), true)
                        }
                    }
                }
            }
        } else {
            // Other stock types use the percentage-based fee: calculateTotalAmount on the buy side
            // and calculateAmountFromPercent on the sell side. In both, true selects the dummy
            // percentage and minimum for the struck-through estimate.
            val amount = getFractionalLotQuantity()
            val isAmountZero = amount == 0.0

            binding!!.apply {
                if (isAmountZero) {
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                    feeText.text = getString(R.string.zero_dollars)
                    disableConfirmButton()
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val isBuying = isBuy()
                    if (isBuying) {
                        setEstimatedUsd(
                            calculateTotalAmount(false).roundToCentsPrecise(1),
                            false,
                        )
                        if (isOblaLix) {
                            setEstimatedUsd(
                                calculateTotalAmount(true).roundToCentsPrecise(1),
                                true,
                            )
                        }
                    } else {
                        setEstimatedUsd(
                            calculateAmountFromPercent(false).roundToCentsPrecise(-1),
                            false,
                        )
                        if (isOblaLix) {
                            setEstimatedUsd(
                                calculateAmountFromPercent(true).roundToCentsPrecise(-1),
                                true,
                            )
                        }
                    }
                }
            }
        }
    }

    /** Switches between the buying power layout and the estimated total views */
    fun setBuyingPowerVisible(showLayout: Boolean) {
        // True shows the buying-power input layout; false shows the estimate view.
        if (showLayout) updateBuyingPowerLayout() else updateBuyingPowerViews()
    }

    /**
     * Forces a whole share count of at least 1. For example, 0.4 becomes 1 and 3.8 becomes 3,
     * because toInt cuts off the decimals.
     */
    fun resetQuantityInput() {
        if (getFractionalLotQuantity() < 1) {
            binding!!.priceInput.editText.setText("1")
        } else {
            binding!!.priceInput.editText.setText(getFractionalLotQuantity().toInt().toString())
        }
    }

    /**
     * Shows the buying-power input layout. With isStopLossSet, the second block and the chips
     * appear; without it, the first block with its info icon. In both cases the estimate views,
     * the join call-to-action and the continue button are hidden.
     */
    fun updateBuyingPowerLayout() {
        binding!!.apply {
            val isAtuhorizeBuySell = isStopLossSet
            val showLayout = isAtuhorizeBuySell
            val edItText = ivBuyingPowerInfo
            val balanceText = tvDoneOne
            val valueText = tvBuyingPowerOneValue
            val labelText = tvBuyingPowerOne
            val helpIcon = ivBuyingPowerInfoTwo
            val hintText = tvBuyingPowerTwoValue
            val unitText =
                tvBuyingPowerTwo

            if (showLayout) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    unitText,
                    hintText,
                    helpIcon,
                    llChips,
                    tvDoneTwo,
                )
                setVisibilityOnViews(
                    View.GONE,
                    labelText,
                    valueText,
                    edItText,
                    balanceText,
                )
            } else {
                setVisibilityOnViews(
                    View.GONE,
                    unitText,
                    hintText,
                    helpIcon,
                )
                setVisibilityOnViews(
                    View.VISIBLE,
                    labelText,
                    valueText,
                    balanceText,
                    edItText,
                )
            }

            // The estimate views stay hidden until updateBuyingPowerViews brings them back.
            setVisibilityOnViews(
                View.GONE,
                tvEstTotalText,
                tvEstimatedValue,
                tvEstimatedStrikeValue,
                btnContinue,
                ivJoinOblaLix,
                tvJoinOblaLix,
                ivOblaLixLogo,
                ivEstTotalArrow,
            )
        }
    }

    /** Recalculates the estimated total from the quantity and the entered price */
    fun recalculateEstimate() {
        // The stock type at ordinal 1 takes its own estimate path
        val isOrderTypeStateLimit = (viewModel?.stockType?.ordinal == 1)
        // Limit and stop-limit estimates need both a share count and a limit price. When either is
        // missing, the texts read zero and the button is off.
        if (isOrderTypeStateLimit) {
            binding!!.apply {
                val isAmountZero = getFractionalLotQuantity() == 0.0
                val isPriceZero = getEnteredAmount() == 0.0

                // An empty share field or an empty limit price both count as missing.
                if (isAmountZero || isPriceZero) {
                    disableConfirmButton()
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    feeText.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val price = getEnteredAmount()
                    val rawTotal = getFractionalLotQuantity() * price

                    if (isBuy()) {
                        // estimateTotalWithFee returns the total with any rounding extra.
                        // formatWithRounding then formats it with decimalPlaces before display.
                        val total = estimateTotalWithFee(rawTotal, false)
                        total.formatWithRounding(decimalPlaces, 1)
                            .let { setEstimatedUsdText(it, false) }
                        if (isOblaLix) {
                            val plusTotal = estimateTotalWithFee(rawTotal, isDummy = true)
                            setEstimatedUsdText(
                                plusTotal.formatWithRounding(decimalPlaces, 1),
                                true,
                            )
                        }
                    } else {
                        // calculateNetAmount with isPlan false uses the real fee distribution and
                        // writes netAmount. With isPlan true it uses the dummy distribution.
                        val earnings = calculateNetAmount(rawTotal, isPlan = false)
                        val plusEarnings =
                            if (isOblaLix) calculateNetAmount(rawTotal, isPlan = true) else 0.0

                        // Only negative proceeds are cleared here. Proceeds of exactly 0 are shown
                        // as 0.
                        if (earnings < 0) {
                            tvEstimatedValue.text = getString(R.string.zero_dollars)
                            hideView(tvEstimatedStrikeValue)
                            disableConfirmButton()
                        } else {
                            setEstimatedUsd(earnings.roundToCentsPrecise(-1), false)
                            if (isOblaLix) {
                                setEstimatedUsd(
                                    plusEarnings.roundToCentsPrecise(-1),
                                    true,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            binding!!.apply {
                val isAmountZero = getFractionalLotQuantity() == 0.0
                val isPriceZero = getEnteredAmount() == 0.0

                if (isAmountZero || isPriceZero) {
                    disableConfirmButton()
                    tvEstimatedValue.text = getString(R.string.zero_dollars)
                    feeText.text = getString(R.string.zero_dollars)
                    hideView(tvEstimatedStrikeValue)
                } else {
                    if (isOblaLix && keyboard.isGone.not()) {
                        setVisibilityOnViews(View.VISIBLE, ivOblaLixLogo, tvEstimatedStrikeValue)
                    }

                    enableConfirmButton()

                    val price = getEnteredAmount()
                    val rawTotal = getFractionalLotQuantity() * price

                    if (isBuy()) {
                        setEstimatedUsd(calculateEstimatedTotal(rawTotal, false).roundToCents(1), false)
                        if (isOblaLix) {
                            setEstimatedUsd(calculateEstimatedTotal(rawTotal, true).roundToCents(1), true)
                        }
                    } else {
                        // updateEstimatedValue clears the texts itself when the proceeds are not
                        // positive and returns 0.0, which is then written here as a zero estimate.
                        val earnings = updateEstimatedValue(rawTotal, false)
                        setEstimatedUsd(earnings.roundToCentsPrecise(-1), false)
                        if (isOblaLix) {
                            setEstimatedUsd(
                                updateEstimatedValue(rawTotal, true).roundToCentsPrecise(-1),
                                true,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the percentage chips for the given order type.
     */
    fun bindOrderChips(type: GssOrderType) {
        // Binds the chips of the type whose value equals the enum name. With fewer than four chips
        // nothing is bound. Amount mode shows absolute values; the other modes show a sign, so -5
        // shows -5, 5 shows +5 and 0 shows +0.
        binding!!.apply {
            val chips =
                orderTypesResponse?.orderTypes?.firstOrNull { it.value == type.name }?.chips
                    ?: emptyList()
            // The existing chip texts and listeners stay in place when this returns early.
            if (chips.size < 4) return

            listOf(
                subtitleText,
                amountText,
                priceText,
                titleText,
            ).forEachIndexed { index, view ->
                val value = GlobalStockHelper.formatUnits(chips.getOrNull(index)).toInt() // Get the chip value
                view.text =
                    getString(
                        R.string.percentage_format,
                        if (fillMode == "FILL_BY_AMOUNT") {
                            abs(value).toString()
                        } else if (value < 0) {
                            "-" + abs(value).toString()
                        } else {
                            "+" + abs(value).toString()
                        },
                    )
                view.setOnClickListener { setQtyFromChip(chips[index], type) }
            }
        }
    }

    /**
     * Ends the loading state started by submitOrder, using the same condition. On the direct path
     * the activity dialog is dismissed; otherwise the sheet's animation is stopped.
     */
    fun stopLoadingAnimation() {
        if (isInitialOrder && !detailMode) {
            dismissActivityDialog()
        } else {
            bottomSheetDialog
                ?.findViewById<LottieAnimationView>(R.id.iv_animation)
                ?.cancelAnimation()
        }
    }

    /**
     * Prefills the stop-price field with the amended order's value and sets whether it can be
     * edited. When the stop price may not be amended, a no-op click callback is passed instead of
     * null.
     */
    fun handleEditTextClick() {
        val binding = binding!!
        val stopPriceInput = binding.stopPriceInput
        stopPriceInput.editText.setText(amendStopPrice.toString().formatDecimalString())
        val isStopPriceAmendable = amendableFields?.stopPrice.toBooleanOrFalse()
        val isStopPriceAmendableForClick = amendableFields?.stopPrice.toBooleanOrFalse()
        // In amend mode a stop price that cannot be amended gets its own click handling
        stopPriceInput.setEnabledState(
            if (isAmendMode2 && !isStopPriceAmendableForClick) { { } } else null,
            isStopPriceAmendable
        )
    }

    /**
     * Closing a leverage or intraday info dialog clears the showing flag and moves the order on
     * through onPrimaryActionClick. Other ids are ignored.
     */
    override fun onAction(id: String) {
        if (id == "id_dismiss_leverage_info" || id == "id_dismiss_intraday_info") {
            isInfoDialogShowing = false
            onPrimaryActionClick()
        }
    }

    /**
     * Sets up the share field for fill-by-amount mode: 13 characters at most, two decimals, a new
     * watcher observed by StockInputObserver index 1, the in-app keyboard, and focus listener
     * index 3. Removing the old watcher and its observers first means repeated calls leave one of
     * each.
     */
    fun setupPriceInput() {
        val binding = binding!!

        // This filter replaces any earlier filter on the field, including the one
        // applyAmountFilter may have set.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        this.binding!!.priceInput.editText.filters = inputFilters

        binding.priceInput.editText.removeTextChangedListener(amountTextWatcher3)
        amountTextWatcher3?.textLiveData?.removeObservers(viewLifecycleOwner)
        amountTextWatcher3 = UserInputTextWatcher(
            binding.priceInput.editText,
            decimalPlaces2,
        )

        binding.priceInput.editText.addTextChangedListener(amountTextWatcher3)
        amountTextWatcher3?.textLiveData?.observe(viewLifecycleOwner, StockInputObserver(this, binding, 1))

        binding.keyboardLayout.bindEditText(binding.priceInput.editText)

        binding.priceInput.editText.onFocusChangeListener = StockInputFocusListener(this, binding, 3)
    }

    /**
     * Sets up the share field for fill-by-quantity mode. The watcher calls updateUsdBalance, its
     * observer is StockInputObserver index 0, and the focus listener has index 2.
     */
    fun initQuantityTextWatcher() {
        val binding = binding!!

        // Remove previous watchers to avoid duplicates
        binding.priceInput.editText.removeTextChangedListener(amountWatcher)
        binding.priceInput.editText.removeTextChangedListener(amountTextWatcher3)
        clearEditTextFocus(this.binding!!.priceInput.editText)

        // PALN limit orders allow decimals only for good-till-market-close orders without stop loss or take profit
        val isLimitOrder = orderType == "LIMIT"
        val isOrderType = isLimitOrder && viewModel?.stockType == GssStockType.PALN
        val isQuantityEmpty = !hasPendingAmend && !isAmendmentPending && currencyCode == "GOOD_TILL_MARKET_CLOSE"
        // Example: a PALN LIMIT order under good-till-cancel allows 0 decimals. Under
        // good-till-market-close with both exit rows off, it allows decimalPlaces. Every other
        // type allows decimalPlaces.
        val limitPlaces = if (isOrderType) {
            if (isQuantityEmpty) decimalPlaces else 0
        } else {
            decimalPlaces
        }

        // Decimals beyond limitPlaces are held back by the watcher as the user types.
        amountWatcher = UserInputTextWatcher(
            binding.priceInput.editText,
            limitPlaces,
            { updateUsdBalance() },
        )
        binding.priceInput.editText.addTextChangedListener(amountWatcher)
        amountWatcher?.textLiveData?.observe(viewLifecycleOwner, StockInputObserver(this, binding, 0))

        binding.keyboardLayout.bindEditText(binding.priceInput.editText)
        binding.priceInput.editText.onFocusChangeListener = StockInputFocusListener(this, binding, 2)
    }

    /**
     * In amend mode the drop-down shows the order's time in force and is disabled. Extended
     * trading hours hide its arrow. Under regular hours, fractional lots give the drop-down a 22
     * dp end margin, and other orders show the arrow.
     */
    fun updateTimeInForceDropDown() {
        val binding = binding!!
        val dropDown = binding.tvTimeInForceValue

        if (isAmendMode2) {
            dropDown.tvDropDown.text = amendDisplayValues?.timeInForce
            dropDown.disable()
        } else {
            val displayValue = defaultTimeInForceDisplayValue
            dropDown.tvDropDown.text = displayValue.orEmpty()
        }

        // Only the extended-hours case hides the arrow. Pre-market and regular hours both take the
        // else branch.
        when (viewModel?.tradingHours?.name) {

            GssTradingHours.INCLUDE_EXTENDED_HOURS.name -> {
                dropDown.hideArrow()
            }

            else -> {
                val isFractionalLot =
                    viewModel?.isFractionalLot == true

                if (isFractionalLot) {
                    val layoutParams =
                        dropDown.layoutParams as? ViewGroup.MarginLayoutParams

                    layoutParams?.marginEnd =
                        dpToPxApp(22f)
                    dropDown.layoutParams =
                        layoutParams
                } else {
                    dropDown.showArrow()
                }
            }
        }
    }

    /**
     * Prepares the buy-side exit rows: hints for empty fields, checkboxes set from the row flags,
     * unfocusable fields for rows that are off, new watchers, the amend prefill and the click
     * listeners. It then shows or hides the settings rows according to formCleared. On the sell
     * side only that last step runs, and it hides the exit rows.
     */
    fun setupOrderInputs() {

        val binding = binding!!
        val isBuy = isBuy()

        if (isBuy) {
            setStopFieldsVisibility(View.VISIBLE)
            val isPriceZero = getPriceValue() == 0.0
            val noteLayout = binding.noteInput
            val weightLayout = binding.weightInput

            // Hints are restored only when the stop-loss price is empty, so a typed value keeps
            // its text.
            if (isPriceZero) {
                weightLayout.editText.hint = getString(com.PellaTor.R.string.input_price)
                noteLayout.editText.hint =
                    getString(com.PellaTor.R.string.percentage_format, "0")
            }

            val isStopPriceZero = getStopPriceValue() == 0.0
            val referenceLayout = binding.referenceInput
            val totalLayout = binding.totalInput

            if (isStopPriceZero) {
                totalLayout.editText.hint = getString(com.PellaTor.R.string.input_price)
                referenceLayout.editText.hint =
                    getString(com.PellaTor.R.string.percentage_format, "0")
            }

            binding.firstCheckBox.isChecked = hasPendingAmend.toBooleanOrFalse()
            binding.secondCheckBox.isChecked = isAmendmentPending.toBooleanOrFalse()

            if (hasPendingAmend.not()) {
                // toggleEditTextFocus flips focusability, so a row that is off becomes unfocusable
                // here only when it was focusable before.
                toggleEditTextFocus(weightLayout.editText)
                toggleEditTextFocus(noteLayout.editText)
            }

            if (isAmendmentPending.not()) {
                toggleEditTextFocus(totalLayout.editText)
                toggleEditTextFocus(referenceLayout.editText)
            }

            // Both rows get new watchers on every call, and removeInputWatchers inside drops the
            // previous ones.
            initSlTpTextWatcher(true)
            initSlTpTextWatcher(false)

            // Amend prefill: an existing take profit switches its row on, ticks the box and fills
            // the price. The block below does the same for an existing stop loss.
            if (isAmendMode2 && amount != 0.0) {
                togglePriceFocus()
                binding.secondCheckBox.isChecked = isAmendmentPending.toBooleanOrFalse()
                totalLayout.requestFocus()
                totalLayout.editText.setText(amount.toString().formatDecimalString())
            }
            if (isAmendMode2 && quantity != 0.0) {
                toggleQuantityFocus()
                binding.firstCheckBox.isChecked = hasPendingAmend.toBooleanOrFalse()
                weightLayout.requestFocus()
                weightLayout.editText.setText(quantity.toString().formatDecimalString())
            }

            // CheckChangeListener index 0 handles the stop-loss box and index 1 the take-profit
            // box.
            with(binding) {
                firstCheckBox.setOnCheckedChangeListener(CheckChangeListener(this@GlobalStockInputFragment, 0))
                secondCheckBox.setOnCheckedChangeListener(CheckChangeListener(this@GlobalStockInputFragment, 1))
            }

            // The StockInputClickListener indices 1 to 8 distinguish the frame and the text of
            // each of the four exit fields.
            weightLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 1)
            )

            weightLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 2)
            )

            noteLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 3)
            )

            noteLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 4)
            )

            totalLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 5)
            )

            totalLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 6)
            )

            referenceLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 7)
            )

            referenceLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 8)
            )
        }


        // formCleared true means the settings section is open.
        if (formCleared) {

            // In amend mode the rows stay hidden unless both may be amended. Outside amend mode
            // they are hidden on the sell side.
            val shouldHideStopFields =
                when {
                    isAmendMode2 && (amendableFields?.stopLoss != true ||
                            amendableFields?.takeProfit != true) -> {
                        true
                    }

                    else -> {
                        !isBuy()
                    }
                }

            if (shouldHideStopFields) {
                setStopFieldsVisibility(View.GONE)
            }

            updateTradingHoursView()
            updateTimeInForceView()
        } else {
            setStopFieldsVisibility(View.GONE)

            setVisibilityOnViews(
                View.GONE,
                binding.tvTimeInForce,
                binding.tvTimeInForceValue,
                binding.tvTradingHours,
                binding.tvTradingHoursValue,
            )
        }
    }

    /**
     * Echoes the share-field value into timeText as a USD amount with two decimals, for
     * fill-by-amount mode. An empty field shows 0.00 and hides the struck-through estimate.
     */
    fun updateUsdBalance() {
        if (getLotQuantity() != 0.0) {
            binding!!.timeText.text = getString(
                com.PellaTor.R.string.usd_balance_format,
                getLotQuantity().formatWithDecimals(decimalPlaces2).formatDecimalString()
            )
        } else {
            binding!!.tvEstimatedStrikeValue.hideView()
            binding!!.timeText.text = getString(com.PellaTor.R.string.usd_balance_format, "0.00".formatDecimalString())

        }
    }

    /**
     * Index 0 is the plus button and 1 the minus button. The listener receives the field it steps.
     */
    fun CustomPlusMinusEditText.setupPlusMinus() {
        ivPlus.setOnClickListener(PlusMinusClickListener(this@GlobalStockInputFragment, this, 0))
        ivMinus.setOnClickListener(PlusMinusClickListener(this@GlobalStockInputFragment, this, 1))
    }

    /**
     * With isKey, the struck-through dummy estimate is written. Otherwise the real estimate goes
     * both to the approximate text and to timeText. Values go through BigDecimal.valueOf so that
     * formatBigDecimal sees the double's shortest decimal form.
     */
    fun setEstimatedUsd(value: Double, isKey: Boolean) {
        val binding = binding!!
        if (isKey) {
            binding.apply {
                tvEstimatedStrikeValue.paintFlags = tvEstimatedStrikeValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvEstimatedStrikeValue.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
            }
        } else {
            binding.apply {
                feeText.text = String.format(
                    getString(com.PellaTor.R.string.approx_usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
                timeText.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
            }
        }
    }

    /**
     * Opens the onboarding of the type at position as secondary pages, with no redirect or picker
     * actions. It does nothing when the selected type, the row or the onboarding pages are
     * missing.
     */
    override fun onInfoClick(position: Int) {
        val onboardingType = selectedOrderType?.value ?: return
        val helper = onboardingPagesHelper
        val orderTypeValue = orderTypesResponse?.orderTypes?.get(position)?.value ?: return
        val pagesMap = orderTypesResponse?.onboardingPagesByOrderType ?: return

        helper.showOrderTypeOnboardingDialogForSelectedOrderType(
            isPrimary = false,
            isSecondary = true,
            orderType = onboardingType,
            orderTypeLabel = orderTypeValue,
            onboardingPagesByOrderType = pagesMap,
            pushEvents = {
                val currencyCode = currencyCode
                val stockSymbol = stockSymbol
                if (currencyCode != null && stockSymbol != null) {
                    trackOnboardingSource(currencyCode, stockSymbol, getOrderTypeLabel())
                }
            },
            showOrderTypesDialog = { },
            updateViewsAndRedirect = { },
            isGss = true,
        )
    }

    /**
     * Same targets as setEstimatedUsd, but for a value that is already formatted. setStrikeThrough
     * marks the dummy estimate.
     */
    fun setEstimatedUsdText(value: String, isKey: Boolean) {
        val binding = binding!!
        if (isKey) {
            binding.apply {
                tvEstimatedStrikeValue.setStrikeThrough()
                tvEstimatedStrikeValue.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    value.formatDecimalString()
                )
            }
        } else {
            binding.apply {
                feeText.text = String.format(
                    getString(com.PellaTor.R.string.approx_usd_balance_format),
                    value.formatDecimalString()
                )
                timeText.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    value.formatDecimalString()
                )
            }
        }
    }

    /**
     * Binds the four chips to the stop-loss presets (isSL) or the take-profit presets of the
     * current type, with signed labels. GlobalStockChipClickListener handles the taps. A missing
     * type, or fewer than four chips, leaves the chips as they are.
     */
    fun updateChipButtons(isSL: Boolean) {
        val binding = binding!!
        val chips = orderTypesResponse?.orderTypes
            ?.firstOrNull { it.value == orderType }
            ?.let { if (isSL) it.stopLossChips else it.takeProfitChips }
            ?: return

        // Stopping here keeps the chips bound to whatever they showed before.
        if (chips.size < 4) return

        listOf(binding.subtitleText, binding.amountText, binding.priceText, binding.titleText).forEachIndexed { index, view ->
            val percent = GlobalStockHelper.formatUnits(chips.getOrNull(index)).toInt()
            view.text = getString(
                com.PellaTor.R.string.percentage_format,
                if (percent < 0) "-${abs(percent)}" else "+${abs(percent)}"
            )
            view.setOnClickListener(GlobalStockChipClickListener(this@GlobalStockInputFragment, chips, index, isSL))
        }
    }

    /**
     * Formats a balance as a USD text for the instant-conversion dialog after roundToTwoDecimals
     * with -1, then localises it.
     */
    fun setUsdBalanceText(
        textView: AppCompatTextView,
        balance: Double,
    ) {
        val formattedValue = NumberFormatHelper.roundToTwoDecimals(balance, -1).toString()
        textView.text =
            String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(formattedValue),
            )
    }

    /**
     * Sets up the watchers of one exit row: true for the stop-loss row, false for the take-profit
     * row. The length filters are applied to both rows on each call.
     */
    fun initSlTpTextWatcher(isAmendFlag: Boolean) {
        binding!!.apply {
            weightInput.hideButtons()
            totalInput.hideButtons()
            // Price fields accept 11 + priceDecimals characters, which is 13 with two decimals, or
            // 10 when there are no decimals.
            val filterLength =
                if (priceDecimals != 0) {
                    arrayOf(
                        InputFilter.LengthFilter(11 + priceDecimals),
                    )
                } else {
                    arrayOf(InputFilter.LengthFilter(10))
                }

            weightInput.editText.filters = filterLength
            totalInput.editText.filters = filterLength

            // Percentage fields accept 5 characters, for example -12.5.
            val percentageFilter =
                arrayOf(
                    InputFilter.LengthFilter(5),
                )
            noteInput.editText.filters = percentageFilter
            referenceInput.editText.filters = percentageFilter
            // The row's old watchers go first, so their observers stop receiving text from this
            // field.
            removeInputWatchers(isAmendFlag)
            if (isAmendFlag) {
                entryPriceWatcher =
                    UserInputTextWatcher(
                        weightInput.editText,
                        priceDecimalPlaces,
                        onSeparatorRejected = {
                            activity?.let { showCustomToast(100, it, toastMessage ?: "") }
                        },
                    )
                amountTextWatcher =
                    UserInputTextWatcher(
                        noteInput.editText,
                        decimalPlaces,
                    )
                entryPriceWatcher?.precision = inputPricePrecision
                weightInput.editText.addTextChangedListener(entryPriceWatcher)
                noteInput.editText.addTextChangedListener(amountTextWatcher)
                // Observers are tied to the view's lifecycle, so they end when the view is
                // destroyed.
                entryPriceWatcher?.textLiveData?.observe(
                    viewLifecycleOwner,
                    GlobalStockInputObserver(this@GlobalStockInputFragment, 8),
                )
                amountTextWatcher?.textLiveData?.observe(
                    viewLifecycleOwner,
                    StockInputObserver(this, this@GlobalStockInputFragment, 3),
                )
            } else {
                // The exit price watcher uses decimalPlaces, while the entry price watcher above
                // uses priceDecimalPlaces. Both toast toastMessage when a separator is rejected.
                exitPriceWatcher =
                    UserInputTextWatcher(
                        totalInput.editText,
                        decimalPlaces,
                        onSeparatorRejected = {
                            activity?.let { showCustomToast(100, it, toastMessage ?: "") }
                        },
                    )
                amountTextWatcher2 =
                    UserInputTextWatcher(
                        referenceInput.editText,
                        decimalPlaces,
                    )
                exitPriceWatcher?.precision = inputPricePrecision
                totalInput.editText.addTextChangedListener(exitPriceWatcher)
                referenceInput.editText.addTextChangedListener(amountTextWatcher2)
                exitPriceWatcher?.textLiveData?.observe(
                    viewLifecycleOwner,
                    GlobalStockInputObserver(this@GlobalStockInputFragment, 9),
                )
                amountTextWatcher2?.textLiveData?.observe(
                    viewLifecycleOwner,
                    StockInputObserver(this, this@GlobalStockInputFragment, 4),
                )
            }
        }
    }

    /**
     * Explains the buying power in a bottom sheet: the forex rate, the rupiah wallet and its USD
     * value, the USD wallet, the leverage or withdrawable buying power, and the formatted total.
     * For CFD leverage stocks every amount is multiplied by the leverage. Nothing is shown when
     * the fragment is not added.
     */
    fun showInstantConversionDialog() {
        if (!isAdded) return
        // A missing leverage counts as 1.0. Stocks without CFD leverage always use 1.0.
        val multiplier = if (isCfdLeverage()) viewModel?.leverage ?: 1.0 else 1.0
        val bottomSheetDialog =
            BaseBottomSheetDialog(
                requireActivity(),
                R.layout.dialog_instant_conversion,
                true,
            )
        bottomSheetDialog.show()

        val dialogView = bottomSheetDialog.findViewById<View>(R.id.parent_layout)

        val dgInstantConversionHeaderBinding = DialogInstantConversionBinding.bind(dialogView!!)
        val dialogTitle = getString(R.string.buying_power)
        dgInstantConversionHeaderBinding.title.text = dialogTitle
        dgInstantConversionHeaderBinding.conversionLayout.conversionText5.text =
            getString(
                R.string.dollar_to_Rp,
                NumberFormatHelper.formatGroupedText(this.forexSellPrice.toString()),
            )
        // Example: leverage 2 and a net cash of 1,000,000 show 2,000,000.
        val idrValue =
            BigDecimal.valueOf(
                multiplier,
            ).multiply(BigDecimal.valueOf(getNetCashBalance()))
        dgInstantConversionHeaderBinding.conversionLayout.conversionText7.text =
            String.format(
                getString(R.string.rupiah_balance_format),
                NumberFormatHelper.formatAmountForLocale(idrValue.toString()),
            )

        // The USD wallet line scales conversionRate, which refreshOrderUi set to the USD wallet
        // balance, by the multiplier.
        val conversionRateValue = conversionRate.times(multiplier)
        val conversionTextView = dgInstantConversionHeaderBinding.conversionLayout.conversionText1
        // In amend mode the locked amount is added to the wallet line for non-leverage stocks, and
        // to the buying-power line further down for leverage stocks.
        if (isAmendMode && !isCfdLeverage()) {
            setUsdBalanceText(conversionTextView, conversionRateValue + amendSharesOffset)
        } else {
            setUsdBalanceText(conversionTextView, conversionRateValue)
        }

        // CFD leverage with a fractional lot uses intraday buying power, other CFD orders use the
        // leverage buying power, and anything else the margin's withdrawable balance
        // (buyingPower2, as refreshOrderUi sets it). Missing leverage data shows 0.0.
        val today =
            if (isCfdLeverage() && viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
            } else if (isCfdLeverage()) {
                buySellData?.leverageData?.buyingPower ?: 0.0
            } else {
                buyingPower2
            }

        val buyingPowerTextView = dgInstantConversionHeaderBinding.conversionLayout.conversionText8
        if (isAmendMode && isCfdLeverage()) {
            setUsdBalanceText(buyingPowerTextView, today + amendSharesOffset)
        } else {
            setUsdBalanceText(buyingPowerTextView, today)
        }
        // USD equivalent is net cash divided by forexSellPrice, times multiplier; e.g. 1,500,000 /
        // 15,000 × 1 = 100. A forexSellPrice of 0 gives 0.
        setUsdBalanceText(
            dgInstantConversionHeaderBinding.conversionLayout.conversionText6,
            forexSellPrice.toDouble().safeDivide(getNetCashBalance().toDouble()) * multiplier,
        )
        dgInstantConversionHeaderBinding.conversionLayout.conversionText3.text =
            getString(R.string.buying_power)
        dgInstantConversionHeaderBinding.conversionLayout.conversionText4.text =
            getFormattedBalance()
        dgInstantConversionHeaderBinding.conversionLayout.conversionText2.text =
            orderTypesResponse?.buyingPowerDescription
    }

    /**
     * Reloads wallet and leverage data, passing whether the stock allows instant margin
     * conversion. When selectedDate is set, it also reloads the stock data for that date, without
     * events.
     */
    override fun onDataRefresh() {
        viewModel?.getBuySellData(stockDescription?.isLeverageEligibleForInstantMarginConversion ?: false)
        selectedDate?.let { viewModel?.getGlobalStockByDate(date = it, fetchEvents = false) }
    }

    /**
     * Builds the form once wallet data, order types and per-stock data are all present, and
     * returns early until then. It hides the loading view, shows the layout, picks the order type
     * and rebuilds the order state.
     */
    fun refreshOrderTypes(isAmend: Boolean) {
        if (buySellData == null || orderTypesResponse == null || stockSpecificBuySellData == null)
            return

        // Any blocking activity dialog closes before the form appears.
        dismissActivityDialog()
        binding!!.apply {
            loadingView.hide()

            setVisibilityOnViews(
                View.VISIBLE,
                header.root,
                mainLayout,
                bottomLayout,
                priceSeparator,
                tvPrice
            )
            // The header price line formats the amount field with defaultDecimals.
            tvPrice.text =
                getString(R.string.usd_balance_format, formatDecimalString(amount.formatWithDecimals(defaultDecimals)))
            // Outside amend mode, signal data and the usual selection take different routes.
            if (!isAmendMode) {
                // A signal order (stockBuyData) preselects its own type when that type is active,
                // and otherwise an active MARKET type. When neither exists, selectedOrderType
                // becomes null.
                if (viewModel?.stockBuyData != null) {
                    if (orderTypesResponse?.orderTypes != null) {
                        orderTypesResponse?.orderTypes?.forEach {
                            it.isSelected = false
                        }
                        // Prefer the order type from the signal, fall back to an active market order
                        val orderType =
                            orderTypesResponse?.orderTypes?.firstOrNull { it.value == viewModel?.stockBuyData?.orderType && it.isActive == true }
                                ?: orderTypesResponse
                                    ?.orderTypes
                                    ?.firstOrNull { it.value == "MARKET" && it.isActive == true }
                        orderType?.isSelected = true
                        selectedOrderType = orderType
                        fillMode = orderType?.subValue
                        decimalPlaces = orderType?.precision ?: 0

                        refreshOrderState()
                    }
                } else {
                    // With no order types, the drop-down shows a fixed market label and no arrow.
                    if (!hasOrderTypes()) {
                        dropDown.hideArrow()
                        dropDown.tvDropDown.text =
                            getString(R.string.market_order_text)
                    } else {
                        // The extended-trading onboarding is considered only outside amend mode.
                        if (!isAmend) {

                            val paln = stockDescription?.paln

                            val onBoardingType = paln?.extendedHoursTradingOnboarding

                            // The onboarding is shown only once
                            if (
                                onBoardingType != null &&
                                !sharedPreferenceHelper.samplePreference.getBooleanValue("gss_extended_trading_onboarding_shown")
                            ) {
                                sharedPreferenceHelper.samplePreference.setBooleanValue(
                                    "gss_extended_trading_onboarding_shown",
                                    true
                                )

                                // When post-market trading is disabled, the pre-market onboarding
                                // replaces the extended-hours one. Learn more leads to the
                                // settings coach mark.
                                val isPostMarketDisabled = stockDescription?.paln?.isPostMarketDisabled == true

                                if (isPostMarketDisabled) {

                                    onboardingPagesHelper.showPreMarketOnboarding(
                                        gssDescriptionResponse = stockDescription,
                                        learnMoreAction = { showMoreSettingsCoachmark() },
                                    )

                                } else {

                                    onboardingPagesHelper.showExtendedTradingOnboarding(
                                        globalStockDescriptionResponse = stockDescription,
                                        globalStockDescription = { showMoreSettingsCoachmark() },
                                        learnMoreAction = { showMoreSettingsCoachmark() }
                                    )
                                }
                            }
                        }

                        // With more than one type, the loop records the largest precision and
                        // adopts a type. In amend mode it takes the active type that matches the
                        // current selection and returns early. Otherwise it takes each type
                        // flagged as selected.
                        if (orderTypesResponse?.orderTypes?.size.toIntOrZero() > 1) {
                            orderTypesResponse?.orderTypes?.forEach {

                                it.precision?.let { precision ->
                                    if (precision > maxDecimalPlaces) maxDecimalPlaces = precision
                                }

                                // The early return skips the arrow and the second coach-mark call
                                // below, because the coach mark has already been requested here.
                                if (isAmend == true && it.isActive == true && it.value == selectedOrderType?.value) {
                                    selectedOrderType = it
                                    orderType = it.value ?: "MARKET"
                                    fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                    it.precision?.let { precision -> decimalPlaces = precision }

                                    orderTypesResponse?.orderTypes?.forEach {
                                        it.isSelected = false
                                    }
                                    it.isSelected = true

                                    setDefaultTradingHours()

                                    refreshOrderState()

                                    showMoreSettingsCoachmark()

                                    return
                                } else if (isAmend == false && it.isSelected == true) {
                                    // Several selected types would each be adopted in turn, and
                                    // the last one wins.
                                    selectedOrderType = it
                                    orderType = it.value ?: "MARKET"
                                    fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                    it.precision?.let { precision -> decimalPlaces = precision }

                                    setDefaultTradingHours()

                                    refreshOrderState()
                                }
                            }
                            dropDown.showArrow()
                        } else {
                            // With a single type there is nothing to choose, so the arrow is
                            // hidden and that type is adopted.
                            dropDown.hideArrow()
                            orderTypesResponse?.orderTypes?.get(0)?.let {
                                selectedOrderType = it
                                orderType = it.value ?: "MARKET"
                                fillMode = selectedOrderType?.subValue ?: "FILL_BY_QUANTITY"
                                decimalPlaces = it.precision.toIntOrZero()

                                refreshOrderState()
                            }
                        }


                        // showMoreSettingsCoachmark checks its own conditions and its one-time
                        // flag.
                        showMoreSettingsCoachmark()
                    }
                }
            } else {
                // The amend branch adopts the active type that matches orderType. When none
                // matches, selectedOrderType becomes null and decimalPlaces 0.
                if (isAmendMode) {
                    orderTypesResponse?.orderTypes?.firstOrNull {
                        it.value == orderType && it.isActive == true
                    }.let { orderType ->

                        selectedOrderType = orderType
                        decimalPlaces = orderType?.precision ?: 0
                        refreshOrderState()
                    }
                }
            }
        }

    }

    /**
     * Maps a failure to UI. Two specific error codes each get a dialog, with the margin-call title
     * or the transaction-failed title. Any other non-zero status shows a toast with the message. A
     * missing or zero status shows nothing.
     */
    fun showErrorDialog(throwable: Throwable) {
        val errorData = ErrorHelper.fromThrowable(throwable)
        val errorCode = errorData.errorCode
        val errorMessage = errorData.message

        // The error codes are compared as strings, ignoring case.
        when {
            errorData.statusCode?.takeIf { it != 0 } != null && errorCode.equals("10040", ignoreCase = true) -> {
                val dialog = activity?.let {
                    BaseSingleButtonBottomSheetDialog(
                        it,
                        getString(R.string.margin_call),
                        errorData.getErrorMessage(),
                        getString(R.string.understood_text)
                    )
                }

                val button = dialog?.findViewById<View>(R.id.ok_btn)
                button?.setOnClickListener {
                    dialog?.dismiss()
                }
                dialog?.show()
            }

            errorData.statusCode?.takeIf { it != 0 } != null && errorCode.equals("10071", ignoreCase = true) -> {
                val dialog = activity?.let {
                    BaseSingleButtonBottomSheetDialog(
                        it,
                        getString(R.string.transaction_failed),
                        errorMessage,
                        getString(R.string.understood_text)
                    )
                }

                val button = dialog?.findViewById<View>(R.id.ok_btn)
                button?.setOnClickListener {
                    dialog?.dismiss()
                }
                dialog?.show()
            }

            // The toast uses the application context, so it does not depend on this fragment's
            // view.
            errorData.statusCode?.takeIf { it != 0 } != null -> {
                Toast.makeText(this.activity?.application, errorMessage, Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }

    }

    /**
     * Refreshes the order screen from the latest buy and sell data: the balances and estimates, the
     * pluang-plus banner and call-to-action, the price and quantity inputs with their text watchers,
     * the leverage selection and the labels and hints for each order type.
     */
    fun refreshOrderUi() {
        // The balances are computed first, since the texts and hints below read them.
        forexSellPrice = buySellData?.accountBalanceResponse?.forexPrice?.sellPrice ?: 0L
        // buyingPower2 becomes the buying power for stocks without CFD leverage.
        buyingPower2 = buySellData?.leverageData?.withdrawableBalance ?: 0.0
        val buyingPower = if (viewModel != null) {
            if (isCfdLeverage()) {
                if (viewModel?.isFractionalLot == true) {
                    buySellData?.leverageData?.buyingPowerForIntraday
                } else {
                    buySellData?.leverageData?.buyingPower
                }
            } else {
                // Without CFD leverage the standard wallet balance applies
                buySellData?.accountBalanceResponse?.usdWallet?.balance
            }
        } else null
        val totalWalletBalance = if (viewModel != null) {
            getTotalWalletBalance()
        } else null
        val estBalance = if (viewModel != null) {
            if (viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday
            } else {
                buySellData?.leverageData?.buyingPower
            }
        } else null
        // From here on, conversionRate holds the USD wallet balance.
        conversionRate = buySellData?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
        // CFD Leverage Logic
        val availableBuyingPower = if (isCfdLeverage()) {
            // Intraday vs non-intraday buying power
            if (viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
            } else {
                buySellData?.leverageData?.buyingPower ?: 0.0
            }
        } else {
            // Standard CASH Logic (Non-Leveraged)
            buyingPower2
        }
        // Only CFD leverage stocks scale balances by the leverage, with 1.0 when none is set.
        val currentLeverage = if (isCfdLeverage()) {
            viewModel?.leverage ?: 1.0
        } else {
            1.0
        }

        // The wallet total is converted through forexSellPrice in the same way as the
        // instant-conversion dialog's USD line, then multiplied by the leverage.
        val usdBalancePart =
            NumberFormatHelper.roundToTwoDecimals(forexSellPrice.toDouble().safeDivide(getTotalWalletBalance().toDouble()) * currentLeverage, -1)

        // baseBalance adds three parts: the USD wallet times the leverage, the converted wallet
        // total, and the leverage or withdrawable buying power. Example with leverage 1: 100 + 50
        // + 20 gives 170.
        baseBalance = NumberFormatHelper.roundToTwoDecimals(currentLeverage * conversionRate, -1) +
            usdBalancePart + availableBuyingPower
        binding2.header.tvSubtitle.hideView()

        // The estimated-shares line stays hidden while amending.
        if (!isAmendMode2) {
            binding2.tvEstShares.showView()
        }

        // Focus is cleared before the views are redrawn, so focus listeners run before the inputs
        // change.
        clearAllFocus()
        updateInputViews()
        val joinIcon = binding2.ivJoinOblaLix
        val joinText = binding2.tvJoinOblaLix
        // OblaLix users see their level icon when one is set; other users may see the join
        // call-to-action, whose text and icon use action ids 13 and 14.
        if (isOblaLix) {
            if (stockDescription?.oblaLixLevelIcon.isNullOrEmpty()) {
                binding2.ivOblaLixLogo.hideView()
            } else {
                binding2.ivOblaLixLogo.showView()
                binding2.ivOblaLixLogo.loadImage(
                    url = stockDescription?.oblaLixLevelIcon,
                    placeholder = R.color.graycc,
                )
            }
        } else {
            val joinCta = orderTypesResponse?.joinOblaLixCta
            if (joinCta != null) {
                setVisibilityOnViews(View.VISIBLE, joinText, joinIcon)
                joinIcon.loadImage(
                    url = orderTypesResponse?.joinOblaLixCta?.image,
                    placeholder = R.color.graycc
                )
                joinText.text = orderTypesResponse?.joinOblaLixCta?.text
                joinText.setOnClickListener(GlobalStockActionClickListener(this, 13))
                joinIcon.setOnClickListener(GlobalStockActionClickListener(this, 14))
            } else {
                setVisibilityOnViews(View.GONE, joinText, joinIcon)
            }
        }
        // The form starts in the estimate view.
        updateBuyingPowerViews()
        val quantityLayout = binding2.etQuantityInput
        // Amend locks the share field to the amended quantity and computes the estimate at once,
        // so the button starts enabled. A new order starts disabled and waits for input.
        if (isAmendMode2) {
            binding2.etQuantityInput.apply {
                editText.setText(formatDecimalString(formatWithDecimals(amendQuantity, decimalPlaces)))
                setEnabledState(null, false)
                configureEditText(editText)
            }
            if (isAmendMode2 && isMarketOrder()) {
                updateEstimatedValues()
            } else {
                recalculateEstimate()
            }
            binding2.dropDown.disable()
            enableConfirmButton()
        } else {
            // A new order prefills initialQuantity when it is non-zero, formatted with
            // decimalPlaces.
            disableConfirmButton()
            val formatAmount = fun(amount: Double): String =
                formatDecimalString(formatWithDecimals(amount, decimalPlaces))
            if (initialQuantity != 0.0) {
                quantityLayout.editText.setText(formatAmount(initialQuantity))
            }
        }
        setVisibilityOnViews(View.VISIBLE, quantityLayout.editText)
        // The share-field watcher depends on the fill mode. The locked amend field gets no
        // quantity watcher.
        if (!isAmendMode2 && fillMode != "FILL_BY_AMOUNT") {
            initQuantityTextWatcher()
        }
        // Fill-by-amount mode uses setupPriceInput even in amend mode.
        if (fillMode == "FILL_BY_AMOUNT") {
            setupPriceInput()
        }
        // Stop-price field for stop and stop-limit orders, with observer index 2 and focus
        // listener index 4. When the watcher trims input, stopPriceCallback recomputes the
        // comparison price and the estimates.
        if (orderType == "STOP" || orderType == "STOP_LIMIT") {
            val binding = binding2
            configureEditText(binding2.etStopPrice.editText)
            val stopPriceInput = binding.etStopPrice
            // The previous stop-price watcher and its observers are removed first, so only one of
            // each remains.
            stopPriceInput.editText.removeTextChangedListener(quantityTextWatcher)
            quantityTextWatcher?.textLiveData?.removeObservers(viewLifecycleOwner)
            quantityTextWatcher = UserInputTextWatcher(
                unitEt = stopPriceInput.editText,
                decimalDigits = defaultDecimalsV,
                onTrimmed = stopPriceCallback(this)
            ).apply { precision = pricePrecision }
            stopPriceInput.editText.addTextChangedListener(quantityTextWatcher)
            quantityTextWatcher?.textLiveData?.observe(
                viewLifecycleOwner,
                StockInputObserver(this, binding, 2)
            )
            val keyboard = binding.keyboardLayout
            keyboard.bindEditText(stopPriceInput.editText)
            stopPriceInput.editText.setOnFocusChangeListener(
                StockInputFocusListener(
                    this,
                    binding,
                    4
                )
            )
        }
        // Limit-price field for limit and stop-limit orders, with observer index 5 and focus
        // listener index 7. resetForm detaches this watcher before the next order type is set up.
        if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            val binding = binding2
            configureEditText(binding2.etLimitPrice.editText)
            val limitPriceInput = binding.etLimitPrice
            limitPriceWatcher = UserInputTextWatcher(
                unitEt = limitPriceInput.editText,
                decimalDigits = defaultDecimalsV,
                onTrimmed = limitPriceCallback(this)
            ).apply { precision = pricePrecision }
            limitPriceInput.editText.addTextChangedListener(limitPriceWatcher)
            limitPriceWatcher?.textLiveData?.observe(
                viewLifecycleOwner,
                StockInputObserver(this, binding, 5)
            )
            val keyboard = binding.keyboardLayout
            keyboard.bindEditText(limitPriceInput.editText)
            limitPriceInput.editText.setOnFocusChangeListener(
                StockInputFocusListener(
                    this,
                    binding,
                    7
                )
            )
        }
        // The leverage selector appears only for stocks that offer both PALN and CFD leverage.
        val selection = binding2.leverageSelection
        // The current choice is shown in the primary colour: none for PALN, and for leverage the
        // intraday option or the regular option according to the view model's leverageOptions.
        if (getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) {
            val colorPrimary =
                ResourcesCompat.getColor(resources, R.color.primaryColor, null)
            val colorGray = ResourcesCompat.getColor(resources, R.color.gray7E8, null)
            if (viewModel?.stockType == GssStockType.PALN) {
                selection.tvLeverageSecond.setTextColor(colorGray)
                selection.tvLeverageFirst.setTextColor(colorGray)
                selection.tvLeverageNone.setTextColor(colorPrimary)
            } else {
                // Highlight the intraday or the CFD option depending on the selected leverage option
                val configKey = viewModel?.leverageOptions
                var leverageKey = configKey?.key
                if (leverageKey != null) {
                    if (viewModel?.leverageOptions?.isIntraday == true) {
                        selection.tvLeverageSecond.text = leverageKey
                        selection.tvLeverageSecond.setTextColor(colorPrimary)
                        selection.tvLeverageFirst.setTextColor(colorGray)
                    } else {
                        selection.tvLeverageFirst.text = leverageKey
                        selection.tvLeverageFirst.setTextColor(colorPrimary)
                        selection.tvLeverageSecond.setTextColor(colorGray)
                    }
                }
                selection.tvLeverageNone.setTextColor(colorGray)
            }
            selection.root.showView()
            // A pending isCalculating flag on a new buy selects the intraday leverage once and is
            // then cleared.
            if (!isAmendMode2 && viewModel?.isCalculating == true && isBuy()) {
                onLeverageTypeSelected(true)
                viewModel?.isCalculating = false
            }
        }
        // Action ids 19 to 24 belong to the info icons, the plus and minus buttons of the quantity
        // field, the error text and the balance text.
        binding2.infoIcon.setOnClickListener(GlobalStockActionClickListener(this, 19))
        binding2.helpIcon.setOnClickListener(GlobalStockActionClickListener(this, 20))
        val quantityInput = binding2.etQuantityInput
        quantityInput.ivPlus.setOnClickListener(GlobalStockActionClickListener(this, 21))
        quantityInput.ivMinus.setOnClickListener(GlobalStockActionClickListener(this, 22))
        binding2.errorText.setOnClickListener(GlobalStockActionClickListener(this, 23))
        binding2.balanceText.setOnClickListener(GlobalStockActionClickListener(this, 24))
        // The buy side shows buying power in the labels.
        if (isBuy()) {
            val binding = binding2
            binding2.header.tvHeader.text = getString(R.string.buy_asset, stockSymbol)
            val orderTypes = getString(R.string.buying_power_leverage, getFormattedBalance())
            binding2.labelText.text = orderTypes
            binding2.hintText.text = getFormattedBalance()
        } else {
            val binding = binding2
            binding2.header.tvHeader.text = getString(R.string.sell_asset, stockSymbol)
            // The sell side shows the held shares instead, with the locked shares added in amend
            // mode, formatted with decimalPlacesQ.
            val quantity = if (isAmendMode2) {
                val amendQuantity = amendSharesOffset
                getAccountBalance() + amendQuantity
            } else {
                getAccountBalance()
            }
            val formattedQuantity = formatDecimalString(formatWithDecimals(quantity, decimalPlacesQ))
            binding2.unitText.text = getString(R.string.shares_format,formattedQuantity)
            binding2.hintText.text = getString(R.string.shares_format,formattedQuantity)
            binding.labelText.text = getString(R.string.available_text)
            binding.availableLabelText.text = getString(R.string.available_text)
        }
        // Market and stop types get a minimum-quantity hint: minBuyAmount for buys, and the
        // minimum sell quantity stored in leverage for sells.
        if (orderType == "MARKET" || orderType == "STOP") {
            val binding = binding2
            // Despite its name, orderType1 is the minimum quantity shown in the hint.
            val orderType1 = if (isBuy()) minBuyAmount else leverage
            binding2.etQuantityInput.editText.hint = getString(
                R.string.min_hint,
                NumberFormatHelper.formatAmountForLocale(orderType1.toString())
            )
            val estimateLabel = if (isBuy()) {
                getString(R.string.est_to_be_paid)
            } else {
                getString(R.string.est_to_be_received)
            }
            binding.rateText.text = estimateLabel
            // Stop orders show the stop-price field. In amend mode it is prefilled with the
            // order's stop price; otherwise it gets amountM.
            if (!isMarketOrder()) {
                val binding = binding2
                val stopPriceInput = binding.etStopPrice
                stopPriceInput.setupPlusMinus()
                binding2.groupBuyPrice.hideView()
                val stopPriceLabel = binding.tvStopPrice
                val stopPriceInput2 = binding2.etStopPrice
                setVisibilityOnViews(View.VISIBLE, stopPriceLabel, stopPriceInput2)
                stopPriceLabel.text = getString(R.string.stop_price)
                // handleEditTextClick also decides whether the amended stop price can be edited.
                if (isAmendMode2 && amendStopPrice != 0.0) {
                    handleEditTextClick()
                } else {
                    stopPriceInput2.editText.hint = getString(R.string.input_price)
                }
                if (!isAmendMode2) {
                    stopPriceInput2.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW)
                        )
                    )
                }
            } else {
                // For market orders, more settings is hidden for non-leverage stocks and for
                // leverage sells.
                if (!isCfdLeverage()) {
                    setVisibilityOnViews(View.GONE, binding2.tvMoreSettings, binding2.ivSettingsArrow)
                } else if (!isBuy()) {
                    setVisibilityOnViews(View.GONE, binding2.tvMoreSettings, binding2.ivSettingsArrow)
                }
                // PALN market orders show the fill-mode label. In amount mode they also show a
                // minimum-amount hint that includes the fee for that minimum, and the button
                // starts disabled.
                if (viewModel?.stockType == GssStockType.PALN) {
                    binding.symbolText.text = getString(R.string.quantity_in)
                    binding.tvSubOrderType.showView()
                    if (fillMode == "FILL_BY_QUANTITY") {
                        binding.tvSubOrderType.text = getString(R.string.shares_text_pro)
                    } else {
                        binding2.tvSubOrderType.text = getString(R.string.usd_text)
                        binding2.tvEstShares.showView()
                        // The market price here is buyPrice for buys and sellPrice for sells, and
                        // availableBalance holds the minimum buy amount.
                        val buySellData =
                            if (isBuy()) buyPrice else sellPrice
                        val lastTradePrice = availableBalance
                        val fees =
                            safeDivide(buySellData, lastTradePrice)
                        val transactionFeeDistribution =
                            stockDescription?.paln?.transactionFeeDistribution
                        // defaultValueL stores the fee for the minimum amount, which the hint adds
                        // to availableBalance.
                        defaultValueL = GlobalStockHelper.calculateNetFee(
                            lastTradePrice,
                            fees,
                            transactionFeeDistribution
                        )
                        binding2.etQuantityInput.editText.hint = getString(
                            R.string.min_hint, getString(
                                R.string.usd_balance_format,
                                formatDecimalString((availableBalance + defaultValueL).toString())
                            )
                        )
                        disableConfirmButton()
                    }
                    val toggleBinding = binding2
                    val supportedOrderTypes = orderTypesResponse
                    var hasQty = false
                    var hasAmount = false
                    // The fill-mode switch is offered only when the MARKET type lists both
                    // FILL_BY_QUANTITY and FILL_BY_AMOUNT, compared without regard to case.
                    supportedOrderTypes?.orderTypes?.forEachIndexed { _, orderTypeModel ->
                        if (orderTypeModel.value == "MARKET" && orderTypeModel.availableValues != null) {
                            orderTypeModel.availableValues?.forEachIndexed { _, value ->
                                if (value.equals("FILL_BY_QUANTITY", ignoreCase = true)) {
                                    hasQty = true
                                }
                                if (value.equals("FILL_BY_AMOUNT", ignoreCase = true)) {
                                    hasAmount = true
                                }
                            }
                        }
                    }
                    // Without both modes the switch stays hidden and the label keeps its default
                    // colour.
                    val showToggle = hasQty && hasAmount

                    if (showToggle) {
                        context?.let { ctx ->
                            val validPrimaryColor = ContextCompat.getColor(ctx, R.color.primaryColor)
                            toggleBinding.tvSubOrderType.setTextColor(validPrimaryColor)
                            toggleBinding.ivSwitch.showView()
                            toggleBinding.ivSwitch.setOnClickListener(
                                GlobalStockActionClickListener(this, 25)
                            )
                        }
                    } else {
                        toggleBinding.ivSwitch.hideView()
                    }
                }
            }
        } else if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            // Limit and stop-limit types get a limit-price field with plus/minus buttons and the
            // minimum limit quantity as the share hint.
            val binding = binding2
            val limitPriceInput = binding2.etLimitPrice
            limitPriceInput.setupPlusMinus()
            // Despite the name, this is lastBuyPrice or lastSellPrice, the minimum quantity of a
            // limit order.
            val orderType = if (isBuy()) lastBuyPrice else lastSellPrice
            binding.etQuantityInput.editText.hint = getString(R.string.min_hint, orderType.toString())
            binding.groupBuyPrice.showView()
            binding.typeText.text = getString(R.string.limit_price)
            val amendLimitPriceInput = binding.etLimitPrice
            // The amend prefill shows the amended limit price, which can be edited only when it
            // may be amended.
            if (isAmendMode2 && limitPrice != 0.0) {
                amendLimitPriceInput.editText.setText(
                    formatDecimalString(
                        limitPrice.toString()
                    )
                )
                // When the limit price may not be amended, a click callback routes taps to
                // handleEditTextClick.
                val isEditable = amendableFields?.limitPrice.toBooleanOrFalse()
                val amendedValue = if (isAmendMode2) {
                    amendableFields?.limitPrice == true
                } else {
                    true
                }
                var textClickCallback: (() -> Unit)? = null
                if (isAmendMode2 && !amendedValue) {
                    textClickCallback = editTextClickCallback(this)
                }
                amendLimitPriceInput.setEnabledState(textClickCallback, isEditable)
            } else {
                amendLimitPriceInput.editText.hint = getString(R.string.input_price)
            }
            val textRate = if (isBuy()) {
                getString(R.string.est_to_be_paid)
            } else {
                getString(R.string.est_to_be_received)
            }
            binding.rateText.text = textRate
            // A stop-limit order also shows the stop-price field, with the same amend prefill as a
            // stop order.
            if (!isLimitOrder()) {
                val binding = binding2
                val stopPriceInput = binding.etStopPrice
                stopPriceInput.setupPlusMinus()
                val stopPriceLabel = binding.tvStopPrice
                val stopPriceInput2 = binding2.etStopPrice
                setVisibilityOnViews(View.VISIBLE, stopPriceLabel, stopPriceInput2)
                if (isAmendMode2 && amendStopPrice != 0.0) {
                    handleEditTextClick()
                } else {
                    stopPriceInput2.editText.hint = getString(R.string.input_price)
                }
                if (!isAmendMode2) {
                    stopPriceInput2.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW)
                        )
                    )
                }
            } else {
                // A new plain limit order prefills the limit price with amountM.
                if (!isAmendMode2) {
                    amendLimitPriceInput.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW
                            )
                        )
                    )
                }
            }
        }
        // Which orders get the exit rows: buy quantity orders, except PALN market orders, get the
        // full stop-loss and take-profit setup. Non-leverage limit sells go through
        // setupOrderInputs only for the settings rows. Every other order has the settings and exit
        // rows hidden.
        if (isBuy() && fillMode == "FILL_BY_QUANTITY") {
            if (!isMarketOrder()) {
                setupOrderInputs()
                return
            }
            if (viewModel?.stockType != GssStockType.PALN) {
                setupOrderInputs()
                return
            }
        }
        // A buy that reaches this point is either a PALN market order or a fill-by-amount order,
        // so it takes the else branch.
        if (!isBuy() && !isCfdLeverage() && isLimitOrder()) {
            setupOrderInputs()
        } else {
            val binding = binding2
            setVisibilityOnViews(
                View.GONE,
                binding.tvTradingHours,
                binding.tvTradingHoursValue,
                binding.tvTimeInForce,
                binding.tvTimeInForceValue,
                binding.frameEtStopLoss,
                binding.frameEtTakeProfit
            )
        }
    }

	/**
	 * Shows the server message as a toast unless the status code is 0. A detached fragment shows
	 * nothing.
	 */
	fun showError(throwable: Throwable) {
		val errorModel = ErrorHelper.fromThrowable(throwable)
		if(errorModel.statusCode != 0) {
		   val activity = activity ?: return
			showCustomToast(100, activity, errorModel.errorMessage)
		}
	}

	/**
	 * Only the text "buy", in any case, counts as the buy side.
	 */
	fun isBuy(): Boolean {
		return dateX.equals("buy", ignoreCase = true)
	}

	/**
	 * Shows the selected type's insufficient-balance text, or the leverage-fees text when
	 * isLeverageFeesError is true. The description is also set as HTML. The top-up button only
	 * closes the dialog; cancel closes it and turns the confirm button off.
	 */
	fun showInsufficientBalanceDialog(
	    isLeverageFeesError: Boolean
	) {
	    if (isAdded) {
		    val activity = activity
		    if (activity != null && !activity.isFinishing) {
		        val selectedOrderType = selectedOrderType

		        // Without insufficientBalanceInfo, the title and description are null.
		        val description = if (isLeverageFeesError) {
			        getString(R.string.leverage_fees_error)
		        } else {
			        selectedOrderType
			            ?.insufficientBalanceInfo
			            ?.description
		        }

		        val alertDialog = BaseTwoButtonBottomSheetDialog(
			        activity,
			        selectedOrderType?.insufficientBalanceInfo?.title,
			        description,
			        getString(R.string.cancel_text),
			        getString(R.string.topup)
		        )

		        alertDialog.findViewById<AppCompatTextView>(R.id.tv_desc)
			        ?.setHtmlText(description)

		        // The second button, labelled top up, only dismisses the dialog.
		        alertDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
			        alertDialog.dismiss()
		        }

		        alertDialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener {
			        alertDialog.dismiss()
			        disableConfirmButton()
		        }

		        alertDialog.show()
		    }
	    }
	}

	/**
	 * Toggles the expansion of a confirmation detail row. notifyDataSetChanged redraws every row,
	 * since the adapter holds the same objects whose flag was flipped.
	 */
	override fun onItemClick(data: ConfirmationDetails) {
		/*
		 * Set the 'dropDownExpanded' attribute to the opposite of the
		 * current state.
		 * */
		data?.isDropDownExpanded = !(data?.isDropDownExpanded.toBooleanOrFalse())
		confirmationAdapter?.notifyDataSetChanged()
	}

	// === Helper: Extended Hours Check ===
	@JvmName("isExtendedHoursOrder")
	fun isExtendedHours(): Boolean {
		// The JVM name keeps this method from clashing with the getter of the isExtendedHours
		// property. Pre-market hours do not count here.
		return viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS
	}

	// === Helper: Show Dialog ===
	fun showConfirmDialog(title: String?, message: String?) {
		// Warns before a limit price that is beyond the market. Continue opens the confirmation
		// sheet directly with the current priceCalculation, without a new pricing request. Cancel
		// turns the confirm button off.
		if (!isAdded || (activity?.isFinishing == true)) return

		val dialog = BaseTwoButtonBottomSheetDialog(
			activity ?: return,
			title,
			message,
			getString(R.string.cancel_button),
			getString(R.string.continue_button),
		)

		dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener {
			dialog.dismiss()
			disableConfirmButton()
		}

		dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
			dialog.dismiss()
			showConfirmationSheet()
		}

		dialog.show()
	}

	/**
	 * The comparison ignores case, unlike isAmountMode, which compares exactly.
	 */
	fun isFillByAmount(): Boolean {
		return fillMode != null && fillMode.equals("FILL_BY_AMOUNT", ignoreCase = true)
	}

	fun showMoreSettingsCoachmark() {
		// The coach mark is shown only for buy quantity orders that are not PALN market orders.
		if (!isBuy() || fillMode != "FILL_BY_QUANTITY" || (isMarketOrder() && viewModel?.stockType == GssStockType.PALN)) return
		// After it has been shown once, as recorded by CoachMarkPrefs, it is not shown again.
		if (CoachMarkPrefs.isShown("is_gss_more_settings_shown")) return

		// The settings section is flipped before the guide points at it, so it opens only when it
		// was closed.
		toggleExpandedSection()
		val activity = activity ?: return
		val targetLayout = binding!!.frameCoachmark
		val position = Gravity.auto
		val dismissType = DismissType.anywhere

		val bubbleHeading = getString(R.string.more_settings_coachmark_title)
		val messageContent = getString(R.string.more_settings_coachmark_description)
		val buttonLabel = getString(R.string.done_text)

		val innerView =
			LayoutInflater.from(requireActivity())
				.inflate(R.layout.custom_target_view_coachmark, null, false)

		(innerView?.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = bubbleHeading
		(innerView.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = "$messageContent\n"
		(innerView.findViewById<View>(R.id.tv_next) as AppCompatTextView).text = buttonLabel

		val dotsContainer = innerView.findViewById<LinearLayout>(R.id.ll_dots)
		val nextButton = innerView.findViewById<AppCompatTextView>(R.id.tv_next)

		if (buttonLabel == null) nextButton.hideView()
		dotsContainer.hideView()

		// The guide anchors to frameCoachmark, places itself automatically and closes on a tap
		// anywhere.
		ShowGuide.showGuide(
			requireActivity(),
			targetLayout,
			this,
			position,
			false,
			null,
			dismissType,
			40f,
			innerView,
			null
		)

		// The flag is set right after the guide is requested, whether or not the user finishes it.
		CoachMarkPrefs.markShown("is_gss_more_settings_shown")
	}

	/* ------------------- Commission / Estimated Amount ------------------- */
	fun updateEstimatedValue(amount: Double, isLeverage: Boolean): Double {
		// Sell proceeds for percentage-fee stocks: the amount minus a fee of the chosen
		// percentage, raised to the minimum when it is non-zero but lower. Example: 200 at 0.5%
		// gives 1.0; a minimum of 2.0 raises it to 2.0, so 198.0 is stored in netAmount and
		// returned. Non-positive proceeds clear the estimate and return 0.0 without changing
		// netAmount.
		val percent = if (isLeverage) amountPercent else feePercent
		var fee = NumberFormatHelper.roundToTwoDecimals((percent / 100 * amount), 1)

		val minimum = if (isLeverage) {
			dummyMinimumTransactionFee
		} else {
			leverageMargin
		}

		// A zero fee, for example from a zero percentage, skips the minimum.
		if (fee != 0.0 && fee < minimum) {
			fee = minimum
		}

		val estimated = BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(fee)).toDouble()
		return if (estimated > 0.0) {
			netAmount = estimated
			estimated
		} else {
			binding!!.timeText.text = getString(R.string.zero_dollars)
			binding!!.tvEstimatedStrikeValue.hideView()
			disableConfirmButton()
			0.0
		}
	}

	/* ------------------- Amendment Logic ------------------- */
	fun hasAmendedFields(): Boolean {
		// Returns true when any field that the order type has and the amend permits differs from
		// the amended order's value: the limit price, the stop price, the stop loss (quantity) or
		// the take profit (amount). Values are compared as Doubles, so a typed 10 equals a stored
		// 10.0. Unknown types always count as changed.
		return when (orderType) {
			"MARKET" -> {
				amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"LIMIT" -> {
				amendableFields?.limitPrice.toBooleanOrFalse() && limitPrice != getEnteredAmount() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"STOP" -> {
				amendableFields?.stopPrice.toBooleanOrFalse() && amendStopPrice != getStopPrice() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"STOP_LIMIT" -> {
				amendableFields?.limitPrice.toBooleanOrFalse() && limitPrice != getEnteredAmount() ||
					amendableFields?.stopPrice.toBooleanOrFalse() && amendStopPrice != getStopPrice() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			else -> {
				true
			}
		}
	}

	/**
	 * Display change order type dialog for a PALN limit order while the
	 * pre- or post-market session is open, otherwise open the order type sheet
	 * */
	fun showChangeOrderTypePrompt() {
		// Does nothing when the activity is finishing or there are no order types.
		val activity = activity
		if ((activity != null && activity.isFinishing) || !hasOrderTypes()) return

		// The prompt appears only for a PALN LIMIT order while pre-market or post-market trading
		// is open. Keeping the limit order just closes it.
		if (viewModel?.stockType == GssStockType.PALN && selectedOrderType?.value == "LIMIT" &&
			(stockDescription?.paln?.isPreMarketOpen == true || stockDescription?.paln?.isPostMarketOpen == true)) {
			if (this.activity?.isFinishing != true) {
				val dialogActivity = this.activity ?: return
				val title = getString(R.string.change_order_type_title)
				val message = getString(R.string.change_order_type_description)

				val dialog = BaseTwoButtonBottomSheetDialog(
					dialogActivity,
					title,
					message,
					getString(R.string.change_order_type),
					getString(R.string.use_limit_order),
				)
				// Outside touches cannot close the prompt, so one of the two buttons has to be
				// chosen.
				dialog.setCancelable(false)

				val changeOrderTypeButton = dialog.findViewById<AppCompatButton>(R.id.first_btn)
				val useLimitOrderButton = dialog.findViewById<AppCompatButton>(R.id.second_btn)

				changeOrderTypeButton?.setOnClickListener {
					dialog.dismiss()
					showOrderTypeSheet()
				}

				useLimitOrderButton?.setOnClickListener {
					dialog.dismiss()
				}
				dialog.show()
			}
			return
		}
		showOrderTypeSheet()
	}

	/* ------------------- Pricing Calculations ------------------- */
	fun calculateTotalAmount(
		isLeverage: Boolean
	): Double {
		// Buy total for percentage-fee stocks: shares times the price (buyPrice for market, the
		// stop price otherwise), plus a fee with its minimum, plus calculateRoundedAmount's extra
		// when that is positive. buyingPower receives the total without the extra.
		val price = if (isMarketOrder()) buyPrice else getStopPrice()
		// The fee factor comes from 100.0.safeDivide with the selected percentage, and it is
		// multiplied by the order value below.
		val feeMultiplier =  100.0.safeDivide(feePercent)
		val amountMultiplier = 100.0.safeDivide(amountPercent)

		val percentage = if (isLeverage) amountMultiplier else feeMultiplier

		// Base amount = quantity × price
		val baseAmount = BigDecimal
			.valueOf(getFractionalLotQuantity())
			.multiply(BigDecimal.valueOf(price))

		var feeAmount =
			NumberFormatHelper.roundToTwoDecimals(
				baseAmount
				.toDouble()
				.times(percentage)
			, 1);

		val minimum = if (isLeverage) {
			dummyMinimumTransactionFee
		} else {
			leverageMargin
		}

		// A non-zero fee below the minimum is raised to the minimum. A zero fee stays zero.
		if (feeAmount != 0.0 && feeAmount < minimum) {
			feeAmount = minimum
		}

		// Base amount plus fees
		val total = baseAmount.add(BigDecimal.valueOf(feeAmount))

		// This estimate passes isAmendMode to decide whether locked funds count.
		// computeTotalWithFee and calculateEstimatedTotal pass isAmendMode2, and
		// estimateTotalWithFee passes isAmendOrder.
		val roundedTotalAmount = calculateRoundedAmount(isAmendMode, total.toDouble(),
			isLeverage)

		// Add the rounding amount when there is one
		var totalAmount = total.toDouble()
		if (roundedTotalAmount > 0.0) {
			// BigDecimal(double) keeps the exact binary value of the double, unlike
			// BigDecimal.valueOf, so the sum can carry long decimal tails until it is rounded for
			// display.
			totalAmount = total.add(BigDecimal(roundedTotalAmount)).toDouble()
		}

		buyingPower = total.toDouble()

		return totalAmount
	}

	fun isCfdLeverage(): Boolean {
		return viewModel?.stockType == GssStockType.CFD_LEVERAGE
	}

	fun showIntradaySellPopup() {
		if (!isAdded) return

		if (selectedOrderType?.intradaySellPopup == null) {
			showIntradaySellFallback()
			return
		}

		val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_limit_intraday_sell)
		val checkBox = dialog.findViewById<CheckBox>(R.id.check_box)
		val understoodButton = dialog.findViewById<AppCompatButton>(R.id.btn_understood)
		val titleView = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
		val descriptionView = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)

		titleView?.text = selectedOrderType?.intradaySellPopup?.title
		descriptionView?.setHtmlText(selectedOrderType?.intradaySellPopup?.description)

		descriptionView?.setOnClickListener {
			checkBox?.toggle()
		}

		checkBox?.setOnCheckedChangeListener { _, isChecked ->
			understoodButton?.isEnabled = isChecked
		}

		understoodButton?.setOnClickListener {
			dialog.dismiss()
			showIntradaySellFallback()
		}

		dialog.show()
	}

    fun isLimitOrder() = orderType.equals(LIMIT_ORDER_TYPE, ignoreCase = true)

    fun hasOrderTypes() = !orderTypesResponse?.orderTypes.isNullOrEmpty()

    fun isMarketOrder(): Boolean {
        return orderType.equals("MARKET", ignoreCase = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun computeTotalWithFee(isDummy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) buyPrice else getEnteredPrice()
        val totalValue = getFractionalLotQuantity() * priceToUse

        val feeDistribution = if (isDummy) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val netFee = GlobalStockHelper.calculateNetFee(
            totalValue,
            getFractionalLotQuantity(),
            feeDistribution
        )

        // Use BigDecimal for precise arithmetic
        val total = BigDecimal.valueOf(totalValue)
            .add(BigDecimal.valueOf(netFee))
            .toDouble()
        val taxAmount = calculateRoundedAmount(this.isAmendMode2, total, isDummy)
        var totalAmount = total

        if (taxAmount > 0) {
            totalAmount = BigDecimal(totalAmount).add(BigDecimal(taxAmount)).toDouble()
        }
        if (!isDummy) {
            buyingPower = total
        }
        return totalAmount
    }

    fun calculateNetAmount(isDummy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) sellPrice else getEnteredPrice()
        val totalValue = getFractionalLotQuantity() * priceToUse

        val feeDistribution = if (isDummy) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val totalFees = GlobalStockHelper.calculateTotalFees(
            totalValue,
            getFractionalLotQuantity(),
            feeDistribution
        )

        // Use BigDecimal for precise arithmetic
        val netAmount = BigDecimal.valueOf(totalValue)
            .subtract(BigDecimal.valueOf(totalFees))
            .toDouble()

        this.netAmount = netAmount
        this.buyingPower = NumberFormatHelper.roundToTwoDecimalsBig(netAmount, -1)
        return netAmount
    }

    fun calculateAmountFromPercent(isBuy: Boolean): Double {
        val priceToUse = if (isMarketOrder()) sellPrice else getEnteredPrice()
        val percentDecimal = if (isBuy) amountPercent / 100.0 else feePercent / 100.0
        val totalValue = GlobalStockHelper.calculateTotalValue(getFractionalLotQuantity(), priceToUse)

        val feeAmount = NumberFormatHelper.roundToTwoDecimals(totalValue * percentDecimal, 1)
        var amountFromPercent = feeAmount
        // A non-zero fee below the minimum is raised to the minimum; a zero fee stays zero
        val feeIsLow = feeAmount != 0.0 && feeAmount < if(isBuy)dummyMinimumTransactionFee else leverageMargin

        if (feeIsLow) {
            amountFromPercent = if(isBuy)dummyMinimumTransactionFee else leverageMargin
        }

        val kiaValue = BigDecimal.valueOf(totalValue)
            .subtract(BigDecimal.valueOf(amountFromPercent))
            .toDouble()

        netAmount = kiaValue

        // This returns the value after the fee, also written to netAmount. With totalValue 100 and
        // 0.5 percent, the fee is 0.5; a minimum of 1.0 raises it to 1.0, so 99.0 is returned.
        return kiaValue
    }

    fun updateTimeInForceView() {
        val stockInputBinding = binding!!
        val isMarket = orderType.equals("MARKET", ignoreCase = true)
        val tvTimeInForce = stockInputBinding.tvTimeInForce
        val tvTimeInForceValue = stockInputBinding.tvTimeInForceValue
        if (isMarket) {
            setVisibilityOnViews(View.GONE, tvTimeInForce, tvTimeInForceValue)
        } else if (viewModel?.isFractionalLot == true) {
            setVisibilityOnViews(View.VISIBLE, tvTimeInForce, tvTimeInForceValue)
            if (isAmendMode2) {
                tvTimeInForceValue.tvDropDown.text = amendDisplayValues?.timeInForce
                tvTimeInForceValue.disable()
            } else {
                tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
            }
            tvTimeInForceValue.ivInfo.showView()
            tvTimeInForceValue.enableInfoIcon()
            tvTimeInForceValue.setOnClickListener(GlobalStockActionClickListener(this, 16))
            tvTimeInForceValue.ivInfo.setOnClickListener(GlobalStockActionClickListener(this, 17))
        } else {
            setVisibilityOnViews(View.VISIBLE, tvTimeInForce, tvTimeInForceValue)
            if (isAmendMode2) {
                tvTimeInForceValue.tvDropDown.text = amendDisplayValues?.timeInForce
                tvTimeInForceValue.disable()
            } else {
                tvTimeInForceValue.tvDropDown.text = defaultTimeInForceDisplayValue
            }
            tvTimeInForceValue.setOnClickListener(GlobalStockActionClickListener(this, 18))
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel?.unsubscribeFromPricing()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.subscribeToPricing()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStockInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.isAdded.not() && this.activity == null) return
        viewModel = ViewModelProvider(requireActivity()).get(NewGlobalStockBuySellViewModel::class.java)
        arguments?.run {
            dateX = getString(MODE_KEY)
            getString(RESPONSE_KEY)?.also {
                stockDescription = gson.fromJson(
                    getString(RESPONSE_KEY), GlobalStockDescriptionResponse::class.java
                )
            }

            stockSymbol = getString("globalIndexSymbol", stockSymbol)
            currencyCode2 = getString("globalIndexName", currencyCode2)

            orderType = getString("previousOrderType", DEFAULT_ORDER_TYPE)

            getString("displayValueForamend")?.let {
                amendDisplayValues = gson.fromJson(it, GssDisplayValuesForAmend::class.java)
            }

            isLoading = getBoolean("walletFlow")
            initialQuantity = getDouble("initialQuantity")

            isAmountValid = stockDescription?.securityType == ETF_SECURITY_TYPE
            isOblaLix = stockDescription?.isOblaLixUser.toBooleanOrFalse()

            isAmendMode2 = getBoolean("isAmendFLow")
            if(getString("amendableFields")!=null){
                amendableFields = gson.fromJson(getString("amendableFields"), GssAmendableFields::class.java)
            }
            limitPrice = amendDisplayValues?.limitPrice.toDoubleOrZero()
            amendStopPrice = amendDisplayValues?.stopPrice.toDoubleOrZero()
            quantity = amendDisplayValues?.stopLoss.toDoubleOrZero()
            amount = amendDisplayValues?.takeProfit.toDoubleOrZero()
            amendQuantity = getDouble("previousQuantity")

            amendOrderId = getString("transactionId")
            amendSharesOffset = getDouble("lockedAmount")
        }
        viewModel?.run {
            eventHelper = this@GlobalStockInputFragment.eventHelper
            referralCode = this@GlobalStockInputFragment.sharedPreferenceHelper.samplePreference.referralCodeUsed
        }

        dialogHelper = GlobalStockBuySellDialogHelper(
            context = context,
            eventHelper = eventHelper,
            screenName = currencyCode2,
            sourceName = stockSymbol,
            dialogListener = this
        )
        isInitialOrder = sharedPreferenceHelper.samplePreference.getBooleanValue("is_disabled_order_confirmation_pro_mode")

        viewModel?.run {
            productSubcategory = when (this@GlobalStockInputFragment.getStockType()) {
                GssStockType.CFD -> SUB_CATEGORY_US_CFD
                GssStockType.PALN -> if (isAmountValid) ETF_SECURITY_TYPE else SUB_CATEGORY_US_PALN
                GssStockType.CFD_LEVERAGE -> SUB_CATEGORY_US_CFD_LEVERAGE
                GssStockType.PALN_AND_CFD_LEVERAGE -> SUB_CATEGORY_US_MERGED
                else -> ""
            }
        }


        initView()
        viewModel?.buySellDataLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 0))
        viewModel?.specificStockLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 1))
        viewModel?.leverageOnboardingLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 2))
        viewModel?.buyResponseLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 3))
        viewModel?.sellResponseLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 4))
        viewModel?.errorLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 5))
        viewModel?.calculateBuyLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 10))
        viewModel?.calculateSellLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 11))
        viewModel?.socketDataLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 6))
        viewModel?.socketResponseLiveData?.observe(viewLifecycleOwner, GlobalStockInputObserver(this, 7))
        binding!!.run {
            submitButton.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 0))
            leverageSelection.apply {
                ivLeverageInfo.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 3))
                if(!isAmendMode2){
                    tvLeverageNone.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 4))
                    tvLeverageFirst.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 5))
                    tvLeverageSecond.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 6))
                }
            }
            dropDown.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 7))
            header.backIcon.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 8))
            arrowIcon.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 9))
            searchIcon.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 10))
            nameText.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 11))
            editIcon.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 1))
            rateText.setOnClickListener(GlobalStockActionClickListener(this@GlobalStockInputFragment, 2))
            detailText.setOnClickListener(StockInputClickListener(this,this@GlobalStockInputFragment))
        }
    }

    override fun onDismiss(view: View?) {
    }

    fun showSingleButtonDialog(
        title: String?,
        description: String?,
        buttonText: String?,
        isCloseToBuy: Boolean
    ) {
        if (!isAdded) return
        BaseSingleButtonBottomSheetDialog(
            activity,
            title,
            description,
            buttonText
        ).apply {
            setOnDismissListener(InputDismissListener(this@GlobalStockInputFragment, isCloseToBuy))
        }.show()
    }

    private fun updateTradingHoursView() {
        if (!orderType.equals(LIMIT_ORDER_KEY, ignoreCase = true) || viewModel?.stockType != GssStockType.PALN || viewModel?.isFractionalLot == true) {
            val stockInputBinding = binding!!
            hideView(stockInputBinding.tvTradingHours)
            hideView(stockInputBinding.tvTradingHoursValue)
            updateTimeInForceDropDown()
            return
        }

        val isPostMarketDisabled = stockDescription?.paln?.isPostMarketDisabled == true
        val isPostMarketEnabled = !isPostMarketDisabled || stockDescription?.isMarketOpen == false

        if (!isAdded) {
            updateTimeInForceDropDown()
            return
        }

        setVisibilityOnViews(View.VISIBLE, binding!!.tvTradingHours, binding!!.tvTradingHoursValue)

        // Calculate selection key (Include Pre Market special case)
        binding!!.tvTradingHoursValue.apply {
            val selectionKey = if (isPostMarketDisabled) {
                if (viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) GssTradingHours.INCLUDE_PRE_MARKET.name else viewModel?.tradingHours?.name
            } else viewModel?.tradingHours?.name

            selectedOrderType?.tradingHoursOptions?.forEach { option ->
                if (option.value == selectionKey) tvDropDown.setText(option.displayName)
            }

            if (isPostMarketEnabled) setOnClickListener { openTradingHoursSelection() } else hideArrow().also { setOnClickListener(null) }

            if (isAmendMode) disable()
        }

        updateTimeInForceDropDown()
    }

    private fun calculateRoundedAmount(isLastInput: Boolean, currentInputAmount: Double, isBuyLeverage: Boolean): Double {
        val totalBuyingPower = if (isLastInput) getAvailableBuyingPower() + amendSharesOffset else getAvailableBuyingPower()
        val isCfd = isCfdLeverage()
        val leverage = if (isCfd) viewModel?.leverage ?: 1.0 else 1.0
        // Part of the input above the power already committed, taken at the chosen percentage and leverage
        val remainingPower = currentInputAmount - (if (isCfdLeverage()) conversionRate * leverage + totalBuyingPower else buyingPower + totalBuyingPower)
        val maxRate = if (isBuyLeverage) buyLeverageRate else lastPrice
        return roundToCents(maxRate * 0.01 * remainingPower * leverage, 1)
    }

    private fun isQuantityValid(): Boolean = quantity != 0.0 && !hasPendingAmend

    private fun showFormattedToast(quantity: Double, format: String) {
        val currentActivity = activity ?: return
        val decimalValue = BigDecimal.valueOf(quantity)
        val formattedAmount = decimalValue.formatBigDecimal()
        showCustomToast(100, currentActivity, format.format(formattedAmount))
    }

    private fun isAmountValid(): Boolean = amount != 0.0 && !isAmendmentPending

    fun getStopLossErrorMessage(validSl: Double, slValue: Double): String {
        return when (orderType) {
            MARKET_ORDER_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_market_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            LIMIT_ORDER_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_limit_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            STOP_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_stop_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            STOP_LIMIT_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_limit_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            else -> ""
        }
    }

    fun updateLeverageSelection(leverage: String?, isSelected: Boolean, isTypeA: Boolean) {
        viewModel?.isSignalOrder = isSelected
        resetForm()
        val stockInputBinding = binding!!
        viewModel?.unsubscribeFromPricing()

        val colorGreen = ResourcesCompat.getColor(resources, R.color.primaryColor, null)
        val colorGrey = ResourcesCompat.getColor(resources, R.color.gray7E8, null)

        var stockID: Long = 0
        viewModel?.let { vm ->
            if (isSelected) {
                vm.stockType = GssStockType.CFD_LEVERAGE
                stockID = stockDescription?.cfdLeverage?.stockId.toLongOrZero()
            } else {
                vm.leverage = null
                vm.isFractionalLot = false
                if (getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE || getStockType() == GssStockType.PALN) {
                    vm.stockType = GssStockType.PALN
                    stockID = stockDescription?.paln?.stockId.toLongOrZero()
                } else {
                    vm.stockType = GssStockType.CFD
                    stockID = stockDescription?.cfd?.stockId.toLongOrZero()
                }
            }
        }

        val leverageValue = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
            "${GlobalStockHelper.formatUnits(viewModel?.leverage)}X"
        } else "None"

        val params = HashMap<String, Any?>()
        val bundle = Bundle()

        val isSignal = viewModel?.isSignalOrder.toBooleanOrFalse()
        params.put("leverage_multiplier", leverageValue)
        bundle.putString("leverage_multiplier", leverageValue)
        params.put("leverage_impression", isSignal)
        bundle.putBoolean("leverage_impression", isSignal)

        eventHelper.sendProductEvent(
            "buy_set_price",
            orderSource,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            params, bundle
        )

        viewModel?.stockId = stockID
        viewModel?.getSpecificGlobalStock(
            stockID,
            dateX.orEmpty(),
            selectedOrderType?.value.orEmpty(),
            true
        )
        viewModel?.subscribeToPricing()

        stockInputBinding.leverageSelection.apply {
            tvLeverageNone.setTextColor(if (isSelected) colorGrey else colorGreen)

            leverage?.let {
                if (isTypeA) tvLeverageFirst.text = it
                else tvLeverageSecond.text = it
            }

            val useGreenA = isSelected && isTypeA
            val useGreenD = isSelected && !isTypeA
            tvLeverageFirst.setTextColor(if (useGreenA) colorGreen else colorGrey)
            tvLeverageSecond.setTextColor(if (useGreenD) colorGreen else colorGrey)
        }
    }

    fun getTakeProfitErrorMessage(validTp: Double, mainPriceIndicator: Double): String = when (orderType) {
        MARKET_ORDER_KEY -> getString(R.string.take_profit_doesnt_meet_valid_market_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        LIMIT_ORDER_KEY -> getString(R.string.take_profit_doesnt_meet_valid_limit_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        STOP_KEY -> getString(R.string.take_profit_doesnt_meet_valid_stop_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        STOP_LIMIT_KEY -> getString(R.string.take_profit_doesnt_meet_valid_limit_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        else -> ""
    }

    private fun requestPriceCalculation() {
        val stockType = viewModel?.stockType
        if (stockType != GssStockType.CFD_LEVERAGE && viewModel?.stockType != GssStockType.CFD) {
            val tradingHoursKey = when {
                stockDescription?.paln?.isPostMarketDisabled == true &&
                        viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name -> GssTradingHours.INCLUDE_PRE_MARKET.name
                else -> viewModel?.tradingHours?.name
            }
            if (isBuy()) {
                val isFillByAmount = fillMode == FILL_BY_AMOUNT
                viewModel?.calculateBuyPrice(
                    orderType,
                    getEnteredAmount(),
                    if (isFillByAmount) null
                    else getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                    viewModel?.stockId.toLongOrZero(),
                    currencyCode,
                    fillMode,
                    if (isFillByAmount) getLotQuantity() else 0.0,
                    if (getTargetPrice() != 0.0) getTargetPrice() else null,
                    if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                    tradingHoursKey,
                    if (hasPendingAmend) getPriceValue() else null,
                    if (isAmendmentPending) getSharesAmend() else null
                )
            } else {
                viewModel?.calculateSellPrice(
                    orderType,
                    getEnteredAmount(),
                    getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                    viewModel?.stockId.toLongOrZero(),
                    currencyCode,
                    fillMode,
                    0.0,
                    if (getTargetPrice() != 0.0) getTargetPrice() else null,
                    if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                    tradingHoursKey
                )
            }
        } else if (isBuy()) {
            viewModel?.calculateBuyPrice(
                orderType,
                getEnteredAmount(),
                getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                viewModel?.stockId.toLongOrZero(),
                currencyCode,
                null,
                null,
                if (getTargetPrice() != 0.0) getTargetPrice() else null,
                if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                null,
                if (hasPendingAmend) getPriceValue() else null,
                if (isAmendmentPending) getSharesAmend() else null
            )
        } else {
            viewModel?.calculateSellPrice(
                orderType,
                getEnteredAmount(),
                getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                viewModel?.stockId.toLongOrZero(),
                currencyCode,
                null,
                null,
                if (getTargetPrice() != 0.0) getTargetPrice() else null,
                if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                null
            )
        }
    }

    fun onPrimaryActionClick() {
        if (viewModel?.isFractionalLot == true) {
            if (!intradayTncAccepted) {
                dialogHelper?.showAdditionalInfoDialog(
                    priceCalculation?.disclaimer?.readMore,
                    remoteConfigHelper, true
                )
            } else {
                intradayTncAccepted = false
                if (isInitialOrder && !detailMode) {
                    submitOrder2()
                } else {
                    showConfirmationSheet()
                }
            }
        } else if (isInitialOrder && !detailMode) {
            submitOrder2()
        } else {
            showConfirmationSheet()
        }
    }

    fun toggleEditTextFocus(text: AppCompatEditText) {
        if (text.isFocusable) {
            text.isFocusable = false
            text.isFocusableInTouchMode = false
        } else {
            text.isFocusable = true
            text.isFocusableInTouchMode = true

        }
    }

    fun calculateEstimatedTotal(
        estimatedValue: Double,
        isPercent: Boolean
    ): Double {
        val feeRate = if (isPercent) amountPercent else feePercent  //This variable will have the fee percentage
        //Calculate the fee
        var fee = NumberFormatHelper.roundToTwoDecimals(feeRate / 100 * estimatedValue, 1)

        //A non-zero fee below the minimum is raised to the minimum fee
        val minimumFee = if (isPercent) dummyMinimumAmountFee else leverageMargin
        fee = if (fee != 0.0 && fee < minimumFee) {
            minimumFee
        } else {
            fee
        }

        //Calculate the total amount to buy or sell
        val total =
            BigDecimal.valueOf(estimatedValue).add(BigDecimal.valueOf(fee)).toDouble()

        //Get the network and exchange fee
        val networkExchangeFee =
            calculateRoundedAmount(isAmendMode2, total, isPercent)
        val totalWithNetworkFee = if (networkExchangeFee > 0) {
            //Add total with network exchange fee
            BigDecimal(total)
                .add(BigDecimal(networkExchangeFee))
                .toDouble()
        } else {
            total
        }
        if (total <= 0) {
            binding!!.timeText.text = getString(R.string.zero_dollars)
            hideView(binding!!.tvEstimatedStrikeValue)
            disableConfirmButton()
            return 0.0
        }
        buyingPower = total
        return totalWithNetworkFee
    }

    fun trackOrderAnalytics(response: GlobalStockBuySellResponse) {
        stopLoadingAnimation()
        bottomSheetDialog?.dismiss()

        if (response.orderType == "LIMIT" || response.orderType == "STOP_LIMIT" || response.orderType == "STOP") {
            val orderType = if (isExtendedHours()) {
                "pre_market"
            } else if (isLimitOrder()) {
                "Limit"
            } else if (response.orderType == "STOP_LIMIT") {
                "Stop Limit"
            } else {
                "Stop"
            }

            if (isBuy()) {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        lotQuantity = response.executedQuantity,
                        estTotalAmount = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = "Limit Buy",
                        orderId = amendOrderId,
                        productName = currencyCode,
                        productSymbol = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "buy_order_initiated",
                        quantity = response.executedQuantity,
                        usdTotal = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = orderType,
                        productSymbol = stockSymbol,
                        productName = currencyCode,
                        isLeveraged = isCfdLeverage(),
                        isBuy = isBuy(),
                        stopLoss = getPriceValue(),
                        takeProfit = getOffMarketValue()
                    )
                }
            } else {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        lotQuantity = response.executedQuantity,
                        estTotalAmount = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = "Limit Sell",
                        orderId = amendOrderId,
                        productName = currencyCode,
                        productSymbol = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "sell_order_initiated",
                        quantity = response.executedQuantity,
                        usdTotal = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = orderType,
                        productSymbol = stockSymbol,
                        productName = currencyCode,
                        isLeveraged = isCfdLeverage(),
                        isBuy = isBuy(),
                        stopLoss = getPriceValue(),
                        takeProfit = getOffMarketValue()
                    )
                }

            }

        } else {
            if (isBuy()) {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        lotQuantity = response.executedQuantity,
                        estTotalAmount = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = "Market Buy",
                        orderId = amendOrderId,
                        productName = currencyCode,
                        productSymbol = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "buy_order_initiated",
                        quantity = response.executedQuantity,
                        usdTotal = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = if (isFillByAmount()) "Market in Dollar" else "Market",
                        productSymbol = stockSymbol,
                        productName = currencyCode,
                        isLeveraged = isCfdLeverage(),
                        isBuy = isBuy(),
                        stopLoss = getPriceValue(),
                        takeProfit = getOffMarketValue()
                    )
                }
            } else {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        lotQuantity = response.executedQuantity,
                        estTotalAmount = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = "Market Sell",
                        orderId = amendOrderId,
                        productName = currencyCode,
                        productSymbol = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "sell_order_initiated",
                        quantity = response.executedQuantity,
                        usdTotal = response.executedTotalPrice,
                        price  = response.executedUnitPrice,
                        orderType = if (isFillByAmount()) "Market in Dollar" else "Market",
                        productSymbol = stockSymbol,
                        productName = currencyCode,
                        isLeveraged = isCfdLeverage(),
                        isBuy = isBuy(),
                        stopLoss = getPriceValue(),
                        takeProfit = getOffMarketValue()
                    )
                }
            }
        }
        calculateNetAmount(false)
    }

    fun refreshOrderState() {
        with(binding!!) {
            dropDown.tvDropDown.text = selectedOrderType?.name ?: ""
            val transactionLimits = orderTypesResponse?.transactionLimits
            val bufferPercent = stockDescription?.paln?.bufferBalancePercent
            feePercent = if (isCfdLeverage()) {
                stockDescription?.cfdLeverage?.transactionFeePercent ?: 0.0
            } else if (viewModel?.stockType != GssStockType.CFD) {
                orderTypesResponse?.transactionFeePercent.toDoubleOrZero()
            } else {
                stockDescription?.cfd?.transactionFeePercent ?: 0.0
            }

            amountPercent = if (isCfdLeverage()) {
                stockDescription?.cfdLeverage?.dummyTransactionFeePercent ?: 0.0
            } else {
                stockDescription?.cfd?.dummyTransactionFeePercent ?: 0.0
            }

           leverageMargin = stockDescription?.minimumTransactionFee.toDoubleOrZero()
            dummyMinimumTransactionFee = stockDescription?.dummyMinimumTransactionFee.toDoubleOrZero()
            minPlanBuyAmount = stockDescription?.minimumBuyAmountPaln ?: 0.0
            minPlanSellAmount = stockDescription?.minimumSellAmountPaln ?: 0.0

            if (orderType == "MARKET") {
                maxBuyQuantity = transactionLimits?.marketOrder?.maximumBuyQuantity ?: 50.0
                maxSellQuantity = transactionLimits?.marketOrder?.maximumSellQuantity ?: 50.0
                minBuyAmount = transactionLimits?.marketOrder?.minimumBuyQuantity ?: 0.0
                leverage = transactionLimits?.marketOrder?.minimumSellQuantity ?: 0.0
                minSellAmount = transactionLimits?.marketOrder?.minimumSellAmount ?: 0.0
                maxBuyAmount = transactionLimits?.marketOrder?.maximumBuyAmount ?: 50.0
                availableBalance = transactionLimits?.marketOrder?.minimumBuyAmount ?: 0.0
            } else if (orderType == "LIMIT") {
                maxLimitBuyQuantity = transactionLimits?.limitOrder?.maximumBuyQuantity ?: 50.0
                maxLimitSellQuantity = transactionLimits?.limitOrder?.maximumSellQuantity ?: 50.0
                lastBuyPrice = transactionLimits?.limitOrder?.minimumBuyQuantity ?: 0.0
                lastSellPrice = transactionLimits?.limitOrder?.minimumSellQuantity ?: 0.0
            } else if (orderType == "STOP") {
                maxBuyQuantity = transactionLimits?.stopOrder?.maximumBuyQuantity ?: 50.0
                maxSellQuantity = transactionLimits?.stopOrder?.maximumSellQuantity ?: 50.0
                minBuyAmount = transactionLimits?.stopOrder?.minimumBuyQuantity ?: 0.0
                leverage = transactionLimits?.stopOrder?.minimumSellQuantity ?: 0.0
                minSellAmount = transactionLimits?.stopOrder?.minimumSellAmount ?: 0.0
            } else if (orderType == "STOP_LIMIT") {
                maxLimitBuyQuantity = transactionLimits?.stopLimitOrder?.maximumBuyQuantity ?: 50.0
                maxLimitSellQuantity = transactionLimits?.stopLimitOrder?.maximumSellQuantity ?: 50.0
                lastBuyPrice = transactionLimits?.stopLimitOrder?.minimumBuyQuantity ?: 0.0
                lastSellPrice = transactionLimits?.stopLimitOrder?.minimumSellQuantity ?: 0.0
            }
            if (orderType == "MARKET") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.MARKET ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true) {
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    } }
            } else if (orderType == "LIMIT") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.LIMIT ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true) {
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    } }
            }else if (orderType == "STOP_LIMIT") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.STOP_LIMIT ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true){
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: "" }
                }
            } else if (orderType == "STOP") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.STOP ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true){ currencyCode = it.tag ?: ""
                        defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    }}
            }
            refreshOrderUi()
        }
    }

    // Amount left after the paln transaction fees; also stored in netAmount.
    fun calculateNetAmount(amount: Double, isPlan: Boolean) : Double {
        val fractionalLotValue = getFractionalLotQuantity()
        val transactionFeeDistribution = if (isPlan) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val transactionFees =
            GlobalStockHelper.calculateTotalFees(
                amount,
                fractionalLotValue,
                transactionFeeDistribution
            )


        val result =
            BigDecimal.valueOf(amount)
                .subtract(BigDecimal.valueOf(transactionFees))
                .toDouble()

        netAmount = result


        return netAmount

    }

    fun submitOrder4() {
        if (orderType == "MARKET" || orderType == "STOP") {
            when(viewModel?.stockType){
                GssStockType.PALN -> {
                    if(!binding!!.feeInput.isVisible || validateStopPrice()) {
                        if (isBuy()) {
                            val totalAmount: Double
                            if (fillMode == "FILL_BY_QUANTITY") {
                                totalAmount = computeTotalWithFee(isDummy = false)
                                if (isAmendMode2) {
                                    logAmendReviewClicked(
                                        getFractionalLotQuantity(), totalAmount, buyPrice,
                                        if (isMarketOrder()) "Market Buy" else "Stop Buy"
                                    )
                                } else {
                                    viewModel?.placeOrderWithDefaults(
                                        fractionQty = getFractionalLotQuantity(),
                                        totalAmount = totalAmount,
                                        buyPrice = buyPrice.toString(),
                                        orderType = if (isMarketOrder()) "Market" else "Stop",
                                        currency = currencyCode2 ?: "",
                                        symbol = stockSymbol ?: "",
                                        isBuyOrder = isBuy(),
                                        enteredAmount = getEnteredAmount(),
                                        enteredQuantity = getSellAmount(),
                                        supportedFractionUnits = getPriceValue(),
                                        totalFees = getTotalFees()
                                    )
                                }
                            } else {
                                // AMOUNT
                                totalAmount = getLotQuantity()
                                viewModel?.placeOrderWithDefaults(
                                    fractionQty = 0.0,
                                    totalAmount = getLotQuantity(),
                                    sellPrice = if (!isBuy()) sellPrice.toString() else "",
                                    buyPrice = if (isBuy()) buyPrice.toString() else "",
                                    orderType = "Market in Amount",
                                    currency = currencyCode2 ?: "",
                                    symbol = stockSymbol ?: "",
                                    isBuyOrder = isBuy(),
                                    enteredAmount = getEnteredAmount(),
                                    enteredQuantity = getSellAmount(),
                                    supportedFractionUnits = getPriceValue(),
                                    totalFees = getTotalFees()
                                )
                            }

                            if (validateInputs() && validateMinAmount(buyPrice = totalAmount)) {
                                if (fillMode == "FILL_BY_QUANTITY") {
                                    if (!validateQuantity(isDummy = false)) return
                                } else {
                                    val perShareFee = GlobalStockHelper.calculateNetFee(
                                        availableBalance,
                                        safeDivide(buyPrice, availableBalance),
                                        stockDescription?.paln?.transactionFeeDistribution
                                    )
                                    val isAmountEmpty = getLotQuantity() == 0.0
                                    val isAmountMoreThanMaxBuyAmount = getLotQuantity() > maxBuyAmount
                                    val isAmountLessThanBalance =
                                        getLotQuantity() < (availableBalance + perShareFee)

                                    if (isAmountEmpty) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                getString(R.string.please_add_amount_to_continue_text)
                                            )
                                        }
                                        return
                                    } else if (isAmountMoreThanMaxBuyAmount) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                getString(
                                                    R.string.maximum_buy_amount_is,
                                                    getString(
                                                        R.string.usd_balance_format,
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            maxBuyAmount.toBigDecimal()
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        return
                                    } else if (isAmountLessThanBalance) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                String.format(
                                                    getString(R.string.minimum_total_amount),
                                                    getString(
                                                        R.string.usd_balance_format,
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            (availableBalance + perShareFee).toBigDecimal()
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        return
                                    }
                                }
                                if (isAmendMode2 && !hasAmendedFields()) {
                                    activity?.let {
                                        showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                    }
                                } else {
                                    submitOrder3()
                                }
                            }
                        } else if (!isBuy()) {
                            val sellLeverage = safeDivide(
                                if (isMarketOrder()) sellPrice else getSellAmount(),
                                minSellAmount
                            )
                            val charge = GlobalStockHelper.calculateTotalFees(minSellAmount, sellLeverage, stockDescription?.paln?.transactionFeeDistribution)
                            if(isAmendMode2){
                                logAmendReviewClicked(
                                    getFractionalLotQuantity(), netAmount, sellPrice,
                                    if (isMarketOrder()) "Market Sell" else "Stop Sell"
                                )
                            }
                            viewModel?.placeOrderWithDefaults(
                                fractionQty = getFractionalLotQuantity(),
                                totalAmount = netAmount,
                                sellPrice = sellPrice.toString(),
                                orderType = if (isMarketOrder()) "Market" else "Stop",
                                currency = currencyCode2 ?: "",
                                symbol = stockSymbol ?: "",
                                isBuyOrder = isBuy(),
                                enteredAmount = getEnteredAmount(),
                                enteredQuantity = getSellAmount(),
                                supportedFractionUnits = getPriceValue(),
                                totalFees = getTotalFees()
                            )
                            if (getFractionalLotQuantity() == 0.0) {
                                activity?.let {
                                    Toast.makeText(
                                        it,
                                        getString(R.string.please_add_amount_to_continue_text),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (isAmendMode2 && !hasAmendedFields()) {
                                activity?.let {
                                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                }
                            } else {
                                val tempBalance = if (isAmendMode2) getAccountBalance() + amendSharesOffset else getAccountBalance()
                                if (tempBalance >= getFractionalLotQuantity()) {
                                    val minTransactionResult =
                                        validateMinAmount(calculateNetAmount(isDummy = false))
                                    if (minTransactionResult) {
                                        if (getFractionalLotQuantity() > maxMarketSellShares) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    String.format(
                                                        getString(R.string.max_share_per_transaction),
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            maxMarketSellShares.toBigDecimal()
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else if (getFractionalLotQuantity() < minShareQuantity) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    String.format(
                                                        getString(R.string.min_share_quantity),
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            minShareQuantity.toBigDecimal()
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else if (getAccountBalance() - getFractionalLotQuantity() > minShareQuantity || getAccountBalance() - getFractionalLotQuantity() == 0.0) {
                                            submitOrder3()
                                        } else if (orderType.equals("STOP", true)) {
                                            submitOrder3()
                                        } else {
                                            if (!isAdded || (activity?.isFinishing == true)) {
                                                return
                                            }
                                            activity?.let {
                                                BaseTwoButtonBottomSheetDialog(
                                                    it,
                                                    getString(R.string.minimum_sell_text),
                                                    getString(
                                                        R.string.minimum_sell_paln_desc,
                                                        getString(
                                                            R.string.usd_balance_format,
                                                            minSellAmount.toString()
                                                        )
                                                    ),
                                                    getString(R.string.not_now),
                                                    getString(R.string.sell_all),
                                                ).apply {
                                                    findViewById<View?>(R.id.first_btn)?.setOnClickListener {
                                                        dismiss()
                                                    }
                                                    findViewById<View?>(R.id.second_btn)?.setOnClickListener {
                                                        dismiss()
                                                        submitOrder3()
                                                    }
                                                    show()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    dialogHelper?.showInsufficientSharesDialog()
                                }
                            }
                        }
                    }
                }
                else -> {
                    if (viewModel?.stockType == GssStockType.CFD_LEVERAGE &&
                        !sharedPreferenceHelper.samplePreference.getBooleanValue("limit_intraday_sell_dialog")) {
                        if (viewModel?.isFractionalLot == true && !isBuy() && orderType != "MARKET") {
                            showIntradaySellPopup()
                            return
                        }
                    }
                    submitOrder3Fallback()
                }
            }
        } else if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            when(viewModel?.stockType){
                GssStockType.PALN -> {
                    // Limit and stop limit orders
                    if (getFractionalLotQuantity() != 0.0 && getEnteredAmount() != 0.0) {
                        if (!binding!!.quantityInput.isVisible || validateOrderInput()) {
                            isAmendMode = false
                            if ((!binding!!.feeInput.isVisible || validateStopPrice()) && validateInputs()) {
                                if (isBuy()) {
                                    val totalamount = estimateTotalWithFee(getFractionalLotQuantity() * getEnteredAmount(), isDummy = false)
                                    if (isAmendMode2) {
                                        logAmendReviewClicked(
                                            getFractionalLotQuantity(), totalamount, getEnteredAmount(),
                                            if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                                        )
                                    } else {
                                        viewModel?.placeOrderWithDefaults(
                                            fractionQty = getFractionalLotQuantity(),
                                            totalAmount = totalamount,
                                            buyPrice = buyPrice.toString(),
                                            orderType = if (isExtendedHours()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                                            currency = currencyCode2 ?: "",
                                            symbol = stockSymbol ?: "",
                                            isBuyOrder = isBuy(),
                                            enteredAmount = getEnteredAmount(),
                                            enteredQuantity = getSellAmount(),
                                            supportedFractionUnits = getPriceValue(),
                                            totalFees = getTotalFees()
                                        )
                                    }
                                    if (isAmendMode2 && !hasAmendedFields()) {
                                        activity?.let {
                                            showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                        }
                                    } else if (validateMinAmount(buyPrice = totalamount) && validateQuantity(isDummy = true)) {
                                        // A minimumLimitPrice of 0.0, or no orderTypesResponse,
                                        // means there is no lower bound.
                                        if ((orderTypesResponse?.minimumLimitPrice ?: 0.0) != 0.0 && getEnteredAmount() < orderTypesResponse?.minimumLimitPrice!!) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    getString(R.string.min_limit_price_check) + " " + String.format(
                                                        getString(R.string.usd_balance_format),
                                                        NumberFormatHelper.formatAmountForLocale(
                                                            NumberFormatHelper.formatWithPrecision(
                                                                orderTypesResponse!!.minimumLimitPrice,
                                                                decimalPlaces2
                                                            )
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            return
                                        } else {
                                            // A maximumLimitPrice of 0.0, or no orderTypesResponse,
                                            // means there is no upper bound.
                                            if ((orderTypesResponse?.maximumLimitPrice ?: 0.0) != 0.0 && getEnteredAmount() > orderTypesResponse?.maximumLimitPrice!!) {
                                                activity?.let {
                                                    Toast.makeText(
                                                        it,
                                                        getString(R.string.max_limit_price_check) + " " + String.format(
                                                            getString(R.string.usd_balance_format),
                                                            NumberFormatHelper.formatAmountForLocale(
                                                                NumberFormatHelper.formatWithPrecision(
                                                                    orderTypesResponse!!.maximumLimitPrice,
                                                                    decimalPlaces2
                                                                )
                                                            )
                                                        ),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                submitOrder3()
                                            }
                                        }
                                    }
                                } else {
                                    // Limit and StopSell

                                    if(isAmendMode2){
                                        logAmendReviewClicked(
                                            getFractionalLotQuantity(), netAmount, getEnteredAmount(),
                                            if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                                        )
                                    }else {
                                        viewModel?.placeOrderWithDefaults(
                                            fractionQty = getFractionalLotQuantity(),
                                            totalAmount = netAmount,
                                            sellPrice = sellPrice.toString(),
                                            orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                                            currency = currencyCode2 ?: "",
                                            symbol = stockSymbol ?: "",
                                            isBuyOrder = isBuy(),
                                            enteredAmount = getEnteredAmount(),
                                            enteredQuantity = getSellAmount(),
                                            supportedFractionUnits = getPriceValue(),
                                            totalFees = getTotalFees()
                                        )
                                    }

                                    if (isAmendMode2 && !hasAmendedFields()) {
                                        activity?.let {
                                            showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                        }
                                    } else {
                                        val minTransactionResult = validateMinAmount(
                                            calculateNetAmount(
                                                (getFractionalLotQuantity() * getEnteredAmount()),
                                                isPlan = false
                                            )
                                        )

                                        if (minTransactionResult) {
                                            val tempBalance = if (!isAmendMode2) getAccountBalance() else (getAccountBalance() + amendSharesOffset)
                                            if (tempBalance >= getFractionalLotQuantity()) {
                                                if (getFractionalLotQuantity() > maxLimitSellShares) {
                                                    activity?.let {
                                                        Toast.makeText(
                                                            it,
                                                            String.format(
                                                                getString(R.string.max_share_per_transaction),
                                                                NumberFormatHelper.formatBigDecimalAmount(
                                                                    maxLimitSellShares.toBigDecimal()
                                                                )
                                                            ),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                } else {
                                                    // This uses the same price-bound rules as the limit
                                                    // buy: 0.0 or no orderTypesResponse disables a bound.
                                                    if ((orderTypesResponse?.minimumLimitPrice ?: 0.0) != 0.0 && getEnteredAmount() < orderTypesResponse?.minimumLimitPrice!!) {
                                                        activity?.let {
                                                            Toast.makeText(
                                                                it,
                                                                getString(R.string.min_limit_price_check) + " " + String.format(
                                                                    getString(R.string.usd_balance_format),
                                                                    (NumberFormatHelper.formatAmountForLocale(
                                                                        NumberFormatHelper.formatWithPrecision(
                                                                            orderTypesResponse!!.minimumLimitPrice,
                                                                            decimalPlaces2
                                                                        )
                                                                    ))
                                                                ),
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                        return
                                                    } else {
                                                        if ((orderTypesResponse?.maximumLimitPrice ?: 0.0) != 0.0 && getEnteredAmount() > orderTypesResponse?.maximumLimitPrice!!) {
                                                            activity?.let {
                                                                Toast.makeText(
                                                                    it,
                                                                    getString(R.string.max_limit_price_check) + " " + String.format(
                                                                        getString(R.string.usd_balance_format),
                                                                        (NumberFormatHelper.formatAmountForLocale(
                                                                            NumberFormatHelper.formatWithPrecision(
                                                                                orderTypesResponse!!.maximumLimitPrice,
                                                                                decimalPlaces2
                                                                            )
                                                                        ))
                                                                    ),
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        } else {
                                                            submitOrder3()
                                                        }
                                                    }
                                                }
                                            } else {
                                                detailMode = false
                                                dialogHelper?.showInsufficientSharesDialog()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        activity?.let {
                            showCustomToast(
                                100,
                                it,
                                getString(R.string.please_add_quantity_and_amount_to_continue_text)
                            )
                        }
                    }
                }
                else -> {
                    if (viewModel?.stockType == GssStockType.CFD_LEVERAGE &&
                        !sharedPreferenceHelper.samplePreference.getBooleanValue("limit_intraday_sell_dialog")) {
                        if (viewModel?.isFractionalLot == true && !isBuy() && orderType != "MARKET") {
                            showIntradaySellPopup()
                            return
                        }
                    }
                    submitLimitOrderFallback()
                }
            }
        }
    }

    fun validateOrderInput(): Boolean {
        if (isAmendOrder && amendableFields?.limitPrice != true) return true

        if (getEnteredAmount() == 0.0) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    getString(R.string.please_add_amount_to_continue_text)
                )
            }
            return false
        }
        val orderTypesResponse = orderTypesResponse ?: return false
        if (orderTypesResponse.minimumLimitPrice != 0.0 && getEnteredAmount() < orderTypesResponse.minimumLimitPrice) {
            activity?.let {
                Toast.makeText(
                    it,
                    "${getString(R.string.min_limit_price_check)} ${
                        String.format(
                            getString(R.string.usd_balance_format),
                            formatWithDecimals(
                                orderTypesResponse.minimumLimitPrice,
                                decimalPlaces
                            ).formatDecimalString()
                        )
                    }",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }
        if (orderTypesResponse.maximumLimitPrice != 0.0 && getEnteredAmount() > orderTypesResponse.maximumLimitPrice) {
            activity?.let {
                Toast.makeText(
                    it,
                    "${getString(R.string.max_limit_price_check)} ${
                        String.format(
                            getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    orderTypesResponse.maximumLimitPrice, decimalPlaces
                                )
                            )
                        )
                    }",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }

        if (orderType.equals(ORDER_TYPE_LIMIT, ignoreCase = true)) {
            if (isBuy()) {
                if (getEnteredAmount() > buyPrice && !isAmendMode) {
                    showConfirmDialog(
                        title = getString(R.string.limit_price_above_buy_price_title),
                        message = getString(R.string.stock_price_above_market_price_desc)
                    )
                    return false
                }
            } else if (getEnteredAmount() < sellPrice && !isAmendMode) {
                showConfirmDialog(
                    title = getString(R.string.limit_price_below_sell_price_title),
                    message = getString(R.string.stock_price_below_market_price_desc)
                )
                return false
            }
        }
        return true
    }

    fun estimateTotalWithFee(estimatedValue: Double, isDummy: Boolean): Double {
        val fractionalQuantity: Double = safeDivide(buyPrice, estimatedValue)

        val listFee =
            if (isDummy) stockDescription?.paln?.dummyTransactionFeeDistribution else stockDescription?.paln?.transactionFeeDistribution
        val fee = GlobalStockHelper.calculateNetFee(
            estimatedValue, fractionalQuantity, listFee
        )

        val total = (BigDecimal.valueOf(estimatedValue) + BigDecimal.valueOf(fee)).toDouble()
        if (total < 0.0) {
            binding!!.timeText.text = getString(R.string.zero_dollars)
            hideView(binding!!.tvEstimatedStrikeValue)
            disableConfirmButton()
            return 0.0
        }

        val roundedAmount = calculateRoundedAmount(isAmendOrder, total, isDummy)

        var totalAfterRounding: Double
        if (roundedAmount > 0.0) {
            totalAfterRounding =
                (BigDecimal(total) + BigDecimal(roundedAmount)).toDouble()
        } else {
            totalAfterRounding = total
        }
        buyingPower = total

        return totalAfterRounding
    }

    fun onLeverageTypeSelected(isIntraday: Boolean) {
        val cfdLeverage = stockDescription?.cfdLeverage
        val enableBuyMargin = cfdLeverage?.enableBuy
        val enableSellMargin = cfdLeverage?.enableSell
        val enableBuyMarginIntraDay = cfdLeverage?.enableIntradayBuy
        val enableSellMarginIntraDay = cfdLeverage?.enableIntradaySell
        val isDayClosed: Boolean = if (isBuy()) {
            (!enableBuyMargin.toBooleanOrFalse() && !enableBuyMarginIntraDay.toBooleanOrFalse())
        } else {
            (!enableSellMargin.toBooleanOrFalse() && !enableSellMarginIntraDay.toBooleanOrFalse())
        }
        val isPalnAndCfd = getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE
        if (isPalnAndCfd && isDayClosed) {
            activity?.let {
                BaseSingleButtonBottomSheetDialog(
                    it,
                    cfdLeverage?.disabledPopup?.title,
                    cfdLeverage?.disabledPopup?.description,
                    getString(R.string.understood)
                ).show()
            }
            return
        }
        if (!isBuy()) {
            if (isIntraday) {
                if (viewModel?.isPriceLocked != true) {
                    activity?.let {
                        showCustomToast(
                            100,
                            it,
                            getString(R.string.insufficient_shares)
                        )
                    }
                    return
                }
            }
        }
        if (!isBuy()) {
            if (!isIntraday) {
                if (viewModel?.isBuyEnabled != true) {
                    activity?.let {
                        showCustomToast(
                            100,
                            it,
                            getString(R.string.insufficient_shares)
                        )
                    }
                    return
                }
            }
        }
        val option = stockDescription?.cfdLeverage?.leverageOptions
        if (isIntraday) {
            // The second leverage option is the day-trade one.
            val enableIntradayBuy = stockDescription?.cfdLeverage?.enableIntradayBuy
            if (enableIntradayBuy.toBooleanOrFalse() && (viewModel?.leverage != option?.getOrNull(1)?.leverage)) {
                viewModel?.leverageOptions = option?.getOrNull(1)
                viewModel?.leverage = option?.getOrNull(1)?.leverage ?: 1.0
                viewModel?.isFractionalLot =
                    option?.getOrNull(1)?.isIntraday.toBooleanOrFalse()
                val name = option?.getOrNull(1)?.key ?: "4x (Day Trade)"
                updateLeverageSelection(name, true, true)
            }
            return
        }

        val enableBuy = stockDescription?.cfdLeverage?.enableBuy
        if (enableBuy.toBooleanOrFalse()) {
            if (viewModel?.leverage != option?.firstOrNull()?.leverage) {
                viewModel?.leverageOptions = option?.firstOrNull()
                viewModel?.leverage = option?.firstOrNull()?.leverage ?: 1.0
                viewModel?.isFractionalLot =
                    option?.firstOrNull()?.isIntraday.toBooleanOrFalse()
                val name = option?.firstOrNull()?.key ?: "2x"
                updateLeverageSelection(name, true, false)
            }
        }
    }

    fun validateMinAmount(buyPrice: Double): Boolean {
        if (isBuy() && buyPrice < minPlanBuyAmount) {
            activity?.let {
                it.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    getString(R.string.min_amount_validation, minPlanBuyAmount.toString()),
                    null, null, null,
                    binding!!.submitButton
                )
            }
            return false
        } else if (!isBuy() && buyPrice < minSellAmount) {
            activity?.let {
                it.getCustomSnackbar(
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    getString(R.string.min_amount_validation, minSellAmount.toString()),
                    null, null, null,
                    binding!!.submitButton
                )
            }
            return false
        }
        return true
    }

    fun setStopFieldsVisibility(visibility: Int) {
        binding!!.run {
            setVisibilityOnViews(
                visibility,
                frameEtStopLoss, frameEtTakeProfit
            )
        }
    }

    fun toggleFillMode() {
        binding!!.run {
            priceInput.editText.removeTextChangedListener(amountWatcher)
            priceInput.editText.removeTextChangedListener(quantityWatcher)

            timeText.text = getString(R.string.zero_dollars)
            hideView(tvEstimatedStrikeValue)
            disableConfirmButton()

            priceInput.editText.setText("")
            val isFillByQuantity = fillMode == FILL_MODE_QUANTITY
            val detailTxtView = detailText
            val feeTextView = feeText

            if (isFillByQuantity) {
                fillMode = FILL_MODE_AMOUNT
                setupPriceInput()
                feeTextView.text = getString(
                    R.string.approx_shares_format,
                    "0.0".formatDecimalString()
                )
                detailTxtView.text = getString(R.string.usd_text)
                updateUsdBalance()
                priceInput.editText.hint = getString(
                    R.string.min_hint, getString(
                        R.string.usd_balance_format, (availableBalance + extraMinAmount).toString()
                            .formatDecimalString()
                    )
                )
            } else {
                fillMode = FILL_MODE_QUANTITY
                initQuantityTextWatcher()
                feeTextView.text = getString(R.string.zero_dollars)
                detailTxtView.text = getString(
                    R.string.shares_text_pro
                )
                priceInput.editText.hint = getString(
                    R.string.min_hint, NumberFormatHelper.formatAmountForLocale(
                        (if (isBuy()) minBuyAmount else leverage).toString()
                    )
                )
            }
        }
    }

    fun validateQuantity(isDummy: Boolean): Boolean {
        if (getFractionalLotQuantity() == 0.0) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    getString(R.string.please_add_amount_to_continue_text)
                )
            }
            return false
        }
        // Limit-type orders (isDummy) use the limit maximum refreshOrderState set and lastBuyPrice
        // as the lower bound; the others the market maximum.
        val maxAmount = if (isDummy) maxLimitBuyQuantity else maxBuyQuantity
        val minQuantity = if (isDummy) lastBuyPrice else minBuyAmount

        if (getFractionalLotQuantity() > maxAmount) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    String.format(
                        getString(R.string.max_share_per_transaction),
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(
                                maxAmount,
                            )
                        )
                    )
                )
            }
            return false
        } else if (getFractionalLotQuantity() < minQuantity) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    String.format(
                        getString(R.string.min_share_quantity),
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(
                                minQuantity,
                            )
                        )
                    )
                )
            }
            return false
        }
        return true
    }

    var defaultDecimalsU: Int = 0
    var minPriceDecimals: Int = 2
    var maxPriceDecimals: Int = 4
    var inputPriceDecimals: Int = 0
    var inputPriceToast: String? = null
    var isExitStrategyToggled: Boolean = false
    var isLimitAmendPending: Boolean = false

    // The stop-loss row: its price in weightInput and its percentage in noteInput
    val stopLoss: Double get() = getPriceValue()
    fun getPriceValue() = getWeightInputValue()
    @JvmName("stopLossPriceOfInput")
    fun getStopLossPrice() = getWeightInputValue()
    fun getStopLossValue() = getNoteValue()
    @JvmName("stopLossPercentageOfInput")
    fun getStopLossPercentage() = getNoteValue()
    fun getStopLossOffset() = getNoteValue()

    // The take-profit row: its price in totalInput and its percentage in referenceInput
    val takeProfit: Double get() = getTakeProfitValue()
    fun getTakeProfitValue() = getTotalValue()
    @JvmName("takeProfitPriceOfInput")
    fun getTakeProfitPrice() = getTotalValue()
    fun getOffMarketValue() = getTotalValue()
    fun getSharesAmend() = getTotalValue()
    fun getTakeProfitAmount() = getReferenceValue()
    @JvmName("takeProfitPercentageOfInput")
    fun getTakeProfitPercentage() = getReferenceValue()
    fun getTakeProfitOffset() = getReferenceValue()

    // The stop price is entered in feeInput, the limit price in quantityInput, the shares in priceInput
    fun getStopPriceValue() = getFeeValue()
    @JvmName("stopPriceOfInput")
    fun getStopPrice() = getFeeValue()
    fun getTargetPrice() = getFeeValue()
    // The price the user entered: the stop price of a stop order (it has no limit price field), else the limit price
    fun getEnteredPrice() = if (orderType == STOP_KEY) getStopPriceValue() else getEnteredAmount()
    fun getQuantityValue() = getFractionalLotQuantity()
    fun getSellAmount() = getFractionalLotQuantity()
    fun getNetCashBalance() = getTotalWalletBalance().toDouble()
    fun getTotalFees() = estimatedFee

    fun isAmountMode() = fillMode == FILL_MODE_AMOUNT

    fun isPreMarketOrder() = viewModel?.tradingHours == GssTradingHours.INCLUDE_PRE_MARKET

    // An order is placed at once when the confirmation sheet is turned off, else after the sheet
    fun submitOrder2() = submitOrder()

    // A checked order is priced first; the priced order goes on to onPrimaryActionClick
    fun submitOrder3() = requestPriceCalculation()

    fun submitOrder3Fallback() = requestPriceCalculation()

    fun submitLimitOrderFallback() = requestPriceCalculation()

    fun showIntradaySellFallback() = requestPriceCalculation()

    // The confirmation sheet's button places the order
    fun clickListener() {
        if (isInitialOrder && !detailMode) bottomSheetDialog?.dismiss()
        submitOrder()
    }

    fun placePalnBuyOrder() {
        val amendRequest: GlobalStockAmendRequest?
        val buyRequest: GlobalStockBuyRequest?
        if (orderType.equals("LIMIT", true) ||
            orderType.equals("STOP_LIMIT", true)) {
            if (isAmendMode) {
                amendRequest = GlobalStockAmendRequest(
                    if (amendableFields?.stopLoss.toBooleanOrFalse() && getStopLossPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (amendableFields?.stopPrice.toBooleanOrFalse() &&
                        !orderType.equals("LIMIT", true))
                        BigDecimal.valueOf(getStopPrice()) else null,
                    if (amendableFields?.limitPrice.toBooleanOrFalse())
                        BigDecimal.valueOf(getEnteredAmount()) else null,
                    if (isQuantityValid()) true else null,
                    if (isAmountValid()) true else null,
                )
                buyRequest = null
            } else {
                var tradingHoursString = viewModel?.tradingHours?.name
                // With post-market disabled, extended hours fall back to pre-market
                val shouldAdjustTradingHours = stockDescription?.paln?.isPostMarketDisabled == true &&
                        tradingHoursString == GssTradingHours.INCLUDE_EXTENDED_HOURS.name

                if (shouldAdjustTradingHours) {
                    tradingHoursString = GssTradingHours.INCLUDE_PRE_MARKET.name
                }

                buyRequest = GlobalStockBuyRequest(
                    orderType,
                    BigDecimal.valueOf(amountWithFees),
                    BigDecimal.valueOf(getEnteredAmount()),
                    priceCalculation!!.quantity,
                    currencyCode,
                    viewModel?.stockId,
                    null,
                    fillMode,
                    if (getStopLossPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (getTakeProfitPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (orderType.equals("LIMIT", true)) {
                        null
                    } else {
                        BigDecimal.valueOf(getStopPrice())
                    },
                    if (isCfdLeverage()) {
                        viewModel?.leverage
                    } else {
                        null
                    },
                    tradingHoursString,
                    viewModel?.signalsData?.signalId,
                    null,
                    viewModel?.signalsData?.analystId,
                )
                amendRequest = null
            }

            if (isAmendMode) {
                NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                    eventHelper,
                    orderType = if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy",
                    productName = currencyCode1,
                    productSymbol = stockSymbol,
                    orderId = amendOrderId,
                )
            } else {
                viewModel?.trackOrderReviewEvent(
                    getFractionalLotQuantity().toString(),
                    amountWithFees.toString(),
                    if (isPreMarketOrder()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                    currencyCode1,
                    stockSymbol,
                    getStopLossPrice(),
                    getTakeProfitPrice(),
                    currencyCode,
                    isBuy(),
                    buySellPrice,
                    getStopPrice(),
                    getEnteredAmount(),
                )
            }
        } else {
            if (isAmendMode) {
                NewGlobalStockBuySellViewModel.trackAmendReviewSwipeUp(
                    eventHelper,
                    orderType = if (isMarketOrder()) "Market Buy" else "Stop Buy",
                    productName = currencyCode1,
                    productSymbol = stockSymbol,
                    orderId = amendOrderId,
                )
            } else {
                val eventOrderType = if (isMarketOrder()) {
                    if (isFillByAmount()) "Market in Amount" else "Market"
                } else {
                    if (isFillByAmount()) "Stop in Amount" else "Stop"
                }
                viewModel?.trackOrderReviewEvent(
                    if (isFillByAmount()) priceCalculation?.quantity.toString() else getFractionalLotQuantity().toString(),
                    amountWithFees.toString(),
                    eventOrderType,
                    currencyCode1,
                    stockSymbol,
                    getStopLossPrice(),
                    getTakeProfitPrice(),
                    currencyCode,
                    isBuy(),
                    buySellPrice,
                    getStopPrice(),
                    getEnteredAmount(),
                )
            }

            if (isAmendMode) {
                amendRequest = GlobalStockAmendRequest(
                    if (amendableFields?.stopLoss.toBooleanOrFalse() && getStopLossPrice() != 0.0)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitPrice() != 0.0)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (amendableFields?.stopPrice.toBooleanOrFalse() &&
                        !orderType.equals("MARKET", true))
                        BigDecimal.valueOf(getStopPrice()) else null,
                    null,
                    if (isQuantityValid()) true else null,
                    if (isAmountValid()) true else null,
                )
                buyRequest = null
            } else {
                buyRequest = GlobalStockBuyRequest(
                    orderType,
                    BigDecimal.valueOf(amountWithFees),
                    BigDecimal.valueOf(buySellPrice),
                    priceCalculation!!.quantity,
                    if (isMarketOrder()) null else currencyCode,
                    viewModel?.stockId,
                    null,
                    fillMode,
                    if (getStopLossPrice() == 0.0)
                        null
                    else
                        BigDecimal.valueOf(getStopLossPrice()),
                    if (getTakeProfitPrice() == 0.0)
                        null
                    else
                        BigDecimal.valueOf(getTakeProfitPrice()),
                    if (isMarketOrder()) {
                        null
                    } else {
                        BigDecimal.valueOf(getStopPrice())
                    },
                    if (isCfdLeverage()) {
                        viewModel?.leverage
                    } else {
                        null
                    },
                    signalId = viewModel?.signalsData?.signalId,
                    isIntradayLeverage = null,
                    analystSignalId = viewModel?.signalsData?.analystId,
                )
                amendRequest = null
            }
        }

        if (isAmendMode) {
            amendOrderId?.let { orderId ->
                viewModel?.amendBuySellGlobalStocks(amendRequest, orderId, isBuy())
            }
        } else {
            viewModel?.buySellGlobalStocks("buy", buyRequest)
        }
    }

    fun onBackPressed() {
        activity?.onBackPressed()
    }

    fun showOrderTypesDialog() = showOrderTypeSheet()

    fun updateViewsAndRedirect() = refreshOrderState()

    fun navigateToWebView(url: String?) {
        activity?.let { startActivity(WebViewActivity.createAuthIntent(it, url, "", true)) }
    }

    fun openTradingHoursSelection() {
        GlobalStockActionClickListener(this, 12).onClick(binding.tvTradingHoursValue)
    }

    fun onSwitchClicked() = toggleFillMode()

    fun updateOrderType(type: String) {
        orderType = type
        updateComparisonPrice()
    }

    // A negative chip fills the stop-loss percentage, a positive one the take-profit percentage
    fun setQtyFromChip(chip: Any?, @Suppress("UNUSED_PARAMETER") type: GssOrderType) {
        val value = (chip as? Number)?.toDouble() ?: return
        val input = if (value < 0) binding.noteInput else binding.referenceInput
        input.editText.requestFocus()
        input.editText.setText(formatDecimalString(value.toString()))
    }

    // A balance chip fills the share quantity with that share of the buying power or of the held shares
    fun onPercentChipClick(chips: List<*>, index: Int, @Suppress("UNUSED_PARAMETER") orderType: String?) {
        val percentage = (chips.getOrNull(index) as? Number)?.toDouble()?.absoluteValue ?: return
        val shares = if (isBuy()) safeDivide(comparisonPrice, getAvailableBuyingPower() * percentage / 100)
        else getAccountBalance() * percentage / 100
        binding.priceInput.editText.setText(formatDecimalString(shares.formatWithDecimals(quantityDecimals)))
    }

    fun showSingleButtonErrorDialog(isCloseToBuy: Boolean) {
        showSingleButtonDialog(
            getString(R.string.transaction_failed),
            getString(R.string.something_went_wrong),
            getString(R.string.understood_text),
            isCloseToBuy
        )
    }

    fun updateAmountInput(amount: Double) = setEstimatedUsd(amount, false)

    fun refreshEstimatedAmount(price: Double?) {
        comparisonPrice = price ?: comparisonPrice
        updateEstimatedValues()
    }

    fun updateInputViews() = updateBuyingPowerViews()

    // A range dialog of the stop loss (true) or of the take profit (false) clears that row when it closes
    fun updateInputState(isStopLoss: Boolean) = clearSideInputs(isStopLoss)

    // The screen loads the wallet balances and the stock's trade info; refreshOrderTypes shows the form once both are in
    fun initView() {
        onDataRefresh()
        viewModel?.getSpecificGlobalStock(viewModel?.stockId.toLongOrZero(), dateX.orEmpty(), stockSymbol, false)
    }

    fun configureEditText(editText: AppCompatEditText) = binding.keyboardLayout.bindEditText(editText)

    fun clearEditTextFocus(editText: AppCompatEditText) = editText.clearFocus()

    fun clearStopLossTakeProfitInputs() {
        clearSideInputs(true)
        clearSideInputs(false)
    }

    fun hideStopLossTakeProfitErrors() {
        setEditTextFrameBackground(binding.noteInput, false)
        setEditTextFrameBackground(binding.referenceInput, false)
    }

    fun editTextClickCallback(fragment: GlobalStockInputFragment): () -> Unit = { fragment.handleEditTextClick() }

    fun stopPriceCallback(fragment: GlobalStockInputFragment): () -> Unit = {
        fragment.updateComparisonPrice()
        fragment.updateEstimatedValues()
    }

    fun limitPriceCallback(fragment: GlobalStockInputFragment): () -> Unit = {
        fragment.updateComparisonPrice()
        fragment.updateEstimatedValues()
    }
}
