/*
 * Turns the screen's arguments into fields on view creation, parsing the stock, balance, limits
 * and order-type responses from JSON. It shows the price for the side and recomputes the total on
 * every edit of the share input. Totals are the entered shares times a price chosen by order type,
 * and the quantity limits come from the order-types response. Button taps go through
 * ShareInputClickListener, and conversion results come back from the activity-scoped
 * GlobalStockBuySellViewModel through GlobalStockShareInputObserver. Leaving the form replaces
 * fragment_container with the confirmation or exit strategy screen, and a leverage switch swaps
 * the view model's stock type and id and reloads that stock.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGssShareInputBinding
import com.PellaTor.databinding.LayoutLeverageTypeSelectionDialogBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.MarketOrder
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import app.stock.buysell.ShareInputLeverageOptionClickListener
import app.stock.buysell.ShareInputClickListener
import java.math.BigDecimal

/**
 * The share quantity input of the US stock buy/sell screen: market, stop, limit and stop-limit orders
 * by number of shares. The screen gives it the same arguments as the dollar input beside it.
 */
class ShareInputFragment : BaseAndroidFragment() {
    /**
     * Parses the JSON strings in the arguments; a missing key yields a null string, which Gson
     * turns into a null object.
     */
    val gson = Gson()
    /**
     * Taken from the activity, so it is the same instance that LeverageDropDownFragment and
     * TimeInForceDropDownFragment write their picks into.
     */
    var viewModel: GlobalStockBuySellViewModel? = null
    var binding: FragmentGssShareInputBinding? = null
    var mode: String? = null
    /**
     * isMarketOrder and isLimitOrder ignore case, while the STOP and STOP_LIMIT checks below
     * compare exactly.
     */
    var orderType: String = "MARKET"
    var orderSubType: String? = "FILL_BY_QUANTITY"
    var stockDescriptionResponse: GlobalStockDescriptionResponse? = null
    var cryptoOrderTypesResponse: CryptoOrderTypesResponse? = null
    var buySellResponse: GlobalBuySellDataResponse? = null
    var specificBuySellResponse: StockSpecificGlobalBuySellDataResponse? = null
    var globalIndexSymbol: String? = null
    var globalIndexName: String? = null
    /**
     * The number of decimal places used whenever a share count is written into the input.
     */
    var precision: Int = 0
    var maxPrecision: Int = 0
    var limitPrice: Double = 0.0
    var stopPrice: Double = 0.0
    var previousLimitPrice: Double = 0.0
    /**
     * A non-zero value prefills the input when the view is created.
     */
    var previousQuantity: Double = 0.0
    var lockedAmount: Double = 0.0
    var isAmendMarketOrder: Boolean = false
    var isAmendLimitOrder: Boolean = false
    var quoteSellPrice: Double = 0.0
    var quoteBuyBackPrice: Double = 0.0
    var forexSellPrice: Long = 0L
    val priceDecimalPlaces: Int = 2
    /**
     * Holds a Lazy rather than delegating, so callers go through .value; the helper is built on
     * the first such access, not when the fragment is constructed.
     */
    val onboardingPagesHelper = lazy { GlobalStockOnboardingPagesHelper(activity, eventHelper) }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_gss_share_input, viewGroup, false)
        // The layout is inflated first and then bound, so the binding wraps the same root this
        // method returns.
        binding = FragmentGssShareInputBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, the methods that use binding?.let do nothing, and onViewCreated
        // asserts it non-null again for the next view.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        // Any absent numeric or boolean key reads as 0, 0.0 or false, so a missing
        // previousQuantity or stop price behaves like none.
        arguments?.let {
            mode = it.getString("mode")
            stockDescriptionResponse = gson.fromJson(it.getString("response"), GlobalStockDescriptionResponse::class.java)
            buySellResponse = gson.fromJson(it.getString("buy_sell_reponse"), GlobalBuySellDataResponse::class.java)
            specificBuySellResponse =
                gson.fromJson(it.getString("specific_buy_sell_reponse"), StockSpecificGlobalBuySellDataResponse::class.java)
            cryptoOrderTypesResponse = gson.fromJson(it.getString("order_types_response"), CryptoOrderTypesResponse::class.java)
            globalIndexSymbol = it.getString("globalIndexSymbol")
            globalIndexName = it.getString("globalIndexName")
            precision = it.getInt("precision")
            maxPrecision = it.getInt("max_precision")
            orderType = it.getString("order_type") ?: "MARKET"
            limitPrice = it.getDouble("limit_price")
            stopPrice = it.getDouble("stop_price")
            isAmendMarketOrder = it.getBoolean("marketAmendFlow")
            isAmendLimitOrder = it.getBoolean("limitAmendFlow")
            previousQuantity = it.getDouble("previousQuantity")
            lockedAmount = it.getDouble("lockedAmount")
            previousLimitPrice = it.getDouble("previousLimitPrice")
            // The default applies when the key is missing or holds null.
            orderSubType = it.getString("order_sub_type", "FILL_BY_QUANTITY")
        }
        quoteSellPrice = specificBuySellResponse?.globalStockCurrentPrice?.quoteSellPrice.toDoubleOrZero()
        quoteBuyBackPrice = specificBuySellResponse?.globalStockCurrentPrice?.quoteBuyBackPrice.toDoubleOrZero()
        forexSellPrice = buySellResponse?.accountBalanceResponse?.forexPrice?.sellPrice ?: 0L
        val binding = binding!!
        // A buyer pays the sell quote, and a seller receives the buy-back quote.
        setBalanceText(binding.tvCurrentPrice, if (isBuy()) quoteSellPrice else quoteBuyBackPrice)
        // Registered before the prefill below, so a prefilled quantity shows its total at once.
        binding.shareInput.doAfterTextChanged { updateBuyTotal() }
        if (previousQuantity != 0.0) binding.shareInput.setText(NumberFormatHelper.formatWithPrecision(previousQuantity, precision))
        binding.btnContinue.setOnClickListener(ShareInputClickListener(this, 0))
        binding.leverageLayout.btnLeverage.setOnClickListener(ShareInputClickListener(this, 3))
        // Delivers the answers to the getConversionDetails request that submitOrder makes.
        viewModel?.conversionState?.observe(viewLifecycleOwner, GlobalStockShareInputObserver(this, 2))
    }

    /**
     * A null mode counts as a sell.
     */
    fun isBuy(): Boolean = mode?.equals("buy", true) == true

    fun isMarketOrder(): Boolean = orderType.equals("MARKET", ignoreCase = true)

    fun isLimitOrder(): Boolean = orderType.equals("LIMIT", ignoreCase = true)

    fun isCfdLeverage(): Boolean = viewModel?.stockType == GssStockType.CFD_LEVERAGE

    /** Same rule as the dollar input: the stock type follows which product descriptions are present. */
    fun getStockType(): GssStockType {
        val response = stockDescriptionResponse
        // The first three branches each need an exact mix of descriptions. For example,
        // cfdLeverage and paln present with cfd absent gives PALN_AND_CFD_LEVERAGE, while any mix
        // not listed, including all three or none, falls to PALN.
        return when {
            response?.cfd != null && response.paln == null && response.cfdLeverage == null -> GssStockType.CFD
            response?.cfdLeverage != null && response.paln == null && response.cfd == null -> GssStockType.CFD_LEVERAGE
            response?.cfdLeverage != null && response.paln != null && response.cfd == null -> GssStockType.PALN_AND_CFD_LEVERAGE
            else -> GssStockType.PALN
        }
    }

    /**
     * Parses the text as a localized number; the input is read anew on every call.
     */
    fun getEnteredQuantity(): Double = NumberFormatHelper.parseLocalizedDouble(binding?.shareInput?.text?.toString())

    /** The shares held of this stock, as the screen's stock balance gives them. */
    fun getAvailableShares(): Double = specificBuySellResponse?.globalStockAccountBalanceResponse?.balance ?: 0.0

    /** IDR cash, voucher and free balance; each absent one counts as 0. */
    fun getCashBalanceTotal(): Double {
        val wallet = buySellResponse?.accountBalanceResponse?.bappebtiWallet
        // The three Long amounts are added before the sum is converted to Double.
        return ((wallet?.cashBalance ?: 0L) + (wallet?.voucherBalance ?: 0L) + (wallet?.freeBalance ?: 0L)).toDouble()
    }

    val usdWalletBalance: Double
        get() = buySellResponse?.accountBalanceResponse?.usdWallet?.balance ?: 0.0

    fun getBuyingPowerText(): String = getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(
        NumberFormatHelper.roundToTwoDecimals(usdWalletBalance, -1).toString()))

    fun setBalanceText(view: TextView, balance: Double) {
        view.text = getString(R.string.usd_balance_format,
            NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimals(balance, -1).toString()))
    }

    /** The limits of the order type in use: market and stop orders, limit and stop-limit orders. */
    private val orderLimits: MarketOrder?
        get() = cryptoOrderTypesResponse?.transactionLimits?.let { if (orderType == "STOP") it.stopOrder ?: it.marketOrder else it.marketOrder }
    /**
     * When the response has no limits for the order's exact type, a STOP order falls back to the
     * market limits and a STOP_LIMIT order falls back to the limit-order limits.
     */
    private val limitOrderLimits: MarketOrder?
        get() = cryptoOrderTypesResponse?.transactionLimits?.let { if (orderType == "STOP_LIMIT") it.stopLimitOrder ?: it.limitOrder else it.limitOrder }
    /**
     * Missing limits make each minimum 0.0 and each maximum Double.MAX_VALUE, so an absent
     * response restricts no quantity.
     */
    val minBuyQuantity: Double get() = orderLimits?.minimumBuyQuantity ?: 0.0
    val maxBuyQuantity: Double get() = orderLimits?.maximumBuyQuantity ?: Double.MAX_VALUE
    val minSellQuantity: Double get() = orderLimits?.minimumSellQuantity ?: 0.0
    val maxSellQuantity: Double get() = orderLimits?.maximumSellQuantity ?: Double.MAX_VALUE
    val minBuyLimitQuantity: Double get() = limitOrderLimits?.minimumBuyQuantity ?: 0.0
    val maxBuyLimitQuantity: Double get() = limitOrderLimits?.maximumBuyQuantity ?: Double.MAX_VALUE
    val minSellLimitQuantity: Double get() = limitOrderLimits?.minimumSellQuantity ?: 0.0
    val maxSellLimitOrderQuantity: Double get() = limitOrderLimits?.maximumSellQuantity ?: Double.MAX_VALUE
    val minSellAmount: Double get() = stockDescriptionResponse?.minimumSellAmountPaln ?: 0.0
    val transactionFeePercent: Double get() = stockDescriptionResponse?.paln?.transactionFeePercent.toDoubleOrZero()
    val minimumTransactionFee: Double get() = stockDescriptionResponse?.minimumTransactionFee ?: 0.0

    /** What the entered shares cost at the buy price, and what they bring at the sell price. */
    val estimatedBuyTotal: Double
        get() = NumberFormatHelper.roundToTwoDecimals(getEnteredQuantity() * (if (isMarketOrder()) quoteSellPrice else if (orderType == "STOP") stopPrice else limitPrice), -1)
    /**
     * MARKET uses the side's quote, STOP uses stopPrice, and every other type uses limitPrice. For
     * example, 3 shares on a market buy with quoteSellPrice 150.25 give 450.75 before
     * roundToTwoDecimals.
     */
    val sellProceeds: Double
        get() = NumberFormatHelper.roundToTwoDecimals(getEnteredQuantity() * (if (isMarketOrder()) quoteBuyBackPrice else if (orderType == "STOP") stopPrice else limitPrice), -1)

    /** Shows what the entered shares bring at the sell (or limit) price. */
    fun updateSellTotal() {
        // Shows the sell proceeds whatever the side, unlike updateBuyTotal.
        binding?.let { setBalanceText(it.tvTotal, sellProceeds) }
    }

    /** Shows what the entered shares come to on the side of the order. */
    fun updateBuyTotal() {
        // Runs on every text change and does nothing once the view is destroyed.
        binding?.let { setBalanceText(it.tvTotal, if (isBuy()) estimatedBuyTotal else sellProceeds) }
    }

    /** An amount below the side's minimum is refused with the minimum shown. */
    fun validateMinimumAmount(amount: Double): Boolean {
        // The minimum comes from orderLimits, so it is the market limit, or the stop limit for
        // STOP orders. With no limits the minimum is 0.0; with a minimum of 1.0, an amount of 0.5
        // shows a toast and returns false.
        val minimum = (if (isBuy()) orderLimits?.minimumBuyAmount else orderLimits?.minimumSellAmount) ?: 0.0
        if (amount >= minimum) return true
        activity?.let {
            showCustomToast(100, it, String.format(getString(R.string.minimum_total_amount),
                getString(R.string.usd_balance_format, NumberFormatHelper.formatBigDecimalAmount(minimum.toBigDecimal()))))
        }
        return false
    }

    /**
     * The format must hold one placeholder, which receives the quantity formatted as an amount.
     */
    fun showMinimumQuantityError(quantity: Double, format: String) {
        activity?.let {
            showCustomToast(100, it, String.format(format, NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(quantity))))
        }
    }

    fun showInsufficientSharesPopup() {
        activity?.let { showCustomToast(100, it, getString(R.string.insufficient_shares)) }
    }

    fun showIntradayInfoDialog(title: String?, description: String?, image: String?) {
        // Builds a new dialog helper on every call from the current context.
        GlobalStockBuySellDialogHelper(context).showIntradayInfoDialog(title, description, image, globalIndexName)
    }

    /**
     * Sends inputSuccess false and no failure message; buy and sell prices default to empty
     * strings.
     */
    fun trackOrderEvent(quantity: Double, totalAmount: Double, buyPrice: String = "", sellPrice: String = "", type: String) {
        eventHelper.trackTransactionReview(
            isBuy = isBuy(), productName = globalIndexName, productSymbol = globalIndexSymbol, productCategory = "USSS",
            productSubcategory = viewModel?.transactionType, advancedOrderType = type, limitPrice = limitPrice.toString(),
            stopPrice = stopPrice.toString(), tradingHours = viewModel?.tradingHours?.name, inputSuccess = false,
            failureMessage = null, quantity = quantity.toString(), totalAmount = totalAmount.toString(),
            buyPrice = buyPrice, sellPrice = sellPrice, influencerCode = viewModel?.exchangeCode
        )
    }

    /**
     * Marks the review as an amendment and puts the price in the buy or the sell field according
     * to the side.
     */
    fun trackAmendReviewClicked(quantity: Double, totalAmount: Double, price: Double, orderType: String) {
        eventHelper.trackTransactionReview(
            isBuy = isBuy(), productName = globalIndexName, productSymbol = globalIndexSymbol, productCategory = "USSS",
            productSubcategory = viewModel?.transactionType, advancedOrderType = orderType, limitPrice = limitPrice.toString(),
            stopPrice = stopPrice.toString(), tradingHours = viewModel?.tradingHours?.name, inputSuccess = false,
            failureMessage = null, quantity = quantity.toString(), totalAmount = totalAmount.toString(),
            buyPrice = if (isBuy()) price.toString() else "", sellPrice = if (isBuy()) "" else price.toString(), isAmend = true
        )
    }

    /** A buy that passed the input's checks asks whether the USD cash covers it (see GlobalStockShareInputObserver). */
    fun submitOrder() {
        // Sends estimatedBuyTotal as the amount, along with the view model's stopPriceDouble,
        // which the leverage sheet fills with the chosen leverage. The answer arrives through the
        // conversionState observer registered in onViewCreated.
        viewModel?.getConversionDetails(
            orderType, viewModel?.stockType?.name, estimatedBuyTotal, viewModel?.isAutoConvert,
            viewModel?.stopPriceDouble, orderSubType ?: "", null, null
        )
    }

    /**
     * Selling and time-in-force handling share the same confirmation path as buying.
     */
    fun handleSellOrTimeInForce() {
        handleBuyAction()
    }

    /** Non-PALN stocks have no checks on this input: straight to the confirmation. */
    fun onReviewClicked() {
        handleBuyAction()
    }

    /** The intraday sell notice is shown once, then the order goes to review. */
    fun onContinueClicked() {
        // The flag is written before the dialog is shown, and the review opens right after the
        // dialog is asked to show.
        sharedPreferenceHelper.samplePreference.setFlag("limit_intraday_sell_dialog")
        val info = stockDescriptionResponse?.cfdLeverage?.intradayInfo
        showIntradayInfoDialog(info?.title, info?.description, info?.image)
        onReviewClicked()
    }

    /** Opens the confirmation of the entered shares at the order's price. */
    fun handleBuyAction() {
        // getString, arguments and the activity all need the fragment to be attached, so a tap
        // that comes after detaching does nothing.
        if (!isAdded) return
        val price = if (isBuy()) quoteSellPrice else quoteBuyBackPrice
        // The arguments are positional and must follow the order of newInstance's parameters. A
        // stop price of 0.0 is passed as null.
        val confirmationFragment = GlobalStockConfirmationFragment.newInstance(
            if (isBuy()) "buy" else "sell", price, globalIndexSymbol, globalIndexName, precision, orderType, limitPrice,
            viewModel?.selectedOrderType, getEnteredQuantity(), isAmendLimitOrder, isAmendMarketOrder,
            arguments?.getString("transactionId"), arguments?.getBoolean("walletFlow") ?: false, usdWalletBalance,
            forexSellPrice, null, null, if (stopPrice != 0.0) stopPrice else null, stockDescriptionResponse?.icon,
            isCfdLeverage(), usdWalletBalance, lockedAmount, usdWalletBalance, stockDescriptionResponse, orderSubType,
            0.0, getAvailableShares(), cryptoOrderTypesResponse?.buyingPowerDescription
        )
        // Does nothing when the fragment has no activity.
        activity?.replaceFragment(R.id.fragment_container, confirmationFragment, "", true)
    }

    fun navigateToBuyConfirmation() = handleBuyAction()

    fun navigateToSellConfirmation() = handleBuyAction()

    /** The exit strategy (stop loss and take profit) of the entered shares at the order's price. */
    fun navigateToBuyExitStrategy() {
        if (!isAdded) return
        val price = if (isBuy()) quoteSellPrice else quoteBuyBackPrice
        // Positional like the confirmation call; this screen also receives the estimated buy total
        // and the buy-back quote.
        val exitStrategyFragment = GlobalStockExitStrategyFragment.newInstance(
            if (isBuy()) "buy" else "sell", price, globalIndexSymbol, globalIndexName, precision, orderType, limitPrice,
            getEnteredQuantity(), isAmendLimitOrder, isAmendMarketOrder, arguments?.getString("transactionId"),
            arguments?.getBoolean("walletFlow") ?: false, usdWalletBalance, forexSellPrice,
            if (stopPrice != 0.0) stopPrice else null, stockDescriptionResponse?.icon, isCfdLeverage(), usdWalletBalance,
            lockedAmount, price, getEnteredQuantity(), estimatedBuyTotal, getAvailableShares(), orderSubType,
            stockDescriptionResponse, quoteBuyBackPrice, cryptoOrderTypesResponse?.buyingPowerDescription
        )
        activity?.replaceFragment(R.id.fragment_container, exitStrategyFragment, "", true)
    }

    /** A fraction of the shares held (selling) or of the shares the USD cash buys (buying). */
    fun onSuggestedAmountClicked(fraction: Double) {
        // For a buy, the shares the USD wallet covers at the sell quote: 1000 USD at 250 is 4
        // shares, and a fraction of 0.5 enters 2. Setting the text fires the change listener, so
        // the total updates as well.
        val shares = if (isBuy()) usdWalletBalance / quoteSellPrice else getAvailableShares()
        binding?.shareInput?.setText(NumberFormatHelper.formatWithPrecision(shares * fraction, precision))
    }

    /** Switches between the regular and the leverage product of the stock, as the dollar input does. */
    fun selectLeverage(leverageType: String?, isLeverage: Boolean) {
        // The price socket is stopped before the stock id changes and started again after the new
        // stock is requested, so the stream follows the new product.
        val viewModel = viewModel ?: return
        viewModel.isLeverageEnabled = isLeverage
        viewModel.stopPriceSocket()
        val stockId: Long
        if (isLeverage) {
            stockId = stockDescriptionResponse?.cfdLeverage?.stockId.toLongOrZero()
            viewModel.stockType = GssStockType.CFD_LEVERAGE
        } else {
            // Turning leverage off clears the leverage that the leverage sheet stored here.
            viewModel.stopPriceDouble = null
            // PALN and PALN_AND_CFD_LEVERAGE use the paln product's id and type; any other type
            // uses the cfd id with type CFD.
            val palnType = getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE || getStockType() == GssStockType.PALN
            stockId = (if (palnType) stockDescriptionResponse?.paln?.stockId else stockDescriptionResponse?.cfd?.stockId).toLongOrZero()
            viewModel.stockType = if (palnType) GssStockType.PALN else GssStockType.CFD
        }
        viewModel.stockId = stockId
        // A null mode or order type is sent as an empty string.
        viewModel.getSpecificGlobalStock(stockId, mode ?: "", viewModel.orderTypes?.value ?: "", true)
        viewModel.receiveSocketData()
    }

    /** The leverage options sheet; a side with leverage trading off shows its disabled popup instead. */
    fun showLeverageTypeSelection() {
        val cfdLeverage = stockDescriptionResponse?.cfdLeverage
        // Either the regular or the intraday flag for the side enables the sheet; a missing
        // cfdLeverage leaves it disabled.
        val enabled = if (isBuy()) cfdLeverage?.enableBuy == true || cfdLeverage?.enableIntradayBuy == true
        else cfdLeverage?.enableSell == true || cfdLeverage?.enableIntradaySell == true
        // Without an activity neither the popup nor the sheet is shown.
        val activity = activity ?: return
        if (!enabled) {
            BaseSingleButtonBottomSheetDialog(activity, cfdLeverage?.disabledPopup?.title,
                cfdLeverage?.disabledPopup?.description, getString(R.string.understood)).show()
            return
        }
        // Only the first two options are shown; with fewer options the second row's texts are set
        // to null.
        val leverageOptions = cfdLeverage?.leverageOptions
        val sheet = LayoutLeverageTypeSelectionDialogBinding.inflate(layoutInflater)
        val dialog = BaseBottomSheetDialog(activity, sheet.root, true)
        sheet.tvFirstOptionTitle.text = leverageOptions?.firstOrNull()?.key
        sheet.tvFirstOptionDescription.text = leverageOptions?.firstOrNull()?.description
        sheet.tvSecondOptionTitle.text = leverageOptions?.getOrNull(1)?.key
        sheet.tvSecondOptionDescription.text = leverageOptions?.getOrNull(1)?.description
        // The indexes 0 and 1 match the rows, so the listener picks the option at the same
        // position.
        sheet.clFirstOption.setOnClickListener(ShareInputLeverageOptionClickListener(this, leverageOptions, dialog, 0))
        sheet.clSecondOption.setOnClickListener(ShareInputLeverageOptionClickListener(this, leverageOptions, dialog, 1))
        dialog.show()
    }

    companion object
}
