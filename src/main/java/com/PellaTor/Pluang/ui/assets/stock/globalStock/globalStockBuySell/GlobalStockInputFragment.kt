package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.orDefaultDouble
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.TimeInForceIntraDayInfo
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.google.gson.Gson
import java.math.BigDecimal

class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {
    companion object

    var viewModel: NewGlobalStockBuySellViewModel? = null
    var _binding: FragmentStockInputBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used while the view binding is
     * set.
     */
    private val binding: FragmentStockInputBinding get() = _binding!!
    var orderTypeCode: String = "MARKET"
    var selectedOrderType: OrderTypesModel? = null
    var orderTypeFragment: GlobalStockOrderTypeFragment? = null
    var assetSymbol: String? = null
    var assetName: String? = null
    var assetId: String? = null
    var globalBuySellData: GlobalBuySellDataResponse? = null
    var stockBuySellData: StockSpecificGlobalBuySellDataResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null
    var priceCalculation: GlobalStockPriceCalculateResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var timeInForceIntraDayInfo: TimeInForceIntraDayInfo? = null
    /**
     * validateInputs uses these four bounds as exclusive limits on the stop-loss and take-profit
     * offsets.
     */
    var leverageOffset = -0.25
    var minStopLossLimit = -50.0
    var minTakeProfitOffset = 0.25
    var maxTakeProfitLimit = 50.0
    var currentPrice = 0.0
    var lastPrice = 0.0
    var previousClose = 0.0
    var lastUpdatedAt = 0L
    var selectedTabPosition = 0
    val priceDecimals = 2
    var selectedOrderTypePosition = 0
    var timeInForceCode: String? = null
    var pricePrecision: InputPricePrecision? = null
    var amountDecimals = 2
    var usdDecimals = 2
    var quantityDecimals = 4
    var unitDecimals = 4
    var isExtendedHours = false
    var isMarketOpen = false
    var isAmendMode = false
    var amendOrderId: String? = null
    var displayValuesForAmend: GssDisplayValuesForAmend? = null
    var amendableFields: GssAmendableFields? = null
    var minOrderAmount = 0.0
    var maxOrderAmount = 0.0
    var minOrderQuantity = 0.0
    var maxOrderQuantity = 0.0
    var usdBalance = 0.0
    var availableQuantity = 0.0
    var buyingPower = 0.0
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
    var limitPrice = 0.0
    var stopPrice = 0.0
    var stopLossPrice = 0.0
    var takeProfitPrice = 0.0
    var orderAmount = 0.0
    var orderQuantity = 0.0
    var estimatedFee = 0.0
    var confirmationAdapter: NewGlobalStockBuySellConfirmationAdapter? = null
    var activeBottomSheet: BaseBottomSheetDialog? = null
    var estimatedTotal = 0.0
    var exchangeRate = 0.0
    var isPriceFieldFocused = false
    val gson = Gson()
    var formCleared = false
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
    var comparisonPrice = 0.0
    var isFirstPriceUpdate = true
    var isFirstQuantityUpdate = true
    var hasPendingAmend = false
    var isAmendmentPending = false
    val minPriceIncrement = 0.01
    var forexFeesDetails: ForexFeesDetails? = null
    var forexFee = 0.0
    var forexRate = 0.0
    /**
     * Built on first use, so activity is read at that point rather than when the fragment is
     * constructed, when it would still be null.
     */
    val onboardingPagesHelper by lazy {
        GlobalStockOnboardingPagesHelper(activity, eventHelper)
    }
    var dialogHelper: GlobalStockBuySellDialogHelper? = null

    fun trackOnboardingSource(
        orderType: String,
        pageName: String,
        source: String
    ) {
        val properties = HashMap<String, Any>()
        val bundle = androidx.paging.a.f(
            "onboarding_source", "CT_ONBOARDING_SOURCE", properties,
            "onboarding_source", source, "onboarding_source", source
        )

        eventHelper.trackEvent(
            "order_type_onboarding",
            orderType,
            pageName,
            "USSS",
            "us paln",
            properties,
            bundle
        )
    }

    fun showTradingHoursChangePopup(isGood: Boolean) {
        // getString needs the fragment attached, so the popup is skipped entirely for a detached
        // fragment.
        if (isAdded) {
            val dialog = BaseTwoButtonBottomSheetDialog(
                activity = activity,
                topTitle = selectedOrderType?.tradingHoursChangePopup?.title ?: "",
                subTitle = selectedOrderType?.tradingHoursChangePopup?.description ?: "",
                firstButtonText = getString(R.string.cancel_label),
                secondButtonText = getString(R.string.continue_button)
            )
            // With no outside-tap or back dismissal, the user must pick one of the two buttons.
            dialog.setCancelable(false)
            val btnFirst = dialog.findViewById<AppCompatButton>(R.id.first_btn)
            val btnSecond = dialog.findViewById<AppCompatButton>(R.id.second_btn)

            btnFirst?.setOnClickListener {

                dialog.dismiss()
            }
            btnSecond?.setOnClickListener {
                // The trading-hours view is updated before dismissing, so only Continue applies
                // the change and Cancel leaves it untouched.
                updateTradingHoursView()

                dialog.dismiss()

            }
            dialog.show()
        }
    }

    fun toggleExpandedSection() {
        // When formCleared is false this branch expands the section, and the flag is flipped at
        // the end, so each call alternates between expanding and collapsing.
        when (formCleared) {
            false -> {
                // If activity is null this returns before formCleared is flipped, so the flag
                // stays in step with the arrow icon.
                binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity ?: return, R.drawable.ic_black_arrow_up
                    )
                )
                // In amend mode the stop fields are shown only when both stop loss and take profit
                // are amendable and the order is a buy. A sell with both amendable leaves their
                // visibility unchanged.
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

                setupTimeInForce()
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

    fun validateInputs(): Boolean {
        // In amend mode, unless both stop loss and take profit are amendable, there is nothing
        // here to check and the input counts as valid.
        if (isAmendMode && !(amendableFields?.stopLoss == true && amendableFields?.takeProfit == true)) {
            return true
        }

        // The minimum gap to the market price depends on the price size. With the default limit of
        // 1, a stop loss of 25.0 needs a gap of at least 0.01, and one of 0.5 needs at least
        // 0.0001.
        val stopLossDelta = if (stopLoss >= (pricePrecision?.limit ?: 1)) 0.01
        else 0.0001
        val takeProfitDelta = if (takeProfit >= (pricePrecision?.limit ?: 1)) 0.01
        else 0.0001
        when {
            // stop loss value can't be zero
            ((stopLoss == 0.0) && hasPendingAmend) -> {
                // If activity is null this returns false without showing the toast.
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
        // With no context no dialog can be shown, so validation fails.
        val ctx = context ?: return false
        // stop loss and take profit values can't be same
        if (stopLoss == takeProfit && hasPendingAmend && isAmendmentPending) {
            BaseSingleButtonBottomSheetDialog(
                context = ctx,
                title = getString(R.string.price_error_text),
                description = getString(R.string.same_exit_strategy_desc),
                buttonText = getString(R.string.edit_price)
            ).showView()
            return false
        }
        // both stop loss and take profit are on the wrong side of the market price
        if (BigDecimal.valueOf(comparisonPrice)
                .subtract(BigDecimal.valueOf(stopLoss.orDefaultDouble()))
                .compareTo(BigDecimal.valueOf(stopLossDelta)) < 0 && hasPendingAmend
        ) {
            if (BigDecimal.valueOf(takeProfit.orDefaultDouble())
                    .subtract(BigDecimal.valueOf(comparisonPrice))
                    .compareTo(BigDecimal.valueOf(takeProfitDelta)) < 0 && isAmendmentPending
            ) {
                // The dialog is shown only while the fragment is attached and the activity is not
                // finishing, but false is returned either way.
                if (isAdded && activity?.isFinishing != true) {
                    context?.let {
                        BaseSingleButtonBottomSheetDialog(
                            context = it,
                            title = getString(R.string.wrong_price_entered),
                            description = getString(R.string.price_error_description),
                            buttonText = getString(R.string.edit_price)
                        ).showView()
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
            BaseSingleButtonBottomSheetDialog(
                context = ctx,
                title = getString(R.string.stop_loss_above_market),
                description = getString(
                    R.string.stop_loss_error_description,
                    NumberFormatHelper.formatAmountForLocale(comparisonPrice.toString())
                ),
                buttonText = getString(R.string.edit_price)
            ).showView()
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
            BaseSingleButtonBottomSheetDialog(
                context = ctx,
                title = getString(R.string.take_profit_below_market),
                description = getString(
                    R.string.take_profit_error_description,
                    NumberFormatHelper.formatAmountForLocale(comparisonPrice.toString())
                ),
                buttonText = getString(R.string.edit_price)
            ).showView()
            return false
        }
        // stop loss percentage must be within the allowed range
        else if ((hasPendingAmend) && (-(getStopLossOffset()) >= leverageOffset)) {
            showSingleButtonDialog(
                title = getString(R.string.stop_loss_doesnt_meet_valid_range),
                subTitle = getStopLossErrorMessage(leverageOffset, minStopLossLimit),
                getString(R.string.understood),
                false
            )
            return false
        } else if (-(getStopLossOffset()) <= minStopLossLimit) {
            showSingleButtonDialog(
                title = getString(R.string.stop_loss_doesnt_meet_valid_range),
                subTitle = getStopLossErrorMessage(leverageOffset, minStopLossLimit),
                getString(R.string.understood),
                false
            )
            return false
        }
        // take profit percentage must be within the allowed range
        else if ((isAmendmentPending && getTakeProfitOffset() <= minTakeProfitOffset) || ((getTakeProfitOffset() >= maxTakeProfitLimit))) {
            showSingleButtonDialog(
                title = getString(R.string.take_profit_doesnt_meet_valid_range),
                subTitle = getTakeProfitErrorMessage(minTakeProfitOffset, maxTakeProfitLimit),
                getString(R.string.understood),
                true
            )

            return false
        }
        return true
    }


    /**
     * This clears focus from each text input in the form.
     */
    fun clearAllFocus() {
        binding.apply {
            priceInput.clearFocus()
            feeInput.clearFocus()
            quantityInput.clearFocus()
            weightInput.clearFocus()
            noteInput.clearFocus()
            totalInput.clearFocus()
            referenceInput.clearFocus()
        }
    }
}
